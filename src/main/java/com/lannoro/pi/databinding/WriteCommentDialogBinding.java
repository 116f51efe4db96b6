/*
 * Declares the data-binding class for the write_comment_dialog layout, exposing its title, comment
 * input, counter, cancel and confirm views plus a plain view as final fields. The short inflate
 * and bind methods fill in the default binding component. They then forward to the deprecated
 * overloads, which hand the layout id to ViewDataBinding for inflation or binding.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

public abstract class WriteCommentDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final EditText commentEt;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View view;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged; the six views
   * are only stored.
   */
  public WriteCommentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTv, EditText commentEt, TextView confirmTv, TextView countTv,
      TextView titleTv, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.commentEt = commentEt;
    this.confirmTv = confirmTv;
    this.countTv = countTv;
    this.titleTv = titleTv;
    this.view = view;
  }

  @NonNull
  public static WriteCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WriteCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static WriteCommentDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WriteCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.write_comment_dialog through ViewDataBinding, which also performs the
    // binding. The parent and attach flag pass through unchanged.
    return ViewDataBinding.<WriteCommentDialogBinding>inflateInternal(inflater, R.layout.write_comment_dialog, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static WriteCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent and no attaching, so the caller must add the returned root to a
    // view tree.
    return ViewDataBinding.<WriteCommentDialogBinding>inflateInternal(inflater, R.layout.write_comment_dialog, null, false, component);
  }

  @Deprecated
  public static WriteCommentDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind binds the view for this layout id and returns a general
    // ViewDataBinding, which is cast here. The cast fails with ClassCastException if that object
    // is not of this type.
    return (WriteCommentDialogBinding)bind(component, view, R.layout.write_comment_dialog);
  }
}
