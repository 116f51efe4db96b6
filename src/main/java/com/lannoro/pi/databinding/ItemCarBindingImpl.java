/*
 * Keeps one image in the item_car row visible or gone according to the DeviceState's busy-state
 * flag, and re-evaluates it whenever the item or the flag changes. setBean and the
 * ObservableBoolean callback each set a bit in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock, reads getBusyState, registers that
 * observable as local field 0 and sets the image visibility. Bit 0x1 marks a flag change, 0x2 a
 * new item and 0x4 a full refresh, and all three lead to the same update.
 */
package com.lannoro.pi.databinding;

import device.DeviceState;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

public class ItemCarBindingImpl extends ItemCarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives array slots 2 to 6 to the views found by id; slot 0 (the root) and slot 1 (the
        // toggled image) are not listed and are found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_car, 2);
        sViewsWithIds.put(R.id.iv_wifi, 3);
        sViewsWithIds.put(R.id.iv_person, 4);
        sViewsWithIds.put(R.id.tv_alias, 5);
        sViewsWithIds.put(R.id.tv_distance, 6);
    }
    @NonNull
    private final LinearLayoutCompat mboundView0;
    @NonNull
    private final AppCompatImageView mboundView1;

    public ItemCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the toggled image and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the observed busy-state flag.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // Clears the tag that marked this view for lookup during mapBindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the image starts with the right visibility even before
        // any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because a full refresh already covers any bits that
                // are pending.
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
        // variable id 1: bean
        if (1 == variableId) {
            // A value that is not a DeviceState throws ClassCastException; null is accepted and
            // hides the image on the next pass.
            setBean((DeviceState) variable);
        }
        else {
            // Any other variable id is reported back as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable DeviceState Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property id 1, the same id that setVariable maps to the bean, so observers of
        // this binding see the new item.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the busy-state observable that executeBindings registers.
                return onChangeBeanChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBeanChecked(ObservableBoolean BeanChecked, int fieldId) {
        // field id 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together under the lock means a change that arrives
            // during this pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceState Bean = mBean;
        ObservableBoolean beanChecked = null;
        int beanCheckedViewGONEViewVISIBLE = 0;
        boolean beanCheckedGet = false;

        // Any of the three change bits runs the whole update, since the image visibility is the
        // only output.
        if ((dirtyFlags & 0x7L) != 0) {



                if (Bean != null) {
                    // read bean.busyState (the selection flag)
                    beanChecked = Bean.getBusyState();
                }
                // Replaces the observable registered as local field 0 with the current item's
                // flag; a null item passes null, so an earlier item's flag no longer drives this
                // row.
                updateRegistration(0, beanChecked);


                if (beanChecked != null) {
                    // read bean.checked.get()
                    beanCheckedGet = beanChecked.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(beanCheckedGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read bean.checked.get() ? View.VISIBLE : View.GONE
                beanCheckedViewGONEViewVISIBLE = ((beanCheckedGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a null item or a false flag gives View.GONE, and a true flag gives
            // View.VISIBLE.
            this.mboundView1.setVisibility(beanCheckedViewGONEViewVISIBLE);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
