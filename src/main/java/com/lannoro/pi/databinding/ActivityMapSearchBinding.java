/*
 * Binds the activity_map_search layout. It keeps typed references to its RecyclerView rv and
 * ClearEditText searchEt, plus a MapSearchViewModel variable, and its static inflate and bind
 * methods go through ViewDataBinding with R.layout.activity_map_search. A concrete subclass
 * supplies the views to the constructor and implements setViewModel, while getViewModel returns
 * whatever was last stored in mViewModel.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lannoro.pi.R;
import com.lannoro.pi.ui.message.map.search.MapSearchViewModel;
import com.xuexiang.xui.widget.edittext.ClearEditText;

/**
 * 地点搜索
 */
public abstract class ActivityMapSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ClearEditText searchEt;

  /**
   * Set through the subclass's setViewModel; getViewModel reads it back.
   */
  @Bindable
  protected MapSearchViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views come in
   * already cast.
   */
  public ActivityMapSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, ClearEditText searchEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.searchEt = searchEt;
  }

  public abstract void setViewModel(@Nullable MapSearchViewModel viewModel);

  @Nullable
  public MapSearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component; the deprecated overloads below take the component
   * explicitly.
   */
  @NonNull
  public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMapSearchBinding>inflateInternal(inflater, R.layout.activity_map_search, root, attachToRoot, component);
  }

  /**
   * There is no parent and attachToRoot is false, so the returned root is not attached to any view
   * group.
   */
  @NonNull
  public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMapSearchBinding>inflateInternal(inflater, R.layout.activity_map_search, null, false, component);
  }

  /**
   * For a view inflated from activity_map_search; uses the default component.
   */
  public static ActivityMapSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must belong to the activity_map_search layout for this cast to hold.
    return (ActivityMapSearchBinding)bind(component, view, R.layout.activity_map_search);
  }
}
