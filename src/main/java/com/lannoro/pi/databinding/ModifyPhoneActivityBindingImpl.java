/*
 * Two-way binds the old and new phone fields to the view model's oldPhone and newPhone state
 * flows, and drives the get-code button from btnEnable and getCodeClick. Flow changes arrive
 * through onFieldChange and set dirty bits, while setViewModel sets the bit for the model itself.
 * executeBindings snapshots and clears those bits, re-registers the affected flows and pushes
 * their values into the views. Text the user types goes the other way, through two
 * InverseBindingListeners that write it back into the flows. All of these paths share mDirtyFlags
 * and guard it with synchronized(this).
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.main.mine.ModifyPhoneViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public class ModifyPhoneActivityBindingImpl extends ModifyPhoneActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 6 are views that are only referenced; slots 1 to 3 are the bound fields and
        // button, found by their binding tags, which the constructor then clears, and slot 0 is
        // the root.
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.phone_xui_ll, 6);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView3;
    // listeners
    private GetCodeClickListener mViewModelGetCodeClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener newPhoneCetandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPhone.getValue()
            //         is viewModel.newPhone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPhoneCet);
            // localize variables for thread safety
            // viewModel.newPhone != null
            boolean viewModelNewPhoneJavaLangObjectNull = false;
            // viewModel
            com.lannoro.pi.ui.main.mine.ModifyPhoneViewModel viewModel = mViewModel;
            // viewModel.newPhone
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelNewPhone = null;



            viewModelNewPhoneJavaLangObjectNull = (viewModel) != (null);
            if (viewModelNewPhoneJavaLangObjectNull) {


                viewModelNewPhone = viewModel.getNewPhone();

                viewModelNewPhoneJavaLangObjectNull = (viewModelNewPhone) != (null);
                if (viewModelNewPhoneJavaLangObjectNull) {




                    // MutableStateFlow ignores an equal value and setText skips unchanged text, so
                    // the write-back and the following rebind do not loop.
                    viewModelNewPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirror of the new-phone listener for the old-phone field and viewModel.oldPhone.
     */
    private androidx.databinding.InverseBindingListener oldPhoneCetandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.oldPhone.getValue()
            //         is viewModel.oldPhone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(oldPhoneCet);
            // localize variables for thread safety
            // viewModel.oldPhone != null
            boolean viewModelOldPhoneJavaLangObjectNull = false;
            // viewModel.oldPhone
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelOldPhone = null;
            // viewModel
            com.lannoro.pi.ui.main.mine.ModifyPhoneViewModel viewModel = mViewModel;



            viewModelOldPhoneJavaLangObjectNull = (viewModel) != (null);
            if (viewModelOldPhoneJavaLangObjectNull) {




                viewModelOldPhone = viewModel.getOldPhone();

                viewModelOldPhoneJavaLangObjectNull = (viewModelOldPhone) != (null);
                if (viewModelOldPhoneJavaLangObjectNull) {




                    viewModelOldPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ModifyPhoneActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the two phone fields and the button, and the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ModifyPhoneActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching the three flows registered in slots 0
        // to 2 by executeBindings.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.xuexiang.xui.widget.edittext.ClearEditText) bindings[2]
            , (com.xuexiang.xui.widget.edittext.ClearEditText) bindings[1]
            , (com.xuexiang.xui.widget.layout.XUILinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // The get-code button has no public field, so only executeBindings updates its state,
        // color and listener.
        this.mboundView3 = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        this.newPhoneCet.setTag(null);
        this.oldPhoneCet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the setup bit, and each mask tested in executeBindings includes it, so a
                // full invalidate refreshes every view and installs the text watchers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.lannoro.pi.ui.main.mine.ModifyPhoneViewModel viewModel) {
        // The field is written before the bit is set, so the next executeBindings reads the new
        // model.
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x8 appears in every mask except the watcher check (0x10), so a new model reruns all
            // value and listener updates.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Only id 3, the view model, is known; any other id returns false.
            case 3 :
                setViewModel((com.lannoro.pi.ui.main.mine.ModifyPhoneViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Only fieldId 0 dirties the binding; it sets bit 0x1 so the next pass rereads oldPhone and
     * rewrites the old-phone field.
     */
    private boolean onChangeViewModelOldPhone(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelOldPhone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelBtnEnable(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelBtnEnable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelNewPhone(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelNewPhone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot under which executeBindings registered each flow: 0 oldPhone, 1
        // btnEnable, 2 newPhone; the casts rely on that order.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOldPhone((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBtnEnable((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelNewPhone((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets changes arriving during the pass set fresh
            // bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModifyPhoneViewModel viewModel = mViewModel;
        java.lang.String viewModelOldPhoneValue = null;
        java.lang.String viewModelNewPhoneValue = null;
        GetCodeClickListener viewModelGetCodeClickListener = null;
        int btnTextColor = 0;
        boolean btnEnabled = false;

        // 0x1f covers bits 0 to 4, meaning at least one value must be read from the model.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                MutableStateFlow<java.lang.String> viewModelOldPhone = null;
                if (viewModel != null) {
                    viewModelOldPhone = viewModel.getOldPhone();
                }
                // Registration moves the slot-0 observer to the current flow, or drops it when the
                // flow is null, so a replaced model stops driving this field.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelOldPhone);
                if (viewModelOldPhone != null) {
                    viewModelOldPhoneValue = viewModelOldPhone.getValue();
                }
            }
            // The listener depends only on the model and the setup bit; with a null model it stays
            // null and the button gets no listener.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                if (mViewModelGetCodeClickAndroidViewViewOnClickListener == null) {
                    mViewModelGetCodeClickAndroidViewViewOnClickListener = new GetCodeClickListener();
                }
                viewModelGetCodeClickListener = mViewModelGetCodeClickAndroidViewViewOnClickListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                MutableStateFlow<java.lang.Boolean> viewModelBtnEnable = null;
                if (viewModel != null) {
                    viewModelBtnEnable = viewModel.getBtnEnable();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelBtnEnable);
                // safeUnbox turns a null flow or null value into false, so the button stays
                // disabled until the flow holds true.
                btnEnabled = ViewDataBinding.safeUnbox(viewModelBtnEnable != null ? viewModelBtnEnable.getValue() : null);
                if ((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= btnEnabled ? 0x40L : 0x20L;
                }
                // Example: btnEnable true gives deep_black text on an enabled button; false or
                // null gives half_white on a disabled one.
                btnTextColor = ViewDataBinding.getColorFromResource(mboundView3,
                        btnEnabled ? R.color.deep_black : R.color.half_white);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                MutableStateFlow<java.lang.String> viewModelNewPhone = null;
                if (viewModel != null) {
                    viewModelNewPhone = viewModel.getNewPhone();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelNewPhone);
                if (viewModelNewPhone != null) {
                    viewModelNewPhoneValue = viewModelNewPhone.getValue();
                }
            }
        }
        // The mask is tested again because btnEnabled and btnTextColor were only computed when
        // their bits were set; otherwise the button keeps its state.
        if ((dirtyFlags & 0x1aL) != 0) {
            mboundView3.setEnabled(btnEnabled);
            mboundView3.setTextColor(btnTextColor);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            mboundView3.setOnClickListener(viewModelGetCodeClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // setText leaves the field alone when the text is unchanged, so typing the same value
            // back does not move the cursor.
            TextViewBindingAdapter.setText(this.newPhoneCet, viewModelNewPhoneValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Installed only on the setup pass, so each field gets its watcher after invalidateAll
            // rather than on every flow change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPhoneCet, null, null, null, newPhoneCetandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oldPhoneCet, null, null, null, oldPhoneCetandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Runs when oldPhone changed (0x1), the model changed (0x8), or on setup (0x10).
            TextViewBindingAdapter.setText(this.oldPhoneCet, viewModelOldPhoneValue);
        }
    }
    // Listener Stub Implementations
    public static class GetCodeClickListener implements android.view.View.OnClickListener{
        public ModifyPhoneViewModel value;
        /**
         * Returns null for a null model so the result can go straight to setOnClickListener;
         * executeBindings only calls it with a non-null model.
         */
        public GetCodeClickListener setValue(ModifyPhoneViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            // value is non-null here because the button receives this listener only after setValue
            // was given a model.
            this.value.getCodeClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.oldPhone
        flag 1 (0x2L): viewModel.btnEnable
        flag 2 (0x4L): viewModel.newPhone
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.btnEnable is false
        flag 6 (0x40L): viewModel.btnEnable is true
    flag mapping end*/
}
