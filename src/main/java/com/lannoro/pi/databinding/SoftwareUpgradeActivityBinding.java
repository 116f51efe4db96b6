/*
 * Typed handle for the software_upgrade_activity layout. It exposes the back icon,
 * application-name text, check-update button, current-version text and title, plus a
 * SoftwareUpgradeViewModel field. The subclass implements setViewModel and writes mViewModel,
 * which getViewModel returns. The inflate and bind overloads that take no component add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which pass
 * R.layout.software_upgrade_activity to the ViewDataBinding base.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.main.mine.SoftwareUpgradeViewModel;

public abstract class SoftwareUpgradeActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvApplicationName;

  /**
   * Typed as Button. The concrete binding casts slot 5 to Button, so the layout view with this id
   * must be one.
   */
  @NonNull
  public final Button tvCheckUpdate;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected SoftwareUpgradeViewModel mViewModel;

  /**
   * The five views arrive already resolved from _root; _localFieldCount goes to the base
   * unchanged, and the concrete subclass passes 0.
   */
  public SoftwareUpgradeActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivBack, TextView tvApplicationName,
      Button tvCheckUpdate, TextView tvCurrentVersion, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvApplicationName = tvApplicationName;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable SoftwareUpgradeViewModel viewModel);

  @Nullable
  public SoftwareUpgradeViewModel getViewModel() {
    // Returns whatever setViewModel last stored, possibly null.
    return mViewModel;
  }

  @NonNull
  public static SoftwareUpgradeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SoftwareUpgradeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SoftwareUpgradeActivityBinding bind(@NonNull View view) {
    // Wraps a view already inflated from software_upgrade_activity instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SoftwareUpgradeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SoftwareUpgradeActivityBinding>inflateInternal(inflater, R.layout.software_upgrade_activity, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static SoftwareUpgradeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SoftwareUpgradeActivityBinding>inflateInternal(inflater, R.layout.software_upgrade_activity, null, false, component);
  }

  @Deprecated
  public static SoftwareUpgradeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (SoftwareUpgradeActivityBinding)bind(component, view, R.layout.software_upgrade_activity);
  }
}
