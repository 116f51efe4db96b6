/*
 * Declares the abstract binding for R.layout.item_file and holds the FileItem bean that the
 * concrete binding reads. Each static inflate or bind overload either supplies the library's
 * default component and delegates, or calls the ViewDataBinding helper with that layout id, so
 * every path ends at the same layout.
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

import com.lannoro.pi.R;
import com.lannoro.pi.ui.message.file.FileItem;

public abstract class ItemFileBinding extends ViewDataBinding {
    @Bindable
    protected FileItem mBean;

    public ItemFileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setBean(@Nullable FileItem bean);

    @Nullable
    public FileItem getBean() {
        return mBean;
    }

    @NonNull
    public static ItemFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemFileBinding>inflateInternal(inflater, R.layout.item_file, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot, @Nullable Object component) {
        // When a parent is given, it supplies layout parameters, and attachToRoot decides whether
        // the inflated view is added to it.
        return ViewDataBinding.<ItemFileBinding>inflateInternal(inflater, R.layout.item_file, root, attachToRoot, component);
    }

    public static ItemFileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFileBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from item_file, because the helper chooses the
        // binding class by that layout id.
        return (ItemFileBinding)bind(component, view, R.layout.item_file);
    }
}
