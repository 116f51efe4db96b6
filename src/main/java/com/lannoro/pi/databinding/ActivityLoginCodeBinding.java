/*
 * Exposes six views of the activity_login_code layout and a bindable LoginCodeViewModel slot,
 * together with static inflate and bind factories. The factories reduce to
 * ViewDataBinding.inflateInternal or the inherited bind with R.layout.activity_login_code,
 * fetching DataBindingUtil.getDefaultComponent() when no component is given. Setting the view
 * model is left to a subclass through the abstract setViewModel, while getViewModel reads the
 * protected field directly.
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
import com.lannoro.pi.ui.user.login.code.LoginCodeViewModel;

public abstract class ActivityLoginCodeBinding extends ViewDataBinding {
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
   * Written by the subclass's setViewModel; it is null until then, and getViewModel returns it as
   * is.
   */
  @Bindable
  protected LoginCodeViewModel mViewModel;

  /**
   * The views arrive in the order the subclass casts them. Swapping two arguments of the same
   * type, such as areaCodeTv and tvOtherLabel, would still compile but would wire the wrong views.
   */
  public ActivityLoginCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setViewModel(@Nullable LoginCodeViewModel viewModel);

  @Nullable
  public LoginCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginCodeBinding>inflateInternal(inflater, R.layout.activity_login_code, root, attachToRoot, component);
  }

  /**
   * Passes a null root and false, so the result is not attached to any parent.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginCodeBinding>inflateInternal(inflater, R.layout.activity_login_code, null, false, component);
  }

  public static ActivityLoginCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from activity_login_code; the component is handed
   * through unchanged.
   */
  @Deprecated
  public static ActivityLoginCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginCodeBinding)bind(component, view, R.layout.activity_login_code);
  }
}
