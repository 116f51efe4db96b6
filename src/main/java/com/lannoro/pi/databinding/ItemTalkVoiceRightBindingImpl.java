/*
 * Connects the right-hand voice chat item's inflated views to the fields of its abstract parent,
 * and holds no data variables. The static table maps eight view IDs to slots 1 to 8 of the array
 * that mapBindings fills, and slot 0 holds the root layout. The constructor casts each slot into
 * place, tags the root with this binding and requests a first rebind. From then on a single dirty
 * flag, guarded by this object's lock, records whether a rebind is pending.
 */
package com.lannoro.pi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

public class ItemTalkVoiceRightBindingImpl extends ItemTalkVoiceRightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are array indexes; 0 is left for the root, which is why the array passed to
        // mapBindings has 9 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.tv_record_time, 1);
        sViewsWithIds.put(R.ViewIds.tv_time, 2);
        sViewsWithIds.put(R.ViewIds.iv_mark, 3);
        sViewsWithIds.put(R.ViewIds.ll_voice, 4);
        sViewsWithIds.put(R.ViewIds.tv_second, 5);
        sViewsWithIds.put(R.ViewIds.iv_voice, 6);
        sViewsWithIds.put(R.ViewIds.tv_content_time, 7);
        sViewsWithIds.put(R.ViewIds.tv_rejection_info, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ItemTalkVoiceRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and stores each view whose ID appears in sViewsWithIds at its
        // mapped index; sIncludes is null because nothing is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemTalkVoiceRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These arguments follow the parent's parameter order, not the slot order. For example,
        // the second argument is bindings[6], iv_voice, and the sixth is bindings[8],
        // tv_rejection_info.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.lannoro.pi.widget.VoiceImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // The binding is stored on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set here; any non-zero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // This schedules executeBindings for later instead of calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the same lock that invalidateAll and executeBindings use when
            // they write the flag.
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
            // There are no expressions to evaluate, so this step only marks the binding as up to
            // date.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
