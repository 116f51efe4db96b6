/*
 * Declares the abstract binding for R.layout.item_file_tab, whose only view is a TextView exposed
 * as tv, and holds the FileItem bean read by the concrete binding. The static factories all
 * resolve to the ViewDataBinding helpers with that layout id; the shorter overloads fill in the
 * library's default component.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.message.file.FileItem;

public abstract class ItemFileTabBinding extends ViewDataBinding {
    /**
     * This is the root view of item_file_tab. The concrete binding receives it as bindings slot 0
     * and sets its text, text color and background.
     */
    @NonNull
    public final TextView tv;
    /**
     * Replaced only through setBean, which also signals property id 1 to observers.
     */
    @Bindable
    protected FileItem mBean;

    public ItemFileTabBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tv = tv;
    }

    public abstract void setBean(@Nullable FileItem bean);

    @Nullable
    public FileItem getBean() {
        return mBean;
    }

    @NonNull
    public static ItemFileTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFileTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFileTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemFileTabBinding>inflateInternal(inflater, R.layout.item_file_tab, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemFileTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFileTabBinding>inflateInternal(inflater, R.layout.item_file_tab, root, attachToRoot, component);
    }

    public static ItemFileTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFileTabBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from item_file_tab, because the helper chooses the binding class
        // by that layout id.
        return (ItemFileTabBinding)bind(component, view, R.layout.item_file_tab);
    }
}
