/*
 * Concrete binding for the exit dialog with five slots and no variables. The static table puts the
 * image at slot 1 and the three rows at slots 2 to 4, while slot 0 is the root FrameLayout. The
 * constructor reorders the slots into the superclass parameters, and binding only clears the dirty
 * flag.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannoro.pi.R;

public class ExitAppDialogFragmentBindingImpl extends ExitAppDialogFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id-only view gets the slot where mapBindings stores it, and the constructor later
        // reads it from there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.exitAppIv, 1);
        sViewsWithIds.put(R.id.logout_app_ll, 2);
        sViewsWithIds.put(R.id.change_account_ll, 3);
        sViewsWithIds.put(R.id.cancel_ll, 4);
    }

    private long mDirtyFlags = -1L;
    public ExitAppDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExitAppDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: bindings[4] holds cancel_ll and becomes the first argument, cancelLl;
        // bindings[0] is the root and becomes rootView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            );
        // The root is also the superclass field rootView, so its tag is cleared through that
        // field.
        this.rootView.setTag(null);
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
        boolean variableSet = true;
        // Accepts every id and stores nothing, because the layout has no variables.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Zeroing the flags is all binding does here, which lets hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
