package com.lorranex.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorranex.weight.webview.X5WebView;

/**
 * Binding for a web page screen: back and close icons, a title, a progress bar and an X5WebView.
 */
public abstract class ActivityH5Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final X5WebView webView;

  protected ActivityH5Binding(Object _bindingComponent, View _root, AppCompatImageView backImage,
      AppCompatImageView closeImage, ProgressBar progressBar, AppCompatTextView titleText,
      X5WebView webView) {
    // No observed fields. The views are fixed at construction.
    super(_bindingComponent, _root, 0);
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.webView = webView;
  }
}
