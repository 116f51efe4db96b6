/*
 * Exposes six views of the item_talk_file_left layout, one LinearLayoutCompat and five TextViews,
 * as final typed fields. Static overloads either inflate that layout or bind a view already
 * inflated from it. Those without a component argument fill in DataBindingUtil's default component
 * and forward to deprecated overloads that pass R.layout.item_talk_file_left to ViewDataBinding.
 * The concrete subclass supplies each view through the constructor.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

public abstract class ItemTalkFileLeftBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llcFile;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvJunkInfo;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters come in field order, not in the order of the mapped slots. The subclass picks each
   * view from its array slot, so a new view must be added both to this parameter list and to that
   * mapping.
   */
  public ItemTalkFileLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llcFile, TextView tvContent, TextView tvFileSize, TextView tvJunkInfo,
      TextView tvRecordTime, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llcFile = llcFile;
    this.tvContent = tvContent;
    this.tvFileSize = tvFileSize;
    this.tvJunkInfo = tvJunkInfo;
    this.tvRecordTime = tvRecordTime;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemTalkFileLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view inflated elsewhere instead of inflating a new one. The view should be the root of
   * item_talk_file_left.
   */
  public static ItemTalkFileLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTalkFileLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTalkFileLeftBinding>inflateInternal(inflater, R.layout.item_talk_file_left, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTalkFileLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTalkFileLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTalkFileLeftBinding>inflateInternal(inflater, R.layout.item_talk_file_left, null, false, component);
  }

  @Deprecated
  public static ItemTalkFileLeftBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTalkFileLeftBinding)bind(component, view, R.layout.item_talk_file_left);
  }
}
