/*
 * Binds an InfoViewModel to the user info layout, writing the user's full name and formatted login
 * name into two text views. Setting viewModel, or a change of its userInfo LiveData, sets a dirty
 * bit and requests a rebind. executeBindings later takes and clears the bits, re-registers the
 * LiveData observer and rewrites both texts. Bit 0 comes from the LiveData, bit 1 from
 * setViewModel and bit 2 from invalidateAll, and all three take the same path.
 */
package com.lorranex.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorranex.R;
import com.lorranex.ui.user.info.InfoViewModel;
import com.lorranex.util.AppUtils;

public final class UserInfoBinding extends UserInfoBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Indexes 1 and 2 are absent because they belong to the two bound texts, which are located
        // by their binding tags instead of ids. Index 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.rl_title, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.rl1, 7);
        sViewsWithIds.put(R.id.iv_head, 8);
        sViewsWithIds.put(R.id.rl2, 9);
        sViewsWithIds.put(R.id.rv_menu, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public UserInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, sViewsWithIds));
    }
    private UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (androidx.appcompat.widget.AppCompatImageView) bindings[5],
            (androidx.appcompat.widget.AppCompatImageView) bindings[3],
            (androidx.appcompat.widget.AppCompatImageView) bindings[8],
            (android.widget.RelativeLayout) bindings[7],
            (android.widget.RelativeLayout) bindings[9],
            (android.widget.RelativeLayout) bindings[4],
            (androidx.recyclerview.widget.RecyclerView) bindings[10],
            (android.widget.TextView) bindings[1],
            (android.widget.TextView) bindings[2],
            (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The views located by tag during mapping have their tags cleared here, while the
        // id-mapped views are left untouched.
        this.rootLayout.setTag(null);
        this.fullNameText.setTag(null);
        this.loginNameText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first pass fills the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, which belongs to no variable. It still falls inside the 0x7 mask,
                // so both texts are rewritten even if viewModel is never set.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable InfoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
                // Flag 1 is set before the rebind request, so the pass it triggers sees the new
                // viewModel. For example, flags 0x2 & 0x7 gives 2, which is nonzero.
                dirtyFlags |= 0x2L;
        }
        // 1 is the binding id of the viewModel variable
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the viewModel binding id. Other ids return false, so callers can tell the variable
        // does not belong here.
        if (1 == variableId) {
            setViewModel((com.lorranex.ui.user.info.InfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserInfo(fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base binding to schedule a rebind. Any other fieldId is ignored and
     * reported as no change.
     */
    private boolean onChangeViewModelUserInfo(int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared together under the lock. A change arriving mid-pass
        // therefore sets fresh flags for a following pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works from one model reference even if
        // setViewModel runs meanwhile.
        com.lorranex.ui.user.info.InfoViewModel viewModel = this.mViewModel;
        java.lang.String viewModelUserInfoUserFullName = null;
        java.lang.String viewModelUserInfoLoginName = null;
        com.lorranex.repository.model.UserInfo viewModelUserInfoGetValue = null;

        // 0x7 is any of flags 0, 1 and 2. Each one leads to re-reading the whole viewModel chain.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewModel.userInfo
                    androidx.lifecycle.MutableLiveData<com.lorranex.repository.model.UserInfo> viewModelUserInfo = null;
                    if (viewModel != null) {
                        // read viewModel.userInfo
                        viewModelUserInfo = viewModel.userInfo;
                    }
                    // Runs on every pass, so the slot 0 observer follows the current LiveData, or
                    // none when viewModel is null.
                    updateLiveDataRegistration(0, viewModelUserInfo);


                    if (viewModelUserInfo != null) {
                        // read viewModel.userInfo.getValue()
                        viewModelUserInfoGetValue = viewModelUserInfo.getValue();
                    }


                    // If viewModel, its LiveData or the held value is null, both names stay null.
                    // formatLoginName still runs afterwards, so it can receive null.
                    if (viewModelUserInfoGetValue != null) {
                        // read viewModel.userInfo.getValue().userFullName
                        viewModelUserInfoUserFullName = viewModelUserInfoGetValue.getUserFullName();
                        // read viewModel.userInfo.getValue().loginName
                        viewModelUserInfoLoginName = viewModelUserInfoGetValue.getLoginName();
                    }
                // read AppUtils.formatLoginName(viewModel.userInfo.getValue().loginName)
                viewModelUserInfoLoginName = AppUtils.formatLoginName(viewModelUserInfoLoginName);
        }
        // Uses the same mask as the read step, so texts are only written on a pass that recomputed
        // them, and a pass with no bits set writes nothing.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullNameText, viewModelUserInfoUserFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginNameText, viewModelUserInfoLoginName);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
