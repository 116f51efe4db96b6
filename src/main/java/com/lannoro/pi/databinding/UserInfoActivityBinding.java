/*
 * Exposes the views of the user-info screen as typed fields and carries an optional
 * UserInfoViewModel as its one bindable variable. The shorter inflate and bind overloads add
 * DataBindingUtil's default component and forward to the deprecated overloads, and all of them use
 * R.layout.user_info_activity. The view model is written only through the abstract setViewModel,
 * which the concrete subclass implements, and is read back with getViewModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.main.mine.UserInfoViewModel;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public abstract class UserInfoActivityBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView avatarIv;

  @NonNull
  public final XUILinearLayout avatarUploadIv;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final LinearLayoutCompat modifyNicknameLl;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final LinearLayoutCompat selectPicLl;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the value last passed to setViewModel; it is null until one is set or after null is set.
   */
  @Bindable
  protected UserInfoViewModel mViewModel;

  public UserInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusImageView avatarIv, XUILinearLayout avatarUploadIv, AppCompatImageView backIv,
      LinearLayoutCompat modifyNicknameLl, TextView nickNameTv, LinearLayoutCompat selectPicLl,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.avatarUploadIv = avatarUploadIv;
    this.backIv = backIv;
    this.modifyNicknameLl = modifyNicknameLl;
    this.nickNameTv = nickNameTv;
    this.selectPicLl = selectPicLl;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static UserInfoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies layout params; with true the view is
    // also added to root.
    return ViewDataBinding.<UserInfoActivityBinding>inflateInternal(inflater, R.layout.user_info_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the result has no container-derived layout params.
    return ViewDataBinding.<UserInfoActivityBinding>inflateInternal(inflater, R.layout.user_info_activity, null, false, component);
  }

  @Deprecated
  public static UserInfoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here must be the one the view was inflated from for the cast to hold.
    return (UserInfoActivityBinding)bind(component, view, R.layout.user_info_activity);
  }

  @Nullable
  public UserInfoViewModel getViewModel() {
    // Returns the stored field directly, so the caller gets the same instance that was set.
    return mViewModel;
  }

  /**
   * Implemented by the concrete binding, which only stores the value.
   */
  public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);
}
