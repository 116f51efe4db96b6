/*
 * Binds the view_normal_dialog layout: two buttons, an image and two text views under a
 * LinearLayout root. Both inflate overloads end in bind. bind finds each child by id and returns a
 * binding holding all five, or throws naming the first id it could not find.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannoro.pi.R;

public final class ViewNormalDialogBinding implements ViewBinding {
  /**
   * The inflated top-level view. Only getRoot exposes it, while the child views are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView imgBackNormal;

  @NonNull
  public final Button normalButton;

  @NonNull
  public final TextView normalContext;

  @NonNull
  public final TextView normalTitle;

  private ViewNormalDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull ImageView imgBackNormal, @NonNull Button normalButton,
      @NonNull TextView normalContext, @NonNull TextView normalTitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.imgBackNormal = imgBackNormal;
    this.normalButton = normalButton;
    this.normalContext = normalContext;
    this.normalTitle = normalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNormalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation passes false for attaching, so the view is added at most once, by the addView below.
   * A given parent still supplies the layout parameters. With attachToParent true, parent must not
   * be null.
   */
  @NonNull
  public static ViewNormalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_normal_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, so with several views missing the error names the earliest one.
   * The root cast throws ClassCastException if the root is not a LinearLayout.
   */
  @NonNull
  public static ViewNormalDialogBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this block to the throw below. Only a complete set of views
    // reaches the return.
    missingId: {
      id = R.ViewIds.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.ViewIds.img_back_normal;
      ImageView imgBackNormal = ViewBindings.findChildViewById(rootView, id);
      if (imgBackNormal == null) {
        break missingId;
      }

      id = R.ViewIds.normal_button;
      Button normalButton = ViewBindings.findChildViewById(rootView, id);
      if (normalButton == null) {
        break missingId;
      }

      id = R.ViewIds.normal_context;
      TextView normalContext = ViewBindings.findChildViewById(rootView, id);
      if (normalContext == null) {
        break missingId;
      }

      id = R.ViewIds.normal_title;
      TextView normalTitle = ViewBindings.findChildViewById(rootView, id);
      if (normalTitle == null) {
        break missingId;
      }

      return new ViewNormalDialogBinding((LinearLayout) rootView, cancelButton, imgBackNormal,
          normalButton, normalContext, normalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
