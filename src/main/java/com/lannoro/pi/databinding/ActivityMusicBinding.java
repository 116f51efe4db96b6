/*
 * Abstract binding for the activity_music layout. It holds the ten views the activity uses and a
 * MusicViewModel variable, and it offers static factories that inflate or bind that layout. The
 * factories without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads hand the layout resource to ViewDataBinding and return the
 * binding it creates. setViewModel is left abstract, so the subclass decides how a new view model
 * is stored and pushed into the views.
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

import com.lannoro.pi.R;
import com.lannoro.pi.ui.music.MusicViewModel;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

/**
 * 音乐界面
 */
public abstract class ActivityMusicBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView aimgNext;

  @NonNull
  public final AppCompatImageView aimgPlay;

  @NonNull
  public final AppCompatImageView aimgPlayType;

  @NonNull
  public final AppCompatImageView aimgPre;

  @NonNull
  public final RadiusImageView aimgSongimg;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvMusicSum;

  @NonNull
  public final TextView tvSongArtist;

  @NonNull
  public final TextView tvSongName;

  /**
   * Stays null until the subclass's setViewModel stores a value; getViewModel returns it as is.
   */
  @Bindable
  protected MusicViewModel mViewModel;

  /**
   * Receives views that were already located in the inflated layout, in this fixed order.
   * _localFieldCount tells the base class how many observable fields the subclass will track.
   */
  public ActivityMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView aimgNext, AppCompatImageView aimgPlay, AppCompatImageView aimgPlayType,
      AppCompatImageView aimgPre, RadiusImageView aimgSongimg, AppCompatImageView ivBack,
      RecyclerView rv, TextView tvMusicSum, TextView tvSongArtist, TextView tvSongName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aimgNext = aimgNext;
    this.aimgPlay = aimgPlay;
    this.aimgPlayType = aimgPlayType;
    this.aimgPre = aimgPre;
    this.aimgSongimg = aimgSongimg;
    this.ivBack = ivBack;
    this.rv = rv;
    this.tvMusicSum = tvMusicSum;
    this.tvSongArtist = tvSongArtist;
    this.tvSongName = tvSongName;
  }

  public abstract void setViewModel(@Nullable MusicViewModel viewModel);

  @Nullable
  public MusicViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The result is typed by the layout resource used further down, so it is always an
    // ActivityMusicBinding for activity_music.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ActivityMusicBinding>inflateInternal(inflater, R.layout.activity_music, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root view has no parent.
    return ViewDataBinding.<ActivityMusicBinding>inflateInternal(inflater, R.layout.activity_music, null, false, component);
  }

  public static ActivityMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMusicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from activity_music; the cast matches only that layout.
    return (ActivityMusicBinding)bind(component, view, R.layout.activity_music);
  }
}
