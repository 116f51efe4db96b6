/*
 * Base class for the binding of the mail_code_activity layout. It holds four views as final fields
 * set by the constructor and keeps the bindable view model that getViewModel returns. Its static
 * factories inflate that layout or bind an existing view to it. The one-argument inflate and bind
 * use DataBindingUtil's default component; the other overloads pass an explicit component on to
 * ViewDataBinding. setViewModel is left to a concrete subclass.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.main.mine.MailCodeViewModel;

public abstract class MailCodeActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText et;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView receiveMailTv;

  @NonNull
  public final LinearLayoutCompat showCodeLl;

  @Bindable
  protected MailCodeViewModel mViewModel;

  public MailCodeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText et, AppCompatImageView ivBack, TextView receiveMailTv,
      LinearLayoutCompat showCodeLl) {
    // _localFieldCount goes straight to ViewDataBinding, where it sizes the table of observable
    // slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.et = et;
    this.ivBack = ivBack;
    this.receiveMailTv = receiveMailTv;
    this.showCodeLl = showCodeLl;
  }

  public abstract void setViewModel(@Nullable MailCodeViewModel viewModel);

  @Nullable
  public MailCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MailCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MailCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MailCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MailCodeActivityBinding>inflateInternal(inflater, R.layout.mail_code_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MailCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree that the caller must add to a
    // parent.
    return ViewDataBinding.<MailCodeActivityBinding>inflateInternal(inflater, R.layout.mail_code_activity, null, false, component);
  }

  public static MailCodeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MailCodeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, tied to the mail_code_activity
    // layout id.
    return (MailCodeActivityBinding)bind(component, view, R.layout.mail_code_activity);
  }
}
