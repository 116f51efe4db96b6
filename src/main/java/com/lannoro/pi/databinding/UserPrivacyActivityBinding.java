/*
 * Gives typed access to the privacy screen's back icon, title text and WebView, and provides the
 * ways to inflate or bind R.layout.user_privacy_activity. The shorter overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated ones, which call
 * ViewDataBinding with that layout id. The layout declares no bindable variable, so the view
 * fields are all this binding offers.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

public abstract class UserPrivacyActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final WebView webView;

  public UserPrivacyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, TextView titleTv, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.titleTv = titleTv;
    this.webView = webView;
  }

  @NonNull
  public static UserPrivacyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserPrivacyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static UserPrivacyActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserPrivacyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params; with true the
    // view is also added to root.
    return ViewDataBinding.<UserPrivacyActivityBinding>inflateInternal(inflater, R.layout.user_privacy_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserPrivacyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root view starts detached.
    return ViewDataBinding.<UserPrivacyActivityBinding>inflateInternal(inflater, R.layout.user_privacy_activity, null, false, component);
  }

  @Deprecated
  public static UserPrivacyActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from user_privacy_activity.
    return (UserPrivacyActivityBinding)bind(component, view, R.layout.user_privacy_activity);
  }
}
