/*
 * Holds typed references to the seven views of the comment_detail_activity layout and offers
 * static factories that either inflate that layout or attach to a view that is already inflated.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.comment_detail_activity. The shorter overloads only add DataBindingUtil's default
 * component. A concrete subclass locates the views and hands them to the constructor, which stores
 * them in the public final fields.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannoro.pi.R;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public abstract class CommentDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText commentEt;

  @NonNull
  public final XUILinearLayout commentReleaseLl;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final XUILinearLayout makeCommentLl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView searchEt;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes views the subclass has already located. _localFieldCount goes straight to
   * ViewDataBinding as the number of observed fields the binding tracks.
   */
  public CommentDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText commentEt, XUILinearLayout commentReleaseLl, AppCompatImageView ivBack,
      XUILinearLayout makeCommentLl, RecyclerView rv, TextView searchEt, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentEt = commentEt;
    this.commentReleaseLl = commentReleaseLl;
    this.ivBack = ivBack;
    this.makeCommentLl = makeCommentLl;
    this.rv = rv;
    this.searchEt = searchEt;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CommentDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() into a
    // view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument fixes the return type, so R.layout.comment_detail_activity must map to
    // a CommentDetailActivityBinding. The root is attached only when attachToRoot is true.
    return ViewDataBinding.<CommentDetailActivityBinding>inflateInternal(inflater, R.layout.comment_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommentDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent and attachToRoot false.
    return ViewDataBinding.<CommentDetailActivityBinding>inflateInternal(inflater, R.layout.comment_detail_activity, null, false, component);
  }

  public static CommentDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentDetailActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of comment_detail_activity. The result of
    // ViewDataBinding.bind is cast to this type.
    return (CommentDetailActivityBinding)bind(component, view, R.layout.comment_detail_activity);
  }
}
