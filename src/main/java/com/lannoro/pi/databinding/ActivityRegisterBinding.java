/*
 * Abstract data-binding base for the activity_register layout. It holds typed references to seven
 * views and the bound RegisterViewModel, and leaves setViewModel to a subclass. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with the activity_register layout
 * id. When no component is given, DataBindingUtil's default component is used.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.user.register.RegisterViewModel;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout areaCodeLl;

  @NonNull
  public final TextView areaCodeTv;

  @NonNull
  public final CheckBox cBox;

  @NonNull
  public final LinearLayoutCompat layOther;

  @NonNull
  public final LinearLayoutCompat llPassword;

  @NonNull
  public final TextView tvOtherLabel;

  @NonNull
  public final TextView tvPrivateProlicy;

  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * _localFieldCount is passed through to ViewDataBinding as the number of observable fields this
   * binding may watch.
   */
  public ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout areaCodeLl, TextView areaCodeTv, CheckBox cBox, LinearLayoutCompat layOther,
      LinearLayoutCompat llPassword, TextView tvOtherLabel, TextView tvPrivateProlicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaCodeLl = areaCodeLl;
    this.areaCodeTv = areaCodeTv;
    this.cBox = cBox;
    this.layOther = layOther;
    this.llPassword = llPassword;
    this.tvOtherLabel = tvOtherLabel;
    this.tvPrivateProlicy = tvPrivateProlicy;
  }

  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged, and component may be null.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets bind choose the matching binding class; the cast assumes the view was
    // inflated from activity_register.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }
}
