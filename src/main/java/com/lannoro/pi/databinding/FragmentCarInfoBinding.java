/*
 * Abstract data binding for fragment_car_info that holds three TextViews and a bindable
 * CarInfoViewModel; a concrete subclass supplies setViewModel and the binding logic. The
 * non-deprecated inflate and bind overloads fetch the default component from DataBindingUtil and
 * pass it to the deprecated overloads. Those overloads give the layout id to ViewDataBinding,
 * which inflates or maps the views and returns the binding.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.car.set.info.CarInfoViewModel;

public abstract class FragmentCarInfoBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setViewModel stores a value, and getViewModel returns it as stored.
   */
  @Bindable
  protected CarInfoViewModel mViewModel;

  @NonNull
  public final TextView tvAnnualReview;

  @NonNull
  public final TextView tvMaintain;

  @NonNull
  public final TextView tvYearlyInspection;

  public FragmentCarInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAnnualReview, TextView tvMaintain, TextView tvYearlyInspection) {
    // The local field count is the number of observable fields the subclass tracks for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAnnualReview = tvAnnualReview;
    this.tvMaintain = tvMaintain;
    this.tvYearlyInspection = tvYearlyInspection;
  }

  public abstract void setViewModel(@Nullable CarInfoViewModel viewModel);

  @Nullable
  public CarInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCarInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root, otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentCarInfoBinding>inflateInternal(inflater, R.layout.fragment_car_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentCarInfoBinding>inflateInternal(inflater, R.layout.fragment_car_info, null, false, component);
  }

  @Deprecated
  public static FragmentCarInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view tree was inflated from fragment_car_info.
    return (FragmentCarInfoBinding)bind(component, view, R.layout.fragment_car_info);
  }
}
