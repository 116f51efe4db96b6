/*
 * Fills a binding whose views include iv_back, refreshLayout and rv. The constructor maps five
 * views into slots and schedules a first pass, and setViewModel marks the view model dirty and
 * requests a rebind. executeBindings wires one click listener, a SearchClickListener reused across
 * passes, on the view in slot 4. That listener forwards each click to the current MyAppViewModel's
 * searchClick. Nothing is observed, so only invalidation and setViewModel lead to a rebind.
 */
package com.lannoro.pi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

public class ActivityMyAppBindingImpl extends ActivityMyAppBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The views with an id are found by it, in slots 1–3; slot 0 is the root and slot 4 the
        // search word (its tag binding_4).
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    private SearchClickListener mViewModelSearchClickAndroidViewViewOnClickListener;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityMyAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the three id lookups at 1–3 and the tagged view at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMyAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, so the local field count is 0.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag that mapping used to find the view; setRootTag then ties the root to this
        // binding.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation flag. The mask 0x3 in executeBindings covers it
                // along with the view model flag 0x1.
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
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            // A non-null variable of another type fails this cast with a ClassCastException.
            setViewModel((com.lannoro.pi.ui.app.home.MyAppViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lannoro.pi.ui.app.home.MyAppViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 marks the view model as changed, so the next pass rewires the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change during binding sets
            // them again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannoro.pi.ui.app.home.MyAppViewModel viewModel = mViewModel;
        SearchClickListener viewModelSearchClickAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel::searchClick
                viewModelSearchClickAndroidViewViewOnClickListener = (((mViewModelSearchClickAndroidViewViewOnClickListener == null) ? (mViewModelSearchClickAndroidViewViewOnClickListener = new SearchClickListener()) : mViewModelSearchClickAndroidViewViewOnClickListener).setValue(viewModel));
            }
            // Also runs for a null view model, which sets a null listener. Example: after
            // setViewModel(null), dirtyFlags is 0x1, 0x1 & 0x3 is non-zero, and the view's click
            // listener is removed.
            this.mboundView4.setOnClickListener(viewModelSearchClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private com.lannoro.pi.ui.app.home.MyAppViewModel value;
        /**
         * Returns null for a null model, which the caller installs as no listener.
         */
        public SearchClickListener setValue(com.lannoro.pi.ui.app.home.MyAppViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.searchClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
