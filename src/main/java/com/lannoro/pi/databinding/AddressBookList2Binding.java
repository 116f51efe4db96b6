/*
 * Holds the views of the address_book_list2 layout (an alphabet scroll bar, a list view, a
 * recycler view, a text view and a refresh layout) as final fields, along with a bindable
 * AddressBook2ViewModel. The static bind and inflate methods look the layout up through the data
 * binding library by its layout id and cast the result to this type. Overloads without a component
 * use DataBindingUtil's default component. The overloads that take a component are marked
 * deprecated. A concrete subclass supplies setViewModel and the rebinding work.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.address.book.list.AddressBook2ViewModel;
import com.lannoro.pi.ui.address.book.list.AlphabetInviteScrollBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AddressBookList2Binding extends ViewDataBinding {
  @NonNull
  public final AlphabetInviteScrollBar bar;

  @NonNull
  public final ListView listview;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView select;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Assigned by the subclass's setViewModel; getViewModel returns it as stored, so it is null
   * until one is set.
   */
  @Bindable
  protected AddressBook2ViewModel mViewModel;

  public AddressBookList2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphabetInviteScrollBar bar, ListView listview, RecyclerView rv, TextView select,
      SmartRefreshLayout srl) {
    // The views come in already resolved from the layout, so each field is fixed for the life of
    // the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.listview = listview;
    this.rv = rv;
    this.select = select;
    this.srl = srl;
  }

  public abstract void setViewModel(@Nullable AddressBook2ViewModel viewModel);

  @Nullable
  public AddressBook2ViewModel getViewModel() {
    return mViewModel;
  }

  public static AddressBookList2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressBookList2Binding bind(@NonNull View view, @Nullable Object component) {
    return (AddressBookList2Binding)bind(component, view, R.layout.address_book_list2);
  }

  @NonNull
  public static AddressBookList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; the binding is returned
    // either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddressBookList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AddressBookList2Binding)inflateInternal(inflater, R.layout.address_book_list2, root, attachToRoot, component);
  }

  @NonNull
  public static AddressBookList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddressBookList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the binding's root view to
    // a hierarchy itself.
    return (AddressBookList2Binding)inflateInternal(inflater, R.layout.address_book_list2, null, false, component);
  }
}
