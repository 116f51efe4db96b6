/*
 * Binds the item_app_search layout to an AppSearchItem bean and exposes its button as a public
 * field. The subclass implements setBean: it stores the bean in mBean and schedules the rebind
 * that writes the bean's name and subtitle into the layout. getBean returns that stored value. The
 * static inflate and bind overloads resolve the parent and binding component and leave view
 * creation to the data binding library.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import appsearch.AppSearchItem;

import com.lannoro.pi.R;

public abstract class ItemAppSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btn;

  @Bindable
  protected AppSearchItem mBean;

  public ItemAppSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
  }

  /**
   * Accepts null, in which case the next bind passes null to both text views.
   */
  public abstract void setBean(@Nullable AppSearchItem bean);

  @Nullable
  public AppSearchItem getBean() {
    return mBean;
  }

  @NonNull
  public static ItemAppSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAppSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAppSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAppSearchBinding>inflateInternal(inflater, R.layout.item_app_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAppSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAppSearchBinding>inflateInternal(inflater, R.layout.item_app_search, null, false, component);
  }

  public static ItemAppSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from item_app_search for the cast to hold.
    return (ItemAppSearchBinding)bind(component, view, R.layout.item_app_search);
  }
}
