/*
 * Declares typed handles for the eight identified views of the item_talk_location_right layout.
 * The inflate overloads all reach ViewDataBinding.inflateInternal with that layout id, while the
 * bind overloads attach a binding to a view already inflated from it. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent(). The subclass passes the located
 * views to the constructor once, and these final fields then give callers direct access to ivMark,
 * the text views and xuillMap without searching the view tree.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public abstract class ItemTalkLocationRightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTime;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRejectionInfo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final XUILinearLayout xuillMap;

  /**
   * The eight view arguments follow the field order declared above, so a subclass must cast each
   * array slot to the matching parameter. _localFieldCount is passed on to ViewDataBinding.
   */
  public ItemTalkLocationRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMark, TextView tvContent, TextView tvContentTime, TextView tvLocationAddress,
      TextView tvRecordTime, TextView tvRejectionInfo, TextView tvTime, XUILinearLayout xuillMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMark = ivMark;
    this.tvContent = tvContent;
    this.tvContentTime = tvContentTime;
    this.tvLocationAddress = tvLocationAddress;
    this.tvRecordTime = tvRecordTime;
    this.tvRejectionInfo = tvRejectionInfo;
    this.tvTime = tvTime;
    this.xuillMap = xuillMap;
  }

  /**
   * A non-null parent supplies layout params for the root; with attachToParent false the root is
   * returned unattached for the caller to add.
   */
  @NonNull
  public static ItemTalkLocationRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTalkLocationRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemTalkLocationRightBinding>inflateInternal(inflater, R.layout.item_talk_location_right, parent, attachToParent, component);
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given parent layout
   * params.
   */
  @NonNull
  public static ItemTalkLocationRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTalkLocationRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTalkLocationRightBinding>inflateInternal(inflater, R.layout.item_talk_location_right, null, false, component);
  }

  /**
   * Builds the binding around a view already inflated from item_talk_location_right instead of
   * inflating again.
   */
  public static ItemTalkLocationRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTalkLocationRightBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTalkLocationRightBinding)bind(component, view, R.layout.item_talk_location_right);
  }
}
