/*
 * Gives typed access to the ViewPager2 of its layout. ItemProductSolutionPagerBindingImpl finds it
 * and passes it in, and the field never changes after that.
 */
package com.lorranex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding for a layout with one ViewPager2. It observes nothing, hence the zero field count.
 */
public abstract class ItemProductSolutionPagerBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  protected ItemProductSolutionPagerBinding(Object _bindingComponent, View _root, ViewPager2 viewPager) {
    super(_bindingComponent, _root, 0);
    this.viewPager = viewPager;
  }
}
