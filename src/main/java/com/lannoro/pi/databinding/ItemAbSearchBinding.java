/*
 * Binds the item_ab_search layout to a Contacts bean and exposes four of its views as fields: the
 * message button, the avatar image, the avatar frame and an image frame. The static inflate and
 * bind methods only choose a parent and a binding component and pass the layout id to the data
 * binding library, which creates the concrete subclass. setBean is left to that subclass, which
 * stores the bean and schedules the rebind that fills the layout.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.lannoro.pi.model.Contacts;
import com.lannoro.pi.widget.NumImageView;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;

public abstract class ItemAbSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnMessage;

  @NonNull
  public final NumImageView ivAvatar;

  @NonNull
  public final FrameLayout rvAvatar;

  @NonNull
  public final XUIFrameLayout xuiflCarImg;

  /**
   * Only the subclass writes this, through setBean; getBean and the subclass's bind pass read it.
   */
  @Bindable
  protected Contacts mBean;

  public ItemAbSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnMessage, NumImageView ivAvatar, FrameLayout rvAvatar,
      XUIFrameLayout xuiflCarImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMessage = btnMessage;
    this.ivAvatar = ivAvatar;
    this.rvAvatar = rvAvatar;
    this.xuiflCarImg = xuiflCarImg;
  }

  /**
   * Implementations must store the bean and request a rebind. A null bean is allowed and makes the
   * next bind pass null to the avatar text.
   */
  public abstract void setBean(@Nullable Contacts bean);

  @Nullable
  public Contacts getBean() {
    return mBean;
  }

  @NonNull
  public static ItemAbSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given but attachToRoot is false, root only supplies layout params and the view
    // is returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAbSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAbSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAbSearchBinding>inflateInternal(inflater, R.layout.item_ab_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAbSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAbSearchBinding>inflateInternal(inflater, R.layout.item_ab_search, null, false, component);
  }

  public static ItemAbSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAbSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an item_ab_search layout.
    return (ItemAbSearchBinding)bind(component, view, R.layout.item_ab_search);
  }
}
