/*
 * Declares typed handles for four views of the auth-code layout, plus a bindable AuthCodeViewModel
 * slot that a concrete subclass fills. Every static bind and inflate overload passes
 * R.layout.activity_auth_code to the data binding library and casts the result to this type. The
 * overloads without a component first fetch DataBindingUtil's default component and delegate to
 * the deprecated overloads that take one.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.user.auth.AuthCodeViewModel;

public abstract class ActivityAuthCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText et;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView sendInfoTv;

  @NonNull
  public final LinearLayoutCompat showCodeLl;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  protected AuthCodeViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass listens to; the
   * four views arrive already resolved from the subclass's mapped bindings array.
   */
  public ActivityAuthCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText et, AppCompatImageView ivBack, TextView sendInfoTv,
      LinearLayoutCompat showCodeLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et = et;
    this.ivBack = ivBack;
    this.sendInfoTv = sendInfoTv;
    this.showCodeLl = showCodeLl;
  }

  /**
   * Implemented by the layout's concrete binding, which decides whether a new view model schedules
   * a rebind.
   */
  public abstract void setViewModel(@Nullable AuthCodeViewModel viewModel);

  @Nullable
  public AuthCodeViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityAuthCodeBinding bind(@NonNull View view) {
    // Binds to an existing view, which must be the root of an activity_auth_code layout for the
    // cast below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAuthCodeBinding)bind(component, view, R.layout.activity_auth_code);
  }

  @NonNull
  public static ActivityAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAuthCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the inflater still uses root to build layout
    // params but does not add the new view to it.
    return (ActivityAuthCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_auth_code, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree, so the caller must attach the root view
    // itself, for example with setContentView.
    return (ActivityAuthCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_auth_code, null, false, component);
  }
}
