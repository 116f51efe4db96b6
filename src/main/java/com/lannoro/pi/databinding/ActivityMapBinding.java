/*
 * Binds the activity_map layout. It keeps typed references to four of its views and a MapViewModel
 * variable, and its static inflate and bind methods go through ViewDataBinding with
 * R.layout.activity_map. A concrete subclass passes the views into the constructor and implements
 * setViewModel, which is where the layout's expressions get refreshed. getViewModel only reads
 * back the stored field.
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
import com.amap.api.maps.MapView;
import com.lannoro.pi.R;
import com.lannoro.pi.ui.message.map.MapViewModel;

/**
 * 发送位置地图
 */
public abstract class ActivityMapBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat arrowDownLl;

  @NonNull
  public final AppCompatImageView locationIv;

  @NonNull
  public final MapView map;

  @NonNull
  public final LinearLayoutCompat myLocationLl;

  /**
   * Written by the subclass's setViewModel and read by getViewModel; it stays null until a view
   * model is set.
   */
  @Bindable
  protected MapViewModel mViewModel;

  /**
   * The subclass finds and casts the views before passing them in. _localFieldCount is how many
   * observable fields the subclass watches.
   */
  public ActivityMapBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat arrowDownLl, AppCompatImageView locationIv, MapView map, LinearLayoutCompat myLocationLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowDownLl = arrowDownLl;
    this.locationIv = locationIv;
    this.map = map;
    this.myLocationLl = myLocationLl;
  }

  public abstract void setViewModel(@Nullable MapViewModel viewModel);

  @Nullable
  public MapViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false the parent only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMapBinding>inflateInternal(inflater, R.layout.activity_map, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view comes back unattached.
   */
  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMapBinding>inflateInternal(inflater, R.layout.activity_map, null, false, component);
  }

  /**
   * Attaches to a view already inflated from activity_map, using the default component.
   */
  public static ActivityMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must belong to the activity_map layout for this cast to hold.
    return (ActivityMapBinding)bind(component, view, R.layout.activity_map);
  }
}
