/*
 * Declares the view fields and view model slot for the message search layout, with static
 * factories that inflate the layout or bind an existing view. Each factory that lacks a binding
 * component passes the default one to the overload that takes it. Those overloads hand the layout
 * id to the ViewDataBinding helpers and cast the result to this type.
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
import com.lannoro.pi.ui.message.search.MessageSearchViewModel;
import com.xuexiang.xui.widget.edittext.ClearEditText;

public abstract class ActivityMessageSearchBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final ClearEditText searchEt;
    /**
     * Written by the subclass's setViewModel and read back by getViewModel.
     */
    @Bindable
    protected MessageSearchViewModel mViewModel;
  /**
   * The views are passed in by the subclass, in this parameter order.
   */
  public ActivityMessageSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivBack
        , RecyclerView rv
        , ClearEditText searchEt
      ) {
        super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rv = rv;
    this.searchEt = searchEt;
  }
    /**
     * The concrete binding stores the value and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable MessageSearchViewModel viewModel);
    @Nullable
    public MessageSearchViewModel getViewModel() {
      return mViewModel;
    }
    @NonNull
    public static ActivityMessageSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      // Uses the default binding component.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageSearchBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMessageSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      // Inflates without a parent, so the layout is never attached.
      return ViewDataBinding.<ActivityMessageSearchBinding>inflateInternal(inflater, R.layout.activity_message_search, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ActivityMessageSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // When attachToRoot is true, the inflated layout is added to root.
      return ViewDataBinding.<ActivityMessageSearchBinding>inflateInternal(inflater, R.layout.activity_message_search, root, attachToRoot, component);
    }
    public static ActivityMessageSearchBinding bind(@NonNull View view) {
      // Binds a view that is already inflated, using the default component.
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMessageSearchBinding bind(@NonNull View view, @Nullable Object component) {
      // The layout id selects which binding class wraps the view.
      return (ActivityMessageSearchBinding)bind(component, view, R.layout.activity_message_search);
    }
}
