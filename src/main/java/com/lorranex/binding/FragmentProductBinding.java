/*
 * Exposes the three views of a paged product layout as final fields. They are set once by the
 * protected constructor, which FragmentProductBindingImpl calls with views found by id, and the
 * parameter order decides which view lands in which field.
 */
package com.lorranex.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class FragmentProductBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView emptyImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewPager2 viewPager;

  protected FragmentProductBinding(Object _bindingComponent, View _root,
      AppCompatImageView emptyImage, ProgressBar progressBar, ViewPager2 viewPager) {
    // The trailing 0 is the count of observed fields. Nothing here is observed, so no field change
    // is ever tracked.
    super(_bindingComponent, _root, 0);
    // Written only here; being final, these references never change afterwards.
    this.emptyImage = emptyImage;
    this.progressBar = progressBar;
    this.viewPager = viewPager;
  }
}
