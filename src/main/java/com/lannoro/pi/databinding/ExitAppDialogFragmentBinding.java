/*
 * Declares the views of the exit dialog: a FrameLayout root, an AppCompatImageView and three
 * LinearLayoutCompat rows named cancelLl, changeAccountLl and logoutAppLl, with no bound
 * variables. A concrete subclass supplies the views through the constructor. The static overloads
 * give inflate and bind entry points for R.layout.exit_app_dialog_fragment, using
 * DataBindingUtil's default component when none is passed.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

public abstract class ExitAppDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat cancelLl;

  @NonNull
  public final LinearLayoutCompat changeAccountLl;

  @NonNull
  public final AppCompatImageView exitAppIv;

  @NonNull
  public final LinearLayoutCompat logoutAppLl;

  /**
   * The layout's top view, exposed as a public field; the concrete class fills it from slot 0.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * The view parameters follow alphabetical field order, so each caller must match them to its
   * slots.
   */
  public ExitAppDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat cancelLl, LinearLayoutCompat changeAccountLl,
      AppCompatImageView exitAppIv, LinearLayoutCompat logoutAppLl, FrameLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelLl = cancelLl;
    this.changeAccountLl = changeAccountLl;
    this.exitAppIv = exitAppIv;
    this.logoutAppLl = logoutAppLl;
    this.rootView = rootView;
  }

  @NonNull
  public static ExitAppDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExitAppDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded unchanged; with true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExitAppDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.exit_app_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ExitAppDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.exit_app_dialog_fragment, null, false, component);
  }

  public static ExitAppDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExitAppDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned by the inherited bind to this class.
    return (ExitAppDialogFragmentBinding)bind(component, view, R.layout.exit_app_dialog_fragment);
  }
}
