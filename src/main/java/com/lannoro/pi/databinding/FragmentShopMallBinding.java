/*
 * Abstract data-binding holder for the fragment_shop_mall layout: it exposes the ProgressBar and
 * WebView that the layout marks with ids. It declares no binding variables. The inflate overloads
 * inflate R.layout.fragment_shop_mall through inflateInternal, and bind attaches to an existing
 * root. Overloads without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentShopMallBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar webBar;

  @NonNull
  public final WebView webView;

  /**
   * The implementation passes 0 local fields, since nothing in this layout is observed.
   */
  public FragmentShopMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar webBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webBar = webBar;
    this.webView = webView;
  }

  @NonNull
  public static FragmentShopMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShopMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent is used only for the root's layout parameters, and the
    // caller adds the view itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate path goes through here or the overload below it, both of which use
    // R.layout.fragment_shop_mall.
    return ViewDataBinding.<FragmentShopMallBinding>inflateInternal(inflater, R.layout.fragment_shop_mall, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentShopMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShopMallBinding>inflateInternal(inflater, R.layout.fragment_shop_mall, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_shop_mall layout; the result is cast to this
   * type.
   */
  public static FragmentShopMallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopMallBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShopMallBinding)bind(component, view, R.layout.fragment_shop_mall);
  }
}
