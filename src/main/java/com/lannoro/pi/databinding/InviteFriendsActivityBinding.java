/*
 * Abstract data-binding holder for the invite_friends_activity layout: it exposes the ProgressBar
 * and WebView that carry ids in that layout, with no binding variables. The inflate overloads
 * inflate R.layout.invite_friends_activity through inflateInternal, and bind attaches to a root
 * that already exists. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

public abstract class InviteFriendsActivityBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar webBar;

  @NonNull
  public final WebView webView;

  /**
   * The implementation passes 0 local fields, since nothing in this layout is observed.
   */
  public InviteFriendsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar webBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webBar = webBar;
    this.webView = webView;
  }

  @NonNull
  public static InviteFriendsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InviteFriendsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent only supplies layout parameters; the caller must add
    // the root view itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InviteFriendsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // All inflate paths end here or in the overload below, both using
    // R.layout.invite_friends_activity.
    return ViewDataBinding.<InviteFriendsActivityBinding>inflateInternal(inflater, R.layout.invite_friends_activity, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static InviteFriendsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InviteFriendsActivityBinding>inflateInternal(inflater, R.layout.invite_friends_activity, null, false, component);
  }

  /**
   * The view must be the root of an inflated invite_friends_activity layout; the result is cast to
   * this type.
   */
  public static InviteFriendsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InviteFriendsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (InviteFriendsActivityBinding)bind(component, view, R.layout.invite_friends_activity);
  }
}
