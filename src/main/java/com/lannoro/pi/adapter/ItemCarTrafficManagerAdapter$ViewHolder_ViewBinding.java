/*
 * Binds the item_car_type TextView into an ItemCarTrafficManagerAdapter.ViewHolder and clears it
 * again on unbind. findRequiredViewAsType fails with a message naming the field when the view is
 * missing or has another type.
 */
package com.lannoro.pi.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannoro.pi.R;

public class ItemCarTrafficManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ItemCarTrafficManagerAdapter.ViewHolder target;

    @UiThread
    public ItemCarTrafficManagerAdapter$ViewHolder_ViewBinding(ItemCarTrafficManagerAdapter.ViewHolder target, View source) {
        this.target = target;

        target.itemCarType = Utils.findRequiredViewAsType(source, R.id.item_car_type, "field 'itemCarType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemCarTrafficManagerAdapter.ViewHolder target = this.target;
        // unbind may run only once, because the first call clears target and a second call then
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemCarType = null;
    }
}
