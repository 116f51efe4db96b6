/*
 * Wires an inflated view tree to its binding object. The tree has three child rows found by id and
 * nothing to data-bind. mapBindings fills a four-slot array, with the root in slot 0 and the views
 * listed in sViewsWithIds in slots 1 to 3, and the constructor hands those views to the
 * superclass. The dirty flag keeps the usual rebind cycle running even though executeBindings only
 * resets it.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PopFileFilterBindingImpl extends PopFileFilterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings returns. Slot 0 is kept for the
        // root, so these ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.all_file_ll, 1);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.phone_storage_ll, 2);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.phone_dcim_ll, 3);
    }

    /**
     * Starts with every bit set, so the binding reports pending work until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public PopFileFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the slot count: the root plus the three id-bearing rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PopFileFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views in the slot order 1, 0, 3, 2, so reordering these casts
        // changes which field each view lands in.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (com.xuexiang.xui.widget.layout.XUILinearLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            );
        // Clears the plain tag that mapBindings read while locating the view, so it does not
        // linger on it.
        this.ll.setTag(null);
        // Records this binding on the root view so later binding lookups on that view find this
        // instance.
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
        // Accepts any variable id without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing bound, a rebind only has to reset the flag so hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
}
