/*
 * Binds an ABAddViewModel to the activity_abadd view tree. The constructor locates five views
 * through mapBindings. After that, setViewModel and invalidateAll set bits in a long dirty mask,
 * and requestRebind later runs executeBindings. executeBindings reads the view model once, wraps
 * its nearbyClick and searchClick methods in reusable listener objects, and pushes those listeners
 * and the view holder class onto the image, the RelativeLayout and the RecyclerView. No observable
 * fields are watched, so only setViewModel or invalidateAll cause a rebind.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.scope.RecyclerBindings;

import com.lannoro.pi.R;

public class ActivityAbaddBindingImpl extends ActivityAbaddBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_back has no binding expression, so it is found by id and lands in slot 4 of the
        // bindings array instead of being found by a binding tag.
        sViewsWithIds.put(R.id.iv_back, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    // variables
    private com.lannoro.pi.databinding.ActivityAbaddBindingImpl.NearbyClickListener mViewModelNearbyClickAndroidViewViewOnClickListener;
    private com.lannoro.pi.databinding.ActivityAbaddBindingImpl.SearchClickListener mViewModelSearchClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full rebind; starting at -1 keeps every bit set
     * until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public ActivityAbaddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root layout, 1 search image, 2 nearby RelativeLayout, 3 RecyclerView, 4
        // back image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAbaddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag that mapBindings read to find this view, so the tag is free for other
        // use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rv.setTag(null);
        setRootTag(root);
        // Queues the first pass; with no view model yet it sets null click listeners and a null
        // view holder.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only variable id 3 is handled, the same id setViewModel reports through
        // notifyPropertyChanged; any other id returns false so the caller knows the variable is
        // not part of this layout.
        if (3 == variableId) {
            setViewModel((com.lannoro.pi.ui.address.book.add.ABAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lannoro.pi.ui.address.book.add.ABAddViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set under the lock before requestRebind, so the scheduled executeBindings
            // is sure to see it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask in one locked step means a change arriving during this
            // pass sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannoro.pi.ui.address.book.add.ABAddViewModel viewModel = mViewModel;
        com.lannoro.pi.databinding.ActivityAbaddBindingImpl.NearbyClickListener viewModelNearbyClickAndroidViewViewOnClickListener = null;
        com.lannoro.pi.databinding.ActivityAbaddBindingImpl.SearchClickListener viewModelSearchClickAndroidViewViewOnClickListener = null;
        java.lang.Class<com.lannoro.pi.ui.address.book.search.ABSearchViewHolder> viewModelViewHolder = null;

        // Either bit triggers the reads; for example a full invalidate (0x2) with a null view
        // model skips them, so both click listeners and the view holder end up null and earlier
        // values are cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each listener object is created once and then reused; withViewModel only swaps
                // its target, so later rebinds allocate nothing.
                if (viewModel != null) {
                    // read viewModel::nearbyClick
                    viewModelNearbyClickAndroidViewViewOnClickListener = (((mViewModelNearbyClickAndroidViewViewOnClickListener == null) ? (mViewModelNearbyClickAndroidViewViewOnClickListener = new com.lannoro.pi.databinding.ActivityAbaddBindingImpl.NearbyClickListener()) : mViewModelNearbyClickAndroidViewViewOnClickListener).withViewModel(viewModel));
                    // read viewModel::viewHolder
                    viewModelViewHolder = viewModel.getViewHolder();
                    // read viewModel::searchClick
                    viewModelSearchClickAndroidViewViewOnClickListener = (((mViewModelSearchClickAndroidViewViewOnClickListener == null) ? (mViewModelSearchClickAndroidViewViewOnClickListener = new com.lannoro.pi.databinding.ActivityAbaddBindingImpl.SearchClickListener()) : mViewModelSearchClickAndroidViewViewOnClickListener).withViewModel(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(viewModelSearchClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelNearbyClickAndroidViewViewOnClickListener);
            RecyclerBindings.setViewHolder(this.rv, viewModelViewHolder);
        }
    }
    // Listener Stub Implementations
    public static class NearbyClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.address.book.add.ABAddViewModel value;
        public NearbyClickListener withViewModel(com.lannoro.pi.ui.address.book.add.ABAddViewModel viewModel) {
            this.value = viewModel;
            // Returning null for a null view model makes setOnClickListener remove the handler
            // instead of installing one whose value is null.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.nearbyClick(arg0); 
        }
    }
    /**
     * Works like NearbyClickListener but forwards each click to searchClick on the current value.
     */
    public static class SearchClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.address.book.add.ABAddViewModel value;
        public SearchClickListener withViewModel(com.lannoro.pi.ui.address.book.add.ABAddViewModel viewModel) {
            this.value = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.searchClick(arg0); 
        }
    }
}
