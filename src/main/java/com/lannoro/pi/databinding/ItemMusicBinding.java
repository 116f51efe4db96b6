/*
 * Declares the binding type for the item_music layout. It exposes rimgAvator and tvDurationtime as
 * public final fields and keeps the bindable MusicBean in mBean. The inflate and bind overloads
 * without a component use DataBindingUtil's default component and forward to the overloads that
 * take one. Those reach ViewDataBinding with R.layout.item_music. A subclass implements setBean,
 * which stores the bean and is expected to refresh whichever views read it.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.lannoro.pi.bean.MusicBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public abstract class ItemMusicBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView rimgAvator;

  @NonNull
  public final TextView tvDurationtime;

  /**
   * Holds the last MusicBean given to setBean. It is null until setBean is called or after
   * setBean(null), and getBean returns this value.
   */
  @Bindable
  protected MusicBean mBean;

  public ItemMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusImageView rimgAvator, TextView tvDurationtime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rimgAvator = rimgAvator;
    this.tvDurationtime = tvDurationtime;
  }

  /**
   * Subclasses assign mBean here and request a rebind, so the view values change on the next
   * binding pass.
   */
  public abstract void setBean(@Nullable MusicBean bean);

  @Nullable
  public MusicBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component and lands in the four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate overloads end either here or in the two-argument form, which passes a null root
    // and false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_music, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_music, null, false, component);
  }

  public static ItemMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_music, because the lookup is keyed by that
    // layout id.
    return (ItemMusicBinding)bind(component, view, R.layout.item_music);
  }
}
