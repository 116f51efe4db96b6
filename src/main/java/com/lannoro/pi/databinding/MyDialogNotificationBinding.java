/*
 * View binding for the my_dialog_notification layout, holding the root LinearLayout and six child
 * views. inflate builds the view tree without attaching it, adds it to the parent only if asked,
 * then hands it to bind. bind looks up each child by ID in a fixed order. The first ID not found
 * breaks out of the labeled block and is reported by resource name in a NullPointerException. An
 * instance therefore exists only when all six children were found.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannoro.pi.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MyDialogNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView infosTypeImage;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final RelativeLayout rlMsg;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSeconds;

  private MyDialogNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView infosTypeImage, @NonNull RoundedImageView ivAvatar,
      @NonNull RelativeLayout rlMsg, @NonNull TextView tvAvatar, @NonNull TextView tvContent,
      @NonNull TextView tvSeconds) {
    this.rootView = rootView;
    this.infosTypeImage = infosTypeImage;
    this.ivAvatar = ivAvatar;
    this.rlMsg = rlMsg;
    this.tvAvatar = tvAvatar;
    this.tvContent = tvContent;
    this.tvSeconds = tvSeconds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and its layout params come
    // from the XML alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while attachment is done by
    // hand below; if attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.my_dialog_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDialogNotificationBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.ViewIds.infos_type_image;
      ImageView infosTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (infosTypeImage == null) {
        break missingId;
      }

      id = R.ViewIds.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.rl_msg;
      RelativeLayout rlMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlMsg == null) {
        break missingId;
      }

      id = R.ViewIds.tv_avatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.ViewIds.tv_seconds;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new MyDialogNotificationBinding((LinearLayout) rootView, infosTypeImage, ivAvatar,
          rlMsg, tvAvatar, tvContent, tvSeconds);
    }
    // getResourceName turns the numeric ID into its package:type/name form, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
