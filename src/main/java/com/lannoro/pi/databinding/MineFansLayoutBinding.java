/*
 * Holds typed references to the back image, RecyclerView and SmartRefreshLayout of the
 * mine_fans_layout layout, and to a MineFansViewModel. The inflate overloads without a component
 * pass DataBindingUtil's default component on; those that take a component call
 * ViewDataBinding.inflateInternal with R.layout.mine_fans_layout. bind wraps an existing view
 * tree. Subclasses implement setViewModel, which writes the field that getViewModel reads.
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
import com.lannoro.pi.ui.main.mine.MineFansViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MineFansLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView fragmentBackIv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Written by the subclass's setViewModel; null until a view model is set.
   */
  @Bindable
  protected MineFansViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass registers; the view arguments
   * are kept in final fields.
   */
  public MineFansLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView fragmentBackIv, RecyclerView rv, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentBackIv = fragmentBackIv;
    this.rv = rv;
    this.srl = srl;
  }

  public abstract void setViewModel(@Nullable MineFansViewModel viewModel);

  @Nullable
  public MineFansViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MineFansLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineFansLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<MineFansLayoutBinding>inflateInternal(inflater, R.layout.mine_fans_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MineFansLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineFansLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must add the returned root itself.
    return ViewDataBinding.<MineFansLayoutBinding>inflateInternal(inflater, R.layout.mine_fans_layout, null, false, component);
  }

  public static MineFansLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFansLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view having been inflated from mine_fans_layout.
    return (MineFansLayoutBinding)bind(component, view, R.layout.mine_fans_layout);
  }
}
