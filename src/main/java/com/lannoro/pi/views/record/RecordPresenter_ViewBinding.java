/*
 * Binds a RecordPresenter to a view holding item_call. The constructor looks up that required
 * view, casts it into target.itemCall, and routes its clicks through a debouncing listener to
 * onViewClicked. unbind clears the field and the listener, and a second unbind throws
 * IllegalStateException.
 */
package com.lannoro.pi.views.record;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannoro.pi.R;

public class RecordPresenter_ViewBinding implements Unbinder {
  private RecordPresenter target;

  private View itemCallView;

  @UiThread
  public RecordPresenter_ViewBinding(final RecordPresenter target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if item_call is missing, and castView throws if it is not an
    // AppCompatButton; the quoted text names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.item_call, "field 'itemCall' and method 'onViewClicked'");
    target.itemCall = Utils.castView(view, R.id.item_call, "field 'itemCall'", AppCompatButton.class);
    itemCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordPresenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCall = null;

    itemCallView.setOnClickListener(null);
    itemCallView = null;
  }
}
