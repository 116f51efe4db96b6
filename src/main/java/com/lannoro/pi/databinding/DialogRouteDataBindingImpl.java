/*
 * Concrete binding for the route data dialog with eight view slots and no variables, so binding
 * amounts to keeping the dirty flag. The static table gives each id-only view a slot from 1 to 7,
 * and slot 0 is the XUILinearLayout root. The constructor hands slots 1 to 7 to the superclass
 * fields in its parameter order.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannoro.pi.R;

public class DialogRouteDataBindingImpl extends DialogRouteDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no bindings, so mapBindings stores each at the slot given.
        // Example: iv_close lands in slot 1 and is later cast to AppCompatImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.bottom_time, 2);
        sViewsWithIds.put(R.id.bottom_distance, 3);
        sViewsWithIds.put(R.id.bottom_speed, 4);
        sViewsWithIds.put(R.id.bottom_speed_up, 5);
        sViewsWithIds.put(R.id.bottom_wheel, 6);
        sViewsWithIds.put(R.id.bottom_slow_down, 7);
    }
    // views
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUILinearLayout mboundView0;

    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    public DialogRouteDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogRouteDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: bindings[3] holds bottom_distance and becomes the first view argument,
        // bottomDistance; the order follows the superclass parameters, not the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (com.xuexiang.xui.widget.layout.XUILinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, because this layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view reads data, so binding only zeroes the flags, which makes hasPendingBindings
        // return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
