/*
 * Places the inflated calendar_dialog views into the base class's fields and does nothing more.
 * mapBindings fills a seven-slot array from the id map built in the static block, with slot 0
 * holding the root FrameLayout. The private constructor then casts each slot to its field. There
 * are no binding expressions, so invalidateAll sets a single dirty bit and executeBindings only
 * clears it.
 */
package com.lannoro.pi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.widgets.calendarview.widget.CalendarView;

public class CalendarDialogBindingImpl extends CalendarDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    //视图 id 到绑定数组下标的映射
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each index here must match the cast of the same slot in the private constructor; the
        // array size of 7 passed to mapBindings covers indexes 0 to 6.
        sViewsWithIds.put(R.id.lastMonthIv, 1);
        sViewsWithIds.put(R.id.selectDateTv, 2);
        sViewsWithIds.put(R.id.nextMonthIv, 3);
        sViewsWithIds.put(R.id.calendarView, 4);
        sViewsWithIds.put(R.id.cancelTv, 5);
        sViewsWithIds.put(R.id.saveTv, 6);
    }


    /**
     * 根 View
     **/
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starts at -1 so hasPendingBindings reports true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public CalendarDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CalendarDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] allViews) {
        super(
                bindingComponent,
                root,
                0,
                (CalendarView) allViews[4],
                (TextView) allViews[5],
                (AppCompatImageView) allViews[1],
                (AppCompatImageView) allViews[3],
                (TextView) allViews[6],
                (TextView) allViews[2]
        );

        this.mboundView0 = (android.widget.FrameLayout) allViews[0];
        // The root's tag is cleared after mapping; setRootTag below then links the root back to
        // this binding.
        this.mboundView0.setTag(null);//直接为root的tag设置null。

        this.setRootTag(root);
        // Requests a rebind even though executeBindings only resets the flag.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable as set and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }



    /**
     * 没有绑定表达式，只清除脏标记。
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

    }
}
