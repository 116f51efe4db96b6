/*
 * Declares the view fields of the item_talk_video_file_right layout, an ImageView, a
 * LinearLayoutCompat and five TextViews, plus static factories: inflate builds a new tree from
 * that layout, and bind wraps a view already inflated from it. Overloads lacking a component pass
 * DataBindingUtil's default component to their deprecated counterparts, and only those call into
 * ViewDataBinding with the layout id.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

public abstract class ItemTalkVideoFileRightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final LinearLayoutCompat llcFile;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRejectionInfo;

  @NonNull
  public final TextView tvTime;

  /**
   * Arguments are taken in alphabetical field order, ivMark through tvTime; a subclass that passes
   * them otherwise fills the wrong fields.
   */
  public ItemTalkVideoFileRightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivMark, LinearLayoutCompat llcFile, TextView tvFileName,
      TextView tvFileSize, TextView tvRecordTime, TextView tvRejectionInfo, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMark = ivMark;
    this.llcFile = llcFile;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvRecordTime = tvRecordTime;
    this.tvRejectionInfo = tvRejectionInfo;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemTalkVideoFileRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTalkVideoFileRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the tree comes back unattached, and the root's own layout
    // parameters are not applied.
    return ViewDataBinding.<ItemTalkVideoFileRightBinding>inflateInternal(inflater, R.layout.item_talk_video_file_right, null, false, component);
  }

  @NonNull
  public static ItemTalkVideoFileRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTalkVideoFileRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, its layout parameters apply; attachToRoot true also adds the tree to
    // it.
    return ViewDataBinding.<ItemTalkVideoFileRightBinding>inflateInternal(inflater, R.layout.item_talk_video_file_right, root, attachToRoot, component);
  }

  public static ItemTalkVideoFileRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTalkVideoFileRightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_talk_video_file_right.
    return (ItemTalkVideoFileRightBinding)bind(component, view, R.layout.item_talk_video_file_right);
  }
}
