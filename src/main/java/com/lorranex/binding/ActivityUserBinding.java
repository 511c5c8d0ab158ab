/*
 * Holds the view handles and the bindable view model for a login and registration form. The
 * subclass resolves every view from the inflated layout and passes it to the constructor, which
 * stores each one in a final public field. The constructor also reserves six observable slots in
 * ViewDataBinding, which the subclass uses to watch the view model's LiveData. mViewModel is
 * protected and @Bindable, and the abstract setViewModel is the only path by which a subclass
 * replaces it and schedules a rebind.
 */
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

    /**
     * Filled from bindings[9]. Its clicks reach onPositionClick as position 3, which validates the
     * form and sends the register request.
     */
    @NonNull
    public final Button btnRegister;

    /**
     * Filled from bindings[7]. Its clicks reach position 2, which checks the phone number and then
     * asks for a code.
     */
    @NonNull
    public final Button btnGetCode;

    /**
     * Two-way bound to viewModel.agreementChecked. It is shown unchecked whenever that value is
     * null.
     */
    @NonNull
    public final AppCompatCheckBox cbAgreement;

    /**
     * Holds slot 20, an id-only view that no expression in the subclass touches.
     */
    @NonNull
    public final AppCompatCheckBox cbEye;

    @NonNull
    public final AppCompatCheckBox cbEyeLogin;

    @NonNull
    public final EditText etAccount;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etRegisterPassword;

    /**
     * Slot 15. No binding expression reads or writes it.
     */
    @NonNull
    public final RelativeLayout flContent;

    /**
     * ivBg and llLogin are the id-only views the Impl constructor passes up from slots 10 and 16.
     */
    @NonNull
    public final AppCompatImageView ivBg;

    @NonNull
    public final AppCompatImageView ivHome;

    @NonNull
    public final LinearLayout llLogin;

    @NonNull
    public final LinearLayout llRegist;

    @NonNull
    public final AppCompatRadioButton rbLogin;

    @NonNull
    public final AppCompatRadioButton rbRegist;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final AppCompatTextView tvAgreement;

    @NonNull
    public final TextView tvForget;

    /**
     * Every listener and each rebind read this field at the moment they run, so replacing it takes
     * effect without rewiring anything. Null is allowed, and while it is null edits and clicks are
     * dropped.
     */
    @Bindable
    protected LoginViewModel mViewModel;

    protected ActivityUserBinding(Object bindingComponent,
                               View rootView,
                               Button btnRegister,
                               Button btnGetCode,
                               AppCompatCheckBox cbAgreement,
                               AppCompatCheckBox cbEye,
                               AppCompatCheckBox cbEyeLogin,
                               EditText etAccount,
                               EditText etCode,
                               EditText etPassword,
                               EditText etPhone,
                               EditText etRegisterPassword,
                               RelativeLayout flContent,
                               AppCompatImageView ivBg,
                               AppCompatImageView ivHome,
                               LinearLayout llLogin,
                               LinearLayout llRegist,
                               AppCompatRadioButton rbLogin,
                               AppCompatRadioButton rbRegist,
                               RadioGroup radioGroup,
                               AppCompatTextView tvAgreement,
                               TextView tvForget) {
        // The 6 tells ViewDataBinding how many observable-field slots to reserve. Subclasses
        // register LiveData by index within that range.
        super(bindingComponent, rootView, 6);

        // Fields are final and set only here, so each view handle is fixed for the binding's life.
        this.btnRegister = btnRegister;
        this.btnGetCode = btnGetCode;
        this.cbAgreement = cbAgreement;
        this.cbEye = cbEye;
        this.cbEyeLogin = cbEyeLogin;
        this.etAccount = etAccount;
        this.etCode = etCode;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.etRegisterPassword = etRegisterPassword;
        this.flContent = flContent;
        this.ivBg = ivBg;
        this.ivHome = ivHome;
        this.llLogin = llLogin;
        this.llRegist = llRegist;
        this.rbLogin = rbLogin;
        this.rbRegist = rbRegist;
        this.radioGroup = radioGroup;
        this.tvAgreement = tvAgreement;
        this.tvForget = tvForget;
    }

    /**
     * Subclasses store the model, mark their dirty flags and request a rebind.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
