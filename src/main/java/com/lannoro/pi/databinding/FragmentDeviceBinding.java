/*
 * Abstract data binding for fragment_device that holds typed references to 23 views, including
 * image views, layout containers, a RecyclerView, a SwipeRefreshLayout and text views, plus a
 * bindable DeviceViewModel. A concrete subclass supplies setViewModel and decides how the view
 * model reaches the views. The non-deprecated inflate and bind overloads fetch DataBindingUtil's
 * default component and pass it to the deprecated overloads. Those overloads give the
 * fragment_device layout id to ViewDataBinding, which inflates or maps the tree and returns the
 * binding.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.main.device.DeviceViewModel;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public abstract class FragmentDeviceBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setViewModel stores a value, and getViewModel returns it as stored.
   */
  @Bindable
  protected DeviceViewModel mViewModel;

  @NonNull
  public final AppCompatImageView aimgNext;

  @NonNull
  public final AppCompatImageView aimgPlay;

  /**
   * RadiusImageView comes from the XUI library, so any code that uses this field depends on that
   * library's API.
   */
  @NonNull
  public final RadiusImageView aimgSongimg;

  @NonNull
  public final RadiusImageView imgCar;

  @NonNull
  public final ImageView ivConLoading;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final LinearLayoutCompat layLocationInfo;

  @NonNull
  public final LinearLayoutCompat layLocationShareView;

  @NonNull
  public final LinearLayoutCompat layProjectScreen;

  @NonNull
  public final LinearLayoutCompat layUseGuideView;

  @NonNull
  public final LinearLayoutCompat llcCnnStatus;

  @NonNull
  public final LinearLayoutCompat llcOpenFile;

  @NonNull
  public final RelativeLayout loadingRelay;

  @NonNull
  public final CardView musicCardView;

  @NonNull
  public final AppCompatImageView normalProImg;

  /**
   * Wraps part of the layout so the user can pull down to trigger a refresh.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RadiusImageView rimgHead;

  /**
   * The list itself is exposed, and its adapter and layout manager are set outside this class.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvOwnerLocationTV;

  @NonNull
  public final TextView tvProjectLabel;

  @NonNull
  public final TextView tvSongArtist;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Parameters follow the fields' alphabetical order. Many share a type, such as seven
   * LinearLayoutCompat or AppCompatImageView values and four TextViews, so a caller that swaps two
   * still compiles but wires the wrong view.
   */
  public FragmentDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView aimgNext, AppCompatImageView aimgPlay, RadiusImageView aimgSongimg,
      RadiusImageView imgCar, ImageView ivConLoading, AppCompatImageView ivMore,
      LinearLayoutCompat layLocationInfo, LinearLayoutCompat layLocationShareView,
      LinearLayoutCompat layProjectScreen, LinearLayoutCompat layUseGuideView,
      LinearLayoutCompat llcCnnStatus, LinearLayoutCompat llcOpenFile, RelativeLayout loadingRelay,
      CardView musicCardView, AppCompatImageView normalProImg, SwipeRefreshLayout refreshLayout,
      RadiusImageView rimgHead, RecyclerView rv, TextView tvOwnerLocationTV,
      TextView tvProjectLabel, TextView tvSongArtist, TextView tvSongName, TextView tvStatus) {
    // The local field count is the number of observable fields the subclass tracks for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.aimgNext = aimgNext;
    this.aimgPlay = aimgPlay;
    this.aimgSongimg = aimgSongimg;
    this.imgCar = imgCar;
    this.ivConLoading = ivConLoading;
    this.ivMore = ivMore;
    this.layLocationInfo = layLocationInfo;
    this.layLocationShareView = layLocationShareView;
    this.layProjectScreen = layProjectScreen;
    this.layUseGuideView = layUseGuideView;
    this.llcCnnStatus = llcCnnStatus;
    this.llcOpenFile = llcOpenFile;
    this.loadingRelay = loadingRelay;
    this.musicCardView = musicCardView;
    this.normalProImg = normalProImg;
    this.refreshLayout = refreshLayout;
    this.rimgHead = rimgHead;
    this.rv = rv;
    this.tvOwnerLocationTV = tvOwnerLocationTV;
    this.tvProjectLabel = tvProjectLabel;
    this.tvSongArtist = tvSongArtist;
    this.tvSongName = tvSongName;
    this.tvStatus = tvStatus;
  }

  /**
   * Abstract here, so the subclass controls how a new view model marks bindings dirty and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable DeviceViewModel viewModel);

  @Nullable
  public DeviceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers do not have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload that inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDeviceBinding bind(@NonNull View view) {
    // Forwards with the default component to the bind overload that maps the existing view tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentDeviceBinding>inflateInternal(inflater, R.layout.fragment_device, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentDeviceBinding>inflateInternal(inflater, R.layout.fragment_device, null, false, component);
  }

  @Deprecated
  public static FragmentDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view tree was inflated from fragment_device.
    return (FragmentDeviceBinding)bind(component, view, R.layout.fragment_device);
  }
}
