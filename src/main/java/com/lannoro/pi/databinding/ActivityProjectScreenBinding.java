/*
 * Binds the activity_project_screen layout by keeping typed references to seven of its views: two
 * buttons, two images, a container and two text views. There are no variables, so the binding only
 * exposes views. The static inflate and bind methods go through ViewDataBinding with
 * R.layout.activity_project_screen, and a concrete subclass supplies the views to the constructor
 * in the declared order.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lannoro.pi.R;

/**
 * 投屏
 */
public abstract class ActivityProjectScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnStartScreen;

  @NonNull
  public final AppCompatImageView ivBackToPre;

  @NonNull
  public final AppCompatImageView ivConLoading;

  @NonNull
  public final LinearLayoutCompat layIPInfo;

  @NonNull
  public final AppCompatButton relayBtn;

  @NonNull
  public final TextView tvConTip;

  @NonNull
  public final TextView tvConnectIpInfo;

  /**
   * The arguments follow the field order; _localFieldCount counts the subclass's observed fields.
   */
  public ActivityProjectScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnStartScreen, AppCompatImageView ivBackToPre, AppCompatImageView ivConLoading, LinearLayoutCompat layIPInfo, AppCompatButton relayBtn, TextView tvConTip, TextView tvConnectIpInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartScreen = btnStartScreen;
    this.ivBackToPre = ivBackToPre;
    this.ivConLoading = ivConLoading;
    this.layIPInfo = layIPInfo;
    this.relayBtn = relayBtn;
    this.tvConTip = tvConTip;
    this.tvConnectIpInfo = tvConnectIpInfo;
  }

  /**
   * Uses DataBindingUtil's default component; the deprecated overloads take one explicitly.
   */
  @NonNull
  public static ActivityProjectScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component straight to inflateInternal along with the parent and attach
   * choice.
   */
  @Deprecated
  @NonNull
  public static ActivityProjectScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProjectScreenBinding>inflateInternal(inflater, R.layout.activity_project_screen, root, attachToRoot, component);
  }

  /**
   * There is no parent and attachToRoot is false, so the root view comes back unattached.
   */
  @NonNull
  public static ActivityProjectScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProjectScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProjectScreenBinding>inflateInternal(inflater, R.layout.activity_project_screen, null, false, component);
  }

  /**
   * For a view already inflated from activity_project_screen; uses the default component.
   */
  public static ActivityProjectScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProjectScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must belong to the activity_project_screen layout for this cast to hold.
    return (ActivityProjectScreenBinding)bind(component, view, R.layout.activity_project_screen);
  }
}
