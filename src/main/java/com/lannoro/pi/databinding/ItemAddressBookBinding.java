/*
 * Exposes the six views of the item_address_book layout as fields: a first-letter image and text,
 * name and user-id texts, a rounded image and its frame. The layout has no bound variable. The
 * static inflate and bind overloads differ only in whether a parent and a binding component are
 * given. Each one passes the item_address_book layout id to the data binding library, which
 * creates the concrete subclass and fills the fields.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public abstract class ItemAddressBookBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView firstLetterIv;

  @NonNull
  public final TextView firstLetterTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RadiusImageView rivImg;

  @NonNull
  public final RelativeLayout rvAvatar;

  @NonNull
  public final TextView userIdTv;

  /**
   * The fields are final and set once here. Callers read them directly and set texts and images
   * themselves, because this layout declares no variables.
   */
  public ItemAddressBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView firstLetterIv, TextView firstLetterTv, TextView nameTv,
      RadiusImageView rivImg, RelativeLayout rvAvatar, TextView userIdTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLetterIv = firstLetterIv;
    this.firstLetterTv = firstLetterTv;
    this.nameTv = nameTv;
    this.rivImg = rivImg;
    this.rvAvatar = rvAvatar;
    this.userIdTv = userIdTv;
  }

  @NonNull
  public static ItemAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only has an effect when root is non-null. In that case the inflated view is
    // added to root.
    return ViewDataBinding.<ItemAddressBookBinding>inflateInternal(inflater, R.layout.item_address_book, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the view is returned detached.
    return ViewDataBinding.<ItemAddressBookBinding>inflateInternal(inflater, R.layout.item_address_book, null, false, component);
  }

  public static ItemAddressBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddressBookBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_address_book layout for the cast to succeed.
    return (ItemAddressBookBinding)bind(component, view, R.layout.item_address_book);
  }
}
