/*
 * Declares the abstract binding for R.layout.item_map_select, carrying a PoiItemHolder bean whose
 * POI title, snippet and selection the concrete binding shows. The static inflate and bind
 * overloads all reach the ViewDataBinding helpers with that layout id; those without a component
 * argument supply the library's default component.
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
import com.lannoro.pi.ui.message.map.search.PoiItemHolder;

public abstract class ItemMapSelectBinding extends ViewDataBinding {
    /**
     * Written only by setBean in the subclass, which also notifies property id 1.
     */
    @Bindable
    protected PoiItemHolder mBean;

    public ItemMapSelectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setBean(@Nullable PoiItemHolder bean);

    @Nullable
    public PoiItemHolder getBean() {
        return mBean;
    }

    @NonNull
    public static ItemMapSelectBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMapSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMapSelectBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        return ViewDataBinding.<ItemMapSelectBinding>inflateInternal(inflater, R.layout.item_map_select, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemMapSelectBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable Object component) {
        // When root is null, attachToRoot has no effect because there is no parent to attach to.
        return ViewDataBinding.<ItemMapSelectBinding>inflateInternal(inflater, R.layout.item_map_select, root, attachToRoot, component);
    }

    public static ItemMapSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMapSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from item_map_select, because the helper chooses
        // the binding class by that layout id.
        return (ItemMapSelectBinding)bind(component, view, R.layout.item_map_select);
    }
}
