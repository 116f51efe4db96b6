/*
 * Exposes the pop_file_filter layout's outer XUILinearLayout and its three filter rows as typed
 * fields for data binding. Instances come only from the static inflate and bind methods. The plain
 * overloads fill in DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those hand R.layout.pop_file_filter to ViewDataBinding, which builds the concrete subclass that
 * calls the constructor with the found views.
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
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public abstract class PopFileFilterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat allFileLl;

  @NonNull
  public final XUILinearLayout ll;

  @NonNull
  public final LinearLayoutCompat phoneDcimLl;

  @NonNull
  public final LinearLayoutCompat phoneStorageLl;

  /**
   * Each view field is final and set once from views the subclass has already looked up;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  public PopFileFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat allFileLl, XUILinearLayout ll, LinearLayoutCompat phoneDcimLl,
      LinearLayoutCompat phoneStorageLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allFileLl = allFileLl;
    this.ll = ll;
    this.phoneDcimLl = phoneDcimLl;
    this.phoneStorageLl = phoneStorageLl;
  }

  @NonNull
  public static PopFileFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and otherwise behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopFileFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, through the overload that passes a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopFileFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root is allowed; attachToRoot decides whether the inflated tree is added to root.
    return ViewDataBinding.<PopFileFilterBinding>inflateInternal(inflater, R.layout.pop_file_filter, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopFileFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopFileFilterBinding>inflateInternal(inflater, R.layout.pop_file_filter, null, false, component);
  }

  public static PopFileFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopFileFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass helper returns a general ViewDataBinding, so it is cast to this layout's
    // binding type.
    return (PopFileFilterBinding)bind(component, view, R.layout.pop_file_filter);
  }
}
