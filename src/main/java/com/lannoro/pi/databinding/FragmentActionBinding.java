/*
 * Holds the three views of the fragment_action layout: the pull-to-refresh frame, the progress bar
 * and the WebView. The layout declares no binding variables, so inflate and bind are the only ways
 * to get an instance, and both use the default binding component.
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
import com.lannoro.pi.ui.main.pullrefreshwebview.widget.PtrClassicFrameLayout;

/**
 * Base binding for the action page: a pull-to-refresh frame around the WebView, and the load
 * progress bar.
 */
public abstract class FragmentActionBinding extends ViewDataBinding {
  @NonNull
  public final PtrClassicFrameLayout rotateHeaderWebViewFrame;

  @NonNull
  public final ProgressBar webBar;

  @NonNull
  public final WebView webView;

  /**
   * The subclass takes these views out of its mapped array by slot and passes them here in
   * parameter order.
   */
  public FragmentActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PtrClassicFrameLayout rotateHeaderWebViewFrame, ProgressBar webBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rotateHeaderWebViewFrame = rotateHeaderWebViewFrame;
    this.webBar = webBar;
    this.webView = webView;
  }

  @NonNull
  public static FragmentActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_action into root, and attaches the result only when attachToRoot is true.
    return ViewDataBinding.<FragmentActionBinding>inflateInternal(inflater, R.layout.fragment_action, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentActionBinding bind(@NonNull View view) {
    // The result is cast, so the view must come from fragment_action.
    return (FragmentActionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_action);
  }
}
