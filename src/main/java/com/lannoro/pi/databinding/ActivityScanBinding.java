/*
 * Looks up the scan screen's required child views by id and keeps typed references to them, with
 * no model or data binding involved. inflate builds the layout and passes its root to bind. bind
 * throws if any required child is absent, so a returned binding never has a null field.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannoro.pi.R;

public final class ActivityScanBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flZxingContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llAlbum;

  @NonNull
  public final LinearLayoutCompat llFlash;

  private ActivityScanBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flZxingContainer, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayoutCompat llAlbum, @NonNull LinearLayoutCompat llFlash) {
    this.rootView = rootView;
    this.flZxingContainer = flZxingContainer;
    this.ivBack = ivBack;
    this.llAlbum = llAlbum;
    this.llFlash = llFlash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to inflate as false even when attaching, because inflate would then
    // return the parent and not the layout root that bind needs. The root is added by hand
    // instead, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Every required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that was not
      // found.
      id = R.id.fl_zxing_container;
      FrameLayout flZxingContainer = ViewBindings.findChildViewById(rootView, id);
      if (flZxingContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_album;
      LinearLayoutCompat llAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.ll_flash;
      LinearLayoutCompat llFlash = ViewBindings.findChildViewById(rootView, id);
      if (llFlash == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityScanBinding((RelativeLayout) rootView, flZxingContainer, ivBack, llAlbum,
          llFlash);
    }
    // Turns the numeric id into its resource name so the message names the layout entry; for
    // example, a missing ll_flash gives a name ending in id/ll_flash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
