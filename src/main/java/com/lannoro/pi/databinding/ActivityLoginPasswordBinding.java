/*
 * Declares the views and view-model slot for the password-login layout, leaving setViewModel to a
 * concrete subclass. The inflate and bind factories all pass R.layout.activity_login_password to
 * ViewDataBinding's shared helpers. The overloads without a component use DataBindingUtil's
 * default component.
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
import com.lannoro.pi.ui.user.login.password.LoginPasswordViewModel;

/**
 * The six final view fields are filled once in the constructor, in the order the subclass passes
 * them.
 */
public abstract class ActivityLoginPasswordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout areaCodeLl;

  @NonNull
  public final TextView areaCodeTv;

  @NonNull
  public final CheckBox cBox;

  @NonNull
  public final LinearLayoutCompat layOther;

  @NonNull
  public final TextView tvOtherLabel;

  @NonNull
  public final TextView tvPrivateProlicy;

  /**
   * Read by getViewModel; the field is protected so the subclass can assign it in setViewModel.
   */
  @Bindable
  protected LoginPasswordViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it goes straight
   * to ViewDataBinding.
   */
  public ActivityLoginPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout areaCodeLl, TextView areaCodeTv, CheckBox cBox, LinearLayoutCompat layOther,
      TextView tvOtherLabel, TextView tvPrivateProlicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaCodeLl = areaCodeLl;
    this.areaCodeTv = areaCodeTv;
    this.cBox = cBox;
    this.layOther = layOther;
    this.tvOtherLabel = tvOtherLabel;
    this.tvPrivateProlicy = tvPrivateProlicy;
  }

  public abstract void setViewModel(@Nullable LoginPasswordViewModel viewModel);

  @Nullable
  public LoginPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding attached to it; attachToRoot has
    // its usual LayoutInflater meaning.
    return ViewDataBinding.<ActivityLoginPasswordBinding>inflateInternal(inflater, R.layout.activity_login_password, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is not attached anywhere.
    return ViewDataBinding.<ActivityLoginPasswordBinding>inflateInternal(inflater, R.layout.activity_login_password, null, false, component);
  }

  public static ActivityLoginPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_login_password.
    return (ActivityLoginPasswordBinding) ViewDataBinding.bind(component, view, R.layout.activity_login_password);
  }
}
