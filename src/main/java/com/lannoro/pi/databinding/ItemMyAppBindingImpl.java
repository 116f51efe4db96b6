/*
 * Fills ItemMyAppBinding from an inflated item_my_app tree. A static id table sends fourteen views
 * to slots 1 to 14, and mapBindings builds a fifteen-slot array. The private constructor hands
 * those slots to the superclass fields and keeps slot 0 as the root layout. setBean only records
 * the bean, and executeBindings clears the flags without writing to any view. Row content is
 * therefore written through the public view fields, not by this binding.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * @see com.lannoro.pi.model.OwnerAppEntity.AnyType
 */
public class ItemMyAppBindingImpl extends ItemMyAppBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets its own slot, and that index must match the one cast for the field in the
        // private constructor; for example app_button is slot 11 and becomes appButton.
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.swipe, 1);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.longcheck, 2);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.app_img_ll, 3);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.item_app_img, 4);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.item_app_name, 5);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.item_app_introduce, 6);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.item_app_up, 7);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.app_state_ll, 8);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.app_state_img, 9);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.app_state, 10);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.app_button, 11);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.button_cancel, 12);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.button_cancel_img, 13);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.button_cancel_text, 14);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ItemMyAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is slot 0 for the root plus the fourteen id slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemMyAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, so the slot indices jump around.
        // Swapping two casts of the same type would still compile but bind the wrong view; for
        // example itemAppIntroduce takes slot 6 and itemAppName takes slot 5.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (com.xuexiang.xui.widget.layout.XUILinearLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.xuexiang.xui.widget.layout.XUIRelativeLayout) bindings[2]
            , (com.lannoro.pi.widget.SwipeMenuLayout) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves flag 0x2 pending, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 1 is the bean variable; any other id returns false and changes nothing.
        boolean variableSet = true;
        // 1 is the id of the bean variable
        if (1 == variableId) {
            setBean((com.lannoro.pi.model.OwnerAppEntity.AnyType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.lannoro.pi.model.OwnerAppEntity.AnyType Bean) {
        // Only stores the reference for getBean; no flag is set and no rebind is requested, so the
        // views stay as they are.
        this.mBean = Bean;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expression reads the bean, so a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
