package com.lorranex.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorranex.ui.user.LoginViewModel;

/**
 * Base binding type with public handles to the screen's views. Subclasses fill them from the
 * inflated layout and do the actual binding.
 */
public abstract class ActivityUserBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final AppCompatCheckBox showOldPasswordCheck;

    @NonNull
    public final AppCompatCheckBox showNewPasswordCheck;

    @NonNull
    public final AppCompatCheckBox showConfirmPasswordCheck;

    @NonNull
    public final EditText etAccount;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etOldPassword;

    @NonNull
    public final EditText etNewPassword;

    @NonNull
    public final EditText etConfirmPassword;

    @NonNull
    public final RelativeLayout layoutTitleBar;

    /**
     * ivHead and llLeft are the id-only views the Impl constructor passes up from slots 10 and 16.
     */
    @NonNull
    public final AppCompatImageView ivHead;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final LinearLayout llLeft;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final AppCompatRadioButton rbOption1;

    @NonNull
    public final AppCompatRadioButton rbOption2;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final TextView tvHint;

    @Bindable
    protected LoginViewModel mViewModel;

    protected ActivityUserBinding(Object bindingComponent,
                               View rootView,
                               Button submitButton,
                               Button cancelButton,
                               AppCompatCheckBox showOldPasswordCheck,
                               AppCompatCheckBox showNewPasswordCheck,
                               AppCompatCheckBox showConfirmPasswordCheck,
                               EditText etAccount,
                               EditText etCode,
                               EditText etOldPassword,
                               EditText etNewPassword,
                               EditText etConfirmPassword,
                               RelativeLayout layoutTitleBar,
                               AppCompatImageView ivHead,
                               AppCompatImageView ivBack,
                               LinearLayout llLeft,
                               LinearLayout llContent,
                               AppCompatRadioButton rbOption1,
                               AppCompatRadioButton rbOption2,
                               RadioGroup radioGroup,
                               AppCompatTextView tvTitle,
                               TextView tvHint) {
        // The 6 tells ViewDataBinding how many observable-field slots to reserve. Subclasses
        // register LiveData by index within that range.
        super(bindingComponent, rootView, 6);

        // Fields are final and set only here, so each view handle is fixed for the binding's life.
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.showOldPasswordCheck = showOldPasswordCheck;
        this.showNewPasswordCheck = showNewPasswordCheck;
        this.showConfirmPasswordCheck = showConfirmPasswordCheck;
        this.etAccount = etAccount;
        this.etCode = etCode;
        this.etOldPassword = etOldPassword;
        this.etNewPassword = etNewPassword;
        this.etConfirmPassword = etConfirmPassword;
        this.layoutTitleBar = layoutTitleBar;
        this.ivHead = ivHead;
        this.ivBack = ivBack;
        this.llLeft = llLeft;
        this.llContent = llContent;
        this.rbOption1 = rbOption1;
        this.rbOption2 = rbOption2;
        this.radioGroup = radioGroup;
        this.tvTitle = tvTitle;
        this.tvHint = tvHint;
    }

    /**
     * Subclasses store the model, mark their dirty flags and request a rebind.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
