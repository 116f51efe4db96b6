/*
 * Exposes the row containers of the my_bind_dialog layout as typed fields for data binding.
 * Callers get an instance only through the static inflate and bind methods. The non-deprecated
 * overloads supply DataBindingUtil's default component and delegate to the deprecated ones. Those
 * pass R.layout.my_bind_dialog to ViewDataBinding, which builds the concrete subclass that calls
 * the constructor with the views it has already found.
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

public abstract class MyBindDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat cancelLl;

  @NonNull
  public final XUILinearLayout contentLl;

  @NonNull
  public final LinearLayoutCompat modifyNickLl;

  @NonNull
  public final LinearLayoutCompat removeBindLl;

  @NonNull
  public final LinearLayoutCompat removeBindLl2;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; the view fields are final, so each is
   * fixed for the life of the binding.
   */
  public MyBindDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat cancelLl, XUILinearLayout contentLl, LinearLayoutCompat modifyNickLl,
      LinearLayoutCompat removeBindLl, LinearLayoutCompat removeBindLl2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelLl = cancelLl;
    this.contentLl = contentLl;
    this.modifyNickLl = modifyNickLl;
    this.removeBindLl = removeBindLl;
    this.removeBindLl2 = removeBindLl2;
  }

  @NonNull
  public static MyBindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pick one; the result is the same as
    // calling the four-argument overload with that value.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyBindDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyBindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root is allowed; attachToRoot decides whether the inflated tree is added to root.
    return ViewDataBinding.<MyBindDialogBinding>inflateInternal(inflater, R.layout.my_bind_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MyBindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<MyBindDialogBinding>inflateInternal(inflater, R.layout.my_bind_dialog, null, false, component);
  }

  public static MyBindDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyBindDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass method returns a general ViewDataBinding, so the cast narrows it to this
    // layout's binding type.
    return (MyBindDialogBinding)bind(component, view, R.layout.my_bind_dialog);
  }
}
