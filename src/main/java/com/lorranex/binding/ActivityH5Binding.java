/*
 * Holds the web page screen's five views as public final fields that a subclass resolves and
 * passes in once. The caller must keep parameter order: ivEmpty and ivLeft share the
 * AppCompatImageView type, so swapping those two arguments compiles but binds each image to the
 * other field.
 */
package com.lorranex.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorranex.weight.webview.X5WebView;

/**
 * Binding for a web page screen: an empty-page image, a back icon, a share button, a progress bar
 * and an X5WebView.
 */
public abstract class ActivityH5Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final X5WebView webView;

  protected ActivityH5Binding(Object _bindingComponent, View _root, AppCompatImageView ivEmpty,
      AppCompatImageView ivLeft, ProgressBar progressBar, AppCompatTextView tvShare,
      X5WebView webView) {
    // No observed fields. The views are fixed at construction.
    super(_bindingComponent, _root, 0);
    // Assigned only here; the fields are final, so no view can be replaced after construction.
    this.ivEmpty = ivEmpty;
    this.ivLeft = ivLeft;
    this.progressBar = progressBar;
    this.tvShare = tvShare;
    this.webView = webView;
  }
}
