/*
 * Holds typed references to the permission dialog's views: a LinearLayout root with a settings
 * button, a permission grid, a description and a title. inflate builds the layout without
 * attaching it, adds it to the parent if asked, then hands the root to bind. bind looks up each
 * child by id and constructs the holder, or throws naming the first id it cannot find.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannoro.pi.R;
import com.lannoro.pi.widget.WrapHeightGridView;

/**
 * 申请权限dialog
 */
public final class DialogRequestPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button gotoSettings;

  @NonNull
  public final WrapHeightGridView gvPermission;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private DialogRequestPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull Button gotoSettings, @NonNull WrapHeightGridView gvPermission,
      @NonNull LinearLayout llRoot, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gotoSettings = gotoSettings;
    this.gvPermission = gvPermission;
    this.llRoot = llRoot;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so root is the layout's own
    // view. This means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_request_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestPermissionBinding bind(@NonNull View rootView) {
    // id always holds the id last looked up, so after a break out of missingId it names the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.goto_settings;
      Button gotoSettings = ViewBindings.findChildViewById(rootView, id);
      if (gotoSettings == null) {
        break missingId;
      }

      id = R.id.gvPermission;
      WrapHeightGridView gvPermission = ViewBindings.findChildViewById(rootView, id);
      if (gvPermission == null) {
        break missingId;
      }

      // llRoot is the root itself, not a child lookup, so the root must be a LinearLayout or this
      // cast throws ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogRequestPermissionBinding((LinearLayout) rootView, gotoSettings, gvPermission,
          llRoot, tvDesc, tvTitle);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
