/*
 * Declares the view fields of the item_talk_txt_right layout and the static entry points that
 * yield them: the inflate overloads build a new tree from that layout, and the bind overloads wrap
 * a view already inflated from it. Each overload without a component argument supplies
 * DataBindingUtil's default component and forwards to its deprecated twin, so every path ends in
 * ViewDataBinding's inflateInternal or bind with the same layout id.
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

public abstract class ItemTalkTxtRightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTime;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRejectionInfo;

  @NonNull
  public final TextView tvTime;

  /**
   * Argument order is alphabetical by field name; a subclass passing views in another order puts
   * the wrong view in a field.
   */
  public ItemTalkTxtRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMark, TextView tvContent, TextView tvContentTime, TextView tvRecordTime,
      TextView tvRejectionInfo, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMark = ivMark;
    this.tvContent = tvContent;
    this.tvContentTime = tvContentTime;
    this.tvRecordTime = tvRecordTime;
    this.tvRejectionInfo = tvRejectionInfo;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemTalkTxtRightBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component may be null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTalkTxtRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the tree unattached, without the layout root's
    // own layout parameters applied.
    return ViewDataBinding.<ItemTalkTxtRightBinding>inflateInternal(inflater, R.layout.item_talk_txt_right, null, false, component);
  }

  @NonNull
  public static ItemTalkTxtRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTalkTxtRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTalkTxtRightBinding>inflateInternal(inflater, R.layout.item_talk_txt_right, root, attachToRoot, component);
  }

  public static ItemTalkTxtRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTalkTxtRightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_talk_txt_right.
    return (ItemTalkTxtRightBinding)bind(component, view, R.layout.item_talk_txt_right);
  }
}
