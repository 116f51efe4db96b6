/*
 * Binds one inflated layout's views: the constructor collects the root, an ImageView and five
 * TextViews in a single tree walk and passes all but the root to the parent's fields. Its only
 * later state is mDirtyFlags under this object's lock, which invalidateAll sets before requesting
 * a rebind, hasPendingBindings reads and executeBindings clears.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemTalkTxtRightBindingImpl extends ItemTalkTxtRightBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root, so these six ids fill slots 1 to 6 and mapBindings gets a size of 7.
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.tv_record_time, 1);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.tv_time, 2);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.iv_mark, 3);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.tv_content, 4);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.tv_content_time, 5);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.tv_rejection_info, 6);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ItemTalkTxtRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTalkTxtRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 3 is cast to ImageView; the parent's order puts it first, then slots 4, 5, 1,
        // 6 and 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 1 marks one full rebind as pending.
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
        // With a local field count of 0 passed up, no observable field is registered, so this
        // never causes a rebind.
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
