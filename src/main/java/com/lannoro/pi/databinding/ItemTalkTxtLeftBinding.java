/*
 * Declares typed handles for the five TextViews of the item_talk_txt_left layout and the static
 * ways to obtain a binding for it. Inflation ends in ViewDataBinding.inflateInternal with that
 * layout id, and bind wraps a view already inflated from it. Overloads that take no component
 * argument use DataBindingUtil.getDefaultComponent(). A subclass supplies the located views to the
 * constructor once, and the final fields keep them for the life of the binding.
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

public abstract class ItemTalkTxtLeftBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTime;

  @NonNull
  public final TextView tvJunkInfo;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvTime;

  /**
   * The views arrive in field order, and _localFieldCount is forwarded to ViewDataBinding.
   */
  public ItemTalkTxtLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvContentTime, TextView tvJunkInfo, TextView tvRecordTime,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvContentTime = tvContentTime;
    this.tvJunkInfo = tvJunkInfo;
    this.tvRecordTime = tvRecordTime;
    this.tvTime = tvTime;
  }

  /**
   * With a parent the root receives that parent's layout params; attachToParent decides whether it
   * is added immediately.
   */
  @NonNull
  public static ItemTalkTxtLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTalkTxtLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemTalkTxtLeftBinding>inflateInternal(inflater, R.layout.item_talk_txt_left, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent or attaching, so the root gets no parent layout params.
   */
  @NonNull
  public static ItemTalkTxtLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTalkTxtLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTalkTxtLeftBinding>inflateInternal(inflater, R.layout.item_talk_txt_left, null, false, component);
  }

  /**
   * Wraps an existing view inflated from item_talk_txt_left instead of inflating a new one.
   */
  public static ItemTalkTxtLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTalkTxtLeftBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTalkTxtLeftBinding)bind(component, view, R.layout.item_talk_txt_left);
  }
}
