/*
 * Connects the mine_follow_fragment views to MineFollowFragmentBinding. A static id table assigns
 * the three views that have ids to slots 1 to 3 of the array that mapBindings fills, and slot 0
 * holds the root LinearLayoutCompat. The constructor casts those slots into the base-class fields,
 * then sets the invalidation flag and requests a rebind. The layout binds no expression to the
 * model, so executeBindings only resets the flags, and setViewModel only stores the reference.
 */
package com.lannoro.pi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

public class MineFollowFragmentBindingImpl extends MineFollowFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers must match the indexes the private constructor casts. mapBindings is
        // told there are 4 slots: the root plus these three views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragmentBackIv, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.vp, 3);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public MineFollowFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MineFollowFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // Clearing the root's tag removes its layout marker once the view is mapped. setRootTag
        // then records this binding on root, so a later bind on the same view can find it.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2L is the generic invalidation flag in the mapping below. It keeps
                // hasPendingBindings true until executeBindings sets the flags back to zero.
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
            // Any other id is reported as not handled, which lets the caller tell that the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lannoro.pi.ui.main.mine.MineFollowViewModel ViewModel) {
        // Only the field is assigned. No dirty bit is set and no rebind is requested, which fits
        // executeBindings writing nothing to the views.
        this.mViewModel = ViewModel;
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
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
