/*
 * Fills the activity_project_screen binding. The constructor maps eight views, passes the seven
 * with ids to the superclass in slot order, ties the root to this binding and schedules a first
 * pass. With no variables or observed fields, a pass only takes and clears the one dirty flag, so
 * hasPendingBindings turns false after it.
 */
package com.lannoro.pi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

public class ActivityProjectScreenBindingImpl extends ActivityProjectScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every bound view is found by its id, in slots 1–7; slot 0 is the root.
        sViewsWithIds.put(R.id.btnStartScreen, 1);
        sViewsWithIds.put(R.id.ivBackToPre, 2);
        sViewsWithIds.put(R.id.ivConLoading, 3);
        sViewsWithIds.put(R.id.layIPInfo, 4);
        sViewsWithIds.put(R.id.relayBtn, 5);
        sViewsWithIds.put(R.id.tvConTip, 6);
        sViewsWithIds.put(R.id.tvConnectIpInfo, 7);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityProjectScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 and the seven id lookups at 1–7. The private constructor
        // casts each slot to its view type, so a view whose type differs fails there with a
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityProjectScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, so the local field count is 0.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's mapping tag; setRootTag then marks it as this binding's root so bind
        // can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only invalidation sets a flag, since no variable exists to set others.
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
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the same lock that invalidateAll uses.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished: nothing in this layout is bound to an expression.
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
