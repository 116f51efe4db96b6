/*
 * Declares the binding type for the app details layout. It exposes the comment container, back
 * icon and list as fields and holds an AppSearchItem for the layout to display. getBean returns
 * the stored item, while writing it is left to the subclass's setBean, which also schedules a
 * rebind. The inflate and bind factories either take a component or fill in DataBindingUtil's
 * default one, and each uses the activity_app_details layout resource.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import appsearch.AppSearchItem;

import com.lannoro.pi.R;

public abstract class ActivityAppDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat commentLl;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rv;

  /**
   * Written only through setBean in the subclass, which also sets a dirty bit; assigning the field
   * directly would not refresh the views.
   */
  @Bindable
  protected AppSearchItem mBean;

  public ActivityAppDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat commentLl, AppCompatImageView ivBack, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentLl = commentLl;
    this.ivBack = ivBack;
    this.rv = rv;
  }

  /**
   * Abstract so that the implementing class can set its dirty bit and request a rebind together
   * with storing the item.
   */
  public abstract void setBean(@Nullable AppSearchItem bean);

  @Nullable
  public AppSearchItem getBean() {
    // Returns the last item passed to setBean, or null before any call.
    return mBean;
  }

  @NonNull
  public static ActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view for the caller to place.
    return ViewDataBinding.<ActivityAppDetailsBinding>inflateInternal(inflater, R.layout.activity_app_details, null, false, component);
  }

  @NonNull
  public static ActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppDetailsBinding>inflateInternal(inflater, R.layout.activity_app_details, root, attachToRoot, component);
  }

  public static ActivityAppDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_app_details.
    return (ActivityAppDetailsBinding)bind(component, view, R.layout.activity_app_details);
  }
}
