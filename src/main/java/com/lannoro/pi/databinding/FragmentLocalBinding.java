/*
 * Base binding for the fragment_local layout. It gives typed, final references to seventeen of the
 * layout's views and holds two variables, a MusicListFragment data object and a click listener.
 * The constructor receives each view already resolved by the subclass and stores it once, and the
 * getters return whatever the subclass setters last stored. Instances come from the inflate
 * overloads, which pass the fragment_local layout id to DataBindingUtil, or from bind on a view
 * already inflated from that layout. Overloads without a DataBindingComponent use the default one.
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
import com.lannoro.pi.widget.MyListView;
import com.lannoro.pi.widget.sort.SideBar;

public abstract class FragmentLocalBinding extends ViewDataBinding {
    @NonNull
    public final TextView autoBarTv;
    @NonNull
    public final FrameLayout autoInfoList;
    @NonNull
    public final LinearLayout autobarLayout;
    @NonNull
    public final TextView connectedAutoTv;
    @NonNull
    public final FrameLayout connectedFrame;
    @NonNull
    public final LinearLayout connectedLayout;
    @NonNull
    public final MyListView countryLvcountry;
    @NonNull
    public final TextView dialog;
    @NonNull
    public final FrameLayout favoritesFrame;
    @NonNull
    public final LinearLayout favoritesLayout;
    @NonNull
    public final TextView favoritesLayoutTv;
    @NonNull
    public final TextView mainTextNumber;
    @NonNull
    public final FrameLayout musicFrameL;
    @NonNull
    public final LinearLayout musicLayout;
    @NonNull
    public final LinearLayout playLayout;
    /**
     * SideBar from the project's sort widget package; like every view field here it is assigned
     * once in the constructor and declared non-null.
     */
    @NonNull
    public final SideBar sidrbar;
    @NonNull
    public final TextView tvPlay;
    /**
     * Written by setData in the subclass and returned unchanged by getData; null until set.
     */
    @Bindable
    protected MusicListFragment mData;
    /**
     * Written by setClick in the subclass and returned by getClick; null until set.
     */
    @Bindable
    protected View.OnClickListener mClick;

    /**
     * Views arrive sorted by field name, not by layout order, and several neighbours share a type.
     * A caller passing two same-typed views in swapped positions would compile but bind the wrong
     * views.
     */
    protected FragmentLocalBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView autoBarTv
        , FrameLayout autoInfoList
        , LinearLayout autobarLayout
        , TextView connectedAutoTv
        , FrameLayout connectedFrame
        , LinearLayout connectedLayout
        , MyListView countryLvcountry
        , TextView dialog
        , FrameLayout favoritesFrame
        , LinearLayout favoritesLayout
        , TextView favoritesLayoutTv
        , TextView mainTextNumber
        , FrameLayout musicFrameL
        , LinearLayout musicLayout
        , LinearLayout playLayout
        , SideBar sidrbar
        , TextView tvPlay
    ) {
        // localFieldCount is how many observable fields the base class watches; the concrete
        // subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.autoBarTv = autoBarTv;
        this.autoInfoList = autoInfoList;
        this.autobarLayout = autobarLayout;
        this.connectedAutoTv = connectedAutoTv;
        this.connectedFrame = connectedFrame;
        this.connectedLayout = connectedLayout;
        this.countryLvcountry = countryLvcountry;
        this.dialog = dialog;
        this.favoritesFrame = favoritesFrame;
        this.favoritesLayout = favoritesLayout;
        this.favoritesLayoutTv = favoritesLayoutTv;
        this.mainTextNumber = mainTextNumber;
        this.musicFrameL = musicFrameL;
        this.musicLayout = musicLayout;
        this.playLayout = playLayout;
        this.sidrbar = sidrbar;
        this.tvPlay = tvPlay;
    }
    /**
     * Implemented by the concrete binding; getData only reads back the mData field.
     */
    public abstract void setData(@Nullable MusicListFragment data);

    @Nullable
    public MusicListFragment getData() {
        return mData;
    }

    public abstract void setClick(@Nullable View.OnClickListener click);

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand that supplies the default DataBindingComponent, which may be null if none was
        // registered.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root view is detached
        // and its XML layout parameters are not applied.
        return DataBindingUtil.<FragmentLocalBinding>inflate(inflater, R.layout.fragment_local, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default DataBindingComponent filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes R.layout.fragment_local so DataBindingUtil creates the binding class for that
        // layout.
        return DataBindingUtil.<FragmentLocalBinding>inflate(inflater, R.layout.fragment_local, root, attachToRoot, bindingComponent);
    }
    public static FragmentLocalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLocalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must belong to fragment_local; the cast assumes that layout yields a
        // FragmentLocalBinding.
        return (FragmentLocalBinding)bind(bindingComponent, view, R.layout.fragment_local);
    }
}
