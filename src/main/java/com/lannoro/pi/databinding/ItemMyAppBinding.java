/*
 * Holds the views of the item_my_app list row. There are fourteen public view fields, from the
 * swipe container and the longcheck layout down to the state and cancel controls. A bindable
 * OwnerAppEntity.AnyType bean sits beside them. Static inflate and bind methods load or attach
 * R.layout.item_my_app through ViewDataBinding, and the shorter overloads supply DataBindingUtil's
 * default component. A subclass must implement setBean, and getBean returns whatever that subclass
 * last stored in mBean.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.lannoro.pi.model.OwnerAppEntity;
import com.lannoro.pi.widget.SwipeMenuLayout;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.layout.XUIRelativeLayout;

/**
 * @see OwnerAppEntity.AnyType
 */
public abstract class ItemMyAppBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout appButton;

  @NonNull
  public final XUILinearLayout appImgLl;

  @NonNull
  public final TextView appState;

  @NonNull
  public final ImageView appStateImg;

  @NonNull
  public final LinearLayout appStateLl;

  @NonNull
  public final LinearLayout buttonCancel;

  @NonNull
  public final ImageView buttonCancelImg;

  @NonNull
  public final TextView buttonCancelText;

  @NonNull
  public final AppCompatImageView itemAppImg;

  @NonNull
  public final TextView itemAppIntroduce;

  @NonNull
  public final TextView itemAppName;

  @NonNull
  public final TextView itemAppUp;

  @NonNull
  public final XUIRelativeLayout longcheck;

  @NonNull
  public final SwipeMenuLayout swipe;

  @Bindable
  protected OwnerAppEntity.AnyType mBean;

  /**
   * The parameters come in alphabetical field order, not slot order. The Impl passes slot 11 for
   * appButton, slot 3 for appImgLl and so on, so adding a view means keeping both parameter lists
   * in step.
   */
  public ItemMyAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout appButton, XUILinearLayout appImgLl, TextView appState, ImageView appStateImg,
      LinearLayout appStateLl, LinearLayout buttonCancel, ImageView buttonCancelImg,
      TextView buttonCancelText, AppCompatImageView itemAppImg, TextView itemAppIntroduce,
      TextView itemAppName, TextView itemAppUp, XUIRelativeLayout longcheck,
      SwipeMenuLayout swipe) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the Impl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appButton = appButton;
    this.appImgLl = appImgLl;
    this.appState = appState;
    this.appStateImg = appStateImg;
    this.appStateLl = appStateLl;
    this.buttonCancel = buttonCancel;
    this.buttonCancelImg = buttonCancelImg;
    this.buttonCancelText = buttonCancelText;
    this.itemAppImg = itemAppImg;
    this.itemAppIntroduce = itemAppIntroduce;
    this.itemAppName = itemAppName;
    this.itemAppUp = itemAppUp;
    this.longcheck = longcheck;
    this.swipe = swipe;
  }

  @NonNull
  public static ItemMyAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload, which picks R.layout.item_my_app.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // If attachToParent is true, the row is added to parent at once; pass false when the container
    // attaches rows itself, as RecyclerView does.
    return ViewDataBinding.<ItemMyAppBinding>inflateInternal(inflater, R.layout.item_my_app, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemMyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<ItemMyAppBinding>inflateInternal(inflater, R.layout.item_my_app, null, false, component);
  }

  public static ItemMyAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the lookup for R.layout.item_my_app yields an ItemMyAppBinding.
    return (ItemMyAppBinding)bind(component, view, R.layout.item_my_app);
  }

  /**
   * Get the bean property that set in xml to layout.
   */
  @Nullable
  public OwnerAppEntity.AnyType getBean() {
    // Returns null until setBean stores a value, and null again after setBean(null).
    return mBean;
  }

  /**
   * Set the bean property to layout.
   */
  public abstract void setBean(@Nullable OwnerAppEntity.AnyType bean);
}
