/*
 * Holds typed references to the back image, RecyclerView and SmartRefreshLayout of the
 * mine_binding_layout layout, and to a MineBindingViewModel. The inflate overloads without a
 * component pass DataBindingUtil's default component on; the overloads that take a component call
 * ViewDataBinding.inflateInternal with R.layout.mine_binding_layout. bind attaches to a view tree
 * that is already inflated. Subclasses implement setViewModel, which writes the field that
 * getViewModel returns.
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
import com.lannoro.pi.ui.main.mine.MineBindingViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MineBindingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView fragmentBackIv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Set by the subclass's setViewModel; getViewModel returns null until one has been set.
   */
  @Bindable
  protected MineBindingViewModel mViewModel;

  /**
   * The views are stored exactly as the subclass found them under _root; _localFieldCount is the
   * number of observable fields the subclass registers.
   */
  public MineBindingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView fragmentBackIv, RecyclerView rv, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentBackIv = fragmentBackIv;
    this.rv = rv;
    this.srl = srl;
  }

  public abstract void setViewModel(@Nullable MineBindingViewModel viewModel);

  @Nullable
  public MineBindingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MineBindingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineBindingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<MineBindingLayoutBinding>inflateInternal(inflater, R.layout.mine_binding_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MineBindingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineBindingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent, so the caller must place the returned root itself.
    return ViewDataBinding.<MineBindingLayoutBinding>inflateInternal(inflater, R.layout.mine_binding_layout, null, false, component);
  }

  public static MineBindingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineBindingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from mine_binding_layout.
    return (MineBindingLayoutBinding)bind(component, view, R.layout.mine_binding_layout);
  }
}
