/*
 * Keeps six LiveData fields of LoginViewModel in step with the form's text fields and agreement
 * check box, and turns three button clicks into validation and network requests. Changes from
 * either side become bits in dirtyFlags: LiveData changes arrive through onFieldChange, a new view
 * model through setViewModel, and invalidateAll sets the full-invalidate bit. executeBindings then
 * copies and clears the flags, re-registers observers and pushes values into the views. Edits in
 * the views flow back through the inverse listeners, which write the LiveData. Clicks reach
 * onPositionClick with positions 1 to 3, and both request paths add each Call to pendingRequests
 * before enqueueing it.
 */
package com.lorranex.binding;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorranex.R;
import com.lorranex.network.RequestManager;
import com.lorranex.listener.PositionClickListener;
import retrofit2.Call;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.ui.user.LoginViewModel;
import com.lorranex.util.ToastUtils;
import com.lorranex.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds LoginViewModel's six LiveData fields two-way to the form views and routes three button
 * clicks through onPositionClick.
 */
public final class ActivityUserBindingImpl extends ActivityUserBinding implements PositionClickListener.PositionCallback {

    /**
     * Null because no included layouts are passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to bindings-array slots for views that need a handle but carry no
     * expression. It is filled once in the static block.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Built in the constructor with position 1 and attached to mboundView4, so that button's click
     * runs case 1 of onPositionClick.
     */
    @Nullable
    private final android.view.View.OnClickListener loginClickListener;
    /**
     * Position 3, attached to btnRegister.
     */
    @Nullable
    private final android.view.View.OnClickListener registerClickListener;
    /**
     * Position 2, attached to btnGetCode.
     */
    @Nullable
    private final android.view.View.OnClickListener sendCodeClickListener;
    /**
     * Root layout from slot 0. It is held so that its tag can be cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Button at slot 4 with no public field in the superclass. It carries the position-1 listener.
     */
    @NonNull
    private final android.widget.Button mboundView4;
    // InverseBinding Event Handlers

    private androidx.databinding.InverseBindingListener agreementCheckedListener = new androidx.databinding.InverseBindingListener() {
        // Copies the cbAgreement state into viewModel.agreementChecked. That setValue marks flag 0x20 and schedules a
        // rebind that writes the value back through setChecked, which leaves the view alone when
        // it already matches, so the round trip does not loop.
        @Override
        public void onChange() {
            // The check box state is read before the view model is looked up, so the value written
            // is the state at the moment of the toggle.
            boolean callbackArg_0 = cbAgreement.isChecked();
            // localize variables for thread safety
            // viewModel
            com.lorranex.ui.user.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.agreementChecked
            androidx.lifecycle.LiveData viewModelAgreementChecked = null;
            // viewModel.agreementChecked
            androidx.lifecycle.MutableLiveData viewModelAgreementCheckedAndroidxLifecycleLiveDataNull = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model the toggle is stored nowhere; the check box keeps its state but
            // nothing observes it.
            if (viewModelJavaLangObjectNull) {


                viewModelAgreementCheckedAndroidxLifecycleLiveDataNull = viewModel.agreementChecked;

                viewModelAgreementChecked = viewModelAgreementCheckedAndroidxLifecycleLiveDataNull;

                // A null agreementChecked LiveData drops the toggle the same way a missing view
                // model does.
                if (viewModelAgreementChecked != null) {
                    ((androidx.lifecycle.MutableLiveData)viewModelAgreementChecked).setValue(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the etAccount text into viewModel.account. The edit is dropped when the view model
     * or account is null.
     */
    private androidx.databinding.InverseBindingListener accountWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of etAccount. An empty field yields an empty string rather
            // than null.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount);
            // localize variables for thread safety
            // viewModel.account
            androidx.lifecycle.MutableLiveData viewModelAccount = null;
            // viewModel.account != null
            boolean viewModelAccountJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lorranex.ui.user.LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAccount = viewModel.account;

                viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
                // MutableLiveData.setValue must run on the main thread. Text watchers fire on the
                // UI thread where the edit happened, so that holds. The resulting flag 0x1 rebind
                // writes the text back, and setText leaves the view alone when the text already
                // matches.
                if (viewModelAccountJavaLangObjectNull) {
                    ((androidx.lifecycle.MutableLiveData)viewModelAccount).setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the etCode text into viewModel.captcha. The edit is dropped when the view model or
     * captcha is null.
     */
    private androidx.databinding.InverseBindingListener captchaWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // etCode feeds the captcha value that case 3 of onPositionClick checks and sends.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            // viewModel.captcha
            androidx.lifecycle.MutableLiveData viewModelCaptcha = null;
            // viewModel.captcha != null
            boolean viewModelCaptchaJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lorranex.ui.user.LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCaptcha = viewModel.captcha;

                viewModelCaptchaJavaLangObjectNull = (viewModelCaptcha) != (null);
                if (viewModelCaptchaJavaLangObjectNull) {
                    ((androidx.lifecycle.MutableLiveData)viewModelCaptcha).setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the etPassword text into viewModel.password. The edit is dropped when the view
     * model or password is null.
     */
    private androidx.databinding.InverseBindingListener passwordWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is stored exactly as typed. Nothing is trimmed, so leading or trailing
            // spaces reach the view model.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            androidx.lifecycle.MutableLiveData viewModelPassword = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            com.lorranex.ui.user.LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {
                    ((androidx.lifecycle.MutableLiveData)viewModelPassword).setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the etPhone text into viewModel.phone. The send-code and register clicks take the
     * phone number from that field.
     */
    private androidx.databinding.InverseBindingListener phoneWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Cases 2 and 3 read phone at click time, so whatever this watcher last stored is what
            // gets validated.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel.phone
            androidx.lifecycle.MutableLiveData viewModelPhone = null;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lorranex.ui.user.LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.phone;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {
                    ((androidx.lifecycle.MutableLiveData)viewModelPhone).setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the etRegisterPassword text into viewModel.registerPassword, which the register click sends as
     * LoginPassword.
     */
    private androidx.databinding.InverseBindingListener registerPasswordWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // This is a separate LiveData from password, so the login and register password fields
            // never share a value.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRegisterPassword);
            // localize variables for thread safety
            // viewModel
            com.lorranex.ui.user.LoginViewModel viewModel = mViewModel;
            // viewModel.registerPassword != null
            boolean viewModelRegisterPasswordJavaLangObjectNull = false;
            // viewModel.registerPassword
            androidx.lifecycle.MutableLiveData viewModelRegisterPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRegisterPassword = viewModel.registerPassword;

                viewModelRegisterPasswordJavaLangObjectNull = (viewModelRegisterPassword) != (null);
                if (viewModelRegisterPasswordJavaLangObjectNull) {
                    ((androidx.lifecycle.MutableLiveData)viewModelRegisterPassword).setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These are views with ids but no expressions. The values are their slots in the bindings
        // array, placed after the bound views at 0-9.
        sViewsWithIds.put(R.id.iv_bg, 10);
        sViewsWithIds.put(R.id.iv_home, 11);
        sViewsWithIds.put(R.id.rg_tab, 12);
        sViewsWithIds.put(R.id.rb_login, 13);
        sViewsWithIds.put(R.id.rb_regist, 14);
        sViewsWithIds.put(R.id.fl_content, 15);
        sViewsWithIds.put(R.id.ll_login, 16);
        sViewsWithIds.put(R.id.cb_eye_login, 17);
        sViewsWithIds.put(R.id.tv_agreement, 18);
        sViewsWithIds.put(R.id.ll_regist, 19);
        sViewsWithIds.put(R.id.cb_eye, 20);
        sViewsWithIds.put(R.id.tv_forget, 21);
    }

    // control flags
    private long dirtyFlags = -1;

    /**
     * Entry point for an inflated root. mapBindings walks the view tree once and fills the slot
     * array, and the private constructor then unpacks it.
     */
    public ActivityUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 22 is the size of the bindings array: slots 0-9 hold the bound views and slots 10-21
        // come from sViewsWithIds. Any new slot above 21 needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The casts and indices must follow the superclass constructor's parameter order. A wrong
        // index causes a ClassCastException or a field pointing at the wrong view.
        super(bindingComponent, root
                , (android.widget.Button) bindings[9], (android.widget.Button) bindings[7], (androidx.appcompat.widget.AppCompatCheckBox) bindings[3], (androidx.appcompat.widget.AppCompatCheckBox) bindings[20], (androidx.appcompat.widget.AppCompatCheckBox) bindings[17], (android.widget.EditText) bindings[1], (android.widget.EditText) bindings[6], (android.widget.EditText) bindings[2], (android.widget.EditText) bindings[5], (android.widget.EditText) bindings[8], (android.widget.RelativeLayout) bindings[15], (androidx.appcompat.widget.AppCompatImageView) bindings[10], (androidx.appcompat.widget.AppCompatImageView) bindings[11], (android.widget.LinearLayout) bindings[16], (android.widget.LinearLayout) bindings[19], (androidx.appcompat.widget.AppCompatRadioButton) bindings[13], (androidx.appcompat.widget.AppCompatRadioButton) bindings[14], (android.widget.RadioGroup) bindings[12], (androidx.appcompat.widget.AppCompatTextView) bindings[18], (android.widget.TextView) bindings[21]
        );
        // Clears the tags mapBindings used to locate the bound views, so no slot marker stays on
        // them.
        this.btnRegister.setTag(null);
        this.btnGetCode.setTag(null);
        this.cbAgreement.setTag(null);
        this.etAccount.setTag(null);
        this.etCode.setTag(null);
        this.etPassword.setTag(null);
        this.etPhone.setTag(null);
        this.etRegisterPassword.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view, so looking up the binding for that root returns
        // this instance.
        setRootTag(root);
        // listeners
        loginClickListener = new PositionClickListener(this, 1);
        registerClickListener = new PositionClickListener(this, 3);
        sendCodeClickListener = new PositionClickListener(this, 2);
        // This runs after the listeners are built, so the first binding pass has them to attach.
        invalidateAll();
    }

    /**
     * True whenever any flag bit is set. Just after construction this includes 0x80 from
     * invalidateAll.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the viewModel variable, the same id passed to notifyPropertyChanged in
        // setViewModel. Any other id returns false, so the caller knows this layout has no such
        // variable.
        if (1 == variableId) {
            // A null value is accepted. An object of any other type throws ClassCastException
            // here.
            setViewModel((com.lorranex.ui.user.LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.lorranex.ui.user.LoginViewModel ViewModel) {
        // The field is written before the lock. The flag set under the lock makes the next
        // executeBindings pass read this value.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Flag 0x40 makes every field block in executeBindings re-read from the new view model
            // and re-register its observer.
            dirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that variable 1 changed, then schedules executeBindings.
        // Passing null makes the next pass unregister all six observers, empty the text fields and
        // uncheck the box.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The local deliberately shadows the field, so every test below sees one snapshot of the
        // flags.
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while this pass
        // runs sets its bit again and is picked up by the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.lorranex.ui.user.LoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.account
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccount = null;
        java.lang.String viewModelAccountGetValue = null;
        // viewModel.password
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGetValue = null;
        // viewModel.registerPassword
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRegisterPassword = null;
        java.lang.String viewModelRegisterPasswordGetValue = null;
        // viewModel.phone
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneGetValue = null;
        // viewModel.captcha
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCaptcha = null;
        java.lang.String viewModelCaptchaGetValue = null;
        // viewModel.agreementChecked
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAgreementChecked = null;
        java.lang.Boolean viewModelAgreementCheckedValue = null;
        // These are the defaults when the view model or a field is null: null strings and false,
        // which the setText and setChecked calls below apply.
        boolean viewModelAgreementCheckedGetValue = false;

        // Bits 0-5 mark a changed LiveData, bit 6 a new view model and bit 7 a full invalidate.
        // Each block below tests its own bit together with 0xc0, so swapping the view model or
        // invalidating refreshes every field. For example, 0xc1 is 0x80 | 0x40 | 0x1, which covers
        // account.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model, viewModelAccount stays null, so the registration below
                // clears slot 0 and the text field receives null.
                if (viewModelJavaLangObjectNull) {


                    viewModelAccount = viewModel.account;
                }
                // Slot 0 must match case 0 in onFieldChange and flag 0x1. Passing null when the
                // view model or field is null drops the old observer, so a replaced view model
                // stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelAccount);


                // getValue can be null for a LiveData that was never set, and that null also flows
                // to setText.
                if (viewModelAccount != null) {
                    // read viewModel.account.getValue()
                    viewModelAccountGetValue = viewModelAccount.getValue();
                }
            }
            // 0xc2 is 0x80 | 0x40 | 0x2. The same steps apply to password in slot 1.
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelPassword = viewModel.password;
                }
                updateLiveDataRegistration(1, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.getValue()
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
            }
            // 0xc4 adds bit 2 for registerPassword, which is registered in slot 2.
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelRegisterPassword = viewModel.registerPassword;
                }
                updateLiveDataRegistration(2, viewModelRegisterPassword);


                if (viewModelRegisterPassword != null) {
                    // read viewModel.registerPassword.getValue()
                    viewModelRegisterPasswordGetValue = viewModelRegisterPassword.getValue();
                }
            }
            // 0xc8 adds bit 3 for phone in slot 3.
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelPhone = viewModel.phone;
                }
                updateLiveDataRegistration(3, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.getValue()
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                }
            }
            // 0xd0 is 0x80 | 0x40 | 0x10, the captcha bit, with captcha registered in slot 4.
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelCaptcha = viewModel.captcha;
                }
                updateLiveDataRegistration(4, viewModelCaptcha);


                if (viewModelCaptcha != null) {
                    // read viewModel.captcha.getValue()
                    viewModelCaptchaGetValue = viewModelCaptcha.getValue();
                }
            }
            // 0xe0 is 0x80 | 0x40 | 0x20, covering agreementChecked in slot 5. Both this block and
            // the setChecked block below test it.
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelAgreementChecked = viewModel.agreementChecked;
                }
                updateLiveDataRegistration(5, viewModelAgreementChecked);


                if (viewModelAgreementChecked != null) {
                    // read viewModel.agreementChecked.getValue()
                    viewModelAgreementCheckedValue = viewModelAgreementChecked.getValue();
                }
                // A null or unset agreementChecked value becomes false here, so the check box stays unchecked
                // until the view model holds true.
                viewModelAgreementCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAgreementCheckedValue);
            }
        }
        // Listeners are wired only on a full invalidate, which the constructor requests. A later
        // setViewModel does not rewire them, because every listener reads mViewModel at the moment
        // it fires.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnRegister.setOnClickListener(registerClickListener);
            this.btnGetCode.setOnClickListener(sendCodeClickListener);
            // Installs one OnCheckedChangeListener that calls agreementCheckedListener on each
            // toggle. The plain listener argument is null, so nothing else is told of the change.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbAgreement, (android.widget.CompoundButton.OnCheckedChangeListener)null, agreementCheckedListener);
            // Only the inverse listener is given. The before, on and after callbacks are null, so
            // each edit only updates the matching LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, captchaWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRegisterPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, registerPasswordWatcher);
            // mboundView4 gets position 1, not the register or send-code listener.
            this.mboundView4.setOnClickListener(loginClickListener);
        }
        // The listeners are attached above before any value is pushed, so setting a value here can
        // fire an inverse listener. That listener writes the same value back and triggers one more
        // pass, which finds the view already matching and stops.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAgreement, viewModelAgreementCheckedGetValue);
        }
        // The text views show the view model's fields: etAccount shows account,
        // etPassword shows password, etPhone shows phone, etRegisterPassword shows registerPassword and
        // etCode shows captcha. The inverse watchers write back along the same pairs.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, viewModelAccountGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewModelCaptchaGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRegisterPassword, viewModelRegisterPasswordGetValue);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onPositionClick(int nPosition) {
        // Positions come from the listeners built in the constructor: 1 for mboundView4, 2 for
        // btnGetCode and 3 for btnRegister. Any other number matches no case and does nothing.
        switch (nPosition) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorranex.ui.user.LoginViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Position 1 only calls loadCompanies, and does nothing when no view model is
                    // bound.
                    viewModel.loadCompanies();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorranex.ui.user.LoginViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The phone is read from the LiveData, which phoneWatcher keeps equal to the
                    // text in etPhone.
                    String phone = viewModel.phone.getValue();
                    // A phone number that fails AppUtils.isValidPhone stops here with a
                    // toast. No request is made and loading is left unchanged.
                    if (!AppUtils.isValidPhone(phone)) {
                        // The same message is shown by case 3 for a bad phone number.
                        ToastUtils.showToast("\u624b\u673a\u53f7\u683c\u5f0f\u6709\u8bef");
                        return;
                    }
                    // The find-password branch hands off to sendCode and returns before
                    // loading is set here.
                    if (viewModel.isResetPassword) {
                        viewModel.sendCode(true);
                        return;
                    }
                    // loading is set and the call is added to requestManager.pendingRequests before enqueue,
                    // so both are in place by the time the callback can run.
                    viewModel.showLoading.setValue(Boolean.TRUE);
                    RequestManager requestManager = RequestManager.Holder.getInstance();
                    com.lorranex.ui.user.SendCodeCallback callback = new com.lorranex.ui.user.SendCodeCallback(viewModel);
                    // The existence check is made with the phone number that just passed
                    // validation. The reply goes to SendCodeCallback, which was built with the
                    // current view model.
                    Call<ResponseData<String>> call = requestManager.apiService.isExistByLoginName(phone);
                    requestManager.pendingRequests.add(call);
                    // Retrofit's enqueue returns at once. On Android the callback is delivered
                    // later on the main thread.
                    call.enqueue(callback);
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorranex.ui.user.LoginViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // All three values are read at click time, so the request carries whatever the
                    // watchers last stored.
                    String phone = viewModel.phone.getValue();
                    String captcha = viewModel.captcha.getValue();
                    String password = viewModel.registerPassword.getValue();
                    // The checks run in the order phone, captcha, password, and only the first
                    // failure is shown. For captcha and password, null and an empty string both
                    // count as missing.
                    if (!AppUtils.isValidPhone(phone)) {
                        ToastUtils.showToast("\u624b\u673a\u53f7\u683c\u5f0f\u6709\u8bef");
                        return;
                    }
                    if (TextUtils.isEmpty(captcha)) {
                        ToastUtils.showToast("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
                        return;
                    }
                    if (TextUtils.isEmpty(password)) {
                        ToastUtils.showToast("\u8bf7\u8f93\u5165\u5bc6\u7801");
                        return;
                    }
                    // loading is set only after every check has passed, so a rejected form never
                    // shows the loading state.
                    viewModel.showLoading.setValue(Boolean.TRUE);
                    RequestManager requestManager = RequestManager.Holder.getInstance();
                    // isResetPassword is read only after validation passes. A rejected form never
                    // consults it.
                    boolean findPwd = viewModel.isResetPassword;
                    // The callback receives the validated phone and password together with the
                    // view model.
                    com.lorranex.ui.user.RegisterCallback callback = new com.lorranex.ui.user.RegisterCallback(viewModel, phone, password);
                    // The keys are sent exactly as written. IsFindPwd is sent as the string "true"
                    // or "false", so one register request covers both values of findPwd.
                    Map map = new HashMap<>();
                    // The raw Map is untyped, so any value would be accepted. All four values put
                    // here are Strings.
                    map.put("LoginName", phone);
                    map.put("LoginPassword", password);
                    map.put("Capcha", captcha);
                    map.put("IsFindPwd", String.valueOf(findPwd));
                    Call<ResponseData<String>> call = requestManager.apiService.register(RequestManager.toRequestBody(map));
                    // The call is tracked the same way as the send-code request, before it is
                    // enqueued.
                    requestManager.pendingRequests.add(call);
                    call.enqueue(callback);
                }
                break;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs. A full invalidate already reaches every block in
                // executeBindings, so the other bits are not needed.
                dirtyFlags = 0x80L;
        }
        // requestRebind schedules executeBindings instead of running it now. With 0x80 set, that
        // pass rewires every listener and rereads all six fields.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings; case n
        // sets flag bit n.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccount(fieldId);
            case 1 :
                return onChangeViewModelPassword(fieldId);
            case 2 :
                return onChangeViewModelRegisterPassword(fieldId);
            case 3 :
                return onChangeViewModelPhone(fieldId);
            case 4 :
                return onChangeViewModelCaptcha(fieldId);
            case 5 :
                return onChangeViewModelAgreementChecked(fieldId);
        }
        // An unknown slot returns false, which tells ViewDataBinding nothing changed, so no rebind
        // is requested.
        return false;
    }
    private boolean onChangeViewModelAccount(int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports. Any other id returns false, and
        // no rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                    // The OR keeps bits that are already pending, so two fields changing before
                    // one pass are both refreshed. For example, account followed by phone leaves
                    // 0x1 | 0x8 = 0x9.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 0x2, which only the password read block and the etPassword setText block test.
     */
    private boolean onChangeViewModelPassword(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 0x4, which refreshes etRegisterPassword.
     */
    private boolean onChangeViewModelRegisterPassword(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 0x8, which refreshes etPhone.
     */
    private boolean onChangeViewModelPhone(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 0x10, which refreshes etCode.
     */
    private boolean onChangeViewModelCaptcha(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 0x20, which rereads agreementChecked and reapplies setChecked on cbAgreement.
     */
    private boolean onChangeViewModelAgreementChecked(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.account
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel.registerPassword
        flag 3 (0x8L): viewModel.phone
        flag 4 (0x10L): viewModel.captcha
        flag 5 (0x20L): viewModel.agreementChecked
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
