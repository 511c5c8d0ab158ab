/*
 * Holds typed references to nine views of a customer detail screen, along with the view model they
 * show. A concrete subclass does the binding work and supplies setViewModel. The constructor gives
 * the base class 6 as the number of observable fields it will track.
 */
package com.lorranex.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorranex.ui.user.customer.detail.CustomerDetailViewModel;

public abstract class CustomerDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText addressEdit;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView tvInstallDate;

  @NonNull
  public final TextView tvSendDate;

  @NonNull
  public final TextView titleText;

  /**
   * Read by the subclass's binding pass and by its text listeners. Change it only through
   * setViewModel, so that a rebind gets scheduled.
   */
  @Bindable
  protected CustomerDetailViewModel viewModel;

  protected CustomerDetailBinding(Object _bindingComponent, View _root, Button saveButton,
      EditText nameEdit, EditText phoneEdit, EditText addressEdit, EditText remarkEdit,
      ImageView closeIcon, TextView tvInstallDate, TextView tvSendDate, TextView titleText) {
    super(_bindingComponent, _root, 6);
    this.saveButton = saveButton;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.addressEdit = addressEdit;
    this.remarkEdit = remarkEdit;
    this.closeIcon = closeIcon;
    this.tvInstallDate = tvInstallDate;
    this.tvSendDate = tvSendDate;
    this.titleText = titleText;
  }

  /**
   * Implementations store the model and request a rebind, and null is accepted.
   */
  public abstract void setViewModel(@Nullable CustomerDetailViewModel viewModel);
}
