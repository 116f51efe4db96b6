/*
 * Declares the binding type for the fragment_list layout and the static entry points that create
 * it, either by inflating that layout or by binding an already inflated view. Every overload ends
 * in ViewDataBinding.inflateInternal or bind with the fragment_list layout id, and the overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentListBinding extends ViewDataBinding {

    /**
     * _localFieldCount tells the base class how many observable fields the concrete binding
     * tracks.
     */
    public FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and a false attach flag inflate the layout on its own, attached to
        // nothing.
        return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, com.lannoro.pi.R.layout.fragment_list, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, com.lannoro.pi.R.layout.fragment_list, root, attachToRoot, bindingComponent);
    }
    /**
     * view must be the root of an inflated fragment_list layout; the result is cast to this type.
     */
    public static FragmentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentListBinding)bind(bindingComponent, view, com.lannoro.pi.R.layout.fragment_list);
    }

}
