/*
 * Holds the views of the item_talk_location_right binding and tracks whether a binding pass is
 * pending. A single mapBindings pass over the root fills a nine-slot array: slot 0 is the root,
 * and slots 1–8 follow sViewsWithIds. The private constructor casts those slots in superclass
 * field order. The layout declares no variables or observed fields, so a binding pass only clears
 * mDirtyFlags. invalidateAll sets mDirtyFlags to 1 and requests a rebind, and executeBindings
 * resets it to 0.
 */
package com.lannoro.pi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

public class ItemTalkLocationRightBindingImpl extends ItemTalkLocationRightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers link ids to constructor casts. For example tv_rejection_info maps to 8, so
        // bindings[8] becomes tvRejectionInfo; a changed number here must change the cast too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.tv_record_time, 1);
        sViewsWithIds.put(R.ViewIds.tv_time, 2);
        sViewsWithIds.put(R.ViewIds.iv_mark, 3);
        sViewsWithIds.put(R.ViewIds.xuill_map, 4);
        sViewsWithIds.put(R.ViewIds.tv_content, 5);
        sViewsWithIds.put(R.ViewIds.tv_location_address, 6);
        sViewsWithIds.put(R.ViewIds.tv_content_time, 7);
        sViewsWithIds.put(R.ViewIds.tv_rejection_info, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootView;

    public ItemTalkLocationRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is eight mapped ids plus the root slot; any new id needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemTalkLocationRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.xuexiang.xui.widget.layout.XUILinearLayout) bindings[4]
            );
        // Throws ClassCastException if the layout root is not a LinearLayoutCompat.
        this.rootView = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // The field initializer left mDirtyFlags all ones; this sets it to 1, so
        // hasPendingBindings reports true until the first executeBindings.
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
        // Reads the flags under the same lock the writers use, so a clear in executeBindings is
        // seen here.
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
}
