/*
 * Exposes the views of the item_staggered_grid layout as typed final fields and offers static ways
 * to obtain them. You can inflate the layout, or bind a view that was already inflated from it.
 * Each overload without a component argument fills in DataBindingUtil's default component and
 * forwards to a deprecated overload, which hands R.layout.item_staggered_grid to ViewDataBinding.
 * The concrete subclass then supplies the four views through this constructor.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

public abstract class ItemStaggeredGridBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final AppCompatImageView picIv;

  @NonNull
  public final TextView usernameTv;

  /**
   * Only stores the views handed in. _localFieldCount goes to ViewDataBinding as the number of
   * observable fields it tracks.
   */
  public ItemStaggeredGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, TextView nameTv, AppCompatImageView picIv, TextView usernameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.nameTv = nameTv;
    this.picIv = picIv;
    this.usernameTv = usernameTv;
  }

  @NonNull
  public static ItemStaggeredGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view should be the root of an item_staggered_grid inflation so the library can match it to
   * this binding.
   */
  public static ItemStaggeredGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStaggeredGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStaggeredGridBinding>inflateInternal(inflater, R.layout.item_staggered_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStaggeredGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStaggeredGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStaggeredGridBinding>inflateInternal(inflater, R.layout.item_staggered_grid, null, false, component);
  }

  @Deprecated
  public static ItemStaggeredGridBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStaggeredGridBinding)bind(component, view, R.layout.item_staggered_grid);
  }
}
