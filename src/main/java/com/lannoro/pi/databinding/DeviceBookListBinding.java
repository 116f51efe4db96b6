/*
 * Declares the binding for the device_book_list layout. It has five view fields, among them a list
 * view, a recycler view and a SmartRefreshLayout, plus a bindable DeviceBookViewModel. Subclasses
 * implement setViewModel, and getViewModel returns the protected field mViewModel. Every static
 * factory resolves to inflateInternal or bind with R.layout.device_book_list, and the shorter ones
 * add DataBindingUtil's default component.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.address.book.list.AlphabetInviteScrollBar;
import com.lannoro.pi.ui.address.book.list.DeviceBookViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DeviceBookListBinding extends ViewDataBinding {
  @NonNull
  public final AlphabetInviteScrollBar bar;

  @NonNull
  public final ListView listview;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView select;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Starts as null. getViewModel reads it directly, and subclasses can assign it because it is
   * protected.
   */
  @Bindable
  protected DeviceBookViewModel mViewModel;

  public DeviceBookListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphabetInviteScrollBar bar, ListView listview, RecyclerView rv, TextView select,
      SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.listview = listview;
    this.rv = rv;
    this.select = select;
    this.srl = srl;
  }

  /**
   * Implemented by the concrete binding. The parameter is nullable, so clearing the view model is
   * allowed.
   */
  public abstract void setViewModel(@Nullable DeviceBookViewModel viewModel);

  @Nullable
  public DeviceBookViewModel getViewModel() {
    // Returns null when mViewModel has never been assigned.
    return mViewModel;
  }

  @NonNull
  public static DeviceBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceBookListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument fixes the return type, so R.layout.device_book_list must map to a
    // DeviceBookListBinding.
    return ViewDataBinding.<DeviceBookListBinding>inflateInternal(inflater, R.layout.device_book_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeviceBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceBookListBinding>inflateInternal(inflater, R.layout.device_book_list, null, false, component);
  }

  public static DeviceBookListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceBookListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of device_book_list. The result of ViewDataBinding.bind
    // is cast to this type.
    return (DeviceBookListBinding)bind(component, view, R.layout.device_book_list);
  }
}
