/*
 * Binds the device add layout to a DeviceAddViewModel. The name StateFlow fills an edit text, and
 * the text typed there flows back into it. A second button forwards clicks to the view model's
 * cancelClick. setViewModel, invalidateAll and name emissions set bits in mDirtyFlags.
 * executeBindings takes those bits and refreshes only the text, the text watcher or the click
 * listener that they select. The constructor ends with invalidateAll so that the first pass covers
 * all three.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

public class ActivityDeviceAddBindingImpl extends ActivityDeviceAddBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // btn_bind_click is only located by id, in slot 3 of the 4-slot array, and is passed to
        // the base class. Nothing in this binding gives it a listener.
        sViewsWithIds.put(com.lannoro.pi.R.id.btn_bind_click, 3);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView1;
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUIButton mboundView2;
    // variables
    private DeviceAddCancelClickListener mViewModelCancelClickAndroidViewViewOnClickListener;
    // listeners
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.value
            //         is viewModel.name.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel.name
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lannoro.pi.ui.device.add.DeviceAddViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {

                    viewModelName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Reusable click adapter that holds the view model whose cancelClick receives the clicked
     * view. setValue returns null for a null view model, so the button then gets a null listener.
     */
    public static class DeviceAddCancelClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.device.add.DeviceAddViewModel value;
        public DeviceAddCancelClickListener setValue(com.lannoro.pi.ui.device.add.DeviceAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cancelClick(arg0);
        }
    }

    public ActivityDeviceAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0, which the name flow is registered under.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.xuexiang.xui.widget.layout.XUIButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 instead of ORing, because every mask tested in executeBindings (0x7,
                // 0x6 and 0x4) includes it.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted. Other ids return false, and an object of the wrong type
        // fails the cast.
        if (3 == variableId) {
            setViewModel((com.lannoro.pi.ui.device.add.DeviceAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lannoro.pi.ui.device.add.DeviceAddViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 marks the view model as replaced. It is included in masks 0x7 and 0x6, so
            // the name flow is reread and the cancel listener is rebuilt.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the name flow. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelName, int fieldId) {
        // Only fieldId 0, the flow's value, counts. Returning true lets the base class schedule a
        // rebind that picks up bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the bits and clears them under the lock, so a change that arrives during this
            // pass sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNameGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelName = null;
        com.lannoro.pi.ui.device.add.DeviceAddViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelCancelClickAndroidViewViewOnClickListener = null;

        // For example, after only the name flow emits, dirtyFlags is 0x1. The 0x7 branches read
        // the name and set the text, while 0x6 and 0x4 give zero, so the listener and the watcher
        // are left as they are.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.name.value
                    if (viewModelName != null) {
                        viewModelNameGetValue = viewModelName.getValue();
                    }
                }
                // Runs even when viewModel is null, so slot 0 is moved to the current name flow,
                // or left with no flow when there is none.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelName);

        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read (viewModel)::cancelClick
                    viewModelCancelClickAndroidViewViewOnClickListener = (((mViewModelCancelClickAndroidViewViewOnClickListener == null) ? (mViewModelCancelClickAndroidViewViewOnClickListener = new DeviceAddCancelClickListener()) : mViewModelCancelClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full refresh (0x4), so the inverse listener is attached once and not
            // on each value change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // When viewModel is null, the listener passed here is null, so the button is left
            // without a click handler.
            this.mboundView2.setOnClickListener(((android.view.View.OnClickListener) viewModelCancelClickAndroidViewViewOnClickListener));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
