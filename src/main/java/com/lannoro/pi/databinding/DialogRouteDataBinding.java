/*
 * Declares the views of the route data dialog: six bottom TextViews and a close icon, with no
 * bound variables. The views arrive through the constructor from a concrete subclass. Every static
 * inflate and bind overload resolves to R.layout.dialog_route_data, using DataBindingUtil's
 * default component when the caller passes none, and the ViewDataBinding helpers build the
 * matching concrete binding.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

/**
 * 路线数据
 */
public abstract class DialogRouteDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomDistance;

  @NonNull
  public final TextView bottomSlowDown;

  @NonNull
  public final TextView bottomSpeed;

  @NonNull
  public final TextView bottomSpeedUp;

  @NonNull
  public final TextView bottomTime;

  @NonNull
  public final TextView bottomWheel;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * The view parameters are in alphabetical field order, not layout order; the subclass picks each
   * one from its slot in the bindings array.
   */
  public DialogRouteDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomDistance, TextView bottomSlowDown, TextView bottomSpeed,
      TextView bottomSpeedUp, TextView bottomTime, TextView bottomWheel,
      AppCompatImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDistance = bottomDistance;
    this.bottomSlowDown = bottomSlowDown;
    this.bottomSpeed = bottomSpeed;
    this.bottomSpeedUp = bottomSpeedUp;
    this.bottomTime = bottomTime;
    this.bottomWheel = bottomWheel;
    this.ivClose = ivClose;
  }

  @NonNull
  public static DialogRouteDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Both shorthand overloads delegate to a component-taking overload, passing the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRouteDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRouteDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic return type of inflateInternal lets this return without an explicit cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_route_data, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRouteDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_route_data, null, false, component);
  }

  public static DialogRouteDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRouteDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general binding, so the cast narrows it to this class for the
    // layout id given.
    return (DialogRouteDataBinding)bind(component, view, R.layout.dialog_route_data);
  }
}
