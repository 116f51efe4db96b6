/*
 * Declares the typed binding for the activity_abadd layout. It exposes the back image and the
 * RecyclerView as final fields, and holds the ABAddViewModel that a subclass's setViewModel
 * stores. Every static inflate or bind factory ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_abadd. The concrete subclass finds the views and evaluates the
 * expressions.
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
import com.lannoro.pi.ui.address.book.add.ABAddViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityAbaddBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rv;

  /**
   * Only the subclass's setViewModel writes this field, and getViewModel returns it unchanged, so
   * it stays null until a view model is set.
   */
  @Bindable
  protected ABAddViewModel mViewModel;

  public ActivityAbaddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rv = rv;
  }

  public abstract void setViewModel(@Nullable ABAddViewModel viewModel);

  @Nullable
  public ABAddViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAbaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAbaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated layout is not added to root; root only lets the layout
    // params of the layout's root element be resolved.
    return ViewDataBinding.<ActivityAbaddBinding>inflateInternal(inflater, R.layout.activity_abadd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAbaddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAbaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root view is inflated detached, so the layout_ attributes on its root
    // element have no parent to be resolved against.
    return ViewDataBinding.<ActivityAbaddBinding>inflateInternal(inflater, R.layout.activity_abadd, null, false, component);
  }

  public static ActivityAbaddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAbaddBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views already inflated from activity_abadd instead of inflating new ones; the cast
    // narrows the plain ViewDataBinding that the inherited static bind returns.
    return (ActivityAbaddBinding)bind(component, view, R.layout.activity_abadd);
  }
}
