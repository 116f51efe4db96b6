/*
 * Base binding for the course_alertdialog layout, which exposes no named views and declares no
 * variables. Its only use is to inflate the layout or to attach to an existing view of it. Each
 * inflate overload without a component argument forwards the default DataBindingComponent. Every
 * path ends in DataBindingUtil with the course_alertdialog layout id.
 */
package com.lannoro.pi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannoro.pi.R;

public abstract class CourseAlertdialogBinding extends ViewDataBinding {

    protected CourseAlertdialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        // Only the component, the root and the field count reach the base class; there are no view
        // fields to assign.
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static CourseAlertdialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand that supplies the default DataBindingComponent, which is null unless one was
        // registered.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CourseAlertdialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CourseAlertdialogBinding>inflate(inflater, R.layout.course_alertdialog, null, false, bindingComponent);
    }
    @NonNull
    public static CourseAlertdialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CourseAlertdialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters for the returned view.
        return DataBindingUtil.<CourseAlertdialogBinding>inflate(inflater, R.layout.course_alertdialog, root, attachToRoot, bindingComponent);
    }
    public static CourseAlertdialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CourseAlertdialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the binding found for this layout id is a CourseAlertdialogBinding.
        return (CourseAlertdialogBinding)bind(bindingComponent, view, R.layout.course_alertdialog);
    }
}
