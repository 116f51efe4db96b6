/*
 * Maps the root and three views found by id into a four-slot array and passes them to the base
 * constructor in frame, bar, WebView order. There are no variables and no observed fields, so
 * setVariable and onFieldChange always return false. The single dirty flag only records whether a
 * binding pass is still pending.
 */
package com.lannoro.pi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

/**
 * Binds the action page. Nothing is bound by expression; the three views are found by id.
 */
public class FragmentActionBindingImpl extends FragmentActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_bar, 1);
        sViewsWithIds.put(R.id.rotate_header_web_view_frame, 2);
        sViewsWithIds.put(R.id.webView, 3);
    }
    @NonNull
    private final View mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: the root plus the three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers come from sViewsWithIds, not from the parameter order, so the frame is
        // slot 2 and the progress bar is slot 1.
        super(bindingComponent, root, 0,
                (com.lannoro.pi.ui.main.pullrefreshwebview.widget.PtrClassicFrameLayout) bindings[2],
                (android.widget.ProgressBar) bindings[1],
                (android.webkit.WebView) bindings[3]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit 0x1 keeps hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because no expression exists to evaluate.
            mDirtyFlags = 0;
        }
    }
}
