/*
 * Keeps the customer detail views and six string LiveData fields of CustomerDetailViewModel in
 * step in both directions. A model change arrives through onFieldChange, which sets one dirty bit
 * per field. setViewModel sets bit 0x40 and invalidateAll sets 0x80, and each of these ends in a
 * rebind request. executeBindings takes and clears the bits under the lock, then re-registers and
 * reads only the fields whose masks match, and pushes those values into the views. Typing flows
 * the other way: six text watchers, attached on the 0x80 pass, copy view text back into the
 * matching LiveData.
 */
package com.lorranex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.lorranex.R;
import com.lorranex.ui.user.customer.detail.CustomerDetailViewModel;

public final class CustomerDetailBindingImpl extends CustomerDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views are found by resource id instead of by binding tag. They fill slots 7
        // to 9, after the root at slot 0 and the six tagged views at 1 to 6, which makes the 10
        // slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
        sViewsWithIds.put(R.id.btn_save, 9);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener nameEditListener = new InverseBindingListener() {
        // Runs after nameEdit's text changes: it reads the current text and writes it into
        // viewModel.name. It does nothing when the view model or its name field is null. The view
        // model is read at call time, so a model installed later by setViewModel receives the
        // edits from then on.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.value
            //         is viewModelName.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameEdit);
            // viewModel.name
            MutableLiveData<String> viewModelName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CustomerDetailViewModel viewModel = CustomerDetailBindingImpl.this.viewModel;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelName = viewModel.name;

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {

                    // setValue notifies this binding's observer in slot 4, which sets bit 0x10 and
                    // schedules a pass that sets nameEdit's text. TextViewBindingAdapter.setText
                    // leaves the view alone when the text already matches, which ends the round
                    // trip.
                    viewModelName.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener phoneEditListener = new InverseBindingListener() {
        // Same steps as the name listener, but the text goes into viewModel.phone. The write comes
        // back through onFieldChange as slot 5, bit 0x20.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.value
            //         is viewModelPhone.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneEdit);
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel.phone
            MutableLiveData<String> viewModelPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CustomerDetailViewModel viewModel = CustomerDetailBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhone = viewModel.phone;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {

                    viewModelPhone.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener addressEditListener = new InverseBindingListener() {
        // Copies addressEdit's text into viewModel.address. It is skipped when either reference is
        // null, and the write returns as slot 3, bit 0x8.
        @Override
        public void onChange() {
            // Inverse of viewModel.address.value
            //         is viewModelAddress.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(addressEdit);
            // viewModel.address != null
            boolean viewModelAddressJavaLangObjectNull = false;
            // viewModel
            CustomerDetailViewModel viewModel = CustomerDetailBindingImpl.this.viewModel;
            // viewModel.address
            MutableLiveData<String> viewModelAddress = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAddress = viewModel.address;

                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {

                    viewModelAddress.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener remarkEditListener = new InverseBindingListener() {
        // Copies remarkEdit's text into viewModel.remarks. Its write comes back as slot 1, bit
        // 0x2, which re-runs the remarkEdit block.
        @Override
        public void onChange() {
            // Inverse of viewModel.remarks.value
            //         is viewModelRemarks.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(remarkEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CustomerDetailViewModel viewModel = CustomerDetailBindingImpl.this.viewModel;
            // viewModel.remarks
            MutableLiveData<String> viewModelRemarks = null;
            // viewModel.remarks != null
            boolean viewModelRemarksJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelRemarks = viewModel.remarks;

                viewModelRemarksJavaLangObjectNull = (viewModelRemarks) != (null);
                if (viewModelRemarksJavaLangObjectNull) {

                    viewModelRemarks.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * tvInstallDate writes to installDateStr. Null checks are as
     * for nameEdit.
     */
    private InverseBindingListener tvInstallDateListener = new InverseBindingListener() {
        // A write here returns through slot 0 and sets bit 0x1, so the 0xc1 blocks of the next
        // pass run again.
        @Override
        public void onChange() {
            // Inverse of viewModel.installDateStr.value
            //         is viewModelInstallDateStr.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvInstallDate);
            // viewModel.installDateStr != null
            boolean viewModelInstallDateStrJavaLangObjectNull = false;
            // viewModel.installDateStr
            MutableLiveData<String> viewModelInstallDateStr = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CustomerDetailViewModel viewModel = CustomerDetailBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelInstallDateStr = viewModel.installDateStr;

                viewModelInstallDateStrJavaLangObjectNull = (viewModelInstallDateStr) != (null);
                if (viewModelInstallDateStrJavaLangObjectNull) {

                    viewModelInstallDateStr.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * tvSendDate writes to sendDateStr.
     */
    private InverseBindingListener tvSendDateListener = new InverseBindingListener() {
        // Same steps for the send date; the write comes back as slot 2 and sets bit 0x4.
        @Override
        public void onChange() {
            // Inverse of viewModel.sendDateStr.value
            //         is viewModelSendDateStr.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvSendDate);
            // viewModel.sendDateStr != null
            boolean viewModelSendDateStrJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.sendDateStr
            MutableLiveData<String> viewModelSendDateStr = null;
            // viewModel
            CustomerDetailViewModel viewModel = CustomerDetailBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSendDateStr = viewModel.sendDateStr;

                viewModelSendDateStrJavaLangObjectNull = (viewModelSendDateStr) != (null);
                if (viewModelSendDateStrJavaLangObjectNull) {

                    viewModelSendDateStr.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root's view tree and fills a 10-element array. Tagged views land at
     * the index named in their tag, and the id-mapped views land at the positions in
     * sViewsWithIds.
     */
    public CustomerDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull
                                     View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes the views to the base constructor in its
     * parameter order, which differs from slot order. For example, slot 9 becomes saveButton and
     * slot 7 becomes titleText.
     */
    private CustomerDetailBindingImpl(DataBindingComponent bindingComponent,
                                      @NonNull
                                      View root,
                                      Object[] bindings) {
        // Slot map: phoneEdit 1, addressEdit 2, nameEdit 3, tvSendDate 4, tvInstallDate 5, remarkEdit
        // 6.
        super(bindingComponent, root
            , (Button) bindings[9]
            , (EditText) bindings[3]
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (EditText) bindings[6]
            , (ImageView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            );
        // Clears the binding tags used to find slots 0 to 6. The three id-mapped views are not
        // touched here.
        this.nameEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.addressEdit.setTag(null);
        this.remarkEdit.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvInstallDate.setTag(null);
        this.tvSendDate.setTag(null);
        // Stores this binding on the root view so that it can be found from the view later.
        setRootTag(root);
        // Schedules the first full pass, which reads every field and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // This assigns instead of ORing. Flag 0x80 is part of every per-field mask (0xc1, 0xc2,
        // 0xc4, 0xc8, 0xd0, 0xe0), so it alone makes every block run and also gates attaching the
        // watchers.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any dirty bit is set, which is from a change until the executeBindings pass
        // that clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled, the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing. A value of
        // another type throws ClassCastException at the cast.
        if (1 == variableId) {
            setViewModel((CustomerDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CustomerDetailViewModel ViewModel) {
        // The field is written before the bit is set, so the pass triggered below already sees the
        // new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every per-field mask, so the next pass re-reads and re-registers all six
            // LiveData fields of the new model, or drops the registrations when it is null. The
            // watchers stay attached, because 0x80 is not set.
            mDirtyFlags |= 0x40L;
        }
        // Tells listeners on this binding that property id 1, the view model, changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration, from
        // 0 to 5, which matches the count of 6 given to the base constructor. Each case sets bit 1
        // << slot, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInstallDateStr(fieldId);
            case 1 :
                return onChangeViewModelRemarks(fieldId);
            case 2 :
                return onChangeViewModelSendDateStr(fieldId);
            case 3 :
                return onChangeViewModelAddress(fieldId);
            case 4 :
                return onChangeViewModelName(fieldId);
            case 5 :
                return onChangeViewModelPhone(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInstallDateStr(int fieldId) {
        // fieldId 0 stands for a change of the whole value. Returning true tells the caller that
        // the binding needs a rebind, and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemarks(int fieldId) {
        // Slot 1 sets 0x2, the remarks bit used in the 0xc2 mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendDateStr(int fieldId) {
        // Slot 2 sets 0x4 for the send date, which is tested by the 0xc4 mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(int fieldId) {
        // Slot 3 sets 0x8 for address, which is tested by 0xc8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(int fieldId) {
        // Slot 4 sets 0x10 for name, which is tested by 0xd0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(int fieldId) {
        // Slot 5 sets 0x20 for phone, which is tested by 0xe0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together under the lock means a change that arrives while
        // views are being updated sets a fresh bit and gets its own later pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.remarks
        MutableLiveData<String> viewModelRemarks = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.installDateStr
        MutableLiveData<String> viewModelInstallDateStr = null;
        // viewModel.address.value
        String viewModelAddressValue = null;
        // viewModel.phone.value
        String viewModelPhoneValue = null;
        // viewModel
        CustomerDetailViewModel viewModel = this.viewModel;
        // viewModel.sendDateStr.value
        String viewModelSendDateStrValue = null;
        // viewModel.address
        MutableLiveData<String> viewModelAddress = null;
        // viewModel.installDateStr.value
        String viewModelInstallDateStrValue = null;
        // viewModel.name
        MutableLiveData<String> viewModelName = null;
        // viewModel.name.value
        String viewModelNameValue = null;
        // viewModel.sendDateStr
        MutableLiveData<String> viewModelSendDateStr = null;
        // viewModel.phone
        MutableLiveData<String> viewModelPhone = null;
        // viewModel.remarks.value
        String viewModelRemarksValue1 = null;

        // 0xff covers all eight flags. When none is set, this pass reads and writes nothing.
        if ((dirtyFlags & 0xffL) != 0) {

                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                // Example: mask 0xc1 passes on a full refresh (0x80), a new view model (0x40) or
                // an install date change (0x1). A name change alone (0x10) fails it and leaves
                // tvInstallDate untouched.
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModelJavaLangObjectNull) {
                            // read viewModel.installDateStr
                            viewModelInstallDateStr = viewModel.installDateStr;
                        }


                        // Points the slot-0 observer at the current LiveData. Passing null, when
                        // the model or field is null, drops the old observer so that a replaced
                        // model no longer triggers rebinds.
                        updateLiveDataRegistration(0, viewModelInstallDateStr);


                        // When the field is null, the value stays null and that null is what the
                        // view receives below.
                        if (viewModelInstallDateStr != null) {
                            // read viewModel.installDateStr.value
                            viewModelInstallDateStrValue = viewModelInstallDateStr.getValue();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModelJavaLangObjectNull) {
                            // read viewModel.remarks
                            viewModelRemarks = viewModel.remarks;
                        }


                        // Slot 1 must match the remarks case in onFieldChange, or remark changes
                        // would set the wrong bit.
                        updateLiveDataRegistration(1, viewModelRemarks);


                        if (viewModelRemarks != null) {
                            // read viewModel.remarks.value
                            viewModelRemarksValue1 = viewModelRemarks.getValue();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModelJavaLangObjectNull) {
                            // read viewModel.sendDateStr
                            viewModelSendDateStr = viewModel.sendDateStr;
                        }


                        // Registers the send date LiveData in slot 2, which ties it to bit 0x4.
                        updateLiveDataRegistration(2, viewModelSendDateStr);


                        if (viewModelSendDateStr != null) {
                            // read viewModel.sendDateStr.value
                            viewModelSendDateStrValue = viewModelSendDateStr.getValue();
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModelJavaLangObjectNull) {
                            // read viewModel.address
                            viewModelAddress = viewModel.address;
                        }


                        // Slot 3 ties address changes to bit 0x8 and the 0xc8 blocks.
                        updateLiveDataRegistration(3, viewModelAddress);


                        if (viewModelAddress != null) {
                            // read viewModel.address.value
                            viewModelAddressValue = viewModelAddress.getValue();
                        }
                }
                // 0xd0 is 0x80 | 0x40 | 0x10. The same mask guards the setText for nameEdit below,
                // so a value is only written when it was read in this pass.
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModelJavaLangObjectNull) {
                            // read viewModel.name
                            viewModelName = viewModel.name;
                        }


                        // Registers name in slot 4, so its changes set 0x10.
                        updateLiveDataRegistration(4, viewModelName);


                        if (viewModelName != null) {
                            // read viewModel.name.value
                            viewModelNameValue = viewModelName.getValue();
                        }
                }
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModelJavaLangObjectNull) {
                            // read viewModel.phone
                            viewModelPhone = viewModel.phone;
                        }


                        // Registers phone in slot 5, the last slot of the six.
                        updateLiveDataRegistration(5, viewModelPhone);


                        if (viewModelPhone != null) {
                            // read viewModel.phone.value
                            viewModelPhoneValue = viewModelPhone.getValue();
                        }
                }
        }
        // Reached only when the name block above ran, so viewModelNameValue holds this pass's
        // value.
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.nameEdit, viewModelNameValue);
        }
        // Only the full-refresh flag attaches the watchers, so they are set once per invalidateAll
        // and not on every model or field change. Each watcher calls its InverseBindingListener
        // after the view's text changes.
        if ((dirtyFlags & 0x80L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.nameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameEditListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneEditListener);
            TextViewBindingAdapter.setTextWatcher(this.addressEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, addressEditListener);
            TextViewBindingAdapter.setTextWatcher(this.remarkEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, remarkEditListener);
            TextViewBindingAdapter.setTextWatcher(this.tvInstallDate, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvInstallDateListener);
            TextViewBindingAdapter.setTextWatcher(this.tvSendDate, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvSendDateListener);
        }
        // Same mask as the phone read, so phoneEdit is written only when phone, the model or
        // everything changed.
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneValue);
        }
        // Writes addressEdit under the 0xc8 mask used to read it.
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.addressEdit, viewModelAddressValue);
        }
        // Writes remarkEdit under the 0xc2 mask used to read it.
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.remarkEdit, viewModelRemarksValue1);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // tvInstallDate shows installDateStr and tvSendDate shows sendDateStr.
            TextViewBindingAdapter.setText(this.tvInstallDate, viewModelInstallDateStrValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Guarded by 0xc4, which matches the send date read above.
            TextViewBindingAdapter.setText(this.tvSendDate, viewModelSendDateStrValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.installDateStr
        flag 1 (0x2L): viewModel.remarks
        flag 2 (0x4L): viewModel.sendDateStr
        flag 3 (0x8L): viewModel.address
        flag 4 (0x10L): viewModel.name
        flag 5 (0x20L): viewModel.phone
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
