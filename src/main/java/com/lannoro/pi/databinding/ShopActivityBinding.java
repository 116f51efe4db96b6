/*
 * Typed handle for the shop_activity layout, exposing a progress bar and a web view and no
 * bindable variables. The inflate and bind overloads that take no component add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those pass
 * R.layout.shop_activity to ViewDataBinding to build the concrete binding.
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

public abstract class ShopActivityBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar webBar;

  @NonNull
  public final WebView webView;

  /**
   * Both views arrive already resolved; the concrete subclass takes them from its bindings array.
   */
  public ShopActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar webBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webBar = webBar;
    this.webView = webView;
  }

  @NonNull
  public static ShopActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ShopActivityBinding bind(@NonNull View view) {
    // Wraps a view already inflated from shop_activity instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ShopActivityBinding>inflateInternal(inflater, R.layout.shop_activity, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ShopActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToParent false.
    return ViewDataBinding.<ShopActivityBinding>inflateInternal(inflater, R.layout.shop_activity, null, false, component);
  }

  @Deprecated
  public static ShopActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShopActivityBinding)bind(component, view, R.layout.shop_activity);
  }
}
