/*
 * Base binding for the main_fragment layout. It keeps final, typed references to eighteen of the
 * layout's views and two variables, a MusicListFragment and a click listener. A concrete subclass
 * hands the views in once through the constructor and also implements setData and setClick;
 * getData and getClick only read back the stored values. Instances are created by the inflate
 * overloads, each of which passes R.layout.main_fragment to DataBindingUtil, or by bind on a view
 * inflated from that layout. Any overload that takes no DataBindingComponent supplies the default
 * one.
 */
package com.lannoro.pi.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannoro.auto.assistant.fragment.MusicListFragment;
import com.lannoro.pi.R;

public abstract class MainFragmentBinding extends ViewDataBinding {
    /**
     * Several fields share names with those in FragmentLocalBinding, such as autoBarTv and
     * connectedFrame, but here they refer to views of main_fragment only.
     */
    @NonNull
    public final LinearLayout appsPlayContainer;
    @NonNull
    public final LinearLayout appsPlayLayout;
    @NonNull
    public final FrameLayout appsPlayList;
    @NonNull
    public final TextView autoBarTv;
    @NonNull
    public final LinearLayout autoConnectedContainer;
    @NonNull
    public final FrameLayout autoInfoList;
    @NonNull
    public final LinearLayout autobarLayout;
    @NonNull
    public final TextView connectedAutoTv;
    @NonNull
    public final LinearLayout connectedContainer;
    @NonNull
    public final FrameLayout connectedFrame;
    @NonNull
    public final LinearLayout connectedLayout;
    @NonNull
    public final FrameLayout expressContainer;
    @NonNull
    public final LinearLayout favoritesLayout;
    @NonNull
    public final TextView favoritesLayoutTv;
    @NonNull
    public final TextView musicFileCount;
    @NonNull
    public final LinearLayout myautoContainer;
    @NonNull
    public final LinearLayout playLayout;
    @NonNull
    public final TextView tvPlay;
    /**
     * Written by the subclass's setData and read by getData; null until set.
     */
    @Bindable
    protected MusicListFragment mData;
    /**
     * Written by setClick in the subclass and read by getClick; null until set.
     */
    @Bindable
    protected View.OnClickListener mClick;

    /**
     * Views arrive sorted by field name, with many LinearLayout and FrameLayout parameters side by
     * side. The compiler will not catch two swapped arguments of the same type.
     */
    protected MainFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout appsPlayContainer
        , LinearLayout appsPlayLayout
        , FrameLayout appsPlayList
        , TextView autoBarTv
        , LinearLayout autoConnectedContainer
        , FrameLayout autoInfoList
        , LinearLayout autobarLayout
        , TextView connectedAutoTv
        , LinearLayout connectedContainer
        , FrameLayout connectedFrame
        , LinearLayout connectedLayout
        , FrameLayout expressContainer
        , LinearLayout favoritesLayout
        , TextView favoritesLayoutTv
        , TextView musicFileCount
        , LinearLayout myautoContainer
        , LinearLayout playLayout
        , TextView tvPlay
    ) {
        // The base class receives only the component, the root and the count of observable fields
        // to track; the views stay in this class.
        super(bindingComponent, root, localFieldCount);
        this.appsPlayContainer = appsPlayContainer;
        this.appsPlayLayout = appsPlayLayout;
        this.appsPlayList = appsPlayList;
        this.autoBarTv = autoBarTv;
        this.autoConnectedContainer = autoConnectedContainer;
        this.autoInfoList = autoInfoList;
        this.autobarLayout = autobarLayout;
        this.connectedAutoTv = connectedAutoTv;
        this.connectedContainer = connectedContainer;
        this.connectedFrame = connectedFrame;
        this.connectedLayout = connectedLayout;
        this.expressContainer = expressContainer;
        this.favoritesLayout = favoritesLayout;
        this.favoritesLayoutTv = favoritesLayoutTv;
        this.musicFileCount = musicFileCount;
        this.myautoContainer = myautoContainer;
        this.playLayout = playLayout;
        this.tvPlay = tvPlay;
    }
    /**
     * getData returns mData, so a value set here shows through getData only if the implementation
     * writes that field.
     */
    public abstract void setData(@Nullable MusicListFragment data);

    @Nullable
    public MusicListFragment getData() {
        return mData;
    }

    /**
     * Implemented by the concrete binding; getClick reads back mClick.
     */
    public abstract void setClick(@Nullable View.OnClickListener click);

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Fills in the default DataBindingComponent, which is null unless one was registered.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and attachToRoot false: the root comes back detached and its XML layout
        // parameters are not applied.
        return DataBindingUtil.<MainFragmentBinding>inflate(inflater, R.layout.main_fragment, null, false, bindingComponent);
    }
    @NonNull
    public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the tree is added to root; otherwise root only supplies layout
        // parameters. The binding is returned in both cases.
        return DataBindingUtil.<MainFragmentBinding>inflate(inflater, R.layout.main_fragment, root, attachToRoot, bindingComponent);
    }
    public static MainFragmentBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MainFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from main_fragment; the cast assumes that layout maps to a
        // MainFragmentBinding.
        return (MainFragmentBinding)bind(bindingComponent, view, R.layout.main_fragment);
    }
}
