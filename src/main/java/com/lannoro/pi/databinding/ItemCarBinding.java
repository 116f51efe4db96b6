/*
 * Holds typed references to the views of the item_car layout and the DeviceState shown in it. It
 * also offers static entry points that either inflate that layout or wrap a view that is already
 * inflated. Every inflate overload ends in inflateInternal with R.layout.item_car, and both bind
 * overloads end in the base bind with the same layout id. The data binding runtime therefore picks
 * the concrete subclass that does the view updates. Callers assign the item with setBean and read
 * it back with getBean.
 */
package com.lannoro.pi.databinding;

import device.DeviceState;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

public abstract class ItemCarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCar;

  @NonNull
  public final AppCompatImageView ivPerson;

  @NonNull
  public final AppCompatImageView ivWifi;

  @NonNull
  public final TextView tvAlias;

  @NonNull
  public final TextView tvDistance;

  /**
   * Null until a subclass's setBean stores an item; getBean hands back this reference as it is.
   */
  @Bindable
  protected DeviceState mBean;

  public ItemCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCar, AppCompatImageView ivPerson, AppCompatImageView ivWifi,
      TextView tvAlias, TextView tvDistance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCar = ivCar;
    this.ivPerson = ivPerson;
    this.ivWifi = ivWifi;
    this.tvAlias = tvAlias;
    this.tvDistance = tvDistance;
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind, so the views change in a
   * later binding pass rather than inside this call.
   */
  public abstract void setBean(@Nullable DeviceState bean);

  @Nullable
  public DeviceState getBean() {
    return mBean;
  }

  @NonNull
  public static ItemCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component, so adapters installed through
    // DataBindingUtil.setDefaultComponent also apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCarBinding>inflateInternal(inflater, R.layout.item_car, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and gets no layout params from a
    // container.
    return ViewDataBinding.<ItemCarBinding>inflateInternal(inflater, R.layout.item_car, null, false, component);
  }

  public static ItemCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_car layout, because the base lookup is keyed by that
    // layout id.
    return (ItemCarBinding)bind(component, view, R.layout.item_car);
  }
}
