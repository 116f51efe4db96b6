/*
 * Declares the typed binding for the pop_track_title layout, exposing the TextViews
 * dayTrajectoryTv, weekTrajectoryTv, monthTrajectoryTv and moreTrajectoryTv as public final
 * fields. Nothing is data-bound, so the class holds only those views and the static factories. The
 * inflate and bind overloads without a component fill in DataBindingUtil's default component and
 * delegate to the base class with the pop_track_title layout id.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

public abstract class PopTrackTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView dayTrajectoryTv;
    @NonNull
    public final TextView monthTrajectoryTv;
    @NonNull
    public final TextView moreTrajectoryTv;
    @NonNull
    public final TextView weekTrajectoryTv;

    /**
     * Views are taken in the order day, month, more, week, so a subclass must pass them in exactly
     * that order.
     */
    public PopTrackTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dayTrajectoryTv,
            TextView monthTrajectoryTv, TextView moreTrajectoryTv, TextView weekTrajectoryTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayTrajectoryTv = dayTrajectoryTv;
        this.monthTrajectoryTv = monthTrajectoryTv;
        this.moreTrajectoryTv = moreTrajectoryTv;
        this.weekTrajectoryTv = weekTrajectoryTv;
    }

    @NonNull
    public static PopTrackTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopTrackTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // If root is non-null, LayoutInflater uses it for the inflated root's layout params, and
        // it attaches the tree only when attachToRoot is true.
        return ViewDataBinding.<PopTrackTitleBinding>inflateInternal(inflater, R.layout.pop_track_title, root, attachToRoot, component);
    }

    @NonNull
    public static PopTrackTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopTrackTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the tree comes back detached.
        return ViewDataBinding.<PopTrackTitleBinding>inflateInternal(inflater, R.layout.pop_track_title, null, false, component);
    }

    public static PopTrackTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopTrackTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // Creates the binding through the base class for the pop_track_title layout id and casts
        // it to this type.
        return (PopTrackTitleBinding)bind(component, view, R.layout.pop_track_title);
    }
}
