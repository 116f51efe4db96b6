/*
 * Gives typed access to the app icon and label in the item_device_app layout. Its static inflate
 * and bind entry points all resolve through that layout id, and the shorter overloads pass
 * DataBindingUtil's default component. It declares no data variable, so callers fill rimgAppicon
 * and tv themselves after inflating.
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

public abstract class ItemDeviceAppBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView rimgAppicon;

  @NonNull
  public final TextView tv;

  public ItemDeviceAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusImageView rimgAppicon, TextView tv) {
    // The field count goes to the base class, which sizes its table of observed fields with it.
    super(_bindingComponent, _root, _localFieldCount);
    this.rimgAppicon = rimgAppicon;
    this.tv = tv;
  }

  @NonNull
  public static ItemDeviceAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, like the single-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDeviceAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceAppBinding>inflateInternal(inflater, R.layout.item_device_app, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDeviceAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is returned detached.
    return ViewDataBinding.<ItemDeviceAppBinding>inflateInternal(inflater, R.layout.item_device_app, null, false, component);
  }

  public static ItemDeviceAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be an item_device_app root, since the base lookup is keyed by that layout id.
    return (ItemDeviceAppBinding)bind(component, view, R.layout.item_device_app);
  }
}
