/*
 * Binds the views of a SourceToVehicleActivity to its fields and routes clicks on two of them to
 * the activity's onViewClicked method, using ButterKnife helpers. The constructor looks up each
 * required view under the given root and casts it to the field's type. It keeps the two clickable
 * views in fields so their listeners can be removed later. unbind nulls the target's view fields
 * and detaches both listeners; a second call throws IllegalStateException because target is
 * already null.
 */
package com.lannoro.pi.views.car;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannoro.pi.R;

public class SourceToVehicleActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value means the bindings are already released.
   */
  private SourceToVehicleActivity target;

  /**
   * Holds the select_all view so unbind can remove its click listener.
   */
  private View view2131296826;

  private View view2131296458;

  @UiThread
  public SourceToVehicleActivity_ViewBinding(SourceToVehicleActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SourceToVehicleActivity_ViewBinding(final SourceToVehicleActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.source_view, "field 'recyclerView'", RecyclerView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.btnShared = Utils.findRequiredViewAsType(source, R.id.btn_shared, "field 'btnShared'", Button.class);
    // Looked up as a plain View first because the same instance is both cast into a field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.select_all, "field 'selectAll' and method 'onViewClicked'");
    target.selectAll = Utils.castView(view, R.id.select_all, "field 'selectAll'", TextView.class);
    view2131296826 = view;
    // Both clickable views call the same onViewClicked, which receives the clicked view and can
    // tell them apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_item, "field 'deleteItem' and method 'onViewClicked'");
    target.deleteItem = Utils.castView(view, R.id.delete_item, "field 'deleteItem'", TextView.class);
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.snackSelect = Utils.findRequiredViewAsType(source, R.id.snack_select, "field 'snackSelect'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceToVehicleActivity target = this.target;
    // Stops a second unbind from dereferencing the null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textView1 = null;
    target.ivBack = null;
    target.btnShared = null;
    target.selectAll = null;
    target.deleteItem = null;
    target.snackSelect = null;

    // Removing the listeners drops their references to the target activity.
    view2131296826.setOnClickListener(null);
    view2131296826 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
  }
}
