/*
 * Holds typed, non-null references to the customer screen's views. A subclass constructor sets
 * each one once from the views it finds. No bindable variable is declared, so the class gives view
 * access only.
 */
package com.lorranex.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the customer layout: a top bar with an add action, an edit field, a title row,
 * a list with progress, and a bottom bar with cancel and confirm.
 */
public abstract class ActivityCustomerBinding extends ViewDataBinding {
  /**
   * Every view field is final and non-null, assigned once in the constructor.
   */
  @NonNull
  public final Button sureButton;

  /**
   * No text is bound to this field, so screen code reads and writes it directly.
   */
  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bottomLayout and topLayout share a type, so only the constructor argument order tells them
   * apart.
   */
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView cancelText;

  /**
   * The parameter order is the contract with the subclass. Swapping two views of the same type,
   * such as bottomLayout and topLayout or addText and cancelText, would compile and bind the wrong
   * view.
   */
  protected ActivityCustomerBinding(Object _bindingComponent, View _root, Button sureButton,
      EditText contentEdit, LinearLayout titleLayout, ProgressBar progress,
      RecyclerView recyclerView, RelativeLayout bottomLayout, RelativeLayout topLayout,
      TextView addText, TextView cancelText) {
    // No observed fields, so no LiveData is registered.
    super(_bindingComponent, _root, 0);
    this.sureButton = sureButton;
    this.contentEdit = contentEdit;
    this.titleLayout = titleLayout;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.addText = addText;
    this.cancelText = cancelText;
  }
}
