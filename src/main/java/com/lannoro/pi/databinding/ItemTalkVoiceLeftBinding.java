/*
 * Declares the view fields of the item_talk_voice_left layout, among them a VoiceImageView, a
 * LinearLayout, a plain View and five TextViews, with static factories: inflate creates a new tree
 * from that layout and bind wraps an existing one. Overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated variants, which alone reach
 * ViewDataBinding with this layout id. A concrete subclass finds the views and passes them to the
 * constructor.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.lannoro.pi.widget.VoiceImageView;

public abstract class ItemTalkVoiceLeftBinding extends ViewDataBinding {
  @NonNull
  public final VoiceImageView ivVoice;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final TextView tvContentTime;

  @NonNull
  public final TextView tvJunkInfo;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vIsInfo;

  /**
   * The eight views arrive in alphabetical field order, from ivVoice to vIsInfo, and each is
   * stored once in its final field.
   */
  public ItemTalkVoiceLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VoiceImageView ivVoice, LinearLayout llVoice, TextView tvContentTime, TextView tvJunkInfo,
      TextView tvRecordTime, TextView tvSecond, TextView tvTime, View vIsInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVoice = ivVoice;
    this.llVoice = llVoice;
    this.tvContentTime = tvContentTime;
    this.tvJunkInfo = tvJunkInfo;
    this.tvRecordTime = tvRecordTime;
    this.tvSecond = tvSecond;
    this.tvTime = tvTime;
    this.vIsInfo = vIsInfo;
  }

  @NonNull
  public static ItemTalkVoiceLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTalkVoiceLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields an unattached tree without the root's layout
    // parameters.
    return ViewDataBinding.<ItemTalkVoiceLeftBinding>inflateInternal(inflater, R.layout.item_talk_voice_left, null, false, component);
  }

  @NonNull
  public static ItemTalkVoiceLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTalkVoiceLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTalkVoiceLeftBinding>inflateInternal(inflater, R.layout.item_talk_voice_left, root, attachToRoot, component);
  }

  public static ItemTalkVoiceLeftBinding bind(@NonNull View view) {
    // The default component is null unless one was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTalkVoiceLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_talk_voice_left.
    return (ItemTalkVoiceLeftBinding)bind(component, view, R.layout.item_talk_voice_left);
  }
}
