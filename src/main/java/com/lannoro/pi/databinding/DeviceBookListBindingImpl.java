/*
 * Connects a FrameLayout-rooted layout to a DeviceBookViewModel, and its one effect on the views
 * is to pass the model's view-holder class to the RecyclerView `rv`. The constructor gets its
 * views by slot from mapBindings and hands five of them to the superclass. setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits under the lock, then calls RecyclerBindings.bindViewHolder when bit 0x1 or 0x2
 * is set.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.scope.RecyclerBindings;

public class DeviceBookListBindingImpl extends DeviceBookListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slots 0 and 1 are not listed here, and the
        // constructor reads them as the root FrameLayout and the RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lannoro.pi.R.id.srl, 2);
        sViewsWithIds.put(com.lannoro.pi.R.id.listview, 3);
        sViewsWithIds.put(com.lannoro.pi.R.id.bar, 4);
        sViewsWithIds.put(com.lannoro.pi.R.id.select, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public DeviceBookListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots, indexes 0 to 5, and each one is cast by the private
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DeviceBookListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (com.lannoro.pi.ui.address.book.list.AlphabetInviteScrollBar) bindings[4]
            , (android.widget.ListView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tags on the two views that have no id entry in sViewsWithIds, once they have
        // been mapped.
        this.rootLayout.setTag(null);
        this.rv.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds rv, even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh flag, and it falls inside executeBindings' 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value is pending, including the initial all-ones value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only variable accepted, and it is the same id that setViewModel notifies.
        // Any other id returns false and changes nothing.
        if (3 == variableId) {
            setViewModel((com.lannoro.pi.ui.address.book.list.DeviceBookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lannoro.pi.ui.address.book.list.DeviceBookViewModel ViewModel) {
        // The model is stored before bit 0x1 is set. Then requestRebind schedules executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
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
            // Flags are copied and cleared in one locked step, so a change made while binding runs
            // sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannoro.pi.ui.address.book.list.DeviceBookViewModel viewModel = mViewModel;
        java.lang.Class viewHolder = null;

        // Example: after setViewModel, the flags are 0x1 and 0x1 & 0x3 is nonzero. After
        // invalidateAll they are 0x2, which also matches.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, viewHolder stays null, and null is still passed to
                // bindViewHolder.
                if (viewModel != null) {
                    // read viewModel.viewHolder
                    viewHolder = viewModel.getViewHolder();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            RecyclerBindings.bindViewHolder(this.rv, viewHolder);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
