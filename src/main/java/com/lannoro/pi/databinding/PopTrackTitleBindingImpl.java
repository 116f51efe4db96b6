/*
 * Builds the binding for an inflated tree with an XUILinearLayout root and four TextViews found by
 * id, none of which take bound values. mapBindings fills a five-slot array from sViewsWithIds, the
 * constructor reorders slots 1 to 4 into the superclass's parameter order, and the root is kept in
 * boundView0. executeBindings only resets the dirty flag.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PopTrackTitleBindingImpl extends PopTrackTitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run day, week, month, more as 1 to 4, while the superclass constructor wants day,
        // month, more, week, so the casts below use slots 1, 3, 4, 2.
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.dayTrajectoryTv, 1);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.weekTrajectoryTv, 2);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.monthTrajectoryTv, 3);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.moreTrajectoryTv, 4);
    }
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUILinearLayout boundView0;

    /**
     * Starts with all bits set, so the binding reports pending work until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PopTrackTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the slot count: the root plus the four TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopTrackTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.boundView0 = (com.xuexiang.xui.widget.layout.XUILinearLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets the single 0x1 bit and schedules a rebind.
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
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on bound data, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
