/*
 * Gives typed access to the nine views of the track list item and provides the static entry points
 * for creating or wrapping it. The inflate variants build the item_track layout through
 * inflateInternal. The bind variants take a view tree that already exists. The overloads without a
 * component forward DataBindingUtil's default component to their deprecated counterparts. The
 * constructor receives every view from a subclass and stores it in a public final field, so
 * callers fill the row by writing straight to these handles.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

public abstract class ItemTrackBinding extends ViewDataBinding {
    /**
     * Seven TextViews arrive one after another, so a subclass must pass them in exactly this
     * order. If two are swapped, the code still compiles but fills the wrong field.
     */
    public ItemTrackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView itemAddressEnd
        , TextView itemAddressStart
        , TextView itemDistance
        , TextView itemSpeed
        , TextView itemTimeHours
        , TextView itemTimeUse
        , TextView itemTimeYear
        , Button itemType
        , AppCompatImageView ivIcon
    ) {
        // The base class uses _localFieldCount to size its tracking of observable fields;
        // ItemTrackBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemAddressEnd = itemAddressEnd;
        this.itemAddressStart = itemAddressStart;
        this.itemDistance = itemDistance;
        this.itemSpeed = itemSpeed;
        this.itemTimeHours = itemTimeHours;
        this.itemTimeUse = itemTimeUse;
        this.itemTimeYear = itemTimeYear;
        this.itemType = itemType;
        this.ivIcon = ivIcon;
    }
    @NonNull
    public final TextView itemAddressEnd;
    @NonNull
    public final TextView itemAddressStart;
    @NonNull
    public final TextView itemDistance;
    @NonNull
    public final TextView itemSpeed;
    @NonNull
    public final TextView itemTimeHours;
    @NonNull
    public final TextView itemTimeUse;
    @NonNull
    public final TextView itemTimeYear;
    @NonNull
    public final Button itemType;
    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public static ItemTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater rules: true adds the tree to root, and false uses
        // root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return (ItemTrackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_track, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTrackBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned tree is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTrackBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the caller must place the returned root
        // in a container.
        return (ItemTrackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_track, null, false, component);
    }

    public static ItemTrackBinding bind(@NonNull View view) {
        // Meant for a view that was inflated from item_track.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTrackBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing R.layout.item_track tells the base bind which layout the view belongs to.
        return (ItemTrackBinding)bind(component, view, R.layout.item_track);
    }
}
