/*
 * Binds the custom_toast_bottom layout, a RelativeLayout root that contains one text view. Only
 * toast_content is looked up by id. toastRoot is not searched for and reuses the root view, so
 * getRoot() and toastRoot refer to the same object.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannoro.pi.R;

public final class CustomToastBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView toastContent;

  @NonNull
  public final RelativeLayout toastRoot;

  private CustomToastBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView toastContent, @NonNull RelativeLayout toastRoot) {
    this.rootView = rootView;
    this.toastContent = toastContent;
    this.toastRoot = toastRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, supplies layout parameters only. Adding to it happens below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_toast_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the inflated root to bind, which finds toast_content and builds the binding.
    return bind(root);
  }

  @NonNull
  public static CustomToastBottomBinding bind(@NonNull View rootView) {
    // id is set only once, so a failure can only name toast_content.
    int id;
    missingId: {
      id = R.id.toast_content;
      TextView toastContent = ViewBindings.findChildViewById(rootView, id);
      if (toastContent == null) {
        break missingId;
      }

      // The root view itself serves as the toast root.
      RelativeLayout toastRoot = (RelativeLayout) rootView;

      // If the root is not a RelativeLayout, the cast on the line above throws ClassCastException
      // before this one is reached.
      return new CustomToastBottomBinding((RelativeLayout) rootView, toastContent, toastRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
