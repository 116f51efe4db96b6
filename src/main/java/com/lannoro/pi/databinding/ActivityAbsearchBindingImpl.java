/*
 * Binds an ABSearchViewModel to the activity_absearch tree in both directions: the search field
 * shows the value of the view model's data StateFlow, and each edit is written back into that
 * flow. Dirty bits drive executeBindings: 0x1 when the flow changes, 0x2 when a new view model is
 * set, and 0x4 for a full invalidate. A flow change arrives through onFieldChange, sets 0x1 and
 * rebinds only the text. A new view model also refreshes the back-click listener and the
 * RecyclerView view holder. The text watcher feeding textAttrChanged is installed only on a full
 * invalidate.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.scope.RecyclerBindings;

import com.xuexiang.xui.widget.edittext.ClearEditText;

import kotlinx.coroutines.flow.MutableStateFlow;

public class ActivityAbsearchBindingImpl extends ActivityAbsearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is found by id; all four views are located by their binding tags in mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final ClearEditText searchEdit;
    // variables
    private com.lannoro.pi.databinding.ActivityAbsearchBindingImpl.BackClickListener mViewModelSetBackClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    public ActivityAbsearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAbsearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, slot 0, is reserved for the observed data StateFlow; bindings[3]
        // is the RecyclerView.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.searchEdit = (ClearEditText) bindings[2];
        this.searchEdit.setTag(null);
        this.rv.setTag(null);
        setRootTag(root);
        // Queues the first pass, the only pass besides later invalidateAll calls that installs the
        // text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 3 maps to the view model; other ids return false.
        if (3 == variableId) {
            setViewModel((com.lannoro.pi.ui.address.book.search.ABSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lannoro.pi.ui.address.book.search.ABSearchViewModel ViewModel) {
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
                // Slot 0 is the only registered observable, the data flow registered in
                // executeBindings.
                return onChangeViewModelData((MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(MutableStateFlow<java.lang.String> ViewModelData, int fieldId) {
        switch (fieldId) {
            // A fieldId 0 notification from the flow marks the text dirty, and returning true
            // makes the caller schedule a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannoro.pi.ui.address.book.search.ABSearchViewModel viewModel = mViewModel;
        java.lang.String viewModelDataGet = null;
        MutableStateFlow<java.lang.String> viewModelData = null;
        com.lannoro.pi.databinding.ActivityAbsearchBindingImpl.BackClickListener viewModelSetBackClickAndroidViewViewOnClickListener = null;
        java.lang.Class<com.lannoro.pi.ui.address.book.search.ABSearchViewHolder> viewModelViewHolder = null;

        // Example: after typing only 0x1 is set, so this block rereads the data flow but skips the
        // listener and view holder reads guarded by 0x6.
        if ((dirtyFlags & 0x7L) != 0) {



                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel::viewHolder
                    viewModelViewHolder = viewModel.getViewHolder();
                    // read viewModel::setBackClick
                    viewModelSetBackClickAndroidViewViewOnClickListener = (((mViewModelSetBackClickAndroidViewViewOnClickListener == null) ? (mViewModelSetBackClickAndroidViewViewOnClickListener = new com.lannoro.pi.databinding.ActivityAbsearchBindingImpl.BackClickListener()) : mViewModelSetBackClickAndroidViewViewOnClickListener).withViewModel(viewModel));
                }


                if (viewModel != null) {
                    // read viewModel::data
                    viewModelData = viewModel.getData();
                }
                // Points slot 0 at the current flow and drops any earlier one; a null flow
                // unregisters, so a replaced view model no longer drives the text.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelData);


                if (viewModelData != null) {
                    // read viewModel.data.value
                    viewModelDataGet = viewModelData.getValue();
                }
        }
        // Runs on bits 0x2 or 0x4; with a null view model it sets a null listener and a null view
        // holder.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setOnClickListener(viewModelSetBackClickAndroidViewViewOnClickListener);
            RecyclerBindings.setViewHolder(this.rv, viewModelViewHolder);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any bit, including a lone 0x1 flow change, so the field always shows the
            // flow's latest value, or null when there is no view model or flow.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, viewModelDataGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed only on a full invalidate because the watcher reads mViewModel each time
            // it fires, so a new view model needs no new watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, textAttrChanged);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the field's text into the current view model's data flow; if the view model or
        // its flow is null the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.data.value
            java.lang.String viewModelData = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEdit);
            // viewModel
            com.lannoro.pi.ui.address.book.search.ABSearchViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getData()
            MutableStateFlow<java.lang.String> viewModelGetData = null;
            // viewModel.getData() != null
            boolean viewModelGetDataJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelGetData = viewModel.getData();

                viewModelGetDataJavaLangObjectNull = (viewModelGetData) != (null);
                if (viewModelGetDataJavaLangObjectNull) {




                    // Setting the flow leads back through the 0x1 path to setText with the same
                    // text, which the adapter skips when the contents already match, so the edit
                    // does not loop.
                    viewModelGetData.setValue((java.lang.String)(viewModelData));
                }
            }
        }
    };
    public static class BackClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.address.book.search.ABSearchViewModel value;
        public BackClickListener withViewModel(com.lannoro.pi.ui.address.book.search.ABSearchViewModel viewModel) {
            this.value = viewModel;
            // A null view model yields a null listener, so the back image's click handler is
            // cleared instead of pointing at null.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.setBackClick(arg0); 
        }
    }
}
