/*
 * Declares the binding type for the item_mine_binding layout. It exposes imgCar and tvAlias as
 * public final fields and has no bindable variable. The inflate and bind overloads that take no
 * component supply DataBindingUtil's default component. Each overload then ends in ViewDataBinding
 * with R.layout.item_mine_binding, and a concrete subclass does the matching of views to fields.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public abstract class ItemMineBindingBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView imgCar;

  @NonNull
  public final TextView tvAlias;

  public ItemMineBindingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusImageView imgCar, TextView tvAlias) {
    // _localFieldCount is passed through to the base as the number of observed fields, and the
    // shown subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCar = imgCar;
    this.tvAlias = tvAlias;
  }

  @NonNull
  public static ItemMineBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMineBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMineBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads end either here or in the two-argument form, which passes a null
    // root and false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_mine_binding, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMineBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_mine_binding, null, false, component);
  }

  public static ItemMineBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineBindingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from item_mine_binding, since the lookup is keyed by that layout
    // id.
    return (ItemMineBindingBinding)bind(component, view, R.layout.item_mine_binding);
  }
}
