/*
 * Declares the abstract binding for the dialog_ab_add_nearby layout. It exposes btn, btnCancel, a
 * RecyclerView and a title TextView as final fields that are set once in the constructor. All four
 * inflate overloads and both bind overloads lead to ViewDataBinding.inflateInternal or bind with
 * that one layout id. The shorter forms fill in DataBindingUtil.getDefaultComponent().
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannoro.pi.R;
import com.xuexiang.xui.widget.layout.XUIButton;

public abstract class DialogAbAddNearbyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btn;

  @NonNull
  public final XUIButton btnCancel;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass the views in this parameter order, matching the casts made on their bindings
   * array.
   */
  public DialogAbAddNearbyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btn, XUIButton btnCancel, RecyclerView rv, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.btnCancel = btnCancel;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogAbAddNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass unchanged to the four-argument form, and only the binding
    // component is defaulted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAbAddNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAbAddNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, and the result is cast to this type.
    return ViewDataBinding.<DialogAbAddNearbyBinding>inflateInternal(inflater, R.layout.dialog_ab_add_nearby, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogAbAddNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false gives a detached view tree that the caller adds
    // itself.
    return ViewDataBinding.<DialogAbAddNearbyBinding>inflateInternal(inflater, R.layout.dialog_ab_add_nearby, null, false, component);
  }

  public static DialogAbAddNearbyBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAbAddNearbyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from dialog_ab_add_nearby, since that layout id is the one
    // passed here.
    return (DialogAbAddNearbyBinding)bind(component, view, R.layout.dialog_ab_add_nearby);
  }
}
