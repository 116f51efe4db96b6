/*
 * Holds the views of the item_my_app_app layout and exposes the name text view as a public final
 * field. Every static inflate and bind entry point leads to ViewDataBinding with the
 * item_my_app_app resource. The overloads that take no component fill it in with DataBindingUtil's
 * default component.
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

public abstract class ItemMyAppAppBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvName;

  /**
   * The local field count goes straight to ViewDataBinding; the Impl passes 0 because it observes
   * no fields.
   */
  public ItemMyAppAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ItemMyAppAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyAppAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload, which is where the layout resource is chosen.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyAppAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemMyAppAppBinding>inflateInternal(inflater, R.layout.item_my_app_app, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemMyAppAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<ItemMyAppAppBinding>inflateInternal(inflater, R.layout.item_my_app_app, null, false, component);
  }

  public static ItemMyAppAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyAppAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the lookup for this layout id yields an ItemMyAppAppBinding.
    return (ItemMyAppAppBinding)bind(component, view, R.layout.item_my_app_app);
  }
}
