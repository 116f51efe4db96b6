/*
 * Binding for the item_app_details layout, which exposes no child views and no variables, so
 * callers only reach the root through the base class. The static inflate overloads fill in a
 * missing parent or binding component and pass the layout id to the data binding library. bind
 * wraps an already inflated view in the same way.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

public abstract class ItemAppDetailsBinding extends ViewDataBinding {
  /**
   * Passes the local field count through. The subclass gives 0 because nothing is observed.
   */
  public ItemAppDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemAppDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAppDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAppDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library chooses and builds the concrete binding for this layout id.
    return ViewDataBinding.<ItemAppDetailsBinding>inflateInternal(inflater, R.layout.item_app_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAppDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAppDetailsBinding>inflateInternal(inflater, R.layout.item_app_details, null, false, component);
  }

  public static ItemAppDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of item_app_details.
    return (ItemAppDetailsBinding)bind(component, view, R.layout.item_app_details);
  }
}
