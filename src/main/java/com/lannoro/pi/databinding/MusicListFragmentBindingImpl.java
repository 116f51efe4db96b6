/*
 * Concrete binding for the music list layout: the constructor maps eight views into an array,
 * hands slots 1 to 7 to the parent's view fields, keeps the root LinearLayout from slot 0, and
 * calls invalidateAll. The click listener and fragment variables are stored but read by nothing.
 * mDirtyFlags, guarded by the instance lock, only tracks whether executeBindings has run since the
 * last invalidateAll.
 */
package com.lannoro.pi.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class MusicListFragmentBindingImpl extends MusicListFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Every child view is found by id into slots 1 to 7; only slot 0, the root, is left for
        // mapBindings to fill from the root view.
        sViewsWithIds.put(com.lannoro.pi.R.id.play_layout, 1);
        sViewsWithIds.put(com.lannoro.pi.R.id.iv_setting_back, 2);
        sViewsWithIds.put(com.lannoro.pi.R.id.tv_play, 3);
        sViewsWithIds.put(com.lannoro.pi.R.id.music_frameL, 4);
        sViewsWithIds.put(com.lannoro.pi.R.id.country_lvcountry, 5);
        sViewsWithIds.put(com.lannoro.pi.R.id.dialog, 6);
        sViewsWithIds.put(com.lannoro.pi.R.id.sidrbar, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1 sets every bit, so pending work is reported from construction on.
     */
    private long mDirtyFlags = -1L;
    public MusicListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover the root at index 0 and the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MusicListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order: slot 5 becomes
        // countryLvcountry and slot 1 becomes playLayout.
        super(bindingComponent, root, 0
            , (com.lannoro.pi.widget.MyListView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.lannoro.pi.widget.sort.SideBar) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids 2 and 1 are the only ones accepted; any other id returns false without touching
        // state.
        boolean variableSet = true;
        // 2: click, 1: data
        if (2 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (1 == variableId) {
            setData((com.lannoro.auto.assistant.fragment.MusicListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
    }

    @Override
    public void setData(@Nullable com.lannoro.auto.assistant.fragment.MusicListFragment Data) {
        this.mData = Data;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping under the lock means a concurrent invalidateAll lands either before and is
            // consumed, or after and stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observed field exists and false is returned.
        switch (localFieldId) {
        }
        return false;
    }
}
