/*
 * Two-way binds the search box to the view model's data flow and gives the RecyclerView the view
 * model's view holder class. Edits typed into searchEt flow back through an inverse listener that
 * writes the text into the flow. Changes to the flow come back through onFieldChange, raise dirty
 * bit 0x1, and lead executeBindings to set the text again. Bit 0x2 marks a new view model and 0x4
 * a full invalidation; executeBindings clears the bits under the lock and re-applies only the
 * parts their masks select.
 */
package com.lannoro.pi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import app.scope.RecyclerBindings;

import com.lannoro.pi.R;

import kotlinx.coroutines.flow.MutableStateFlow;

public class ActivityMessageSearchBindingImpl extends ActivityMessageSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only iv_back is located by its id, at index 3 of the bindings array.
        sViewsWithIds.put(R.id.iv_back, 3);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the box's current text and stores it in viewModel.data; if the view model or its
        // flow is null, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.data.value
            //         is viewModel.data.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEt);
            // localize variables for thread safety
            // viewModel.data
            MutableStateFlow<java.lang.String> viewModelData = null;
            // viewModel
            com.lannoro.pi.ui.message.search.MessageSearchViewModel viewModel = mViewModel;
            // viewModel.data != null
            boolean viewModelDataJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelData = viewModel.getData();

                viewModelDataJavaLangObjectNull = (viewModelData) != (null);
                if (viewModelDataJavaLangObjectNull) {




                    // Setting the flow sends a change back through onChangeViewModelData, so
                    // setText runs again with the same string.
                    viewModelData.setValue((java.lang.String) ((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityMessageSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMessageSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivBack is taken from slot 3, rv from slot 2 and searchEt from slot 1; the 1 counts the
        // single observed field, the data flow.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (RecyclerView) bindings[2]
            , (com.xuexiang.xui.widget.edittext.ClearEditText) bindings[1]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.rv.setTag(null);
        this.searchEt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone hits every mask below, including the 0x4 test that installs the text
                // watcher.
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
        // Id 3 is the only variable accepted here.
        if (3 == variableId) {
            setViewModel((com.lannoro.pi.ui.message.search.MessageSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lannoro.pi.ui.message.search.MessageSearchViewModel ViewModel) {
        // Assigned before raising 0x2 so the rebind and the inverse listener see the new view
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the data flow registered with id 0 in executeBindings.
                return onChangeViewModelData((MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(MutableStateFlow<java.lang.String> ViewModelData, int fieldId) {
        // Only a whole-value change raises 0x1, which refreshes the text but not the view holder.
        if (fieldId == com.lannoro.pi.BR._all) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets changes made during this pass schedule a new one.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDataGet = null;
        MutableStateFlow<java.lang.String> viewModelData = null;
        com.lannoro.pi.ui.message.search.MessageSearchViewModel viewModel = mViewModel;
        Class viewModelViewHolder = null;
        boolean viewModelJavaLangObjectNull = false;

        if ((dirtyFlags & 0x7L) != 0) {

                // The view holder class is only read on a new view model or a full invalidation: a
                // data-only change gives 0x1 & 0x6 = 0 and skips it.
                if ((dirtyFlags & 0x6L) != 0) {

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.viewHolder
                        viewModelViewHolder = viewModel.getViewHolder();
                    }
                }
                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }
                // Runs even with a null flow, so the observer tracks the current view model's
                // flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelData);
                if (viewModelData != null) {
                    // read viewModel.data.value
                    viewModelDataGet = viewModelData.getValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Gets null when the view model is null.
                RecyclerBindings.bindViewHolder(this.rv, viewModelViewHolder);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Writes the flow's value, or null, into the box.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEt, viewModelDataGet);
        }
        // The watcher is installed only under 0x4, meaning on construction and on invalidateAll; a
        // new view model alone does not reinstall it, since the listener reads mViewModel each
        // time it fires.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchEtandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.data
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
