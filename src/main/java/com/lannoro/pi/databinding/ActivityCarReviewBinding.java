/*
 * Binding type for the car-review layout. It holds the two views that have ids, the
 * CarReviewViewModel variable and static factories for R.layout.activity_car_review. Every inflate
 * overload ends in ViewDataBinding.inflateInternal and every bind overload in
 * ViewDataBinding.bind, using the default component when none is given; a concrete subclass
 * supplies setViewModel.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.car.review.CarReviewViewModel;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public abstract class ActivityCarReviewBinding extends ViewDataBinding {
    @NonNull
    public final XUILinearLayout carDateXUILl;

    @NonNull
    public final AppCompatImageView ivBack;

    @Bindable
    protected CarReviewViewModel mViewModel;

    /**
     * _localFieldCount is passed unchanged to ViewDataBinding and is the number of observable
     * fields the subclass tracks.
     */
    public ActivityCarReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             XUILinearLayout carDateXUILl, AppCompatImageView ivBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carDateXUILl = carDateXUILl;
        this.ivBack = ivBack;
    }

    public abstract void setViewModel(@Nullable CarReviewViewModel viewModel);

    @Nullable
    public CarReviewViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityCarReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCarReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCarReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated layout is added to root; the overload at 591
        // always inflates detached with a null parent.
        return ViewDataBinding.<ActivityCarReviewBinding>inflateInternal(inflater,
                R.layout.activity_car_review, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCarReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityCarReviewBinding>inflateInternal(inflater,
                R.layout.activity_car_review, null, false, component);
    }

    public static ActivityCarReviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCarReviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from R.layout.activity_car_review.
        return (ActivityCarReviewBinding)bind(component, view, R.layout.activity_car_review);
    }
}
