/*
 * Keeps the RecyclerView of mine_follow_item in step with the view holder class supplied by
 * MineFollowViewModel. setViewModel stores the model, marks flag 0 dirty and schedules a rebind.
 * Later, executeBindings copies and clears the flags under the lock and reads getViewHolder from
 * the model. It then passes that class to RecyclerBindings.setViewHolder, or null when no model is
 * set. Only srl has an entry in the id table; rv sits at slot 1, and mapBindings finds it by its
 * binding tag, which the constructor then clears.
 */
package com.lannoro.pi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

import app.scope.RecyclerBindings;

public class MineFollowItemBindingImpl extends MineFollowItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // srl takes slot 2, while slots 0 and 1 are the root and rv, both found by tag. That gives
        // the 3 slots passed to mapBindings.
        sViewsWithIds.put(R.id.srl, 2);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public MineFollowItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MineFollowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // mapBindings located rv by its binding tag, and that tag is cleared once the reference is
        // held in the field.
        this.rv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidation bit 0x2L. executeBindings tests the mask 0x3L, so
                // this still reapplies rv's view holder class.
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
        // 3 is the data binding id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.lannoro.pi.ui.main.mine.MineFollowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lannoro.pi.ui.main.mine.MineFollowViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1L marks the model as changed. It is ORed in so that an invalidation already
            // pending is kept.
            mDirtyFlags |= 0x1L;
        }
        // 3 is the viewModel id, the same one setVariable checks. Property listeners are notified
        // before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset inside the lock. If setViewModel runs during this
            // pass, it sets a fresh bit and requests another pass, so that change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Class viewModelViewHolder = null;
        com.lannoro.pi.ui.main.mine.MineFollowViewModel viewModel = mViewModel;

        // 0x3L covers both the model flag and the invalidation flag. For example, right after
        // construction the flags are 0x2L and 0x2 & 0x3 = 2, so the block runs even though no
        // model is set yet.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getViewHolder()
                    viewModelViewHolder = viewModel.getViewHolder();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, viewModelViewHolder stays null, and RecyclerBindings is still
            // called with null rather than skipped.
            RecyclerBindings.setViewHolder(this.rv, viewModelViewHolder);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
