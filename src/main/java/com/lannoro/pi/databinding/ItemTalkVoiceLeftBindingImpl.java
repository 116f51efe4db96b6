/*
 * Builds the left-hand voice chat item from its inflated layout without binding any data to it. A
 * static table gives each view ID a slot in a nine-entry array, and mapBindings fills that array
 * by walking the tree. The private constructor then passes slots 1 to 8 to the superclass fields
 * and keeps slot 0 as the root. It ends with invalidateAll, which sets a pending flag and
 * schedules a rebind. executeBindings only clears that flag and writes nothing to the views.
 */
package com.lannoro.pi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

public class ItemTalkVoiceLeftBindingImpl extends ItemTalkVoiceLeftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is an index into the bindings array. Index 0 belongs to the root, so
        // numbering starts at 1 and the array size given to mapBindings is 9: the root plus eight
        // IDs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.tv_record_time, 1);
        sViewsWithIds.put(R.ViewIds.tv_time, 2);
        sViewsWithIds.put(R.ViewIds.ll_voice, 3);
        sViewsWithIds.put(R.ViewIds.iv_voice, 4);
        sViewsWithIds.put(R.ViewIds.tv_second, 5);
        sViewsWithIds.put(R.ViewIds.v_is_info, 6);
        sViewsWithIds.put(R.ViewIds.tv_content_time, 7);
        sViewsWithIds.put(R.ViewIds.tv_junk_info, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ItemTalkVoiceLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no included layouts, sIncludes is null; mapBindings drops each view whose ID is
        // listed into its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemTalkVoiceLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false. Each cast reads a fixed slot: for example, bindings[4] is iv_voice as a
        // VoiceImageView. Changing the table above means changing these indexes too.
        super(bindingComponent, root, 0
            , (com.lannoro.pi.widget.VoiceImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag attaches this binding to the root view, so the binding can be found again
        // from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending; 0x1 is the only bit this class sets.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the same lock as the writers makes a flag set on another thread
            // visible here.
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
