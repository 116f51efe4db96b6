/*
 * Holds the RecyclerView of the fragment_address_book_list layout and its AddressBookViewModel
 * variable. Every inflate and bind overload ends in inflateInternal or the base bind with this
 * layout. The overloads without a component pass DataBindingUtil.getDefaultComponent(), and the
 * deprecated overloads take the component from the caller. Subclasses implement setViewModel, and
 * getViewModel returns the stored field.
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
import com.lannoro.pi.ui.address.book.list.AddressBookViewModel;

/**
 * 关注的人列表
 */
public abstract class FragmentAddressBookListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * Stays null until setViewModel runs, so readers of getViewModel must handle null.
   */
  @Bindable
  protected AddressBookViewModel mViewModel;

  public FragmentAddressBookListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  public abstract void setViewModel(@Nullable AddressBookViewModel viewModel);

  @Nullable
  public AddressBookViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddressBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload, adding the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddressBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddressBookListBinding>inflateInternal(inflater, R.layout.fragment_address_book_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddressBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddressBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the caller must add the returned root to a parent itself.
    return ViewDataBinding.<FragmentAddressBookListBinding>inflateInternal(inflater, R.layout.fragment_address_book_list, null, false, component);
  }

  public static FragmentAddressBookListBinding bind(@NonNull View view) {
    // Same as the overload below, but with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddressBookListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must belong to the fragment_address_book_list layout for this cast to hold.
    return (FragmentAddressBookListBinding)bind(component, view, R.layout.fragment_address_book_list);
  }
}
