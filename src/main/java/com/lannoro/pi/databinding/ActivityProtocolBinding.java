/*
 * Holds typed references to the agree button, back icon and WebView of the activity_protocol
 * layout, plus the ProtocolViewModel variable. Instances come from inflate, which inflates the
 * layout with the default binding component, or from bind, which wraps a view that is already
 * inflated. Subclasses implement setViewModel, and getViewModel returns whatever value it last
 * stored.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.user.protocol.ProtocolViewModel;

/**
 * Base binding for the agreement layout: the agree button, the back icon and the page's WebView,
 * with the view model that ActivityProtocolBindingImpl binds.
 */
public abstract class ActivityProtocolBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton agreeClick;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final WebView webView;

  /**
   * Read back by getViewModel; it stays null until a setViewModel implementation assigns it.
   */
  @Bindable
  protected ProtocolViewModel mViewModel;

  /**
   * The subclass passes the views here after taking them out of its mapped view array, so the
   * order of the arguments must match these parameters.
   */
  public ActivityProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton agreeClick, AppCompatImageView ivBack, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeClick = agreeClick;
    this.ivBack = ivBack;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable ProtocolViewModel viewModel);

  @Nullable
  public ProtocolViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityProtocolBinding>inflateInternal(inflater, R.layout.activity_protocol, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProtocolBinding bind(@NonNull View view) {
    // The result is cast, so the view must come from activity_protocol for the cast to succeed.
    return (ActivityProtocolBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_protocol);
  }
}
