/*
 * Looks up the four views of a RecordAdapter.ViewHolder row (avatar, name, number and time) by id,
 * assigns them to the holder's fields, and sets those fields back to null on unbind. Each lookup
 * fails with a message naming the field when the id is missing or the view's type does not match.
 */
package com.lannoro.pi.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannoro.pi.R;

public class RecordAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RecordAdapter.ViewHolder target;

    @UiThread
    public RecordAdapter$ViewHolder_ViewBinding(RecordAdapter.ViewHolder target, View source) {
        this.target = target;

        target.contactImg = Utils.findRequiredViewAsType(source, R.id.contact_img, "field 'contactImg'", AppCompatImageView.class);
        target.contactName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contactName'", TextView.class);
        target.contactNumber = Utils.findRequiredViewAsType(source, R.id.contact_number, "field 'contactNumber'", TextView.class);
        target.contactTime = Utils.findRequiredViewAsType(source, R.id.contact_time, "field 'contactTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordAdapter.ViewHolder target = this.target;
        // The first unbind clears target, so a second call throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views.
        target.contactImg = null;
        target.contactName = null;
        target.contactNumber = null;
        target.contactTime = null;
    }
}
