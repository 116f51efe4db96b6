/*
 * Abstract binding for the activity_device_add layout. It exposes the btnBindClick button and a
 * bindable DeviceAddViewModel, and provides static bind and inflate factories that all resolve to
 * that layout. The forms that take a component are deprecated. Subclasses implement setViewModel
 * and store the view model in mViewModel, which getViewModel returns.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.device.add.DeviceAddViewModel;

public abstract class ActivityDeviceAddBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnBindClick;

    @Bindable
    protected DeviceAddViewModel mViewModel;

    /**
     * _localFieldCount comes from the subclass, with one slot per observed flow.
     */
    public ActivityDeviceAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnBindClick) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBindClick = btnBindClick;
    }

    public static ActivityDeviceAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDeviceAddBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDeviceAddBinding)bind(component, view, R.layout.activity_device_add);
    }

    @NonNull
    public static ActivityDeviceAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeviceAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDeviceAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityDeviceAddBinding)ViewDataBinding.<ActivityDeviceAddBinding>inflateInternal(inflater, R.layout.activity_device_add, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityDeviceAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return (ActivityDeviceAddBinding)ViewDataBinding.<ActivityDeviceAddBinding>inflateInternal(inflater, R.layout.activity_device_add, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable DeviceAddViewModel viewModel);

    @Nullable
    public DeviceAddViewModel getViewModel() {
        // Null until setViewModel is called, and null again after setViewModel(null).
        return mViewModel;
    }
}
