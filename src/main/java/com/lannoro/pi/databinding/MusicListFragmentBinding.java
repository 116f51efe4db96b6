/*
 * Declares the binding type for the music_list_fragment layout: it holds a final reference to each
 * of seven views plus two bindable variables, a click listener and a MusicListFragment, whose
 * setters a subclass supplies. The static inflate overloads build the view tree and its binding in
 * one call through DataBindingUtil, and bind attaches a binding to a tree already inflated from
 * that layout. Each overload without a component argument passes the default component to the one
 * that takes it.
 */
package com.lannoro.pi.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class MusicListFragmentBinding extends androidx.databinding.ViewDataBinding {
    /**
     * View fields are set once in the constructor and cannot be reassigned after it.
     */
    @NonNull
    public final com.lannoro.pi.widget.MyListView countryLvcountry;
    @NonNull
    public final android.widget.TextView dialog;
    @NonNull
    public final android.widget.ImageView ivSettingBack;
    @NonNull
    public final android.widget.FrameLayout musicFrameL;
    @NonNull
    public final android.widget.LinearLayout playLayout;
    @NonNull
    public final com.lannoro.pi.widget.sort.SideBar sidrbar;
    @NonNull
    public final android.widget.TextView tvPlay;
    /**
     * Protected so the subclass setter can write it; getClick returns the value as last set, which
     * is null before any set.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;
    @Bindable
    protected com.lannoro.auto.assistant.fragment.MusicListFragment mData;

    /**
     * localFieldCount is the number of observable fields the subclass watches; it is handed to the
     * parent unchanged.
     */
    protected MusicListFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , com.lannoro.pi.widget.MyListView countryLvcountry
            , android.widget.TextView dialog
            , android.widget.ImageView ivSettingBack
            , android.widget.FrameLayout musicFrameL
            , android.widget.LinearLayout playLayout
            , com.lannoro.pi.widget.sort.SideBar sidrbar
            , android.widget.TextView tvPlay
    ) {
        super(bindingComponent, root, localFieldCount);
        this.countryLvcountry = countryLvcountry;
        this.dialog = dialog;
        this.ivSettingBack = ivSettingBack;
        this.musicFrameL = musicFrameL;
        this.playLayout = playLayout;
        this.sidrbar = sidrbar;
        this.tvPlay = tvPlay;
    }

    /**
     * Abstract so the subclass decides whether storing a new listener also schedules a rebind.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener Click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    public abstract void setData(@Nullable com.lannoro.auto.assistant.fragment.MusicListFragment Data);

    @Nullable
    public com.lannoro.auto.assistant.fragment.MusicListFragment getData() {
        return mData;
    }

    @NonNull
    public static MusicListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the new view is added to root; with false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static MusicListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (MusicListFragmentBinding) androidx.databinding.DataBindingUtil.inflate(inflater, com.lannoro.pi.R.layout.music_list_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MusicListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attach, so the caller must add the returned root view to a
     * parent itself.
     */
    @NonNull
    public static MusicListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (MusicListFragmentBinding) androidx.databinding.DataBindingUtil.inflate(inflater, com.lannoro.pi.R.layout.music_list_fragment, null, false, bindingComponent);
    }

    public static MusicListFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes view was inflated from music_list_fragment.
     */
    public static MusicListFragmentBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (MusicListFragmentBinding) bind(bindingComponent, view, com.lannoro.pi.R.layout.music_list_fragment);
    }

}
