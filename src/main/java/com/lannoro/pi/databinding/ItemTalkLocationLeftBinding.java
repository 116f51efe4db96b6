/*
 * Declares typed handles for the six identified views of the item_talk_location_left layout,
 * including the XUILinearLayout xuillMap. Inflation goes through ViewDataBinding.inflateInternal
 * with that layout id, and binding wraps a view already inflated from it. Overloads lacking a
 * component argument fill it with DataBindingUtil.getDefaultComponent() before delegating. A
 * subclass supplies the located views to the constructor once; after that the final fields stay
 * fixed for the life of the binding.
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
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public abstract class ItemTalkLocationLeftBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvJunkInfo;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final XUILinearLayout xuillMap;

  /**
   * The view arguments arrive in field order; a subclass must cast each mapped slot to the right
   * parameter. _localFieldCount goes to ViewDataBinding.
   */
  public ItemTalkLocationLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvJunkInfo, TextView tvLocationAddress, TextView tvRecordTime,
      TextView tvTime, XUILinearLayout xuillMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvJunkInfo = tvJunkInfo;
    this.tvLocationAddress = tvLocationAddress;
    this.tvRecordTime = tvRecordTime;
    this.tvTime = tvTime;
    this.xuillMap = xuillMap;
  }

  /**
   * When parent is given, the root takes layout params from it; attachToParent chooses whether it
   * is also added to that parent now.
   */
  @NonNull
  public static ItemTalkLocationLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTalkLocationLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemTalkLocationLeftBinding>inflateInternal(inflater, R.layout.item_talk_location_left, parent, attachToParent, component);
  }

  /**
   * Inflates detached, with a null parent, so no parent layout params are applied to the root.
   */
  @NonNull
  public static ItemTalkLocationLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTalkLocationLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTalkLocationLeftBinding>inflateInternal(inflater, R.layout.item_talk_location_left, null, false, component);
  }

  /**
   * Reuses an existing view inflated from item_talk_location_left rather than creating one.
   */
  public static ItemTalkLocationLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTalkLocationLeftBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTalkLocationLeftBinding)bind(component, view, R.layout.item_talk_location_left);
  }
}
