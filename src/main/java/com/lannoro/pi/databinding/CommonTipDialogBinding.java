/*
 * Binds the common_tip_dialog layout, whose root is a RelativeLayout, to typed fields for a button
 * container and five text views. inflate always inflates without attaching, so the parent only
 * supplies layout parameters. It then adds the root itself when asked and hands the root to bind.
 * bind looks up each required view in a fixed order and either builds the binding or throws,
 * naming the first id it could not find.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannoro.pi.R;

public final class CommonTipDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDoubleButtonContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvKindlyReminder;

  @NonNull
  public final TextView tvSingleButtonConfirm;

  @NonNull
  public final TextView tvTipContent;

  private CommonTipDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDoubleButtonContainer, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvKindlyReminder,
      @NonNull TextView tvSingleButtonConfirm, @NonNull TextView tvTipContent) {
    this.rootView = rootView;
    this.llDoubleButtonContainer = llDoubleButtonContainer;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvKindlyReminder = tvKindlyReminder;
    this.tvSingleButtonConfirm = tvSingleButtonConfirm;
    this.tvTipContent = tvTipContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to the constructor, the view a caller adds to a dialog or hierarchy.
    return rootView;
  }

  @NonNull
  public static CommonTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the layout's root are not turned into LayoutParams for
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attachment under this method's control.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTipDialogBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched, so after a break the exception reports the view that
    // failed.
    int id;
    // Each lookup breaks out of this labelled block on null. Leaving the block early means the
    // layout lacks that id.
    missingId: {
      id = R.id.ll_double_button_container;
      LinearLayout llDoubleButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDoubleButtonContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_kindly_reminder;
      TextView tvKindlyReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvKindlyReminder == null) {
        break missingId;
      }

      id = R.id.tv_single_button_confirm;
      TextView tvSingleButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleButtonConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tip_content;
      TextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example when
      // bind is given the root of another layout.
      return new CommonTipDialogBinding((RelativeLayout) rootView, llDoubleButtonContainer,
          tvCancel, tvConfirm, tvKindlyReminder, tvSingleButtonConfirm, tvTipContent);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
