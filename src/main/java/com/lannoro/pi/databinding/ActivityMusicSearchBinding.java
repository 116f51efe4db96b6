/*
 * Abstract binding for the activity_music_search layout. It holds the back button, the list and
 * the clearable search field, plus a MusicSearchViewModel variable, and it provides inflate and
 * bind factories for that layout. The overloads without a component use DataBindingUtil's default
 * component. setViewModel is left to the subclass, which turns changes into view updates.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.music.search.MusicSearchViewModel;
import com.xuexiang.xui.widget.edittext.ClearEditText;

/**
 * 搜索歌曲界面
 */
public abstract class ActivityMusicSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ClearEditText songSearchEt;

  /**
   * Null until setViewModel stores a value; getViewModel returns it unchanged.
   */
  @Bindable
  protected MusicSearchViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
   * 1, for its data flow.
   */
  public ActivityMusicSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, RecyclerView rv, ClearEditText songSearchEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rv = rv;
    this.songSearchEt = songSearchEt;
  }

  public abstract void setViewModel(@Nullable MusicSearchViewModel viewModel);

  @Nullable
  public MusicSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMusicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMusicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the activity_music_search resource, so the returned binding wraps this layout's views.
    return ViewDataBinding.<ActivityMusicSearchBinding>inflateInternal(inflater, R.layout.activity_music_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMusicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMusicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root view has no parent.
    return ViewDataBinding.<ActivityMusicSearchBinding>inflateInternal(inflater, R.layout.activity_music_search, null, false, component);
  }

  public static ActivityMusicSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMusicSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from activity_music_search; the result is cast to this type.
    return (ActivityMusicSearchBinding)bind(component, view, R.layout.activity_music_search);
  }
}
