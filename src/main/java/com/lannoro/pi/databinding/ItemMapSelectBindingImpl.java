/*
 * Fills a map search result row from a PoiItemHolder. The POI's title and snippet go into two text
 * views, and the holder's ObservableBoolean selected flag shows or hides an image. Changes arrive
 * through setBean or the observable's callback; each sets a dirty bit and requests a rebind.
 * executeBindings then reapplies only the views whose bits are set.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMapSelectBindingImpl extends ItemMapSelectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;

    public ItemMapSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots (root layout, title text, snippet text and image), located by
        // binding tags because no id-only views are listed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMapSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to no variable. It falls inside both masks used below, so the first
                // pass sets the texts and the visibility.
                mDirtyFlags = 0x4L;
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
        if (1 == variableId) {
            setBean((com.lannoro.pi.ui.message.map.search.PoiItemHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.lannoro.pi.ui.message.map.search.PoiItemHolder Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // 0x2 reloads the POI texts and, through the 0x7 mask, also re-registers on the new
            // holder's selected flag.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBeanChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Handles the observable registered in slot 0, which executeBindings fills with bean.selected.
     * Only field id 0, a whole-value change, sets flag 0x1.
     */
    private boolean onChangeBeanChecked(androidx.databinding.ObservableBoolean BeanChecked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags under the lock means a change raised while the views
            // are updated triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        int beanSelectedVisibility = 0;
        java.lang.String beanPoiItemTitle = null;
        // bean.selected
        androidx.databinding.ObservableBoolean beanSelected = null;
        boolean beanSelectedInt1 = false;
        com.lannoro.pi.ui.message.map.search.PoiItemHolder bean = mBean;
        com.amap.api.services.core.PoiItem beanPoiItem = null;
        java.lang.String beanPoiItemSnippet = null;
        int beanSelectedInt1ViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0x6L) != 0) {



                // read bean.poiItem
                beanPoiItem = (bean != null) ? bean.getPoiItem() : null;


                // A null bean or null poiItem leaves both strings null, and that null is what both
                // text views receive.
                if (beanPoiItem != null) {
                    // read bean.poiItem.title
                    beanPoiItemTitle = beanPoiItem.getTitle();
                    // read bean.poiItem.snippet
                    beanPoiItemSnippet = beanPoiItem.getSnippet();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {



                if (bean != null) {
                    // read bean.selected
                    beanSelected = bean.getSelected();
                }
                // This runs on any dirty bit, so slot 0 always tracks the current holder's
                // observable. With no holder or no flag, the registration is removed.
                updateRegistration(0, beanSelected);

                if (beanSelected != null) {
                    // read bean.selected.get()
                    beanSelectedInt1 = beanSelected.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(beanSelectedInt1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read bean.selected.get() ? View.VISIBLE : View.INVISIBLE
                beanSelectedInt1ViewVISIBLEViewINVISIBLE = ((beanSelectedInt1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));


                // read bean.selected.get() ? View.VISIBLE : View.INVISIBLE
                beanSelectedVisibility = beanSelectedInt1ViewVISIBLEViewINVISIBLE;
        }
        // Example: a selection change alone sets 0x1; 0x1 & 0x6 is 0, so the texts stay and only
        // the image visibility below changes.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanPoiItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanPoiItemSnippet);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // INVISIBLE, rather than GONE, keeps the image's space, so the row layout does not
            // shift when the selection changes.
            this.mboundView3.setVisibility(beanSelectedVisibility);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean.selected
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
