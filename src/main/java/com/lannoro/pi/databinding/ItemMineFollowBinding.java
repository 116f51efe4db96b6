/*
 * Declares the binding type for the item_mine_follow layout. It exposes one view, carLl, an
 * XUILinearLayout, and has no bindable variable. The inflate and bind forms without a component
 * use DataBindingUtil's default component and forward the call. The forms with a component reach
 * ViewDataBinding with R.layout.item_mine_follow, and the concrete subclass supplies the view
 * behind carLl.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public abstract class ItemMineFollowBinding extends ViewDataBinding {
  @NonNull
  public final XUILinearLayout carLl;

  public ItemMineFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XUILinearLayout carLl) {
    // The base receives the component, root and observed-field count. The field below holds
    // whatever view the subclass passes in.
    super(_bindingComponent, _root, _localFieldCount);
    this.carLl = carLl;
  }

  @NonNull
  public static ItemMineFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMineFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMineFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate overloads end either here or in the two-argument form, which inflates without a
    // parent by passing null and false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_mine_follow, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMineFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_mine_follow, null, false, component);
  }

  public static ItemMineFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view having been inflated from item_mine_follow, since that layout id
    // selects the binding.
    return (ItemMineFollowBinding)bind(component, view, R.layout.item_mine_follow);
  }
}
