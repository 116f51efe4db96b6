/*
 * Binds a music list row to a MusicBean. mapBindings sorts the inflated view tree into five slots,
 * and the avatar image and duration text go to the superclass fields. The dirty-flag word is
 * guarded by the instance lock: setBean and invalidateAll set flags and request a rebind.
 * executeBindings then takes and clears those flags and writes the bean's base name and artist
 * into two text views. A change made while a pass runs sets flags again and is handled by the next
 * pass.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMusicBindingImpl extends ItemMusicBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the avatar and duration views are listed, in slots 3 and 4; slots 0 to 2 hold the
        // root and the two text views that have no ids here.
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.rimg_avator, 3);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.tv_durationtime, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must match the slots 0 to 4 that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Leaves flag 0x2 pending, so the first pass writes both texts even before any bean is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is dropped; 0x2 alone still
                // passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the bean variable
        if (1 == variableId) {
            // A value of another type throws ClassCastException here; null is accepted and later
            // sends null to both texts.
            setBean((com.lannoro.pi.bean.MusicBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.lannoro.pi.bean.MusicBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same bean id that setVariable checks.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset in one locked step, so a setBean from another thread
            // after this point leaves its flag set and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringBeanArtist = null;
        com.lannoro.pi.bean.MusicBean bean = mBean;
        java.lang.String javaLangStringJavaLangStringBeanGetBaseName = null;

        // The mask 0x3 covers both the bean flag and the invalidate flag. Example: setBean on a
        // fresh binding gives 0x2|0x1 = 0x3, a later lone setBean gives 0x1, and either result
        // reads the bean.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean both strings stay null, and null is what gets passed to the
                // text views.
                if (bean != null) {
                    // read bean.artist
                    javaLangStringBeanArtist = bean.artist;
                    // read bean.getBaseName()
                    javaLangStringJavaLangStringBeanGetBaseName = bean.getBaseName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Slot 1 shows the base name and slot 2 the artist.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringJavaLangStringBeanGetBaseName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringBeanArtist);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
