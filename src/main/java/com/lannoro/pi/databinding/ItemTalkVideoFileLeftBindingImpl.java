/*
 * Binds one inflated layout's views: a single tree walk collects the root, a LinearLayoutCompat
 * and four TextViews by id, and all but the root go to the parent's fields. Afterwards only
 * mDirtyFlags changes, under this object's lock: invalidateAll sets it and asks for a rebind,
 * hasPendingBindings reads it, and executeBindings clears it with no view updates.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemTalkVideoFileLeftBindingImpl extends ItemTalkVideoFileLeftBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 holds the root, so these six ids fill slots 1 to 6; hence the size 7 given to
        // mapBindings.
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.tv_record_time, 1);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.tv_time, 2);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.llc_file, 3);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.tv_content, 4);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.tv_file_size, 5);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.tv_junk_info, 6);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ItemTalkVideoFileLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTalkVideoFileLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is llcFile, tvContent, tvFileSize, tvJunkInfo, tvRecordTime, tvTime,
        // so the slots go 3, 4, 5, 6, 1, 2.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root view itself, kept here since no parent field holds it.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the first rebind is requested after every field is set.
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
        // Every id is accepted; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
