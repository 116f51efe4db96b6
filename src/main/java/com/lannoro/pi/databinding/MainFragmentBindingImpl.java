/*
 * Binds the main fragment layout: the constructor collects nineteen views through mapBindings,
 * passes them to the parent binding's fields, and calls invalidateAll so a rebind is scheduled. A
 * click listener and a MusicListFragment can be set by variable id or by setter, but they are only
 * stored. mDirtyFlags, guarded by the instance lock, is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings, and no view is updated along the way.
 */
package com.lannoro.pi.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.lannoro.pi.R;

@SuppressWarnings("unchecked")
public class MainFragmentBindingImpl extends MainFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 to 3 are not listed, so the root
        // and the three FrameLayouts cast from slots 1 to 3 are filled by mapBindings from binding
        // tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.auto_connected_container, 4);
        sViewsWithIds.put(R.id.myauto_container, 5);
        sViewsWithIds.put(R.id.autobar_layout, 6);
        sViewsWithIds.put(R.id.auto_bar_tv, 7);
        sViewsWithIds.put(R.id.connected_container, 8);
        sViewsWithIds.put(R.id.connected_layout, 9);
        sViewsWithIds.put(R.id.connected_auto_tv, 10);
        sViewsWithIds.put(R.id.play_layout, 11);
        sViewsWithIds.put(R.id.tv_play, 12);
        sViewsWithIds.put(R.id.music_file_count, 13);
        sViewsWithIds.put(R.id.favorites_layout, 14);
        sViewsWithIds.put(R.id.favorites_layout_tv, 15);
        sViewsWithIds.put(R.id.apps_play_container, 16);
        sViewsWithIds.put(R.id.apps_play_layout, 17);
        sViewsWithIds.put(R.id.express_container, 18);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Every bit is set at first, so the binding reports pending work even before the constructor
     * reaches invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public MainFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size, one slot for each index from 0 to 18 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private MainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[16], (android.widget.LinearLayout) bindings[17], (android.widget.FrameLayout) bindings[3], (android.widget.TextView) bindings[7], (android.widget.LinearLayout) bindings[4], (android.widget.FrameLayout) bindings[1], (android.widget.LinearLayout) bindings[6], (android.widget.TextView) bindings[10], (android.widget.LinearLayout) bindings[8], (android.widget.FrameLayout) bindings[2], (android.widget.LinearLayout) bindings[9], (android.widget.FrameLayout) bindings[18], (android.widget.LinearLayout) bindings[14], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[13], (android.widget.LinearLayout) bindings[5], (android.widget.LinearLayout) bindings[11], (android.widget.TextView) bindings[12]);
        this.appsPlayList.setTag(null);
        this.autoInfoList.setTag(null);
        this.connectedFrame.setTag(null);

        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings resets the
            // flags to 0.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Example: setVariable(1, fragment) stores it through setData and returns true, while
        // setVariable(3, x) returns false so the caller knows this layout has no such variable; a
        // value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        // 2: click, 1: data
        if (2 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        } else if (1 == variableId) {
            setData((com.lannoro.auto.assistant.fragment.MusicListFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        // Only stores the listener; no flag is set and no rebind is requested, as executeBindings
        // reads no variable.
        this.mClick = Click;
    }

    @Override
    public void setData(@Nullable com.lannoro.auto.assistant.fragment.MusicListFragment Data) {
        this.mData = Data;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one locked step means a concurrent invalidateAll is either
            // consumed here or stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is no case, so every field change returns false.
        switch (localFieldId) {
        }
        return false;
    }
}
