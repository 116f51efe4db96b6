/*
 * Holds typed references to six views of the item_device_book layout: a first-letter image and
 * text, a name text, an image, an avatar frame and a user id text. Inflate overloads create the
 * layout through inflateInternal, and bind overloads wrap a root that is already inflated. Each is
 * keyed by R.layout.item_device_book, and the shorter overloads pass DataBindingUtil's default
 * component. No data variable is declared, so the code that holds the binding fills these views
 * directly.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public abstract class ItemDeviceBookBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView firstLetterIv;

  @NonNull
  public final TextView firstLetterTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RadiusImageView rivImg;

  @NonNull
  public final FrameLayout rvAvatar;

  @NonNull
  public final TextView userIdTv;

  public ItemDeviceBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView firstLetterIv, TextView firstLetterTv, TextView nameTv,
      RadiusImageView rivImg, FrameLayout rvAvatar, TextView userIdTv) {
    // _localFieldCount is handed to the base class, which sizes its table of observed fields with
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLetterIv = firstLetterIv;
    this.firstLetterTv = firstLetterTv;
    this.nameTv = nameTv;
    this.rivImg = rivImg;
    this.rvAvatar = rvAvatar;
    this.userIdTv = userIdTv;
  }

  @NonNull
  public static ItemDeviceBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the views are added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDeviceBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the detached variant below, both tied to
    // R.layout.item_device_book.
    return ViewDataBinding.<ItemDeviceBookBinding>inflateInternal(inflater, R.layout.item_device_book, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDeviceBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root is returned detached and without container layout params.
    return ViewDataBinding.<ItemDeviceBookBinding>inflateInternal(inflater, R.layout.item_device_book, null, false, component);
  }

  public static ItemDeviceBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a root inflated from item_device_book, since the base lookup is keyed by
    // that layout id.
    return (ItemDeviceBookBinding)bind(component, view, R.layout.item_device_book);
  }
}
