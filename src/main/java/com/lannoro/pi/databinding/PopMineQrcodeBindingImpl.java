/*
 * Builds the binding for an inflated tree with a LinearLayoutCompat root and six views found by
 * id, none of which take bound values. mapBindings fills a seven-slot array from sViewsWithIds,
 * the constructor hands slots 1 to 6 to the superclass, and the root is kept in boundView0. The
 * dirty flag only drives the standard rebind cycle, and executeBindings clears it without touching
 * any view.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PopMineQrcodeBindingImpl extends PopMineQrcodeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.backIv, 1);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.ivQrCode, 2);
        // backIv, ivQrCode and ivAvatar take slots 1, 2 and 3. The constructor passes slot 3
        // before slot 2, so the superclass receives them in its own order: backIv, ivAvatar,
        // ivQrCode.
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.ivAvatar, 3);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.modify_nick_ll, 4);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.remove_bind_ll, 5);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.share_ll, 6);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat boundView0;

    /**
     * Starts with all bits set, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PopMineQrcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the slot count: the root plus the six id-bearing views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopMineQrcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            );
        this.boundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the plain tag mapBindings read to find the root. setRootTag then links this
        // binding to the root.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag, and requestRebind then schedules executeBindings to
                // clear it.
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
            mDirtyFlags = 0;
        }
    }
}
