/*
 * Gives typed access to the four views of community_pop_record_voice: two image views and two text
 * views under a FrameLayout root. inflate leads to bind. bind requires all four ids to be present
 * under the root and otherwise throws a NullPointerException carrying the missing id's resource
 * name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannoro.pi.R;

public final class CommunityPopRecordVoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivRcStatus;

  @NonNull
  public final ImageView ivRcVolume;

  @NonNull
  public final TextView tvRcStatus;

  @NonNull
  public final TextView tvRcTime;

  private CommunityPopRecordVoiceBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivRcStatus,
      @NonNull ImageView ivRcVolume, @NonNull TextView tvRcStatus, @NonNull TextView tvRcTime) {
    this.rootView = rootView;
    this.ivRcStatus = ivRcStatus;
    this.ivRcVolume = ivRcVolume;
    this.tvRcStatus = tvRcStatus;
    this.tvRcTime = tvRcTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityPopRecordVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must place getRoot() into a window or parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityPopRecordVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout parameters but never attached automatically. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.community_pop_record_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityPopRecordVoiceBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. If ivRcStatus is found but ivRcVolume is not, id still equals
    // R.id.iv_rc_volume when the block is left, so the message names that view.
    int id;
    missingId: {
      id = R.id.iv_rc_status;
      ImageView ivRcStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivRcStatus == null) {
        break missingId;
      }

      id = R.id.iv_rc_volume;
      ImageView ivRcVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivRcVolume == null) {
        break missingId;
      }

      id = R.id.tv_rc_status;
      TextView tvRcStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRcStatus == null) {
        break missingId;
      }

      id = R.id.tv_rc_time;
      TextView tvRcTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRcTime == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. rootView must be a FrameLayout for the cast.
      return new CommunityPopRecordVoiceBinding((FrameLayout) rootView, ivRcStatus, ivRcVolume,
          tvRcStatus, tvRcTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
