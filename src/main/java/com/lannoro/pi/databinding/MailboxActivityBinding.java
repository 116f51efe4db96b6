/*
 * Holds typed references to the views of the mailbox_activity layout and to a MailboxViewModel,
 * and offers static factories that create the binding. The inflate overloads without a component
 * hand DataBindingUtil's default component to the overloads that take one, and those call
 * ViewDataBinding.inflateInternal with R.layout.mailbox_activity. bind wraps an already inflated
 * view tree instead of inflating a new one. Subclasses implement setViewModel, which writes the
 * protected field that getViewModel reads back.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.main.mine.MailboxViewModel;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public abstract class MailboxActivityBinding extends ViewDataBinding {
  @NonNull
  public final XUILinearLayout emailXuiLl;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ClearEditText newMailCet;

  @NonNull
  public final ClearEditText oldMailCet;

  @NonNull
  public final TextView sendMailCodeTv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setViewModel and read by getViewModel; null until a view model is
   * set.
   */
  @Bindable
  protected MailboxViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass registers. The
   * views are the ones the subclass found inside _root, and each is kept in a final field.
   */
  public MailboxActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XUILinearLayout emailXuiLl, AppCompatImageView ivBack, ClearEditText newMailCet,
      ClearEditText oldMailCet, TextView sendMailCodeTv, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailXuiLl = emailXuiLl;
    this.ivBack = ivBack;
    this.newMailCet = newMailCet;
    this.oldMailCet = oldMailCet;
    this.sendMailCodeTv = sendMailCodeTv;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable MailboxViewModel viewModel);

  @Nullable
  public MailboxViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MailboxActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MailboxActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated hierarchy is added to root, as with LayoutInflater;
    // root may be null only if attachToRoot is false.
    return ViewDataBinding.<MailboxActivityBinding>inflateInternal(inflater, R.layout.mailbox_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MailboxActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MailboxActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<MailboxActivityBinding>inflateInternal(inflater, R.layout.mailbox_activity, null, false, component);
  }

  public static MailboxActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MailboxActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree inflated from mailbox_activity; the cast depends on that layout
    // id mapping to this binding class.
    return (MailboxActivityBinding)bind(component, view, R.layout.mailbox_activity);
  }
}
