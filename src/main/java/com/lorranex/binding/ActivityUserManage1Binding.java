/*
 * Declares the typed view fields of the staff management screen and the view-model slot that the
 * generated subclass fills. The subclass maps the inflated layout into an array, casts each slot,
 * and passes the views to the protected constructor in a fixed order. The constructor stores them
 * once in final fields. Callers then reach views directly through these fields and hand the view
 * model in through setVariable. Each later rebind copies the model's five text values into the
 * bound edits, and user edits are written back into the model.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorranex.ui.user.manage.UserManageViewModel;

/**
 * Views of the second staff management layout plus the UserManageViewModel bound into it
 * (set through setVariable); five add-form edits are two-way bound.
 */
public abstract class ActivityUserManage1Binding extends ViewDataBinding {

    /**
     * One of the five two-way bound edits: its text follows viewModel.remark, and user edits flow
     * back into it. The others are etNickName, etLoginName, etCellPhone and etExtraText.
     */
    @NonNull
    public final android.widget.EditText etRemark;
    /**
     * Unlike the five bound edits, etContent, etNice and etPhone are located by id only, so
     * nothing in the binding reads or writes their text.
     */
    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    public final android.widget.EditText etNice;
    @NonNull
    public final android.widget.EditText etNickName;
    @NonNull
    public final android.widget.EditText etLoginName;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.EditText etCellPhone;
    @NonNull
    public final android.widget.EditText etExtraText;
    @NonNull
    public final android.widget.ImageView ivAdd;
    @NonNull
    public final android.widget.ImageView ivBind;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLeft;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivRight;
    @NonNull
    public final android.widget.LinearLayout llAdd;
    @NonNull
    public final android.widget.LinearLayout llBind;
    @NonNull
    public final android.widget.LinearLayout llInfo;
    @NonNull
    public final android.widget.LinearLayout llPhone;
    @NonNull
    public final android.widget.LinearLayout llTitle;
    @NonNull
    public final android.widget.RadioGroup radioGroup;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton rbLeft;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton rbRight;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout rlDetail;
    @NonNull
    public final android.widget.RelativeLayout rlInfo;
    /**
     * Typed as a LinearLayout whatever its prefix suggests; the subclass casts its slot to
     * LinearLayout, so the layout element must stay one.
     */
    @NonNull
    public final android.widget.LinearLayout rlOption;
    @NonNull
    public final android.widget.TextView tvAdd;
    @NonNull
    public final android.widget.TextView tvBind;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvCancel1;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.TextView tvSure;
    @NonNull
    public final android.widget.TextView tvSure1;
    @Bindable
    protected UserManageViewModel viewModel;

    /**
     * Parameters are positional: the subclass passes its casts in exactly this order, so inserting
     * or reordering a parameter needs the same change there.
     */
    protected ActivityUserManage1Binding(Object _bindingComponent, View _root, EditText etRemark
        , EditText etContent
        , EditText etNice
        , EditText etNickName
        , EditText etLoginName
        , EditText etPhone
        , EditText etCellPhone
        , EditText etExtraText
        , ImageView ivAdd
        , ImageView ivBind
        , AppCompatImageView ivLeft
        , AppCompatImageView ivRight
        , LinearLayout llAdd
        , LinearLayout llBind
        , LinearLayout llInfo
        , LinearLayout llPhone
        , LinearLayout llTitle
        , RadioGroup radioGroup
        , AppCompatRadioButton rbLeft
        , AppCompatRadioButton rbRight
        , RecyclerView recyclerView
        , RelativeLayout rlDetail
        , RelativeLayout rlInfo
        , LinearLayout rlOption
        , TextView tvAdd
        , TextView tvBind
        , TextView tvCancel
        , TextView tvCancel1
        , TextView tvStatus
        , TextView tvSure
        , TextView tvSure1
        ) {
        // Five observer slots, one per two-way bound edit of the add form.
        super(_bindingComponent, _root, 5);
        // Assignment only, with no binding work; the first bind is scheduled by the subclass after
        // its own setup.
        this.etRemark = etRemark;
        this.etContent = etContent;
        this.etNice = etNice;
        this.etNickName = etNickName;
        this.etLoginName = etLoginName;
        this.etPhone = etPhone;
        this.etCellPhone = etCellPhone;
        this.etExtraText = etExtraText;
        this.ivAdd = ivAdd;
        this.ivBind = ivBind;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.llAdd = llAdd;
        this.llBind = llBind;
        this.llInfo = llInfo;
        this.llPhone = llPhone;
        this.llTitle = llTitle;
        this.radioGroup = radioGroup;
        this.rbLeft = rbLeft;
        this.rbRight = rbRight;
        this.recyclerView = recyclerView;
        this.rlDetail = rlDetail;
        this.rlInfo = rlInfo;
        this.rlOption = rlOption;
        this.tvAdd = tvAdd;
        this.tvBind = tvBind;
        this.tvCancel = tvCancel;
        this.tvCancel1 = tvCancel1;
        this.tvStatus = tvStatus;
        this.tvSure = tvSure;
        this.tvSure1 = tvSure1;
    }
}
