/*
 * Fills the abstract binding's fields by mapping the inflated item_staggered_grid tree into a
 * five-slot array. Slot 0 holds the root LinearLayoutCompat and slots 1 to 4 hold the views listed
 * in sViewsWithIds. No variable or observable is bound, so the rebind cycle only moves
 * mDirtyFlags: the constructor calls invalidateAll, which sets it and requests a rebind, and
 * executeBindings later clears it without touching any view. Both steps hold the instance lock.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemStaggeredGridBindingImpl extends ItemStaggeredGridBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. For example, R.id.picIv lands in
        // slot 1, which the private constructor casts to AppCompatImageView and passes as picIv.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lannoro.pi.R.id.picIv, 1);
        sViewsWithIds.put(com.lannoro.pi.R.id.nameTv, 2);
        sViewsWithIds.put(com.lannoro.pi.R.id.usernameTv, 3);
        sViewsWithIds.put(com.lannoro.pi.R.id.checkBox, 4);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLinearLayout;

    public ItemStaggeredGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is one root slot plus the four mapped ids, so adding an id to the table
        // means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemStaggeredGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLinearLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLinearLayout.setTag(null);
        setRootTag(root);
        // Field initializers have already run after the super call, so this replaces mDirtyFlags'
        // all-ones start value with 0x1 and schedules the first rebind.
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
