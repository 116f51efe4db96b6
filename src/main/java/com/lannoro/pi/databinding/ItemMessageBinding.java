/*
 * Declares the binding type for the item_message layout. It exposes six views of that layout as
 * public final fields and keeps the bindable Record in mBean. The static inflate and bind
 * factories that take no component fill in DataBindingUtil's default component and pass on to the
 * overloads that take one. Those overloads inflate or look up R.layout.item_message through
 * ViewDataBinding. A concrete subclass supplies setBean and decides how the views are matched to
 * these fields.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.lannoro.pi.model.Record;
import com.lannoro.pi.widget.NumImageView;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;

public abstract class ItemMessageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemLine;

  @NonNull
  public final NumImageView ivAvatar;

  @NonNull
  public final FrameLayout rvAvatar;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final XUIFrameLayout xuiflCarImg;

  /**
   * Holds the last Record passed to setBean. It is null until setBean runs, or after
   * setBean(null). Subclasses write it, and getBean only reads it back.
   */
  @Bindable
  protected Record mBean;

  public ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemLine, NumImageView ivAvatar, FrameLayout rvAvatar, TextView tvNickName,
      TextView tvTime, XUIFrameLayout xuiflCarImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLine = itemLine;
    this.ivAvatar = ivAvatar;
    this.rvAvatar = rvAvatar;
    this.tvNickName = tvNickName;
    this.tvTime = tvTime;
    this.xuiflCarImg = xuiflCarImg;
  }

  /**
   * Implementations store the record in mBean and schedule a rebind, so the views take the new
   * values on the next binding pass rather than at once.
   */
  public abstract void setBean(@Nullable Record bean);

  @Nullable
  public Record getBean() {
    return mBean;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers that need no custom component use this form
    // instead of the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads end either here or in the two-argument form below. That form
    // passes a null root and false, so its view is inflated without a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_message, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_message, null, false, component);
  }

  public static ItemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from item_message, because the base lookup is keyed
    // by that layout id.
    return (ItemMessageBinding)bind(component, view, R.layout.item_message);
  }
}
