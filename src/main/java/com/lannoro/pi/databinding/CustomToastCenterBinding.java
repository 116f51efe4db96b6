/*
 * Binds the custom_toast_center layout: a LinearLayout root holding one text view, toast_content.
 * inflate passes the inflated root to bind, which throws a NullPointerException naming
 * toast_content if that view is absent.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannoro.pi.R;

public final class CustomToastCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toastContent;

  private CustomToastCenterBinding(@NonNull LinearLayout rootView, @NonNull TextView toastContent) {
    this.rootView = rootView;
    this.toastContent = toastContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view, so the caller decides where it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. Attachment happens only through addView when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_toast_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastCenterBinding bind(@NonNull View rootView) {
    // Holds the one id looked up, so the exception message can only name toast_content.
    int id;
    missingId: {
      id = R.id.toast_content;
      TextView toastContent = ViewBindings.findChildViewById(rootView, id);
      if (toastContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new CustomToastCenterBinding((LinearLayout) rootView, toastContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
