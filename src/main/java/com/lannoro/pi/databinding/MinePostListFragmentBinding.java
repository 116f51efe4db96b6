/*
 * Declares the typed binding for the mine_post_list_fragment layout, exposing its RecyclerView and
 * its SmartRefreshLayout, with no bound variables. The inflate overloads end in inflateInternal
 * with the mine_post_list_fragment resource id, and the bind overloads attach to a view already
 * inflated from that layout. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MinePostListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * rv and srl are the views a concrete subclass finds during view lookup. _localFieldCount goes
   * straight to ViewDataBinding.
   */
  public MinePostListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.srl = srl;
  }

  @NonNull
  public static MinePostListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so one cast handles
    // every attached inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MinePostListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MinePostListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // A non-null root with attachToRoot true adds the inflated view to root. Otherwise root only
    // supplies layout parameters.
    return (MinePostListFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.lannoro.pi.R.layout.mine_post_list_fragment, root, attachToRoot, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static MinePostListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // The view is returned unattached, with root null and attachToRoot false, so the caller adds
    // binding.getRoot() to a parent.
    return (MinePostListFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.lannoro.pi.R.layout.mine_post_list_fragment, null, false, dataBindingComponent);
  }

  public static MinePostListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MinePostListFragmentBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The view must come from mine_post_list_fragment, because ViewDataBinding.bind picks the
    // binding by this layout id.
    return (MinePostListFragmentBinding)bind(dataBindingComponent, view, com.lannoro.pi.R.layout.mine_post_list_fragment);
  }
}
