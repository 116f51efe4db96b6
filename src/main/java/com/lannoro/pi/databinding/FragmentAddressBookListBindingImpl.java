/*
 * Binds the followed-people list. The constructor maps the root and rv into a two-slot array and
 * asks for a first rebind. setViewModel sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings takes and clears both bits under the instance lock. If either bit was set, it
 * passes rv and the view model's holder class, or null when no view model is set, to
 * RecyclerBindings.bindViewHolder.
 */
package com.lannoro.pi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

import app.scope.RecyclerBindings;

public class FragmentAddressBookListBindingImpl extends FragmentAddressBookListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every bound view is found by its id, in slots 1–1; slot 0 is the root.
        sViewsWithIds.put(R.id.rv, 1);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentAddressBookListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: the root and rv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentAddressBookListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, so the local field count is 0.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces one binding pass even before setViewModel is called, so bindViewHolder first runs
        // with a null holder.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of ORing them, which is enough because both
                // branches of executeBindings test the 0x3 mask.
                mDirtyFlags = 0x2L;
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
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.lannoro.pi.ui.address.book.list.AddressBookViewModel) variable);
        }
        else {
            // Any other id is refused, and setVariable returns false so the caller knows the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lannoro.pi.ui.address.book.list.AddressBookViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property 3 as changed, then schedules executeBindings through requestRebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setViewModel call during the pass
            // leaves fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannoro.pi.ui.address.book.list.AddressBookViewModel viewModel = mViewModel;
        Class viewModelViewHolder = null;

        // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 = 0x2, so the holder class is read if a
        // view model exists.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getViewHolder()
                    viewModelViewHolder = viewModel.getViewHolder();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on every dirty pass, including when the holder is null.
            RecyclerBindings.bindViewHolder(this.rv, viewModelViewHolder);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
