/*
 * Exposes five views of the item_talk_image_file_left layout as final typed fields, among them a
 * ChatImageView from the app's widget package. Static overloads inflate the layout or bind a view
 * already inflated from it. Those lacking a component argument supply DataBindingUtil's default
 * component and forward to deprecated overloads. These pass R.layout.item_talk_image_file_left to
 * ViewDataBinding and return the result typed as this class.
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
import com.lannoro.pi.widget.ChatImageView;

public abstract class ItemTalkImageFileLeftBinding extends ViewDataBinding {
  @NonNull
  public final ChatImageView civFile;

  @NonNull
  public final LinearLayoutCompat llcFile;

  @NonNull
  public final TextView tvJunkInfo;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvTime;

  /**
   * Only stores the views handed in. _localFieldCount goes to ViewDataBinding as the number of
   * observable fields it tracks.
   */
  public ItemTalkImageFileLeftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChatImageView civFile, LinearLayoutCompat llcFile,
      TextView tvJunkInfo, TextView tvRecordTime, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civFile = civFile;
    this.llcFile = llcFile;
    this.tvJunkInfo = tvJunkInfo;
    this.tvRecordTime = tvRecordTime;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemTalkImageFileLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view inflated elsewhere, which should be the root of item_talk_image_file_left so the
   * library can match it to this binding.
   */
  public static ItemTalkImageFileLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTalkImageFileLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTalkImageFileLeftBinding>inflateInternal(inflater, R.layout.item_talk_image_file_left, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTalkImageFileLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTalkImageFileLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTalkImageFileLeftBinding>inflateInternal(inflater, R.layout.item_talk_image_file_left, null, false, component);
  }

  @Deprecated
  public static ItemTalkImageFileLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type.
    return (ItemTalkImageFileLeftBinding)bind(component, view, R.layout.item_talk_image_file_left);
  }
}
