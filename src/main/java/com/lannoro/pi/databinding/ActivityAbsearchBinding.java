/*
 * Declares the typed binding for activity_absearch. It exposes only its RecyclerView as a public
 * field and holds the ABSearchViewModel that the subclass's setViewModel assigns. All static
 * inflate and bind factories reach ViewDataBinding with R.layout.activity_absearch, and the
 * overloads without a component fill in DataBindingUtil.getDefaultComponent().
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
import com.lannoro.pi.ui.address.book.search.ABSearchViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityAbsearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * Null until setViewModel runs; getViewModel returns this field as is.
   */
  @Bindable
  protected ABSearchViewModel mViewModel;

  public ActivityAbsearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  public abstract void setViewModel(@Nullable ABSearchViewModel viewModel);

  @Nullable
  public ABSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAbsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAbsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the layout is returned without being added to root; root only
    // supplies the layout params for the layout's root element.
    return ViewDataBinding.<ActivityAbsearchBinding>inflateInternal(inflater, R.layout.activity_absearch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAbsearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAbsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is inflated detached, so layout_ attributes on its root element have
    // no parent to resolve against.
    return ViewDataBinding.<ActivityAbsearchBinding>inflateInternal(inflater, R.layout.activity_absearch, null, false, component);
  }

  public static ActivityAbsearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAbsearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated activity_absearch tree; the cast narrows the plain ViewDataBinding
    // the inherited static bind returns.
    return (ActivityAbsearchBinding)bind(component, view, R.layout.activity_absearch);
  }
}
