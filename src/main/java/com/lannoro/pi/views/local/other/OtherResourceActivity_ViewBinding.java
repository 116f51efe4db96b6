/*
 * Connects OtherResourceActivity to its layout: it finds the back button, share button and list by
 * id, stores them in the activity's fields, and routes clicks on the two buttons to onViewClicked.
 * unbind undoes this so the views stop pointing back at the activity.
 */
package com.lannoro.pi.views.local.other;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannoro.pi.R;

public class OtherResourceActivity_ViewBinding implements Unbinder {
  private OtherResourceActivity target;

  private View ivBackClickView;
  private View btnSharedClickView;

  @UiThread
  public OtherResourceActivity_ViewBinding(OtherResourceActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherResourceActivity_ViewBinding(final OtherResourceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener drops a click that arrives right after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shared, "field 'btnShared' and method 'onViewClicked'");
    target.btnShared = Utils.castView(view, R.id.btn_shared, "field 'btnShared'", Button.class);
    btnSharedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCatetory = Utils.findRequiredViewAsType(source, R.id.rv_catetory, "field 'rvCatetory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherResourceActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnShared = null;
    target.rvCatetory = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // classes.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    btnSharedClickView.setOnClickListener(null);
    btnSharedClickView = null;
  }
}
