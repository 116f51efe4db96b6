/*
 * Declares the typed binding for the pop_file_sort layout. It exposes four public row views for
 * the sort options, a FileViewModel slot, and static factories that inflate or bind that layout.
 * The overloads without a component fill in DataBindingUtil's default component and route to the
 * base class's inflateInternal or bind, casting the result. Subclasses supply the row views
 * through the constructor and must implement setViewModel.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.message.file.FileViewModel;

public abstract class PopFileSortBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat llSortDate;
    @NonNull
    public final LinearLayoutCompat llSortName;
    @NonNull
    public final LinearLayoutCompat llSortNormal;
    @NonNull
    public final LinearLayoutCompat llSortType;
    /**
     * Read by getViewModel and by the subclass when it recomputes bound values. It is null until
     * setViewModel is called.
     */
    @Bindable
    protected FileViewModel mViewModel;

    /**
     * _localFieldCount sizes the base class's table of observed fields. The four row views are
     * stored as given and never reassigned.
     */
    public PopFileSortBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat llSortDate,
            LinearLayoutCompat llSortName, LinearLayoutCompat llSortNormal, LinearLayoutCompat llSortType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llSortDate = llSortDate;
        this.llSortName = llSortName;
        this.llSortNormal = llSortNormal;
        this.llSortType = llSortType;
    }

    @NonNull
    public static PopFileSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopFileSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // If root is non-null, LayoutInflater uses it for the inflated root's layout params, and
        // it attaches the tree only when attachToRoot is true.
        return ViewDataBinding.<PopFileSortBinding>inflateInternal(inflater, R.layout.pop_file_sort, root, attachToRoot, component);
    }

    @NonNull
    public static PopFileSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopFileSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the tree comes back detached, and the caller adds getRoot()
        // wherever it is needed.
        return ViewDataBinding.<PopFileSortBinding>inflateInternal(inflater, R.layout.pop_file_sort, null, false, component);
    }

    public static PopFileSortBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopFileSortBinding bind(@NonNull View view, @Nullable Object component) {
        // Creates the binding through the base class for the pop_file_sort layout id and casts it
        // to this type.
        return (PopFileSortBinding)bind(component, view, R.layout.pop_file_sort);
    }

    @Nullable
    public FileViewModel getViewModel() {
        // Returns null until a view model has been set.
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable FileViewModel viewModel);
}
