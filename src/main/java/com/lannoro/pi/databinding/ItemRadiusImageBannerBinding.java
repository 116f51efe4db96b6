/*
 * Holds the views of item_radius_image_banner: a FrameLayout root and one RadiusImageView found by
 * id. inflate loads the layout and passes it to bind, which looks up the image and throws if it is
 * absent.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannoro.pi.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class ItemRadiusImageBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadiusImageView iv;

  private ItemRadiusImageBannerBinding(@NonNull FrameLayout rootView,
      @NonNull RadiusImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadiusImageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadiusImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent supplies the layout parameters without
    // gaining a child; addView below attaches the view only when asked.
    View root = inflater.inflate(R.layout.item_radius_image_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadiusImageBannerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view jump past the return to the error path, with id still
    // holding the id that was looked up.
    missingId: {
      id = R.ViewIds.iv;
      RadiusImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of any other type throws ClassCastException.
      return new ItemRadiusImageBannerBinding((FrameLayout) rootView, iv);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
