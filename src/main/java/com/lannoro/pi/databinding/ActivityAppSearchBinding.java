/*
 * Declares the binding type for the app search layout. It exposes the back icon, the result list
 * and the ClearEditText search field, and it holds a MyAppViewModel for the layout. getViewModel
 * returns the stored model, while setViewModel is left abstract so the implementing class can pair
 * the write with a rebind. The inflate and bind factories either take a component or fill in
 * DataBindingUtil's default one, and each uses the activity_app_search layout resource.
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

import com.lannoro.pi.R;
import com.lannoro.pi.ui.app.home.MyAppViewModel;
import com.xuexiang.xui.widget.edittext.ClearEditText;

public abstract class ActivityAppSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ClearEditText searchEt;

  /**
   * Written only through setViewModel in the subclass; setting the field directly would not
   * refresh the bound views.
   */
  @Bindable
  protected MyAppViewModel mViewModel;

  /**
   * The parent records the root and the field count; the three views arrive already located and
   * are only stored here.
   */
  public ActivityAppSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, RecyclerView rv, ClearEditText searchEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rv = rv;
    this.searchEt = searchEt;
  }

  public abstract void setViewModel(@Nullable MyAppViewModel viewModel);

  @Nullable
  public MyAppViewModel getViewModel() {
    // Returns the last model passed to setViewModel, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static ActivityAppSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root view that the caller must
    // attach.
    return ViewDataBinding.<ActivityAppSearchBinding>inflateInternal(inflater, R.layout.activity_app_search, null, false, component);
  }

  @NonNull
  public static ActivityAppSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppSearchBinding>inflateInternal(inflater, R.layout.activity_app_search, root, attachToRoot, component);
  }

  public static ActivityAppSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_app_search.
    return (ActivityAppSearchBinding)bind(component, view, R.layout.activity_app_search);
  }
}
