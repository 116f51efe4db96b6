/*
 * Declares the typed binding for the mine_follow_fragment layout. It holds three views from that
 * layout: the back image view, the tab strip and the pager. It also keeps a bindable
 * MineFollowViewModel slot. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * the mine_follow_fragment resource id, and every bind overload attaches to a view already
 * inflated from that layout. The overloads without a component argument pass DataBindingUtil's
 * default component. A concrete subclass implements setViewModel and does the actual view lookup
 * that fills the final fields.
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
import androidx.viewpager.widget.ViewPager;

import com.lannoro.pi.ui.main.mine.MineFollowViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class MineFollowFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView fragmentBackIv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vp;

  /**
   * Assigned by the subclass's setViewModel and read back by getViewModel. It is null until a
   * model is set.
   */
  @Bindable
  protected MineFollowViewModel mViewModel;

  /**
   * The view arguments are the ones the subclass pulled from its mapBindings array.
   * _localFieldCount, the number of observable fields the subclass tracks, goes straight to
   * ViewDataBinding.
   */
  public MineFollowFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView fragmentBackIv, TabLayout tabLayout, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentBackIv = fragmentBackIv;
    this.tabLayout = tabLayout;
    this.vp = vp;
  }

  public abstract void setViewModel(@Nullable MineFollowViewModel viewModel);

  @Nullable
  public MineFollowViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MineFollowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so every inflate path reaches inflateInternal
    // through a single cast.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineFollowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineFollowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // As with LayoutInflater, a non-null root with attachToRoot true adds the inflated view to
    // root. With attachToRoot false, root only supplies layout parameters.
    return (MineFollowFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.lannoro.pi.R.layout.mine_follow_fragment, root, attachToRoot, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static MineFollowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // Passes a null root and false, so the view comes back unattached and the caller must add
    // binding.getRoot() to a parent itself.
    return (MineFollowFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.lannoro.pi.R.layout.mine_follow_fragment, null, false, dataBindingComponent);
  }

  public static MineFollowFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFollowFragmentBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The view must be the root of a mine_follow_fragment inflation, because ViewDataBinding.bind
    // looks up the binding by the layout id passed here.
    return (MineFollowFragmentBinding)bind(dataBindingComponent, view, com.lannoro.pi.R.layout.mine_follow_fragment);
  }
}
