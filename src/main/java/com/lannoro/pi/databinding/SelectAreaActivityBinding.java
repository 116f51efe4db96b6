/*
 * Holds typed references to the views of the select_area_activity layout and to the
 * SelectAreaViewModel bound to it. The inflate and bind overloads that take no component add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those pass
 * R.layout.select_area_activity to the ViewDataBinding base, which builds the concrete binding.
 * Subclasses supply setViewModel and write the protected mViewModel field that getViewModel reads.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.user.login.code.SelectAreaViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SelectAreaActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected SelectAreaViewModel mViewModel;

  /**
   * The view arguments are children of _root that have already been resolved; _localFieldCount
   * goes to the base unchanged, and the concrete subclass passes 0.
   */
  public SelectAreaActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, RecyclerView rv, SmartRefreshLayout srl, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rv = rv;
    this.srl = srl;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable SelectAreaViewModel viewModel);

  @Nullable
  public SelectAreaViewModel getViewModel() {
    // Stays null until setViewModel has been called with a model.
    return mViewModel;
  }

  @NonNull
  public static SelectAreaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectAreaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from select_area_activity instead of inflating a new one.
   */
  public static SelectAreaActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectAreaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the concrete binding registered for it,
    // cast to this type.
    return ViewDataBinding.<SelectAreaActivityBinding>inflateInternal(inflater, R.layout.select_area_activity, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static SelectAreaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelectAreaActivityBinding>inflateInternal(inflater, R.layout.select_area_activity, null, false, component);
  }

  @Deprecated
  public static SelectAreaActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (SelectAreaActivityBinding)bind(component, view, R.layout.select_area_activity);
  }
}
