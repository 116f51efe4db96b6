/*
 * Declares the binding type for the customer service web screen layout: it exposes that layout's
 * progress bar and web view as fields and offers static factories for it. The factories that take
 * no component use DataBindingUtil's default component. Each one ends in inflateInternal or bind
 * with the same layout resource, so every path yields a binding for that one layout.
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

public abstract class ActivityAiCustomerServiceBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar webBar;

  @NonNull
  public final WebView webView;

  /**
   * The views arrive already located, and the constructor only stores them after the parent has
   * recorded the root and the local field count.
   */
  public ActivityAiCustomerServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar webBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webBar = webBar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityAiCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root view is not added to any
    // group, so the caller must place it, for example as the activity content.
    return ViewDataBinding.<ActivityAiCustomerServiceBinding>inflateInternal(inflater, R.layout.activity_ai_customer_service, null, false, component);
  }

  @NonNull
  public static ActivityAiCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent given, attachToRoot decides whether the inflated root is added to it right
    // away or only used for layout parameters.
    return ViewDataBinding.<ActivityAiCustomerServiceBinding>inflateInternal(inflater, R.layout.activity_ai_customer_service, root, attachToRoot, component);
  }

  public static ActivityAiCustomerServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiCustomerServiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated from this layout instead of inflating a new one.
    return (ActivityAiCustomerServiceBinding)bind(component, view, R.layout.activity_ai_customer_service);
  }
}
