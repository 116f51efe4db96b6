/*
 * View binding for item_calendar that uses no data binding. bind checks that the tvDate child
 * exists and wraps it together with the root frame. The inflate methods create the layout and hand
 * it to bind. flItemContainer and the private rootView are the same view.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannoro.pi.R;

public final class ItemCalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flItemContainer;

  @NonNull
  public final TextView tvDate;

  private ItemCalendarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flItemContainer, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.flItemContainer = flItemContainer;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind receives the new item rather than the parent.
    // The view is then added by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View rootView) {
    // The root itself is the item container, so this cast fails if the layout's root is not a
    // FrameLayout.
    FrameLayout flItemContainer = (FrameLayout) rootView;

    int id;
    // The labeled block lets a missing child skip the return and fall through to the error below.
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ItemCalendarBinding((FrameLayout) rootView, flItemContainer, tvDate);
    }
    // Looks up the resource name of the id that was not found, so that the exception message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
