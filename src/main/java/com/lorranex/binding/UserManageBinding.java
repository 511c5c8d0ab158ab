/*
 * Keeps four edit fields of a user-management screen in two-way sync with string LiveData fields
 * of a UserManageViewModel. Assigning a view model, or a change in one of its LiveData values,
 * sets bits in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits
 * under the object lock, re-registers the LiveData observers and copies the current values into
 * the edit texts. In the other direction, text watchers installed on a full rebind call the
 * inverse listeners, which write what the user typed back into the matching LiveData. All access
 * to mDirtyFlags is guarded by synchronizing on this binding.
 */
package com.lorranex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorranex.R;
import com.lorranex.ui.user.manage.UserManageViewModel;

public final class UserManageBinding extends com.lorranex.binding.UserManageBindingBase  {

    /**
     * No included layouts are used, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its slot in the array built by mapBindings. Slots 0 to 4, the
     * root and the four edit texts, are not in this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_left, 5);
        sViewsWithIds.put(R.id.iv_right, 6);
        sViewsWithIds.put(R.id.radio_group, 7);
        sViewsWithIds.put(R.id.rb_left, 8);
        sViewsWithIds.put(R.id.rb_right, 9);
        sViewsWithIds.put(R.id.et_content, 10);
        sViewsWithIds.put(R.id.ll_title, 11);
        sViewsWithIds.put(R.id.tv_status, 12);
        sViewsWithIds.put(R.id.recycleview, 13);
        sViewsWithIds.put(R.id.rl_info, 14);
        sViewsWithIds.put(R.id.tv_cancel, 15);
        sViewsWithIds.put(R.id.tv_sure, 16);
        sViewsWithIds.put(R.id.et_nice, 17);
        sViewsWithIds.put(R.id.tv_phone, 18);
        sViewsWithIds.put(R.id.rl_option, 19);
        sViewsWithIds.put(R.id.tv_cancel_1, 20);
        sViewsWithIds.put(R.id.ll_add, 21);
        sViewsWithIds.put(R.id.iv_add, 22);
        sViewsWithIds.put(R.id.tv_add, 23);
        sViewsWithIds.put(R.id.rl_detail, 24);
        sViewsWithIds.put(R.id.tv_sure_1, 25);
        sViewsWithIds.put(R.id.ll_info, 26);
    }
    /**
     * The ConstraintLayout held in slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Inverse side of the remark binding: reads the edit text's current text and stores it in
     * viewModel.remark. Nothing is written if no view model is set or its remark field is null, so
     * edits made before setViewModel are dropped.
     */
    private InverseBindingListener remarkEditListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is read when the watcher fires, so it is the value after the user's edit.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(remarkEdit);
            UserManageViewModel viewModel = UserManageBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<String> remark = viewModel.remark;
                boolean remarkJavaLangObjectNull = false;
                remarkJavaLangObjectNull = (remark) != (null);
                if (remarkJavaLangObjectNull) {
                    // LiveData.setValue must run on the main thread; text watcher callbacks
                    // already run there.
                    remark.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as remarkEditListener, for nickNameEdit and viewModel.nickName.
     */
    private InverseBindingListener nickNameEditListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nickNameEdit);
            UserManageViewModel viewModel = UserManageBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<String> nickName = viewModel.nickName;
                boolean nickNameJavaLangObjectNull = false;
                nickNameJavaLangObjectNull = (nickName) != (null);
                if (nickNameJavaLangObjectNull) {
                    nickName.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as remarkEditListener, for loginNameEdit and viewModel.loginName.
     */
    private InverseBindingListener loginNameEditListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(loginNameEdit);
            UserManageViewModel viewModel = UserManageBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<String> loginName = viewModel.loginName;
                boolean loginNameJavaLangObjectNull = false;
                loginNameJavaLangObjectNull = (loginName) != (null);
                if (loginNameJavaLangObjectNull) {
                    loginName.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as remarkEditListener, for cellPhoneEdit and viewModel.cellPhone.
     */
    private InverseBindingListener cellPhoneEditListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(cellPhoneEdit);
            UserManageViewModel viewModel = UserManageBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<String> cellPhone = viewModel.cellPhone;
                boolean cellPhoneJavaLangObjectNull = false;
                cellPhoneJavaLangObjectNull = (cellPhone) != (null);
                if (cellPhoneJavaLangObjectNull) {
                    cellPhone.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * The count 27 covers slots 0 to 26: the root, the four edit texts in slots 1 to 4, and the 22
     * views listed in sViewsWithIds.
     */
    public UserManageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private UserManageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type found at that slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RadioGroup) bindings[7]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[25]
            );
        // Tags on the bound views and the root are cleared after mapping, so only the root tag set
        // below remains.
        this.remarkEdit.setTag(null);
        this.nickNameEdit.setTag(null);
        this.loginNameEdit.setTag(null);
        this.cellPhoneEdit.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Schedules the first full bind, which fills the texts and installs the text watchers.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with flag 5 alone. Every mask tested in executeBindings includes
     * 0x20, so the next pass re-reads all four values and also reinstalls the text watchers.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set. The read is done under the same lock that executeBindings
     * uses to clear the bits.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than 1, so the caller can tell that the variable was not
     * accepted.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable id of viewModel
        if (1 == variableId) {
            setViewModel((com.lorranex.ui.user.manage.UserManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 4 (0x10). For example, 0x10 matches each of the masks 0x31, 0x32, 0x34 and 0x38,
     * so all four LiveData fields are re-read and re-registered. The watchers stay as they are,
     * because 0x20 is not set.
     */
    @Override
    public final void setViewModel(@Nullable com.lorranex.ui.user.manage.UserManageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    /**
     * localFieldId is the slot passed to updateLiveDataRegistration: 0 is loginName, 1 is
     * cellPhone, 2 is remark and 3 is nickName. Any other slot returns false and sets no flag.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoginName(fieldId);
            case 1 :
                return onChangeViewModelCellPhone(fieldId);
            case 2 :
                return onChangeViewModelRemark(fieldId);
            case 3 :
                return onChangeViewModelNickName(fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the LiveData value itself, is treated as a change. It sets flag 2, which
     * matches only the 0x34 block, so only remarkEdit is refreshed.
     */
    private boolean onChangeViewModelRemark(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCellPhone(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the dirty bits under the lock first. A change that arrives while this
     * method runs then sets fresh bits for a later pass and is not lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<String> viewModelRemark = null;
        androidx.lifecycle.MutableLiveData<String> viewModelCellPhone = null;
        java.lang.String viewModelNickNameGet = null;
        androidx.lifecycle.MutableLiveData<String> viewModelNickName = null;
        com.lorranex.ui.user.manage.UserManageViewModel viewModel = this.viewModel;
        java.lang.String viewModelRemarkGet = null;
        androidx.lifecycle.MutableLiveData<String> viewModelLoginName = null;
        java.lang.String viewModelLoginNameGet = null;
        java.lang.String viewModelCellPhoneGet = null;

        // 0x3f is the union of all six flags, so the reads are skipped when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is loginName, view model or full rebind. For example, if only cellPhone
            // changed, dirtyFlags is 0x2, so this block is skipped and only the 0x32 block runs.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelLoginName = viewModel.loginName;
                }
                // Called even when the view model is null, so the slot is re-pointed at the
                // current field. In that case viewModelLoginNameGet stays null.
                updateLiveDataRegistration(0, viewModelLoginName);
                if (viewModelLoginName != null) {
                    viewModelLoginNameGet = viewModelLoginName.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelCellPhone = viewModel.cellPhone;
                }
                updateLiveDataRegistration(1, viewModelCellPhone);
                if (viewModelCellPhone != null) {
                    viewModelCellPhoneGet = viewModelCellPhone.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelRemark = viewModel.remark;
                }
                updateLiveDataRegistration(2, viewModelRemark);
                if (viewModelRemark != null) {
                    viewModelRemarkGet = viewModelRemark.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelNickName = viewModel.nickName;
                }
                updateLiveDataRegistration(3, viewModelNickName);
                if (viewModelNickName != null) {
                    viewModelNickNameGet = viewModelNickName.getValue();
                }
            }
        }
        // Each setText uses the same mask as the read block above it, so a view is written only
        // when its value was re-read.
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkEdit, viewModelRemarkGet);
        }
        // The watchers are installed only on a full rebind, which first happens after the
        // constructor's invalidateAll. Each one calls its listener, which pushes the edited text
        // back into the view model.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.remarkEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, remarkEditListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nickNameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nickNameEditListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginNameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginNameEditListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cellPhoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cellPhoneEditListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameEdit, viewModelNickNameGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginNameEdit, viewModelLoginNameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cellPhoneEdit, viewModelCellPhoneGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loginName
        flag 1 (0x2L): viewModel.cellPhone
        flag 2 (0x4L): viewModel.remark
        flag 3 (0x8L): viewModel.nickName
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
