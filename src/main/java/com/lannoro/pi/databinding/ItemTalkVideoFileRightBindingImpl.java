/*
 * Binds one inflated layout's views: a single walk of the tree gathers the root, an ImageView, a
 * LinearLayoutCompat and five TextViews into a slot array and gives all but the root to the
 * parent's fields. The only later state is mDirtyFlags, guarded by this object's lock:
 * invalidateAll sets it and requests a rebind, hasPendingBindings tests it, and executeBindings
 * clears it without touching views.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemTalkVideoFileRightBindingImpl extends ItemTalkVideoFileRightBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root, so these seven ids take slots 1 to 7 and mapBindings is sized 8.
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.tv_record_time, 1);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.tv_time, 2);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.iv_mark, 3);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.llc_file, 4);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.tv_file_name, 5);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.tv_file_size, 6);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.tv_rejection_info, 7);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ItemTalkVideoFileRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemTalkVideoFileRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order maps to slots 3, 4, 5, 6, 1, 7, 2: ivMark is slot 3 and tvTime slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the flag goes from all ones to 1 and a rebind is requested with every field
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
