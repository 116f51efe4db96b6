/*
 * Inflates or wraps the tab_wait_for_pay layout and looks up its two child views by id into a
 * plain ViewBinding with no data-binding machinery. bind checks each required view in turn. It
 * throws NullPointerException naming the first id it cannot find, so a layout that lacks either
 * view fails at bind time.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannoro.pi.R;

public final class TabWaitForPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView; bind casts the view found for iv_tab_red, so that view must be a TextView.
   */
  @NonNull
  public final TextView ivTabRed;

  /**
   * Typed as ImageView; the view found for tv_tab_title must be an ImageView for the cast in bind.
   */
  @NonNull
  public final ImageView tvTabTitle;

  private TabWaitForPayBinding(@NonNull LinearLayout rootView, @NonNull TextView ivTabRed,
      @NonNull ImageView tvTabTitle) {
    this.rootView = rootView;
    this.ivTabRed = ivTabRed;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabWaitForPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabWaitForPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; attaching
    // happens in addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tab_wait_for_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabWaitForPayBinding bind(@NonNull View view) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the view that was not
    // found.
    missingId: {
      id = R.ViewIds.iv_tab_red;
      TextView ivTabRed = (TextView) ViewBindings.findChildViewById(view, id);
      if (ivTabRed == null) {
        break missingId;
      }

      id = R.ViewIds.tv_tab_title;
      ImageView tvTabTitle = (ImageView) ViewBindings.findChildViewById(view, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new TabWaitForPayBinding((LinearLayout) view, ivTabRed, tvTabTitle);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
