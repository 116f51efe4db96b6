/*
 * Binds the file-fragment layout to a FileFragmentViewModel. It sets the click handler on a
 * button, passes a view-holder class to a list, and shows a total-size text, using four views
 * found by mapBindings. setViewModel, invalidateAll and emissions of the observed total-size flow
 * each set a bit in mDirtyFlags and ask for a rebind. executeBindings then reads and clears those
 * bits under the same lock and rewrites only the views that the bits cover.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingAdapters;

public class FragmentFileBindingImpl extends FragmentFileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    private com.lannoro.pi.databinding.FragmentFileBindingImpl.BtnClickListener mViewModelBtnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks root and returns 4 views by binding index: 0 the root, 1 the text, 2 the
     * button, 3 the list. The private constructor casts them slot by slot.
     */
    public FragmentFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.checkBtn.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x4 outright instead of OR-ing it in, because 0x4 alone passes both masks in
     * executeBindings (0x4 & 0x7 and 0x4 & 0x6 are non-zero), so other pending bits add nothing.
     */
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
        if (3 == variableId) {
            setViewModel((com.lannoro.pi.ui.message.file.fragment.FileFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lannoro.pi.ui.message.file.fragment.FileFragmentViewModel ViewModel) {
        // Setting only bit 0x2 is enough: it passes 0x6, so the listener and view holder are
        // rebuilt, and it passes the outer 0x7 check, so the total size is re-read from the new
        // view model too.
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
                return onChangeViewModelTotalSize((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTotalSize(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelTotalSize, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x1 dirties only the text; returning true makes the base class request a rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared in one locked step, so a change that arrives during this
        // pass sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTotalSizeJavaLangObjectNull = null;
        java.lang.Class<com.lannoro.pi.ui.message.file.FileViewHolder> viewModelViewHolder = null;
        com.lannoro.pi.ui.message.file.fragment.FileFragmentViewModel viewModel = mViewModel;
        com.lannoro.pi.databinding.FragmentFileBindingImpl.BtnClickListener viewModelBtnClickAndroidViewViewOnClickListener = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelTotalSize = null;

        // Example: a flow emission alone gives 0x1, which passes 0x7 but not 0x6, so only the text
        // is rewritten and the button and list keep their setup. 0x2 from setViewModel or 0x4 from
        // invalidateAll passes both masks and rewrites all three views.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                // With a null view model, the listener and view-holder class stay null, so the
                // button loses its click listener and onBindRv receives null. The single
                // BtnClickListener is created on first use and then reused.
                if (viewModel != null) {
                    // read viewModel.btnClick(android.view.View)
                    viewModelBtnClickAndroidViewViewOnClickListener = (((mViewModelBtnClickAndroidViewViewOnClickListener == null) ? (mViewModelBtnClickAndroidViewViewOnClickListener = new com.lannoro.pi.databinding.FragmentFileBindingImpl.BtnClickListener()) : mViewModelBtnClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.getViewHolder()
                    viewModelViewHolder = viewModel.getViewHolder();
                }
            }

                if (viewModel != null) {
                    // read viewModel.getTotalSize()
                    viewModelTotalSize = viewModel.getTotalSize();
                }
                // Runs even when the flow is null: it moves the field-0 observation to the current
                // flow, or drops it, so a replaced view model's flow stops dirtying this binding.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelTotalSize);


                if (viewModelTotalSize != null) {
                    // read viewModel.getTotalSize().getValue()
                    viewModelTotalSizeJavaLangObjectNull = viewModelTotalSize.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            this.checkBtn.setOnClickListener(viewModelBtnClickAndroidViewViewOnClickListener);
            BindingAdapters.onBindRv(this.rv, viewModelViewHolder);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTotalSizeJavaLangObjectNull);
        }
    }
    // Listener Stub Implementations
    public static class BtnClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.message.file.fragment.FileFragmentViewModel value;
        /**
         * Returns null for a null view model so the button gets no listener; otherwise it returns
         * this, so the result can go straight into setOnClickListener.
         */
        public BtnClickListener setValue(com.lannoro.pi.ui.message.file.fragment.FileFragmentViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.btnClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
