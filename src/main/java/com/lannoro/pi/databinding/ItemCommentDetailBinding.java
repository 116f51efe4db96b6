/*
 * Holds the avatar image and three text views of the item_comment_detail layout together with the
 * CommentDetailBean they show. Static inflate overloads create the layout through inflateInternal,
 * and bind overloads wrap an existing root. All of them are keyed by R.layout.item_comment_detail
 * and use the default binding component unless the caller passes one. setBean is left to a
 * subclass, which also decides how the item's fields reach the views.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.app.details.CommentDetailBean;

public abstract class ItemCommentDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatarIv;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Null until setBean stores an item; getBean returns exactly this reference.
   */
  @Bindable
  protected CommentDetailBean mBean;

  public ItemCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatarIv, TextView commentTv, TextView nameTv, TextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.commentTv = commentTv;
    this.nameTv = nameTv;
    this.timeTv = timeTv;
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind instead of writing the
   * texts at once.
   */
  public abstract void setBean(@Nullable CommentDetailBean bean);

  @Nullable
  public CommentDetailBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Creates the views with root as the parent but adds them to it only when attachToRoot is
    // true; otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommentDetailBinding>inflateInternal(inflater, R.layout.item_comment_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is detached and lacks container layout params.
    return ViewDataBinding.<ItemCommentDetailBinding>inflateInternal(inflater, R.layout.item_comment_detail, null, false, component);
  }

  public static ItemCommentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a root inflated from item_comment_detail, since the base lookup uses that
    // layout id.
    return (ItemCommentDetailBinding)bind(component, view, R.layout.item_comment_detail);
  }
}
