/*
 * Keeps four image views in a sort popup in step with the view model's sortType StateFlow, showing
 * only the image whose index matches the current value. setViewModel or a new flow emission sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the flags,
 * re-registers the flow observer, reads the value and sets the four visibilities. Bit 0x1 marks a
 * sortType change, 0x2 a new view model and 0x4 a full invalidation, and any of them triggers the
 * same recomputation.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import kotlinx.coroutines.flow.MutableStateFlow;

public class PopFileSortBindingImpl extends PopFileSortBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 8 hold the four sort rows found by id. Slot 0 (the root) and slots 1 to 4
        // (the images) are located by mapBindings through their binding tags instead.
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.ll_sort_normal, 5);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.ll_sort_date, 6);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.ll_sort_name, 7);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.ll_sort_type, 8);
    }
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUILinearLayout boundView0;
    /**
     * These images take their visibility from sortType: boundView1 for 0, boundView2 for 1,
     * boundView3 for 2 and boundView4 for 3.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView boundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView boundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView boundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView boundView4;

    private long mDirtyFlags = -1L;

    public PopFileSortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the slot count: root, four bound images and four id-only rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PopFileSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, used for the sortType flow. The rows are passed
        // as date, name, normal and type from slots 6, 7, 5 and 8.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            );
        this.boundView0 = (com.xuexiang.xui.widget.layout.XUILinearLayout) bindings[0];
        // Each tag is cleared after lookup so the binding tags read by mapBindings do not stay on
        // the views.
        this.boundView0.setTag(null);
        this.boundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.boundView2.setTag(null);
        this.boundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.boundView3.setTag(null);
        this.boundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.boundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, and on its own it is enough to pass the 0x7 test
                // in executeBindings.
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
        // Variable id 3 is the view model, matching the id notified in setViewModel. Any other id
        // returns false.
        if (3 == variableId) {
            setViewModel((com.lannoro.pi.ui.message.file.FileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lannoro.pi.ui.message.file.FileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records a new view model so the next executeBindings re-reads sortType from
            // it.
            mDirtyFlags |= 0x2L;
        }
        // Property observers hear about the change at once, while the rebind itself is only
        // scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the sortType flow registered in executeBindings.
            case 0 :
                return onChangeViewModelSortType((MutableStateFlow<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSortType(MutableStateFlow<Integer> ViewModelSortType, int fieldId) {
        // fieldId 0 means the whole value changed. Returning true tells the base class the binding
        // is now dirty so it schedules a rebind.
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
        // Flags are taken and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannoro.pi.ui.message.file.FileViewModel viewModel = mViewModel;
        int viewModelSortTypeGetValueBoxInt1Viewmodel2Viewmodel3Viewmodel4Viewmodel0 = 0;
        int viewModelSortTypeGetValueBoxInt3Viewmodel4Viewmodel1 = 0;
        int viewModelSortTypeGetValueBoxInt2Viewmodel4Viewmodel5 = 0;
        int viewModelSortTypeGetValueBoxInt0Viewmodel6Viewmodel7 = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> viewModelSortType = null;
        java.lang.Integer viewModelSortTypeGetValue = null;
        int viewModelSortTypeGetValueBoxInt = 0;
        boolean viewModelSortTypeGetValueBoxInt1Viewmodel2 = false;
        boolean viewModelSortTypeGetValueBoxInt2Viewmodel3 = false;
        boolean viewModelSortTypeGetValueBoxInt3 = false;
        boolean viewModelSortTypeGetValueBoxInt0 = false;

        // Any of bits 0x1, 0x2 or 0x4 forces a full recomputation. With none set, nothing is read
        // or written.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.sortType
                    viewModelSortType = viewModel.getSortType();
                }
            // Ties observer slot 0 to the current flow and drops the one held for a previous view
            // model. A null flow leaves the slot unobserved, so without a view model no updates
            // arrive.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelSortType);


            // A null view model or null flow leaves the value null. safeUnbox then turns that into
            // 0, so the first image is shown by default.
            if (viewModelSortType != null) {
                // read viewModel.sortType.getValue()
                viewModelSortTypeGetValue = viewModelSortType.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sortType.getValue())
            viewModelSortTypeGetValueBoxInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSortTypeGetValue);


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sortType.getValue()) == 2
            viewModelSortTypeGetValueBoxInt1Viewmodel2 = (viewModelSortTypeGetValueBoxInt) == (2);
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sortType.getValue()) == 1
            viewModelSortTypeGetValueBoxInt2Viewmodel3 = (viewModelSortTypeGetValueBoxInt) == (1);
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sortType.getValue()) == 3
            viewModelSortTypeGetValueBoxInt3 = (viewModelSortTypeGetValueBoxInt) == (3);
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sortType.getValue()) == 0
            viewModelSortTypeGetValueBoxInt0 = (viewModelSortTypeGetValueBoxInt) == (0);
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelSortTypeGetValueBoxInt1Viewmodel2) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelSortTypeGetValueBoxInt2Viewmodel3) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelSortTypeGetValueBoxInt3) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelSortTypeGetValueBoxInt0) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sortType.getValue()) == 2 ? View.VISIBLE : View.GONE
            viewModelSortTypeGetValueBoxInt1Viewmodel2Viewmodel3Viewmodel4Viewmodel0 = ((viewModelSortTypeGetValueBoxInt1Viewmodel2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sortType.getValue()) == 3 ? View.VISIBLE : View.GONE
            viewModelSortTypeGetValueBoxInt3Viewmodel4Viewmodel1 = ((viewModelSortTypeGetValueBoxInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sortType.getValue()) == 1 ? View.VISIBLE : View.GONE
            viewModelSortTypeGetValueBoxInt2Viewmodel4Viewmodel5 = ((viewModelSortTypeGetValueBoxInt2Viewmodel3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sortType.getValue()) == 0 ? View.VISIBLE : View.GONE
            viewModelSortTypeGetValueBoxInt0Viewmodel6Viewmodel7 = ((viewModelSortTypeGetValueBoxInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For sortType 0 to 3 exactly one image becomes VISIBLE and the rest GONE. For example,
        // sortType 2 shows boundView3 and hides boundView1, 2 and 4, while a value such as 5 hides
        // all four.
        if ((dirtyFlags & 0x7L) != 0) {

            this.boundView1.setVisibility(viewModelSortTypeGetValueBoxInt0Viewmodel6Viewmodel7);
            this.boundView2.setVisibility(viewModelSortTypeGetValueBoxInt2Viewmodel4Viewmodel5);
            this.boundView3.setVisibility(viewModelSortTypeGetValueBoxInt1Viewmodel2Viewmodel3Viewmodel4Viewmodel0);
            this.boundView4.setVisibility(viewModelSortTypeGetValueBoxInt3Viewmodel4Viewmodel1);
        }
    }
}
