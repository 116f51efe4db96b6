/*
 * Abstract binding for the activity_car_set layout. It exposes four views (addWelcomeFl, ivBack,
 * tabLayout and vp) as public final fields and provides static bind and inflate factories. All
 * factories resolve to that layout. The forms without a component argument use DataBindingUtil's
 * default component, and the forms that take a component are deprecated.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lannoro.pi.R;
import com.google.android.material.tabs.TabLayout;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;

public abstract class ActivityCarSetBinding extends ViewDataBinding {
    @NonNull
    public final XUIFrameLayout addWelcomeFl;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager vp;

    /**
     * Subclasses pass in the views they located. _localFieldCount is the number of observable
     * slots the subclass needs.
     */
    public ActivityCarSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            XUIFrameLayout addWelcomeFl, AppCompatImageView ivBack, TabLayout tabLayout,
            ViewPager vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addWelcomeFl = addWelcomeFl;
        this.ivBack = ivBack;
        this.tabLayout = tabLayout;
        this.vp = vp;
    }

    public static ActivityCarSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCarSetBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated. ViewDataBinding.bind looks up the binding for the
        // activity_car_set layout id on that view.
        return (ActivityCarSetBinding)bind(component, view, R.layout.activity_car_set);
    }

    @NonNull
    public static ActivityCarSetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCarSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCarSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityCarSetBinding)ViewDataBinding.<ActivityCarSetBinding>inflateInternal(inflater, R.layout.activity_car_set, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityCarSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, LayoutInflater adds the inflated view to root; with false, root
        // only supplies layout parameters.
        return (ActivityCarSetBinding)ViewDataBinding.<ActivityCarSetBinding>inflateInternal(inflater, R.layout.activity_car_set, root, attachToRoot, component);
    }
}
