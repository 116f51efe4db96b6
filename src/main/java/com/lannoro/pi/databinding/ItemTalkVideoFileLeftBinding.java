/*
 * Declares the view fields of the item_talk_video_file_left layout, a LinearLayoutCompat and five
 * TextViews, with static factories for them: inflate overloads create a new tree from the layout
 * and bind overloads wrap an existing one. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated variants, which alone call
 * ViewDataBinding's inflateInternal or bind with this layout id.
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

public abstract class ItemTalkVideoFileLeftBinding extends ViewDataBinding {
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
   * Fields take the arguments in alphabetical name order, so a subclass must pass the views in
   * that order.
   */
  public ItemTalkVideoFileLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ItemTalkVideoFileLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTalkVideoFileLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTalkVideoFileLeftBinding>inflateInternal(inflater, R.layout.item_talk_video_file_left, null, false, component);
  }

  @NonNull
  public static ItemTalkVideoFileLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A given parent supplies layout parameters for the new root; attachToRoot decides whether the
    // tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTalkVideoFileLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTalkVideoFileLeftBinding>inflateInternal(inflater, R.layout.item_talk_video_file_left, root, attachToRoot, component);
  }

  public static ItemTalkVideoFileLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTalkVideoFileLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_talk_video_file_left.
    return (ItemTalkVideoFileLeftBinding)bind(component, view, R.layout.item_talk_video_file_left);
  }
}
