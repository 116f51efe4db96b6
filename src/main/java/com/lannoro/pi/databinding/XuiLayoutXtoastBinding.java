/*
 * Binds the xui_layout_xtoast layout, an icon and a text view inside a LinearLayout root. The
 * inflate overloads end in bind, which finds both children by id and returns a binding, or throws
 * naming the first missing id.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannoro.pi.R;

public final class XuiLayoutXtoastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView toastIcon;

  /**
   * Holds the same object as the root view, so toastRoot and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout toastRoot;

  @NonNull
  public final TextView toastText;

  private XuiLayoutXtoastBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView toastIcon, @NonNull LinearLayout toastRoot,
      @NonNull TextView toastText) {
    this.rootView = rootView;
    this.toastIcon = toastIcon;
    this.toastRoot = toastRoot;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XuiLayoutXtoastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XuiLayoutXtoastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the view is added at most once, by the addView below. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.xui_layout_xtoast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XuiLayoutXtoastBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.ViewIds.toast_icon;
      AppCompatImageView toastIcon = ViewBindings.findChildViewById(rootView, id);
      if (toastIcon == null) {
        break missingId;
      }

      // The root itself serves as the toast root and is taken by cast rather than looked up. The
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout toastRoot = (LinearLayout) rootView;

      id = R.ViewIds.toast_text;
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      return new XuiLayoutXtoastBinding((LinearLayout) rootView, toastIcon, toastRoot, toastText);
    }
    // Reached only by a break. The icon is checked before the text, so if both are missing the
    // message names toast_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
