/*
 * Implements the binding for the staff management layout: it locates views by tag and id, keeps
 * seven dirty bits, and on each rebind copies five LiveData strings into five EditTexts. Changes
 * enter three ways: invalidateAll sets the full bit, setVariable sets the view-model bit, and a
 * LiveData observer reports through onFieldChange, which sets that field's bit. executeBindings
 * swaps the flags out under the lock, re-reads and re-observes only the groups whose masks match,
 * and then pushes text into the edits. The five inverse listeners close the loop by writing typed
 * text back into the same LiveData, whose observer triggers the next rebind.
 */
package com.lorranex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorranex.R;

/**
 * Binds five MutableLiveData<String> fields of UserManageViewModel two-way to five EditTexts. Each
 * field owns one dirty bit and one observer slot with the same index (0–4). Bit 5 marks a
 * view-model change and bit 6 a full invalidation; the flag mapping at the end of the class lists
 * them.
 */
public final class ActivityUserManage1BindingImpl extends ActivityUserManage1Binding  {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no nested
     * bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slots 0–5 are absent here because they are
        // found by tag instead: the root and the five bound EditTexts. Slots 6–31 are views that
        // have only an id.
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_left is the first id-only slot; each number must match the index the constructor
        // casts, so here bindings[6] becomes ivLeft.
        sViewsWithIds.put(R.id.iv_left, 6);
        sViewsWithIds.put(R.id.iv_right, 7);
        sViewsWithIds.put(R.id.radio_group, 8);
        sViewsWithIds.put(R.id.rb_left, 9);
        sViewsWithIds.put(R.id.rb_right, 10);
        sViewsWithIds.put(R.id.et_content, 11);
        sViewsWithIds.put(R.id.ll_title, 12);
        sViewsWithIds.put(R.id.tv_status, 13);
        // The layout id recycleview lands in slot 14, which the constructor passes as the
        // recyclerView field; the two names differ, so they stay paired by slot number, not by
        // name.
        sViewsWithIds.put(R.id.recycleview, 14);
        sViewsWithIds.put(R.id.rl_info, 15);
        sViewsWithIds.put(R.id.tv_cancel, 16);
        sViewsWithIds.put(R.id.tv_sure, 17);
        sViewsWithIds.put(R.id.et_nice, 18);
        sViewsWithIds.put(R.id.et_phone, 19);
        sViewsWithIds.put(R.id.rl_option, 20);
        sViewsWithIds.put(R.id.tv_cancel_1, 21);
        sViewsWithIds.put(R.id.ll_add, 22);
        sViewsWithIds.put(R.id.iv_add, 23);
        sViewsWithIds.put(R.id.tv_add, 24);
        sViewsWithIds.put(R.id.ll_bind, 25);
        sViewsWithIds.put(R.id.iv_bind, 26);
        sViewsWithIds.put(R.id.tv_bind, 27);
        sViewsWithIds.put(R.id.rl_detail, 28);
        sViewsWithIds.put(R.id.tv_sure_1, 29);
        sViewsWithIds.put(R.id.ll_info, 30);
        sViewsWithIds.put(R.id.ll_phone, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    
    /**
     * Public entry for an inflated root: mapBindings walks the tree once and fills the array, and
     * the private constructor below turns that array into typed fields.
     */
    public ActivityUserManage1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 32 must exceed the highest slot, 31. Adding an id at slot 32 needs this
        // raised, or the mapping overflows the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityUserManage1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the ActivityUserManage1Binding constructor exactly, since each slot
        // is cast to the type that parameter expects. A mismatch fails with ClassCastException
        // here.
        super(bindingComponent, root
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RadioGroup) bindings[8]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[29]
            );
        // These tags only served to locate the views during mapping. Clearing them gives the tag
        // back to the app.
        this.etRemark.setTag(null);
        this.etNickName.setTag(null);
        this.etLoginName.setTag(null);
        this.etCellPhone.setTag(null);
        this.etExtraText.setTag(null);
        // Slot 0 holds the root, found by its tag; it is kept only to clear that tag and is not
        // exposed as a public field.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Links the root view to this binding so DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-invalidation bit and schedules the
        // first bind.
        invalidateAll();
    }

    /**
     * Sets only bit 6 (0x40), yet every group still runs, because each mask below includes 0x40.
     * For example 0x40 & 0x61 = 0x40, which is non-zero. Bit 6 is also the only trigger for
     * installing the text watchers.
     */
    @Override
    public final void invalidateAll() {
        // Assigning instead of OR-ing discards any bits already set, including the all-ones value
        // the field starts with.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // requestRebind schedules the pass rather than binding here, so several changes made
        // before it runs are served by one executeBindings.
        requestRebind();
    }

    /**
     * Any remaining bit counts as pending; the flags are only read here and never cleared.
     */
    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock that executeBindings uses to swap them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variableId 1, the id this layout uses for viewModel. The argument is cast
     * without a type check, so another object type under id 1 throws ClassCastException. Any other
     * id leaves state untouched and returns false, so callers can detect an unknown variable.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            this.viewModel = (com.lorranex.ui.user.manage.UserManageViewModel) variable;
            synchronized(this) {
                // Bit 5 (0x20) is part of all five field masks, for example 0x20 & 0x64 != 0. A
                // new view model therefore re-reads and re-observes every field.
                mDirtyFlags |= 0x20L;
            }
            // Tells observers of this binding's own @Bindable viewModel property that it changed;
            // this is separate from the view rebind requested next.
            notifyPropertyChanged(1);
            // Schedules the pass that will consume bit 5 and re-register all five LiveData
            // observers.
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // case n must stay paired with registration slot n and dirty bit n. For example, a
        // nickName change arrives as slot 0 and sets 0x1.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNickName(fieldId);
            case 1 :
                return onChangeViewModelLoginName(fieldId);
            case 2 :
                return onChangeViewModelCellPhone(fieldId);
            case 3 :
                return onChangeViewModelExtraText(fieldId);
            case 4 :
                return onChangeViewModelRemark(fieldId);
        }
        // Unknown slots report no change, so no rebind is scheduled.
        return false;
    }
    /**
     * fieldId 0 is the whole-value change a LiveData reports. Returning true asks the caller to
     * schedule a rebind; false leaves the flags untouched.
     */
    private boolean onChangeViewModelNickName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as nickName with bit 1 (0x2). Apart from the view-model and full bits, only the
     * 0x62 mask picks it up.
     */
    private boolean onChangeViewModelLoginName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4). Trace: a write to cellPhone arrives as slot 2 and sets 0x4. The next pass runs
     * only the 0x64 group, because 0x4 AND 0x61, 0x62, 0x68 or 0x70 is zero in each case.
     */
    private boolean onChangeViewModelCellPhone(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8), picked up by the 0x68 mask.
     */
    private boolean onChangeViewModelExtraText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10), picked up by the 0x70 mask, which also gates setText on etRemark.
     */
    private boolean onChangeViewModelRemark(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs a read phase that collects values into locals, then a write phase that touches views.
     * The write masks repeat the read masks, so a view is written only in a pass that also read
     * its value.
     */
    @Override
    public final void executeBindings() {
        // Snapshot and clear under the lock: a change reported while views are being written sets
        // fresh bits in mDirtyFlags and is handled by a later pass, instead of being lost when
        // this pass ends.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start null; when a group runs but finds no view model or no LiveData, its edit
        // receives null text.
        java.lang.String viewModelNickNameGetValue = null;
        java.lang.String viewModelLoginNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNickName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelExtraText = null;
        java.lang.String viewModelCellPhoneGetValue = null;
        // Read once into a local, so the whole pass works from one view model even if setVariable
        // replaces the field meanwhile; that replacement sets bit 5 and gets a pass of its own.
        com.lorranex.ui.user.manage.UserManageViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLoginName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRemark = null;
        java.lang.String viewModelExtraTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCellPhone = null;
        java.lang.String viewModelRemarkGetValue = null;

        // 0x7f covers all seven bits, so nothing is read when no flag is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 = nickName (0x1) | viewModel (0x20) | full (0x40). Each group re-reads only
            // when its own field, the view model or everything is dirty.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nickName
                        viewModelNickName = viewModel.nickName;
                    }
                    // Runs even with null, so the observer on the previous view model's LiveData
                    // is dropped when the view model is replaced or cleared.
                    updateLiveDataRegistration(0, viewModelNickName);


                    // A missing view model, a missing LiveData or an unset value all leave the
                    // text null.
                    if (viewModelNickName != null) {
                        // read viewModel.nickName.getValue()
                        viewModelNickNameGetValue = viewModelNickName.getValue();
                    }
            }
            // 0x62 = loginName (0x2) | viewModel | full, using registration slot 1.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginName
                        viewModelLoginName = viewModel.loginName;
                    }
                    // Re-registering slot 1 with a new or null LiveData removes the observer on
                    // the old one, as for nickName.
                    updateLiveDataRegistration(1, viewModelLoginName);


                    if (viewModelLoginName != null) {
                        // read viewModel.loginName.getValue()
                        viewModelLoginNameGetValue = viewModelLoginName.getValue();
                    }
            }
            // 0x64 = cellPhone (0x4) | viewModel | full, using registration slot 2.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cellPhone
                        viewModelCellPhone = viewModel.cellPhone;
                    }
                    updateLiveDataRegistration(2, viewModelCellPhone);


                    if (viewModelCellPhone != null) {
                        // read viewModel.cellPhone.getValue()
                        viewModelCellPhoneGetValue = viewModelCellPhone.getValue();
                    }
            }
            // 0x68 = extraText (0x8) | viewModel | full, using registration slot 3.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.extraText
                        viewModelExtraText = viewModel.extraText;
                    }
                    updateLiveDataRegistration(3, viewModelExtraText);


                    if (viewModelExtraText != null) {
                        // read viewModel.extraText.getValue()
                        viewModelExtraTextGetValue = viewModelExtraText.getValue();
                    }
            }
            // 0x70 = remark (0x10) | viewModel | full, using registration slot 4.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remark
                        viewModelRemark = viewModel.remark;
                    }
                    updateLiveDataRegistration(4, viewModelRemark);


                    if (viewModelRemark != null) {
                        // read viewModel.remark.getValue()
                        viewModelRemarkGetValue = viewModelRemark.getValue();
                    }
            }
        }
        // TextViewBindingAdapter.setText skips the update when the contents are unchanged. This
        // stops the loop of EditText to LiveData back to EditText, and keeps the cursor in place
        // while typing.
        if ((dirtyFlags & 0x70L) != 0) {

            // On the first full pass, etRemark gets its text before the watchers below are
            // installed, so this write does not call mRemarkListener; the other four edits are
            // written after their watchers exist.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRemark, viewModelRemarkGetValue);
        }
        // Watchers are installed only on full invalidation. The listeners look up the current view
        // model each time they fire, so a new view model does not need them reinstalled.
        // setTextWatcher replaces the watcher it set before instead of adding another.
        if ((dirtyFlags & 0x40L) != 0) {

            // The last argument is the inverse listener that receives text changes; the three
            // nulls install no other callbacks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRemark, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mRemarkListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNickName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mNickNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLoginName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mLoginNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCellPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mCellPhoneListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etExtraText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mExtraTextListener);
        }
        // Written after the watchers are in place, so on a full pass a text change here can reach
        // mNickNameListener, which only sets the same string back; setText's equality check ends
        // that round trip.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNickName, viewModelNickNameGetValue);
        }
        // Same gating as the loginName read group, so a pass without bit 1, 5 or 6 leaves
        // etLoginName untouched.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLoginName, viewModelLoginNameGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCellPhone, viewModelCellPhoneGetValue);
        }
        // Last write of the pass; etExtraText follows the same rule with bit 3, 5 or 6.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etExtraText, viewModelExtraTextGetValue);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener mRemarkListener = new InverseBindingListener() {
        // Runs after the user edits etRemark and writes the text into viewModel.remark. The edit
        // is dropped when the view model or the LiveData is null. The LiveData observer then sets
        // bit 4, and the rebind skips the equal text.
        @Override
        public void onChange() {
            // Inverse of viewModel.remark.getValue()
            //         is viewModel.remark.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etRemark);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lorranex.ui.user.manage.UserManageViewModel viewModel = ActivityUserManage1BindingImpl.this.viewModel;
            // viewModel.remark
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRemark = null;
            // viewModel.remark != null
            boolean viewModelRemarkJavaLangObjectNull = false;



            // A view model cleared to null after the watchers were installed makes this listener a
            // no-op instead of failing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // The LiveData is read through the view model on every edit, so a field replaced
                // on the view model receives later edits without the watchers being reinstalled.
                viewModelRemark = viewModel.remark;

                viewModelRemarkJavaLangObjectNull = (viewModelRemark) != (null);
                if (viewModelRemarkJavaLangObjectNull) {




                    // Uses setValue, the main-thread LiveData write, which matches the view
                    // callbacks that invoke this listener.
                    viewModelRemark.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Created once per binding and reused by every full pass, so reinstalling watchers does not
     * create new listener objects.
     */
    private InverseBindingListener mNickNameListener = new InverseBindingListener() {
        // Same write-back for etNickName into viewModel.nickName; null view model or LiveData
        // drops the edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.nickName.getValue()
            //         is viewModel.nickName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etNickName);
            // viewModel.nickName != null
            boolean viewModelNickNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lorranex.ui.user.manage.UserManageViewModel viewModel = ActivityUserManage1BindingImpl.this.viewModel;
            // viewModel.nickName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNickName = null;



            // Same two-level null guard as in mRemarkListener.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNickName = viewModel.nickName;

                viewModelNickNameJavaLangObjectNull = (viewModelNickName) != (null);
                if (viewModelNickNameJavaLangObjectNull) {




                    // After this write, the observer in slot 0 sets bit 0, and the resulting pass
                    // calls setText on etNickName, which finds the text already equal.
                    viewModelNickName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mLoginNameListener = new InverseBindingListener() {
        // Same write-back for etLoginName into viewModel.loginName.
        @Override
        public void onChange() {
            // Inverse of viewModel.loginName.getValue()
            //         is viewModel.loginName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etLoginName);
            // viewModel.loginName != null
            boolean viewModelLoginNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lorranex.ui.user.manage.UserManageViewModel viewModel = ActivityUserManage1BindingImpl.this.viewModel;
            // viewModel.loginName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLoginName = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLoginName = viewModel.loginName;

                viewModelLoginNameJavaLangObjectNull = (viewModelLoginName) != (null);
                if (viewModelLoginNameJavaLangObjectNull) {




                    // The typed text becomes loginName's value; the observer in slot 1 then sets
                    // 0x2 for the next pass.
                    viewModelLoginName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mCellPhoneListener = new InverseBindingListener() {
        // Same write-back for etCellPhone into viewModel.cellPhone.
        @Override
        public void onChange() {
            // Inverse of viewModel.cellPhone.getValue()
            //         is viewModel.cellPhone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etCellPhone);
            // viewModel.cellPhone != null
            boolean viewModelCellPhoneJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.cellPhone
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCellPhone = null;
            // viewModel
            com.lorranex.ui.user.manage.UserManageViewModel viewModel = ActivityUserManage1BindingImpl.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCellPhone = viewModel.cellPhone;

                viewModelCellPhoneJavaLangObjectNull = (viewModelCellPhone) != (null);
                if (viewModelCellPhoneJavaLangObjectNull) {




                    // Observer slot 2 picks this write up and sets 0x4, which reruns only the
                    // cellPhone group.
                    viewModelCellPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mExtraTextListener = new InverseBindingListener() {
        // Same write-back for etExtraText into viewModel.extraText.
        @Override
        public void onChange() {
            // Inverse of viewModel.extraText.getValue()
            //         is viewModel.extraText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etExtraText);
            // viewModel
            com.lorranex.ui.user.manage.UserManageViewModel viewModel = ActivityUserManage1BindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.extraText != null
            boolean viewModelExtraTextJavaLangObjectNull = false;
            // viewModel.extraText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelExtraText = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelExtraText = viewModel.extraText;

                viewModelExtraTextJavaLangObjectNull = (viewModelExtraText) != (null);
                if (viewModelExtraTextJavaLangObjectNull) {




                    // Slot 3 reports this write by setting 0x8; the pass then reads extraText back
                    // and leaves the equal text in etExtraText alone.
                    viewModelExtraText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.nickName
        flag 1 (0x2L): viewModel.loginName
        flag 2 (0x4L): viewModel.cellPhone
        flag 3 (0x8L): viewModel.extraText
        flag 4 (0x10L): viewModel.remark
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
