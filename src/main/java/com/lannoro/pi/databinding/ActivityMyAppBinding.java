/*
 * Abstract binding for the activity_my_app layout. It holds the back button, the swipe-to-refresh
 * container and the list, plus a MyAppViewModel variable, and it provides inflate and bind
 * factories for that layout. The overloads without a component delegate to the deprecated ones
 * with DataBindingUtil's default component. setViewModel is left for a subclass to implement.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.app.home.MyAppViewModel;

/**
 * 我的应用
 */
public abstract class ActivityMyAppBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Null until a subclass's setViewModel stores a view model; getViewModel reads it directly.
   */
  @Bindable
  protected MyAppViewModel mViewModel;

  /**
   * Views arrive already located in the inflated layout; _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  public ActivityMyAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, SwipeRefreshLayout refreshLayout, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  public abstract void setViewModel(@Nullable MyAppViewModel viewModel);

  @Nullable
  public MyAppViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the inflated view is not added to root, which only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityMyAppBinding>inflateInternal(inflater, R.layout.activity_my_app, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root view has no parent.
    return ViewDataBinding.<ActivityMyAppBinding>inflateInternal(inflater, R.layout.activity_my_app, null, false, component);
  }

  public static ActivityMyAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyAppBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fits only a view inflated from activity_my_app.
    return (ActivityMyAppBinding)bind(component, view, R.layout.activity_my_app);
  }
}
