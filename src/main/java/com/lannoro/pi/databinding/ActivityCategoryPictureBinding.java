/*
 * Gives typed access to the views of the activity_category_picture layout and holds one listener
 * variable for it. Callers get an instance in one of two ways: inflate the layout through the
 * static inflate methods, or attach to a view already inflated from it with bind. The constructor
 * fills the three view fields once and they never change. getClick reads the listener, while
 * storing it is left to the concrete subclass's setClick.
 */
package com.lannoro.pi.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.lannoro.pi.R;

public abstract class ActivityCategoryPictureBinding extends ViewDataBinding {
    @NonNull
    public final Button btnShared;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rvCatetory;
    /**
     * Written by setClick in the subclass and read back by getClick; null until a listener is
     * supplied.
     */
    @Bindable
    protected View.OnClickListener mClick;

    protected ActivityCategoryPictureBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnShared
        , ImageView ivBack
        , RecyclerView rvCatetory
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnShared = btnShared;
        this.ivBack = ivBack;
        this.rvCatetory = rvCatetory;
    }
    public abstract void setClick(@Nullable View.OnClickListener click);

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityCategoryPictureBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses whatever DataBindingComponent was registered as the default, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCategoryPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns the root view unattached, so layout
        // parameters declared on the root are not resolved against any parent.
        return DataBindingUtil.<ActivityCategoryPictureBinding>inflate(inflater, R.layout.activity_category_picture, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityCategoryPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCategoryPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCategoryPictureBinding>inflate(inflater, R.layout.activity_category_picture, root, attachToRoot, bindingComponent);
    }
    public static ActivityCategoryPictureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCategoryPictureBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Finds or creates the binding for a view that must come from activity_category_picture;
        // the cast assumes that layout maps to this class.
        return (ActivityCategoryPictureBinding)bind(bindingComponent, view, R.layout.activity_category_picture);
    }
}
