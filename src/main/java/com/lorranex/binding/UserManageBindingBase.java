/*
 * Holds typed references to the staff management views together with the UserManageViewModel bound
 * into them. A subclass finds the views, passes them to the constructor in its parameter order and
 * implements setViewModel. The constructor only stores the references, which stay fixed for the
 * binding's lifetime. The model field here is named viewModel, and the subclass reads it when it
 * evaluates the layout's expressions.
 */
package com.lorranex.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorranex.ui.user.manage.UserManageViewModel;

/**
 * Views of the staff management layout plus the UserManageViewModel bound into it; the four
 * add-form edits are two-way bound to nickName, cellPhone, remark and loginName.
 */
public abstract class UserManageBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText remarkEdit;
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.EditText etFullName;
    @NonNull
    public final android.widget.EditText nickNameEdit;
    @NonNull
    public final android.widget.EditText loginNameEdit;
    @NonNull
    public final android.widget.EditText cellPhoneEdit;
    @NonNull
    public final android.widget.ImageView ivAdd;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLeft;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivRight;
    @NonNull
    public final android.widget.LinearLayout llAdd;
    @NonNull
    public final android.widget.LinearLayout llInfo;
    @NonNull
    public final android.widget.LinearLayout llTitle;
    @NonNull
    public final android.widget.RadioGroup rgStatus;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton rbLeft;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton rbRight;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvStaff;
    @NonNull
    public final android.widget.RelativeLayout layoutAddForm;
    @NonNull
    public final android.widget.RelativeLayout layoutDetail;
    /**
     * A LinearLayout, unlike layoutAddForm and layoutDetail, which are RelativeLayouts. The
     * subclass's casts must match these types.
     */
    @NonNull
    public final android.widget.LinearLayout layoutAdd;
    @NonNull
    public final android.widget.TextView tvAdd;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvCancel1;
    /**
     * Declared as a TextView despite its name. The editable login field is loginNameEdit.
     */
    @NonNull
    public final android.widget.TextView etLoginName;
    @NonNull
    public final android.widget.TextView tvStatusAction;
    @NonNull
    public final android.widget.TextView tvSure;
    @NonNull
    public final android.widget.TextView tvSure1;
    @Bindable
    protected UserManageViewModel viewModel;

    /**
     * Argument order must follow the subclass's casts. Six EditTexts open the list, and a swap
     * among them compiles but puts the wrong view in a two-way bound field.
     */
    protected UserManageBindingBase(Object _bindingComponent, View _root, EditText remarkEdit
        , EditText etSearch
        , EditText etFullName
        , EditText nickNameEdit
        , EditText loginNameEdit
        , EditText cellPhoneEdit
        , ImageView ivAdd
        , AppCompatImageView ivLeft
        , AppCompatImageView ivRight
        , LinearLayout llAdd
        , LinearLayout llInfo
        , LinearLayout llTitle
        , RadioGroup rgStatus
        , AppCompatRadioButton rbLeft
        , AppCompatRadioButton rbRight
        , RecyclerView rvStaff
        , RelativeLayout layoutAddForm
        , RelativeLayout layoutDetail
        , LinearLayout layoutAdd
        , TextView tvAdd
        , TextView tvCancel
        , TextView tvCancel1
        , TextView etLoginName
        , TextView tvStatusAction
        , TextView tvSure
        , TextView tvSure1
        ) {
        // Four observer slots: nickName, cellPhone, remark and loginName of the view model.
        super(_bindingComponent, _root, 4);
        this.remarkEdit = remarkEdit;
        this.etSearch = etSearch;
        this.etFullName = etFullName;
        this.nickNameEdit = nickNameEdit;
        this.loginNameEdit = loginNameEdit;
        this.cellPhoneEdit = cellPhoneEdit;
        this.ivAdd = ivAdd;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.llAdd = llAdd;
        this.llInfo = llInfo;
        this.llTitle = llTitle;
        this.rgStatus = rgStatus;
        this.rbLeft = rbLeft;
        this.rbRight = rbRight;
        this.rvStaff = rvStaff;
        this.layoutAddForm = layoutAddForm;
        this.layoutDetail = layoutDetail;
        this.layoutAdd = layoutAdd;
        this.tvAdd = tvAdd;
        this.tvCancel = tvCancel;
        this.tvCancel1 = tvCancel1;
        this.etLoginName = etLoginName;
        this.tvStatusAction = tvStatusAction;
        this.tvSure = tvSure;
        this.tvSure1 = tvSure1;
    }

    /**
     * Callers change the model through this method, not the protected field. The annotation allows
     * null.
     */
    public abstract void setViewModel(@Nullable UserManageViewModel viewModel);
}
