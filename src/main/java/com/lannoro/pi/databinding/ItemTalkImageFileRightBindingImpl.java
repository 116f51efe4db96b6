/*
 * Keeps the typed view references and the dirty state for the item_talk_image_file_right binding.
 * The public constructor collects the views with mapBindings into an eight-slot array, and the
 * private constructor casts each slot into the matching superclass field. No variables or observed
 * fields exist, so binding work is only the dirty-flag cycle: invalidateAll sets mDirtyFlags to 1
 * and calls requestRebind, hasPendingBindings tests it against zero, and executeBindings clears
 * it.
 */
package com.lannoro.pi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

public class ItemTalkImageFileRightBindingImpl extends ItemTalkImageFileRightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot indexes here decide which array entry each constructor cast reads. For example
        // civ_file maps to 5, so bindings[5] becomes civFile.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.tv_record_time, 1);
        sViewsWithIds.put(R.ViewIds.tv_time, 2);
        sViewsWithIds.put(R.ViewIds.iv_mark, 3);
        sViewsWithIds.put(R.ViewIds.llc_file, 4);
        sViewsWithIds.put(R.ViewIds.civ_file, 5);
        sViewsWithIds.put(R.ViewIds.ilv_load_ico, 6);
        sViewsWithIds.put(R.ViewIds.tv_rejection_info, 7);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootView;

    public ItemTalkImageFileRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is seven mapped ids plus slot 0 for the root; adding an id without raising
        // it would put its slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemTalkImageFileRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lannoro.pi.widget.ChatImageView) bindings[5]
            , (com.yinglan.imageloadingview.ImageLoadingView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the layout root and must be a LinearLayoutCompat, or this cast throws
        // ClassCastException.
        this.rootView = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootView.setTag(null);
        // Stores this binding on the root view so that a later lookup from the root finds it.
        setRootTag(root);
        // Overwrites the all-ones field initializer with 1, marking one pending binding pass until
        // executeBindings runs.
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
