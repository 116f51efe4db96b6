/*
 * Declares the binding type for the fragment_message layout. It exposes the two AI rows and the
 * list as public views, holds the MessageViewModel variable, and offers static inflate and bind
 * entry points. Each overload goes through ViewDataBinding with the fragment_message layout id,
 * and those without a component argument use DataBindingUtil.getDefaultComponent(). Setting the
 * view model is abstract so the concrete binding can mark itself dirty and rebind.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.ui.main.message.MessageViewModel;

public abstract class FragmentMessageBinding extends ViewDataBinding {

    // variables

    @Bindable
    protected MessageViewModel mViewModel;
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layAiCustomer;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layAiMachine;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;


    /**
     * The views arrive already cast from the mapBindings array, so these final fields are set once
     * for the binding's life.
     */
    public FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.LinearLayoutCompat layAiCustomer
        , androidx.appcompat.widget.LinearLayoutCompat layAiMachine
        , androidx.recyclerview.widget.RecyclerView rv
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layAiCustomer = layAiCustomer;
        this.layAiMachine = layAiMachine;
        this.rv = rv;
    }
    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated with no parent and not attached to one.
        return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, com.lannoro.pi.R.layout.fragment_message, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, com.lannoro.pi.R.layout.fragment_message, root, attachToRoot, bindingComponent);
    }
    public static FragmentMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentMessageBinding)bind(bindingComponent, view, com.lannoro.pi.R.layout.fragment_message);
    }

    /**
     * FragmentMessageBindingImpl stores the value, marks its bindings dirty and requests a rebind;
     * null is accepted and clears every click listener on the next pass.
     */
    public abstract void setViewModel(@Nullable MessageViewModel viewModel);
    @Nullable
    public MessageViewModel getViewModel() {
        return mViewModel;
    }

}
