/*
 * Holds the two image views and the text view of an inflated view_messagebar layout as typed
 * fields, with the root LinearLayout returned by getRoot. Every inflate path runs bind. bind looks
 * the views up in order and throws NullPointerException naming the first one that is absent.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannoro.pi.R;

public final class ViewMessagebarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAnimatRepeat;

  @NonNull
  public final ImageView ivInfoMessage;

  @NonNull
  public final TextView tvInofMessage;

  private ViewMessagebarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAnimatRepeat,
      @NonNull ImageView ivInfoMessage, @NonNull TextView tvInofMessage) {
    this.rootView = rootView;
    this.ivAnimatRepeat = ivAnimatRepeat;
    this.ivInfoMessage = ivInfoMessage;
    this.tvInofMessage = tvInofMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessagebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessagebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only shapes layout params. A true attachToParent with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.view_messagebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessagebarBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it naming the view that was not found.
    // For example, it names iv_info_message when the second lookup returns null.
    missingId: {
      id = R.ViewIds.iv_animat_repeat;
      ImageView ivAnimatRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimatRepeat == null) {
        break missingId;
      }

      id = R.ViewIds.iv_info_message;
      ImageView ivInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoMessage == null) {
        break missingId;
      }

      id = R.ViewIds.tv_inof_message;
      TextView tvInofMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvInofMessage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is some other view type.
      return new ViewMessagebarBinding((LinearLayout) rootView, ivAnimatRepeat, ivInfoMessage,
          tvInofMessage);
    }
    // Converts the id to its resource name so the exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
