/*
 * Builds the item_talk_file_right binding from an eight-slot array that mapBindings fills from the
 * inflated tree. The root LinearLayoutCompat goes in slot 0 and the seven ids of sViewsWithIds go
 * in slots 1 to 7. The views are cast and passed to the abstract binding in its constructor order.
 * No variable or observable is bound, so the rebind cycle only sets and clears mDirtyFlags under
 * the instance lock and never changes a view.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemTalkFileRightBindingImpl extends ItemTalkFileRightBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lannoro.pi.R.id.tv_record_time, 1);
        sViewsWithIds.put(com.lannoro.pi.R.id.tv_time, 2);
        sViewsWithIds.put(com.lannoro.pi.R.id.iv_mark, 3);
        sViewsWithIds.put(com.lannoro.pi.R.id.llc_file, 4);
        sViewsWithIds.put(com.lannoro.pi.R.id.tv_file_name, 5);
        sViewsWithIds.put(com.lannoro.pi.R.id.tv_file_size, 6);
        sViewsWithIds.put(com.lannoro.pi.R.id.tv_rejection_info, 7);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLinearLayout;

    public ItemTalkFileRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the root slot plus seven mapped ids, so adding an id to the table means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemTalkFileRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tv_rejection_info sits in slot 7 but is the sixth argument, matching the field order of
        // the base class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLinearLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLinearLayout.setTag(null);
        setRootTag(root);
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
        // Nothing is stored, and true comes back for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
