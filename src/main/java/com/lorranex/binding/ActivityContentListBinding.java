/*
 * Holds twelve non-null references to the views of a content screen: a web view, a pager, a list,
 * loading widgets and a bottom bar. The subclass passes them once. No bindable variable is
 * declared, so the class offers typed view access only.
 */
package com.lorranex.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lorranex.weight.webview.X5WebView;

/**
 * Binding for a screen combining a web view, a pager, a list, loading widgets and a bottom bar.
 * All twelve views are fixed at construction.
 */
public abstract class ActivityContentListBinding extends ViewDataBinding {
  /**
   * Every field is final, assigned once from the constructor, and never changes afterwards.
   */
  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * progress and progressBar are separate views, coming from the ids progress and progressbar.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * homeText and shareText are AppCompatTextView, while loadingText and pageSizeText are plain
   * TextView; the subclass casts must match these types.
   */
  @NonNull
  public final AppCompatTextView homeText;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView pageSizeText;

  @NonNull
  public final AppCompatTextView shareText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The subclass casts the webview id's view to X5WebView, so the layout must declare that class
   * for it.
   */
  @NonNull
  public final X5WebView webView;

  /**
   * The parameter order here is the order the subclass must pass views in, and it differs from the
   * id slot numbering.
   */
  protected ActivityContentListBinding(Object _bindingComponent, View _root, AppCompatImageView backgroundImage,
      AppCompatImageView leftImage, LinearLayout loadingLayout, ProgressBar progress,
      ProgressBar progressBar, RecyclerView recyclerView, AppCompatTextView homeText,
      TextView loadingText, TextView pageSizeText, AppCompatTextView shareText,
      ViewPager2 viewPager, X5WebView webView) {
    // Zero observed fields, so onFieldChange never has anything to react to.
    super(_bindingComponent, _root, 0);
    this.backgroundImage = backgroundImage;
    this.leftImage = leftImage;
    this.loadingLayout = loadingLayout;
    this.progress = progress;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.homeText = homeText;
    this.loadingText = loadingText;
    this.pageSizeText = pageSizeText;
    this.shareText = shareText;
    this.viewPager = viewPager;
    this.webView = webView;
  }
}
