/*
 * Gives typed access to the two option rows of the my_bind_dialog2 layout. The static factory
 * methods pass the layout id and a binding component to the binding library. The library builds
 * the concrete subclass and supplies the rows to the constructor, which stores them.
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

public abstract class MyBindDialog2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat cancelLl;

  @NonNull
  public final LinearLayoutCompat scanBindLl;

  public MyBindDialog2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat cancelLl, LinearLayoutCompat scanBindLl) {
    // The local field count comes from the subclass and sets the size of the base class's table of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelLl = cancelLl;
    this.scanBindLl = scanBindLl;
  }

  @NonNull
  public static MyBindDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root is added to only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyBindDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MyBindDialog2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyBindDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is created for the inflated views.
    return ViewDataBinding.<MyBindDialog2Binding>inflateInternal(inflater, R.layout.my_bind_dialog2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MyBindDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is unattached and has no parent layout parameters.
    return ViewDataBinding.<MyBindDialog2Binding>inflateInternal(inflater, R.layout.my_bind_dialog2, null, false, component);
  }

  @Deprecated
  public static MyBindDialog2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding result to this type.
    return (MyBindDialog2Binding)bind(component, view, R.layout.my_bind_dialog2);
  }
}
