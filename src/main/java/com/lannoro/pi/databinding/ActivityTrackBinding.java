/*
 * Holds typed references to the track screen's views, including a map view and a recycler view,
 * plus an optional TrackViewModel. Every bind and inflate overload ends in the data binding
 * library with R.layout.activity_track and casts the result to this type. Overloads without a
 * component argument use DataBindingUtil's default component. Views are fixed in the constructor,
 * and the model is set only through the abstract setViewModel.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.lannoro.pi.R;
import com.lannoro.pi.ui.track.TrackViewModel;

public abstract class ActivityTrackBinding extends ViewDataBinding {
  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDownUp;

  @NonNull
  public final MapView map;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected TrackViewModel mViewModel;

  /**
   * Each view is passed in the order of this parameter list from the concrete binding's mapped
   * array; _localFieldCount goes to ViewDataBinding.
   */
  public ActivityTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView endTimeTv, AppCompatImageView ivBack, AppCompatImageView ivDownUp, MapView map,
      RecyclerView rv, TextView startTimeTv, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endTimeTv = endTimeTv;
    this.ivBack = ivBack;
    this.ivDownUp = ivDownUp;
    this.map = map;
    this.rv = rv;
    this.startTimeTv = startTimeTv;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract; ActivityTrackBindingImpl stores the model, marks its bits dirty and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable TrackViewModel viewModel);

  @Nullable
  public TrackViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityTrackBinding bind(@NonNull View view) {
    // The default component is the one last given to DataBindingUtil.setDefaultComponent, or null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of activity_track.
    return (ActivityTrackBinding)bind(component, view, R.layout.activity_track);
  }

  @NonNull
  public static ActivityTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated views join root; the binding is returned either way.
    return (ActivityTrackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_track, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityTrackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_track, null, false, component);
  }
}
