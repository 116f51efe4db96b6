/*
 * Exposes seven views of the item_talk_file_right layout as final typed fields: an ImageView, a
 * LinearLayoutCompat and five TextViews. Static inflate and bind overloads create the binding
 * either by inflating the layout or from a view already inflated from it. The overloads without a
 * component argument pass DataBindingUtil's default component to deprecated overloads, which call
 * ViewDataBinding with R.layout.item_talk_file_right. The concrete subclass supplies every view
 * through the constructor.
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

public abstract class ItemTalkFileRightBinding extends ViewDataBinding {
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
   * The views arrive already found and cast. This constructor only stores them and passes the
   * component, root and observable field count up to ViewDataBinding.
   */
  public ItemTalkFileRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMark, LinearLayoutCompat llcFile, TextView tvFileName, TextView tvFileSize,
      TextView tvRecordTime, TextView tvRejectionInfo, TextView tvTime) {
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
  public static ItemTalkFileRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTalkFileRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTalkFileRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTalkFileRightBinding>inflateInternal(inflater, R.layout.item_talk_file_right, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTalkFileRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTalkFileRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the new view stays detached and gets no
    // LayoutParams from a parent.
    return ViewDataBinding.<ItemTalkFileRightBinding>inflateInternal(inflater, R.layout.item_talk_file_right, null, false, component);
  }

  @Deprecated
  public static ItemTalkFileRightBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTalkFileRightBinding)bind(component, view, R.layout.item_talk_file_right);
  }
}
