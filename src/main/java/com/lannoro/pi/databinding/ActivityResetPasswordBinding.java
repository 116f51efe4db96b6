/*
 * Holds typed references to four views of the reset-password layout and an optional
 * ResetPasswordViewModel. Every bind and inflate overload ends in the data binding library with
 * the layout id R.layout.activity_reset_password and casts the result to this type. Overloads
 * without a component argument pass DataBindingUtil's default component. The view fields are fixed
 * in the constructor, and the model is stored only through setViewModel.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.user.reset.ResetPasswordViewModel;

public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout areaCodeLl;

  @NonNull
  public final TextView areaCodeTv;

  @NonNull
  public final AppCompatEditText et;

  @NonNull
  public final LinearLayoutCompat showCodeLl;

  /**
   * Null until a model is stored; getViewModel returns it as it is, so callers must handle null.
   */
  @Bindable
  protected ResetPasswordViewModel mViewModel;

  /**
   * Takes the views already located in the inflated layout; _localFieldCount, the number of
   * observed fields, goes straight to ViewDataBinding.
   */
  public ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout areaCodeLl, TextView areaCodeTv, AppCompatEditText et,
      LinearLayoutCompat showCodeLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaCodeLl = areaCodeLl;
    this.areaCodeTv = areaCodeTv;
    this.et = et;
    this.showCodeLl = showCodeLl;
  }

  /**
   * Abstract, so the concrete binding decides how the model is stored and when the views are
   * refreshed.
   */
  public abstract void setViewModel(@Nullable ResetPasswordViewModel viewModel);

  @Nullable
  public ResetPasswordViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityResetPasswordBinding bind(@NonNull View view) {
    // The default component is whatever was last given to DataBindingUtil.setDefaultComponent, or
    // null if none was.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of activity_reset_password.
    return (ActivityResetPasswordBinding)bind(component, view, R.layout.activity_reset_password);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated views are added to root; the binding is returned in
    // either case.
    return (ActivityResetPasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return (ActivityResetPasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_reset_password, null, false, component);
  }
}
