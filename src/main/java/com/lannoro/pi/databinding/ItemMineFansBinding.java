/*
 * Declares the binding type for the item_mine_fans layout. Its only exposed view is tvFollow, and
 * it has no bindable variable. The inflate and bind overloads that take no component add
 * DataBindingUtil's default component and forward the call. The forms that take a component reach
 * ViewDataBinding with R.layout.item_mine_fans, and a subclass fills in tvFollow.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

public abstract class ItemMineFansBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFollow;

  public ItemMineFansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFollow) {
    // The base receives the component, the root view and the observed-field count. The shown
    // subclass passes 0 for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFollow = tvFollow;
  }

  @NonNull
  public static ItemMineFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMineFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMineFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads finish here or in the two-argument form, which passes a null
    // root and false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_mine_fans, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMineFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_mine_fans, null, false, component);
  }

  public static ItemMineFansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineFansBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_mine_fans, because the lookup uses that
    // layout id.
    return (ItemMineFansBinding)bind(component, view, R.layout.item_mine_fans);
  }
}
