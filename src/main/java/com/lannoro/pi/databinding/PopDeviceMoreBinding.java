/*
 * Exposes the two option rows, llAdd and llScan, of the pop_device_more layout for data binding.
 * Static inflate and bind methods are the entry points. The plain overloads add DataBindingUtil's
 * default component and delegate to deprecated overloads that pass R.layout.pop_device_more to
 * ViewDataBinding. ViewDataBinding creates the concrete subclass, which supplies the found views
 * to the constructor.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

public abstract class PopDeviceMoreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llAdd;

  @NonNull
  public final LinearLayoutCompat llScan;

  /**
   * The fields are final and assigned once here from views already found by the subclass.
   */
  public PopDeviceMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llAdd, LinearLayoutCompat llScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAdd = llAdd;
    this.llScan = llScan;
  }

  @NonNull
  public static PopDeviceMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopDeviceMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as the two-argument deprecated overload called with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopDeviceMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root may be null; attachToRoot controls whether the new tree is added to it.
    return ViewDataBinding.<PopDeviceMoreBinding>inflateInternal(inflater, R.layout.pop_device_more, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopDeviceMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller places getRoot() itself.
    return ViewDataBinding.<PopDeviceMoreBinding>inflateInternal(inflater, R.layout.pop_device_more, null, false, component);
  }

  public static PopDeviceMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopDeviceMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the superclass helper to this
    // layout's type.
    return (PopDeviceMoreBinding)bind(component, view, R.layout.pop_device_more);
  }
}
