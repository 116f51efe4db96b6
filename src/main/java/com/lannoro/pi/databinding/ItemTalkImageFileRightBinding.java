/*
 * Declares typed handles for the seven identified views of the item_talk_image_file_right layout
 * and the static ways to get a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload wraps a view
 * already inflated from it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The view fields are final and set once by the
 * constructor, which a subclass calls after locating the views, so callers read them directly
 * instead of searching the view tree.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.lannoro.pi.widget.ChatImageView;
import com.yinglan.imageloadingview.ImageLoadingView;

public abstract class ItemTalkImageFileRightBinding extends ViewDataBinding {
  @NonNull
  public final ChatImageView civFile;

  @NonNull
  public final ImageLoadingView ilvLoadIco;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final FrameLayout llcFile;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRejectionInfo;

  @NonNull
  public final TextView tvTime;

  /**
   * _localFieldCount is passed on to ViewDataBinding as the number of observable fields the
   * subclass watches. The view arguments follow the field order, not the order of the views in the
   * layout.
   */
  public ItemTalkImageFileRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChatImageView civFile, ImageLoadingView ilvLoadIco, ImageView ivMark, FrameLayout llcFile,
      TextView tvRecordTime, TextView tvRejectionInfo, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civFile = civFile;
    this.ilvLoadIco = ilvLoadIco;
    this.ivMark = ivMark;
    this.llcFile = llcFile;
    this.tvRecordTime = tvRecordTime;
    this.tvRejectionInfo = tvRejectionInfo;
    this.tvTime = tvTime;
  }

  /**
   * With a parent, the root receives layout params generated by that parent; when attachToParent
   * is false the caller must add the root itself.
   */
  @NonNull
  public static ItemTalkImageFileRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTalkImageFileRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemTalkImageFileRightBinding>inflateInternal(inflater, R.layout.item_talk_image_file_right, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ItemTalkImageFileRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTalkImageFileRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTalkImageFileRightBinding>inflateInternal(inflater, R.layout.item_talk_image_file_right, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_talk_image_file_right instead of inflating a new one.
   */
  public static ItemTalkImageFileRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTalkImageFileRightBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemTalkImageFileRightBinding)bind(component, view, R.layout.item_talk_image_file_right);
  }
}
