/*
 * Declares the typed binding for the pop_mine_qrcode layout, exposing six views as public final
 * fields: the images backIv, ivAvatar and ivQrCode and the rows modifyNickLl, removeBindLl and
 * shareLl. No variables are bound, so it offers only the views plus static inflate and bind
 * factories. The overloads without a component pass DataBindingUtil's default component, and every
 * factory ends in the base class's inflateInternal or bind with the same layout resource.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

public abstract class PopMineQrcodeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backIv;
    @NonNull
    public final AppCompatImageView ivAvatar;
    @NonNull
    public final AppCompatImageView ivQrCode;
    @NonNull
    public final LinearLayoutCompat modifyNickLl;
    @NonNull
    public final LinearLayoutCompat removeBindLl;
    @NonNull
    public final LinearLayoutCompat shareLl;

    /**
     * Fields are assigned once here from views the subclass found. _localFieldCount goes to the
     * base class as the size of its observed-field table.
     */
    public PopMineQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backIv,
            AppCompatImageView ivAvatar, AppCompatImageView ivQrCode, LinearLayoutCompat modifyNickLl,
            LinearLayoutCompat removeBindLl, LinearLayoutCompat shareLl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.ivAvatar = ivAvatar;
        this.ivQrCode = ivQrCode;
        this.modifyNickLl = modifyNickLl;
        this.removeBindLl = removeBindLl;
        this.shareLl = shareLl;
    }

    @NonNull
    public static PopMineQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopMineQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // If root is non-null, LayoutInflater uses it for the inflated root's layout params, and
        // it attaches the tree only when attachToRoot is true.
        return ViewDataBinding.<PopMineQrcodeBinding>inflateInternal(inflater, R.layout.pop_mine_qrcode, root, attachToRoot, component);
    }

    @NonNull
    public static PopMineQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopMineQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned tree is detached and the caller adds getRoot() where
        // needed.
        return ViewDataBinding.<PopMineQrcodeBinding>inflateInternal(inflater, R.layout.pop_mine_qrcode, null, false, component);
    }

    public static PopMineQrcodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopMineQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
        // Creates the binding through the base class for the pop_mine_qrcode layout id and casts
        // it to this type.
        return (PopMineQrcodeBinding)bind(component, view, R.layout.pop_mine_qrcode);
    }
}
