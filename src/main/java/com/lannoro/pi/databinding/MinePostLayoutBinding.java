/*
 * Declares the typed binding for the mine_post_layout layout, exposing its back image view, its
 * tab strip and its pager, with no bound variables. Each inflate overload reaches inflateInternal
 * with the mine_post_layout resource id, and each bind overload attaches to a view already
 * inflated from that layout. The overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class MinePostLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView fragmentBackIv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vp;

  /**
   * The views arrive already located by the subclass, which takes them from slots 1, 2 and 3 in
   * the same order as these parameters.
   */
  public MinePostLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView fragmentBackIv, TabLayout tabLayout, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentBackIv = fragmentBackIv;
    this.tabLayout = tabLayout;
    this.vp = vp;
  }

  @NonNull
  public static MinePostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so every inflate path goes through one cast of
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MinePostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MinePostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // A non-null root with attachToRoot true adds the inflated view to root. Otherwise root only
    // supplies layout parameters.
    return (MinePostLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.lannoro.pi.R.layout.mine_post_layout, root, attachToRoot, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static MinePostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // root is null and attachToRoot is false, so the view is returned unattached for the caller to
    // place.
    return (MinePostLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.lannoro.pi.R.layout.mine_post_layout, null, false, dataBindingComponent);
  }

  public static MinePostLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MinePostLayoutBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // ViewDataBinding.bind resolves the binding by this layout id, so the view must come from
    // mine_post_layout.
    return (MinePostLayoutBinding)bind(dataBindingComponent, view, com.lannoro.pi.R.layout.mine_post_layout);
  }
}
