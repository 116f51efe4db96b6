/*
 * Holds typed references to the views of a chat item layout and tracks its data-binding dirty
 * state. The public constructor walks the root once through mapBindings into a six-slot array, and
 * the private constructor casts those slots into the superclass view fields. With no variables or
 * observed fields, a rebind only clears mDirtyFlags: invalidateAll sets it to 1 and schedules a
 * rebind, and executeBindings resets it to 0.
 */
package com.lannoro.pi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

public class ItemTalkImageFileLeftBindingImpl extends ItemTalkImageFileLeftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot numbers must match the casts
        // in the private constructor and stay below the count 6 given to mapBindings, which is 5
        // ids plus slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.tv_record_time, 1);
        sViewsWithIds.put(R.ViewIds.tv_time, 2);
        sViewsWithIds.put(R.ViewIds.llc_file, 3);
        sViewsWithIds.put(R.ViewIds.civ_file, 4);
        sViewsWithIds.put(R.ViewIds.tv_junk_info, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootView;

    public ItemTalkImageFileLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTalkImageFileLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lannoro.pi.widget.ChatImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 holds the root; if the layout's root is not a LinearLayoutCompat this cast throws
        // ClassCastException.
        this.rootView = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // The field initializer has just set mDirtyFlags to all ones; this replaces it with 1, so
        // hasPendingBindings returns true until the first executeBindings.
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
