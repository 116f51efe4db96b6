/*
 * Declares the typed binding for the mine_follow_item layout, exposing its RecyclerView and its
 * SmartRefreshLayout together with a bindable MineFollowViewModel. The inflate overloads all end
 * in inflateInternal with the mine_follow_item resource id, and the bind overloads attach to an
 * existing view from that layout. The versions without a component argument use DataBindingUtil's
 * default component. The concrete subclass implements setViewModel, and in that subclass setting a
 * model schedules a pass that gives rv its view holder class.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannoro.pi.ui.main.mine.MineFollowViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MineFollowItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Read by the subclass's executeBindings to get the view holder class for rv. It is null until
   * setViewModel runs.
   */
  @Bindable
  protected MineFollowViewModel mViewModel;

  /**
   * rv and srl are the views the subclass found through mapBindings: rv in slot 1 and srl in slot
   * 2.
   */
  public MineFollowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.srl = srl;
  }

  public abstract void setViewModel(@Nullable MineFollowViewModel viewModel);

  @Nullable
  public MineFollowViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MineFollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineFollowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineFollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    return (MineFollowItemBinding) ViewDataBinding.inflateInternal(inflater, com.lannoro.pi.R.layout.mine_follow_item, root, attachToRoot, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static MineFollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // The view comes back unattached because root is null and attachToRoot is false, so the caller
    // adds binding.getRoot() to a parent.
    return (MineFollowItemBinding) ViewDataBinding.inflateInternal(inflater, com.lannoro.pi.R.layout.mine_follow_item, null, false, dataBindingComponent);
  }

  public static MineFollowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFollowItemBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // ViewDataBinding.bind resolves the binding from the mine_follow_item layout id, so the view
    // must come from that layout.
    return (MineFollowItemBinding)bind(dataBindingComponent, view, com.lannoro.pi.R.layout.mine_follow_item);
  }
}
