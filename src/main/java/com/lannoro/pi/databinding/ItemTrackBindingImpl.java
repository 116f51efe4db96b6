/*
 * Fills the track item binding from its inflated layout and keeps no data variables of its own.
 * Nine view IDs map to slots 1 to 9 of a ten-entry array, with slot 0 holding the root layout.
 * mapBindings fills the array, and the private constructor hands each slot to the matching parent
 * field. The binding is then tagged onto the root, and the constructor asks for an initial rebind.
 * A single lock-guarded dirty flag tracks whether that rebind has run; executeBindings clears the
 * flag without touching any view.
 */
package com.lannoro.pi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

public class ItemTrackBindingImpl extends ItemTrackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the bindings array, and index 0 is reserved for the root, so nine IDs
        // need an array of 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.iv_icon, 1);
        sViewsWithIds.put(R.ViewIds.item_time_year, 2);
        sViewsWithIds.put(R.ViewIds.item_time_hours, 3);
        sViewsWithIds.put(R.ViewIds.item_address_start, 4);
        sViewsWithIds.put(R.ViewIds.item_address_end, 5);
        sViewsWithIds.put(R.ViewIds.item_distance, 6);
        sViewsWithIds.put(R.ViewIds.item_time_use, 7);
        sViewsWithIds.put(R.ViewIds.item_speed, 8);
        sViewsWithIds.put(R.ViewIds.item_type, 9);
    }
    // views
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUILinearLayout mboundView0;

    public ItemTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings puts each view whose ID is in sViewsWithIds at its mapped index; there are
        // no included layouts, so sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the parent's parameter order, not slot order. The first is bindings[5],
        // item_address_end, and the last is bindings[1], iv_icon. Any change to the table must be
        // matched here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (com.xuexiang.xui.widget.layout.XUILinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This stores the binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit used; any non-zero value reports pending work.
                mDirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings to a later pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock its writers hold.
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
            // With no bound expressions, clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
