/*
 * Connects CarViolationLawActivity's fields to the views in its layout and forwards clicks on four
 * of them to onViewClicked. The constructor looks up each view by id and casts it to its field's
 * type, and it fails with an exception that names the field if a view is missing or has the wrong
 * type. The four clickable views get DebouncingOnClickListener instances, which drop a click that
 * arrives while an earlier one is still being handled. unbind clears every field and listener, and
 * it throws if it is called a second time.
 */
package com.lannoro.pi.views.car;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannoro.pi.R;

public class CarViolationLawActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private CarViolationLawActivity target;

  /**
   * The view2131296708 field and the three like it keep the clickable views, so unbind can remove
   * their listeners after the activity's fields are nulled.
   */
  private View view2131296708;

  private View view2131296944;

  private View view2131296543;

  private View view2131296403;

  @UiThread
  public CarViolationLawActivity_ViewBinding(CarViolationLawActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarViolationLawActivity_ViewBinding(final CarViolationLawActivity target, View source) {
    this.target = target;

    View view;
    target.carframeNumberTxt = Utils.findRequiredViewAsType(source, R.id.carframe_number, "field 'carframeNumberTxt'", EditText.class);
    // Fetched as a plain View first so the same reference can be both cast into the field and kept
    // in view2131296708 for listener removal.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    view2131296708 = view;
    // Each forwarded click passes the clicked view, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.carTypeTxt = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'carTypeTxt'", EditText.class);
    target.enginenoNumberTxt = Utils.findRequiredViewAsType(source, R.id.engineno_number, "field 'enginenoNumberTxt'", EditText.class);
    target.trafficManagerText = Utils.findRequiredViewAsType(source, R.id.traffic_manager_text, "field 'trafficManagerText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.traffic_manager_btn, "field 'trafficManagerBtn' and method 'onViewClicked'");
    target.trafficManagerBtn = Utils.castView(view, R.id.traffic_manager_btn, "field 'trafficManagerBtn'", ImageView.class);
    view2131296944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.showBreakRegulationsCarNumber = Utils.findRequiredViewAsType(source, R.id.show_breakRegulations_carNumber, "field 'showBreakRegulationsCarNumber'", TextView.class);
    target.showBreakRegulationsAddress = Utils.findRequiredViewAsType(source, R.id.show_breakRegulations_address, "field 'showBreakRegulationsAddress'", TextView.class);
    target.showBreakRegulationsContent = Utils.findRequiredViewAsType(source, R.id.show_breakRegulations_content, "field 'showBreakRegulationsContent'", TextView.class);
    target.showBreakRegulationsPrice = Utils.findRequiredViewAsType(source, R.id.show_breakRegulations_price, "field 'showBreakRegulationsPrice'", TextView.class);
    target.showBreakRegulationsTime = Utils.findRequiredViewAsType(source, R.id.show_breakRegulations_time, "field 'showBreakRegulationsTime'", TextView.class);
    target.breakregulationInfo = Utils.findRequiredViewAsType(source, R.id.breakregulation_info, "field 'breakregulationInfo'", LinearLayout.class);
    target.trafficManagerTextPingyin = Utils.findRequiredViewAsType(source, R.id.traffic_manager_text_pingyin, "field 'trafficManagerTextPingyin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_type_btn, "field 'carTypeBtn' and method 'onViewClicked'");
    target.carTypeBtn = Utils.castView(view, R.id.car_type_btn, "field 'carTypeBtn'", ImageView.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.carTypeCode = Utils.findRequiredViewAsType(source, R.id.car_type_code, "field 'carTypeCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarViolationLawActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of dereferencing
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carframeNumberTxt = null;
    target.next = null;
    target.carTypeTxt = null;
    target.enginenoNumberTxt = null;
    target.trafficManagerText = null;
    target.trafficManagerBtn = null;
    target.showBreakRegulationsCarNumber = null;
    target.showBreakRegulationsAddress = null;
    target.showBreakRegulationsContent = null;
    target.showBreakRegulationsPrice = null;
    target.showBreakRegulationsTime = null;
    target.breakregulationInfo = null;
    target.trafficManagerTextPingyin = null;
    target.imageBack = null;
    target.carTypeBtn = null;
    target.carTypeCode = null;

    // Listeners are removed so the views no longer point back to the activity through these inner
    // classes.
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
  }
}
