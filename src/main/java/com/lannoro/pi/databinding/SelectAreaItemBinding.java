/*
 * Typed handle for the select_area_item layout, exposing its area-code text, first-letter image,
 * first-letter text and name views. It declares no bindable variables, so callers fill the views
 * directly. The overloads that take no component add DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones, which hand R.layout.select_area_item to the ViewDataBinding base
 * to create the concrete binding.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

public abstract class SelectAreaItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView areaCodeTv;

  @NonNull
  public final AppCompatImageView firstLetterIv;

  @NonNull
  public final TextView firstLetterTv;

  @NonNull
  public final TextView nameTv;

  /**
   * _localFieldCount goes to the base unchanged; the concrete subclass supplies 0 because the
   * layout observes no fields.
   */
  public SelectAreaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView areaCodeTv, AppCompatImageView firstLetterIv, TextView firstLetterTv,
      TextView nameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaCodeTv = areaCodeTv;
    this.firstLetterIv = firstLetterIv;
    this.firstLetterTv = firstLetterTv;
    this.nameTv = nameTv;
  }

  @NonNull
  public static SelectAreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectAreaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SelectAreaItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from select_area_item instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectAreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SelectAreaItemBinding>inflateInternal(inflater, R.layout.select_area_item, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static SelectAreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelectAreaItemBinding>inflateInternal(inflater, R.layout.select_area_item, null, false, component);
  }

  @Deprecated
  public static SelectAreaItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (SelectAreaItemBinding)bind(component, view, R.layout.select_area_item);
  }
}
