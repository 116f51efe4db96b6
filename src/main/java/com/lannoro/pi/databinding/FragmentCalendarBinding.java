/*
 * Wraps an inflated fragment_calendar layout, whose root must be a FrameLayout, and exposes its
 * WrapGridView child as a typed field. Both inflate overloads end in bind, and bind can also be
 * called on a view that already exists. bind finds the grid by id and throws, naming the missing
 * id, if the grid is absent.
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
import com.lannoro.pi.ui.widgets.calendarview.widget.WrapGridView;

public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WrapGridView wgvCalendar;

  private FragmentCalendarBinding(@NonNull FrameLayout rootView,
      @NonNull WrapGridView wgvCalendar) {
    this.rootView = rootView;
    this.wgvCalendar = wgvCalendar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view to the parent separately, so the layout's
    // own root is what gets bound. When attachToParent is true, a null parent throws here.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the shared error path, while a
    // successful lookup returns from inside the block.
    missingId: {
      id = R.id.wgvCalendar;
      WrapGridView wgvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (wgvCalendar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentCalendarBinding((FrameLayout) rootView, wgvCalendar);
    }
    // Turns the numeric id back into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
