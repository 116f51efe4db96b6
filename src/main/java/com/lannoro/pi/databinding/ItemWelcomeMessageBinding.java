/*
 * Exposes the edit field, save container and delete and edit labels of the welcome message item,
 * along with one WelcomeMessageItem data variable. The inflate overloads create the
 * item_welcome_message tree, and the bind overloads wrap a tree that already exists. Calls without
 * a component use DataBindingUtil's default one. A subclass stores the views once through the
 * constructor and must implement setBean. getBean reads back whatever value sits in mBean.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.car.set.message.WelcomeMessageItem;

public abstract class ItemWelcomeMessageBinding extends ViewDataBinding {
    /**
     * The two TextViews come last, so passing tvDelete and tvEdit in swapped order would compile
     * but attach the wrong label.
     */
    public ItemWelcomeMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatEditText etInput
        , LinearLayoutCompat llSave
        , TextView tvDelete
        , TextView tvEdit
    ) {
        // The base class sizes its observable field tracking from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.llSave = llSave;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
    }
    @NonNull
    public final AppCompatEditText etInput;
    @NonNull
    public final LinearLayoutCompat llSave;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvEdit;
    @Bindable
    protected WelcomeMessageItem mBean;

    /**
     * Subclasses decide how a new bean is stored and when the views are refreshed; null is
     * allowed.
     */
    public abstract void setBean(@Nullable WelcomeMessageItem bean);
    @Nullable
    public WelcomeMessageItem getBean() {
        // Returns null until a bean has been set, and null again if null was passed to setBean.
        return mBean;
    }

    @NonNull
    public static ItemWelcomeMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, attachToRoot true adds the tree to root, and false uses root
        // only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWelcomeMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return (ItemWelcomeMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_welcome_message, root, attachToRoot, component);
    }

    @NonNull
    public static ItemWelcomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWelcomeMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root is detached and must be
        // added to a container by the caller.
        return (ItemWelcomeMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_welcome_message, null, false, component);
    }

    public static ItemWelcomeMessageBinding bind(@NonNull View view) {
        // The view must have been inflated from item_welcome_message.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWelcomeMessageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemWelcomeMessageBinding)bind(component, view, R.layout.item_welcome_message);
    }
}
