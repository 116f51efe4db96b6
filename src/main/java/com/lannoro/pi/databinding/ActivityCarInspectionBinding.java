/*
 * Declares the car inspection layout's typed view handles, the date container and the back image,
 * plus a bindable CarInspectionViewModel slot. A concrete subclass supplies setViewModel and the
 * binding logic. The bind and inflate overloads all resolve R.layout.activity_car_inspection
 * through the data binding library. The overloads without a component use DataBindingUtil's
 * default component.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.car.inspection.CarInspectionViewModel;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public abstract class ActivityCarInspectionBinding extends ViewDataBinding {
  @NonNull
  public final XUILinearLayout carDateXUILl;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Null until setViewModel runs; the subclass reads it in every rebind.
   */
  @Bindable
  protected CarInspectionViewModel mViewModel;

  /**
   * The subclass passes 3 as _localFieldCount, one slot for each observed state flow, and hands
   * over the two views it resolved by id.
   */
  public ActivityCarInspectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XUILinearLayout carDateXUILl, AppCompatImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carDateXUILl = carDateXUILl;
    this.ivBack = ivBack;
  }

  /**
   * The implementation stores the model, marks the dependent views dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable CarInspectionViewModel viewModel);

  @Nullable
  public CarInspectionViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityCarInspectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarInspectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_car_inspection layout, or the cast to this type
    // cannot hold.
    return (ActivityCarInspectionBinding)bind(component, view, R.layout.activity_car_inspection);
  }

  @NonNull
  public static ActivityCarInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_car_inspection under the given parent, which also supplies layout params;
    // attachToRoot decides whether the view is added to it.
    return (ActivityCarInspectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_inspection, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCarInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a detached tree that the caller must attach itself.
    return (ActivityCarInspectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_inspection, null, false, component);
  }
}
