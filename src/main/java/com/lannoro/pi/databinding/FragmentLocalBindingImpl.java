/*
 * Concrete binding for fragment_local: it resolves eighteen views into an indexed array, passes
 * seventeen to the base class and keeps the root LinearLayout itself. The id table places views
 * that have ids. Slots 1 to 3 have no entry there, so those three frames are found through tags
 * and then untagged. A dirty-flag word guarded by the instance lock records pending work: the
 * constructor sets it and requests a rebind, and executeBindings clears it without touching any
 * view. setVariable routes the two variable ids to setters that only store their values.
 */
package com.lannoro.pi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lannoro.pi.R;

public class FragmentLocalBindingImpl extends FragmentLocalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array; for example R.id.sidrbar
        // goes to 11, which the constructor casts to SideBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.play_layout, 4);
        sViewsWithIds.put(R.id.tv_play, 5);
        sViewsWithIds.put(R.id.music_layout, 6);
        sViewsWithIds.put(R.id.main_text_number, 7);
        sViewsWithIds.put(R.id.music_frameL, 8);
        sViewsWithIds.put(R.id.country_lvcountry, 9);
        sViewsWithIds.put(R.id.dialog, 10);
        sViewsWithIds.put(R.id.sidrbar, 11);
        sViewsWithIds.put(R.id.autobar_layout, 12);
        sViewsWithIds.put(R.id.auto_bar_tv, 13);
        sViewsWithIds.put(R.id.connected_layout, 14);
        sViewsWithIds.put(R.id.connected_auto_tv, 15);
        sViewsWithIds.put(R.id.favorites_layout, 16);
        sViewsWithIds.put(R.id.favorites_layout_tv, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLocalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: the root at 0, the three tagged frames at 1 to 3, and the fourteen id
        // entries at 4 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentLocalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order, not slot order: slot 13 comes first
        // as autoBarTv, then slot 1 as autoInfoList.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (com.lannoro.pi.widget.MyListView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (com.lannoro.pi.widget.sort.SideBar) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        // These three frames were located by tag, so their tags are cleared once the binding holds
        // them.
        this.autoInfoList.setTag(null);
        this.connectedFrame.setTag(null);
        this.favoritesFrame.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with one bit, keeping hasPendingBindings
                // true until executeBindings runs.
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
        boolean variableSet = true;
        // 2 and 1 are the generated ids of the "click" and "data" variables
        if (2 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (1 == variableId) {
            setData((com.lannoro.auto.assistant.fragment.MusicListFragment) variable);
        }
        else {
            // Any other id, such as 3, is not handled and yields false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        // Stores only; no dirty bit is set and no rebind is requested.
        this.mClick = Click;
    }
    @Override
    public void setData(@Nullable com.lannoro.auto.assistant.fragment.MusicListFragment Data) {
        // Stores only, so no view is refreshed by this call and hasPendingBindings is unaffected.
        this.mData = Data;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags under the same lock as invalidateAll means a concurrent
            // invalidation is either consumed here or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever handled.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
