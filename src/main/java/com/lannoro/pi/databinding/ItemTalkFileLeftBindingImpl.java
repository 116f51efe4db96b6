/*
 * Maps the inflated item_talk_file_left tree into seven slots: slot 0 for the root
 * LinearLayoutCompat and slots 1 to 6 for the ids in sViewsWithIds. It then casts them and hands
 * them to the abstract binding's constructor. Nothing is bound to data: invalidateAll marks the
 * binding dirty and requests a rebind, and executeBindings only clears the mark. Both act under
 * the instance lock.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemTalkFileLeftBindingImpl extends ItemTalkFileLeftBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lannoro.pi.R.id.tv_record_time, 1);
        sViewsWithIds.put(com.lannoro.pi.R.id.tv_time, 2);
        sViewsWithIds.put(com.lannoro.pi.R.id.llc_file, 3);
        sViewsWithIds.put(com.lannoro.pi.R.id.tv_content, 4);
        sViewsWithIds.put(com.lannoro.pi.R.id.tv_file_size, 5);
        sViewsWithIds.put(com.lannoro.pi.R.id.tv_junk_info, 6);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLinearLayout;

    public ItemTalkFileLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTalkFileLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so slots are passed out of sequence.
        // llc_file from slot 3 comes first, and tv_record_time from slot 1 is fifth.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLinearLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's plain view tag left over from mapping the tree. setRootTag next stores
        // this binding on the root.
        this.rootLinearLayout.setTag(null);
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

    /**
     * Returns true from invalidateAll until executeBindings runs, because only those two methods
     * change the flag.
     */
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
