/*
 * Gives typed access to eight views of the my_bind_car_fragment layout, among them a square QR
 * code view and several action rows. The layout declares no variables, so the class only stores
 * the views handed to its constructor. It offers inflate and bind entry points that pass the
 * layout id and a binding component to the binding library, which creates the concrete subclass.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.main.mine.SquareView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public abstract class MyBindCarFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final SquareView ivQrCode;

  @NonNull
  public final XUILinearLayout layShareView;

  @NonNull
  public final LinearLayoutCompat modifyNickLl;

  @NonNull
  public final LinearLayoutCompat removeBindLl;

  @NonNull
  public final LinearLayoutCompat shareLl;

  @NonNull
  public final TextView tvCarName;

  public MyBindCarFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIv, AppCompatImageView ivAvatar, SquareView ivQrCode,
      XUILinearLayout layShareView, LinearLayoutCompat modifyNickLl,
      LinearLayoutCompat removeBindLl, LinearLayoutCompat shareLl, TextView tvCarName) {
    // The subclass passes 0 here, because this layout has no observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.ivAvatar = ivAvatar;
    this.ivQrCode = ivQrCode;
    this.layShareView = layShareView;
    this.modifyNickLl = modifyNickLl;
    this.removeBindLl = removeBindLl;
    this.shareLl = shareLl;
    this.tvCarName = tvCarName;
  }

  @NonNull
  public static MyBindCarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. root supplies layout parameters, and the view is added
    // to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyBindCarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MyBindCarFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyBindCarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the concrete binding class that the library builds after inflating.
    return ViewDataBinding.<MyBindCarFragmentBinding>inflateInternal(inflater, R.layout.my_bind_car_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MyBindCarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root unattached and without parent layout parameters.
    return ViewDataBinding.<MyBindCarFragmentBinding>inflateInternal(inflater, R.layout.my_bind_car_fragment, null, false, component);
  }

  @Deprecated
  public static MyBindCarFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base method returns the general ViewDataBinding type.
    return (MyBindCarFragmentBinding)bind(component, view, R.layout.my_bind_car_fragment);
  }
}
