/*
 * Declares the abstract binding for the dialog_normal layout. It exposes tvDialogContent and holds
 * one bindable variable, mModel, of type NormalDialogModel. Subclasses implement setModel, and
 * getModel reads the field back directly. The static inflate and bind overloads route to
 * ViewDataBinding.inflateInternal or bind with that layout id, and the short forms default the
 * component.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.lannoro.pi.model.NormalDialogModel;

public abstract class DialogNormalBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDialogContent;

  /**
   * Stays null until setModel stores a value, and it is protected so that the subclass can write
   * it.
   */
  @Bindable
  protected NormalDialogModel mModel;

  public DialogNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDialogContent) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view is set once here and never reassigned.
    this.tvDialogContent = tvDialogContent;
  }

  /**
   * Implementations store the model and schedule a rebind, and they accept null.
   */
  public abstract void setModel(@Nullable NormalDialogModel model);

  @Nullable
  public NormalDialogModel getModel() {
    // Returns whatever was last set, or null if setModel was never called.
    return mModel;
  }

  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot, and supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, and the result is cast to this type.
    return ViewDataBinding.<DialogNormalBinding>inflateInternal(inflater, R.layout.dialog_normal, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach produce a detached view tree.
    return ViewDataBinding.<DialogNormalBinding>inflateInternal(inflater, R.layout.dialog_normal, null, false, component);
  }

  public static DialogNormalBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be inflated from dialog_normal, the layout id given here.
    return (DialogNormalBinding)bind(component, view, R.layout.dialog_normal);
  }
}
