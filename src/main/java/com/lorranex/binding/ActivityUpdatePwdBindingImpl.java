/*
 * Binds the password-change screen to an UpdatePwdViewModel in both directions and runs the submit
 * step. The view model's userInfo and its three password LiveData fields are watched through
 * observer slots 0 to 3. A change reaches onFieldChange, sets a dirty bit and schedules
 * executeBindings, which re-reads only the fields whose masks match and pushes them into the
 * views. Typed text flows back through the three InverseBindingListener fields. A click on the
 * confirm icon goes through PositionClickListener to onPositionClick, which validates the
 * passwords, sets showLoading and enqueues the update request.
 */
package com.lorranex.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.lorranex.R;
import retrofit2.Call;
import com.lorranex.listener.PositionClickListener;
import com.lorranex.network.RequestManager;
import com.lorranex.repository.model.ResponseData;
import com.lorranex.repository.model.UserInfo;
import com.lorranex.ui.user.updatepwd.UpdatePasswordCallback;
import com.lorranex.ui.user.updatepwd.UpdatePwdViewModel;
import com.lorranex.util.AppUtils;
import com.lorranex.util.ToastUtils;

/**
 * Generated binding for the password-change screen. mDirtyFlags bits: 1 userInfo, 2 oldPassword, 4
 * newPassword, 8 confirmPassword, 16 view model replaced, 32 full refresh.
 */
public final class ActivityUpdatePwdBindingImpl extends ActivityUpdatePwdBinding implements PositionClickListener.PositionCallback {
    /**
     * Null because there are no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression. Each maps to its slot in the bindings
        // array so the base class still gets ll_left (slot 7) and iv_head (slot 8).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_left, 7);
        sViewsWithIds.put(R.id.iv_head, 8);
    }
    
    /**
     * Two-way binding: copies the typed text back into viewModel.oldPassword. If the view model or
     * its LiveData is null, the edit is dropped.
     */
    private InverseBindingListener oldPasswordListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String textString = TextViewBindingAdapter.getTextString(mOldPasswordInput);
            // Reads the field at edit time, so each edit goes to whichever view model is bound at
            // that moment.
            UpdatePwdViewModel viewModel = ActivityUpdatePwdBindingImpl.this.mViewModel;
            boolean notNull = viewModel != null;
            if (notNull) {
                MutableLiveData<String> oldPassword = viewModel.oldPassword;
                notNull = oldPassword != null;
                if (notNull) {
                    oldPassword.setValue(textString);
                }
            }
        }
    };
    /**
     * Same inverse path for the new-password field into viewModel.newPassword.
     */
    private InverseBindingListener newPasswordListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String textString = TextViewBindingAdapter.getTextString(mNewPasswordInput);
            UpdatePwdViewModel viewModel = ActivityUpdatePwdBindingImpl.this.mViewModel;
            boolean notNull = viewModel != null;
            if (notNull) {
                MutableLiveData<String> newPassword = viewModel.newPassword;
                notNull = newPassword != null;
                if (notNull) {
                    newPassword.setValue(textString);
                }
            }
        }
    };
    /**
     * Same inverse path for the confirm field into viewModel.confirmPassword.
     */
    private InverseBindingListener confirmPasswordListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String textString = TextViewBindingAdapter.getTextString(mConfirmPasswordInput);
            UpdatePwdViewModel viewModel = ActivityUpdatePwdBindingImpl.this.mViewModel;
            boolean notNull = viewModel != null;
            if (notNull) {
                MutableLiveData<String> confirmPassword = viewModel.confirmPassword;
                notNull = confirmPassword != null;
                if (notNull) {
                    confirmPassword.setValue(textString);
                }
            }
        }
    };

    /**
     * Apart from the first assignment in the constructor, every method reads and writes it under
     * the instance lock.
     */
    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout mRootLayout;

    /**
     * Slot 1. It receives mConfirmClickListener in the first full pass.
     */
    @NonNull
    private final AppCompatImageView mConfirmIcon;

    /**
     * Slot 2. It shows the user's full name.
     */
    @NonNull
    private final TextView mUserName;

    /**
     * Slot 3. It shows the phone number after AppUtils.maskPhone.
     */
    @NonNull
    private final TextView mCellPhone;

    /**
     * Slots 4 to 6 are the three password EditTexts. Each gets its text from its LiveData and has
     * a watcher that sends edits back.
     */
    @NonNull
    private final EditText mOldPasswordInput;

    @NonNull
    private final EditText mNewPasswordInput;

    @NonNull
    private final EditText mConfirmPasswordInput;

    /**
     * Annotated nullable, but every construction path assigns it before invalidateAll schedules
     * the pass that attaches it.
     */
    @Nullable
    private final View.OnClickListener mConfirmClickListener;

    public ActivityUpdatePwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: 0 to 6 are bound views and 7 and 8 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityUpdatePwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes ivHead and then llLeft, so slot 8 is passed before slot 7.
        super(bindingComponent, root, (AppCompatImageView) bindings[8], (LinearLayout) bindings[7]);
        // All bits stay set until invalidateAll at the end narrows the value to 32.
        this.mDirtyFlags = -1L;
        mRootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the layout markers that mapBindings read, so the views are not
        // matched again.
        mRootLayout.setTag(null);
        mConfirmIcon = (AppCompatImageView) bindings[1];
        mConfirmIcon.setTag(null);
        mUserName = (TextView) bindings[2];
        mUserName.setTag(null);
        mCellPhone = (TextView) bindings[3];
        mCellPhone.setTag(null);
        mOldPasswordInput = (EditText) bindings[4];
        mOldPasswordInput.setTag(null);
        mNewPasswordInput = (EditText) bindings[5];
        mNewPasswordInput.setTag(null);
        mConfirmPasswordInput = (EditText) bindings[6];
        mConfirmPasswordInput.setTag(null);
        // Links the root to this binding after the tags are cleared.
        this.setRootTag(root);

        // Id 1 comes back as sourceId in onPositionClick, so the confirm icon's click runs the submit
        // logic.
        mConfirmClickListener = new PositionClickListener(this, 1);
        // Must come after mConfirmClickListener is created, because the pass it schedules attaches
        // that listener to the confirm icon.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 32 alone. Every mask in executeBindings includes 0x20, so this one bit
            // forces every view to refresh and the listeners to be attached.
            this.mDirtyFlags = 32L;
        }
        // Scheduled outside the lock. The pass itself takes the lock again to read the flags.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including 32 from construction, means a pass is still due.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 (the view model) is known here. Returning false lets the caller know the
     * id was not taken.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // The cast throws ClassCastException if id 1 carries anything other than an
            // UpdatePwdViewModel. Null passes through.
            this.setViewModel((UpdatePwdViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable UpdatePwdViewModel viewModel) {
        // Null is allowed. The next pass then registers null for all four observer slots, and the
        // name and password fields receive null text.
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 16 is part of every LiveData mask, so a new view model re-reads and re-registers
            // all four LiveData fields.
            this.mDirtyFlags |= 16L;
        }
        // Flags are marked before the notify and rebind request, so a rebind it triggers already
        // sees the change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration: 0 userInfo, 1 to 3 the
        // three password fields.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUserInfo(fieldId);
            case 1:
                return onChangeViewModelOldPassword(fieldId);
            case 2:
                return onChangeViewModelNewPassword(fieldId);
            case 3:
                return onChangeViewModelConfirmPassword(fieldId);
        }
        // Ids outside 0 to 3 are not registered by this class, so they report no change.
        return false;
    }

    /**
     * Sets bit 1, which the 0x31 mask picks up to refresh the name and phone.
     */
    private boolean onChangeViewModelUserInfo(int fieldId) {
        // fieldId 0 means the whole LiveData value changed. Any other id is ignored and returns
        // false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1, setting bit 2 for the old-password field.
     */
    private boolean onChangeViewModelOldPassword(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 4 for the new-password field.
     */
    private boolean onChangeViewModelNewPassword(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 8 for the confirm field.
     */
    private boolean onChangeViewModelConfirmPassword(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the flags under the lock. A change that arrives while bindings run sets
        // fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Locals start as null. A block skipped by its mask leaves its value null, but each value
        // is only used under the same mask that would have set it.
        String userInfoUserFullName = null;
        String viewModelUserInfoCellPhone = null;
        String viewModelOldPasswordGetValue = null;
        String viewModelNewPasswordGetValue = null;
        String viewModelConfirmPasswordGetValue = null;
        UserInfo viewModelUserInfoGetValue = null;
        // Read once, so the whole pass works against a single view model reference.
        com.lorranex.ui.user.updatepwd.UpdatePwdViewModel viewModel = this.mViewModel;
        String viewModelUserInfoCellPhoneMask1 = null;
        MutableLiveData<com.lorranex.repository.model.UserInfo> viewModelUserInfo = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOldPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPassword = null;

        // 0x3f is the union of all bits, so nothing below runs when no flag is set.
        if ((dirtyFlags & 0x3fL) != 0) {

                // 0x31 is bits 1, 16 and 32: user info changed, view model replaced, or a full
                // refresh.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            viewModelUserInfo = viewModel.userInfo;
                        }
                    // Registration runs even with a null LiveData. This drops the observer on a
                    // view model that was replaced.
                    this.updateLiveDataRegistration(0, viewModelUserInfo);


                        if (viewModelUserInfo != null) {
                            // The value may be null before user info is loaded. The name and phone
                            // then stay null.
                            viewModelUserInfoGetValue = viewModelUserInfo.getValue();
                        }


                        if (viewModelUserInfoGetValue != null) {
                            userInfoUserFullName = viewModelUserInfoGetValue.getUserFullName();
                            viewModelUserInfoCellPhone = viewModelUserInfoGetValue.getCellPhone();
                        }

                    // Called even when no user info is loaded, so maskPhone then gets null.
                    viewModelUserInfoCellPhoneMask1 = AppUtils.maskPhone(viewModelUserInfoCellPhone);
                }
                // Example: a typed character ends in oldPassword.setValue, slot 1 reports fieldId
                // 0, bit 2 is set, and the next pass has dirtyFlags 0x2. Since 0x2 & 0x31 is 0,
                // user info is skipped. Since 0x2 & 0x32 is 2, only this block and the matching
                // setText run.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            viewModelOldPassword = viewModel.oldPassword;
                        }
                    // Slot 1 must match the case in onFieldChange that routes to
                    // onChangeViewModelOldPassword.
                    this.updateLiveDataRegistration(1, viewModelOldPassword);


                        if (viewModelOldPassword != null) {
                            viewModelOldPasswordGetValue = viewModelOldPassword.getValue();
                        }
                }
                // 0x34 covers a new-password change, a replaced view model, or a full refresh.
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            viewModelNewPassword = viewModel.newPassword;
                        }
                    // Slot indices 2 and 3 here pair with the cases in onFieldChange. Changing one
                    // without the other sends changes to the wrong bit.
                    this.updateLiveDataRegistration(2, viewModelNewPassword);


                        if (viewModelNewPassword != null) {
                            viewModelNewPasswordGetValue = viewModelNewPassword.getValue();
                        }
                }
                // 0x38 covers a confirm-password change, a replaced view model, or a full refresh.
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            viewModelConfirmPassword = viewModel.confirmPassword;
                        }
                    this.updateLiveDataRegistration(3, viewModelConfirmPassword);


                        if (viewModelConfirmPassword != null) {
                            viewModelConfirmPasswordGetValue = viewModelConfirmPassword.getValue();
                        }
                }

        }

        // Bit 32 is set only by invalidateAll, so the click and text listeners are attached once
        // per full refresh, not on every change.
        if ((dirtyFlags & 0x20L) != 0) {

            // The same listener instance is used on each full refresh, and a view holds one click
            // listener, so re-attaching replaces it rather than adding another.
            this.mConfirmIcon.setOnClickListener(mConfirmClickListener);
            // Only the inverse listener is passed. It runs on each text change and writes the text
            // into the view model, and setTextWatcher removes the watcher it added before, so full
            // refreshes do not stack watchers.
            TextViewBindingAdapter.setTextWatcher(this.mOldPasswordInput, null, null, null, this.oldPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.mNewPasswordInput, null, null, null, this.newPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.mConfirmPasswordInput, null, null, null, this.confirmPasswordListener);
        }
        // Uses the 0x31 mask again, so the texts are written exactly when the block above read
        // them.
        if ((dirtyFlags & 0x31L) != 0) {

            // Both texts come from one user-info read, so the name and phone stay in step.
            TextViewBindingAdapter.setText(this.mUserName, userInfoUserFullName);
            TextViewBindingAdapter.setText(this.mCellPhone, viewModelUserInfoCellPhoneMask1);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The adapter leaves the field alone when its text already matches. A value that came
            // from the inverse listener therefore does not loop back or move the cursor.
            TextViewBindingAdapter.setText(this.mOldPasswordInput, viewModelOldPasswordGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.mNewPasswordInput, viewModelNewPasswordGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.mConfirmPasswordInput, viewModelConfirmPasswordGetValue);
        }
    }

    /**
     * Runs for the confirm icon (id 1). sourceId is not checked, and nothing happens without a view
     * model.
     */
    @Override
    public final void onPositionClick(int sourceId) {
        UpdatePwdViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            // Values come from the LiveData fields, which the inverse listeners fill from the
            // EditTexts, not from the views directly.
            String oldPassword = viewModel.oldPassword.getValue();
            // Checks run in a fixed order and stop at the first failure with a toast: old password
            // empty, new password empty, confirmation mismatch.
            if (TextUtils.isEmpty(oldPassword)) {
                // Returns without touching showLoading, so a failed check leaves the screen ready
                // for another tap.
                ToastUtils.showToast("请输入原始密码");
                return;
            }
            String newPassword = viewModel.newPassword.getValue();
            if (TextUtils.isEmpty(newPassword)) {
                ToastUtils.showToast("请输入新密码");
                return;
            }
            String confirmPassword = viewModel.confirmPassword.getValue();
            // newPassword is non-empty here, so a null confirmation counts as a mismatch rather
            // than throwing.
            boolean equals = newPassword.equals(confirmPassword);
            if (!equals) {
                ToastUtils.showToast("两次输入密码不同");
                return;
            }
            // A request already in flight blocks a second submit.
            Boolean loading = viewModel.showLoading.getValue();
            if (loading) {
                ToastUtils.showResToast(R.string.home_loading_data, Toast.LENGTH_SHORT);
                return;
            }
            // The loading state is set before the request is built, so repeat taps are refused
            // once this point is reached.
            viewModel.showLoading.setValue(true);
            // Shared instance from RequestManager.Holder. Its apiService builds the call, and
            // pendingRequests tracks it.
            RequestManager requestManager = RequestManager.Holder.getInstance();
            // The callback receives the new password along with the view model.
            UpdatePasswordCallback updatePwdCallback = new UpdatePasswordCallback(viewModel, newPassword);
            // Creating the Call sends nothing. The request starts only at enqueue below.
            Call<ResponseData<String>> updatePasswordApi = requestManager.apiService.updateUserPassword(oldPassword, newPassword);
            // The call is recorded in pendingRequests before enqueue, so it is tracked from the
            // moment it can start.
            requestManager.pendingRequests.add(updatePasswordApi);
            // Runs asynchronously and reports to updatePwdCallback. Nothing in this method clears
            // showLoading again.
            updatePasswordApi.enqueue(updatePwdCallback);
        }
    }
}
