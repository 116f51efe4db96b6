/*
 * Declares the car maintenance layout's typed view handles, the date container and the back image,
 * plus a bindable CarMaintainViewModel slot that a concrete subclass fills. Every bind and inflate
 * overload passes R.layout.activity_car_maintain to the data binding library and casts the result
 * to this type. The overloads without a component use DataBindingUtil's default component.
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
import com.lannoro.pi.ui.car.maintain.CarMaintainViewModel;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public abstract class ActivityCarMaintainBinding extends ViewDataBinding {
  @NonNull
  public final XUILinearLayout carDateXUILl;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Holds the model set through the subclass's setViewModel; it reads as null before then.
   */
  @Bindable
  protected CarMaintainViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; both views come
   * already resolved from its bindings array.
   */
  public ActivityCarMaintainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XUILinearLayout carDateXUILl, AppCompatImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carDateXUILl = carDateXUILl;
    this.ivBack = ivBack;
  }

  /**
   * The concrete binding decides which views depend on the model and whether setting it triggers a
   * rebind.
   */
  public abstract void setViewModel(@Nullable CarMaintainViewModel viewModel);

  @Nullable
  public CarMaintainViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityCarMaintainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarMaintainBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from activity_car_maintain, since the result is cast to this
    // type.
    return (ActivityCarMaintainBinding)bind(component, view, R.layout.activity_car_maintain);
  }

  @NonNull
  public static ActivityCarMaintainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarMaintainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarMaintainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params even when attachToRoot is false.
    return (ActivityCarMaintainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_maintain, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCarMaintainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned root is detached until the caller attaches it.
    return (ActivityCarMaintainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_maintain, null, false, component);
  }
}
