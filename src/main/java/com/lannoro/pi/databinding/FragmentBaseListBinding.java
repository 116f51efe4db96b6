/*
 * Holds the rv and srl views of the fragment_base_list layout and the PageListViewModel bean
 * variable. All inflate and bind overloads go through inflateInternal or the base bind with
 * R.layout.fragment_base_list. The overloads without a component use the default binding
 * component, and the deprecated overloads take one from the caller. Subclasses implement setBean,
 * and getBean returns the stored bean.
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
import app.paging.PageListViewModel;
import com.lannoro.pi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Paged list: a pull-to-refresh layout around one RecyclerView.
 */
public abstract class FragmentBaseListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * The bean variable is null until setBean assigns it.
   */
  @Bindable
  protected PageListViewModel mBean;

  public FragmentBaseListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.srl = srl;
  }

  /**
   * Implementations store the bean in mBean so that getBean can return it.
   */
  public abstract void setBean(@Nullable PageListViewModel bean);

  @Nullable
  public PageListViewModel getBean() {
    return mBean;
  }

  @NonNull
  public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component through the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseListBinding>inflateInternal(inflater, R.layout.fragment_base_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the caller places the returned root itself.
    return ViewDataBinding.<FragmentBaseListBinding>inflateInternal(inflater, R.layout.fragment_base_list, null, false, component);
  }

  public static FragmentBaseListBinding bind(@NonNull View view) {
    // The view must come from fragment_base_list, or the cast in the overload below fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must belong to the fragment_base_list layout for this cast to hold.
    return (FragmentBaseListBinding)bind(component, view, R.layout.fragment_base_list);
  }
}
