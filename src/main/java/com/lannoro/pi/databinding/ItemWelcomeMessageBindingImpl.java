/*
 * Binds a WelcomeMessageItem to a list-item layout and keeps the two in step. The constructor
 * looks up eleven views, and setBean or setVariable stores the item and marks it dirty. Observable
 * fields on the item, registered in slots 0–2, report changes through onFieldChange, which sets
 * one dirty bit each. executeBindings takes a snapshot of the dirty mask, clears it and updates
 * only the views whose inputs changed: the visibility of three rows, the edit box text and its
 * counter, one text view, and an image's visibility. Text typed into the edit box flows back into
 * the item's content field through the inverse-binding listener, and all dirty-bit access
 * synchronizes on this.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannoro.pi.R;

public class ItemWelcomeMessageBindingImpl extends ItemWelcomeMessageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression get fixed slots 8–10 in the array that
        // mapBindings fills; the constructor hands those slots to the superclass as ll_save,
        // tv_delete and tv_edit.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.ViewIds.tv_edit, 8);
        sViewsWithIds.put(R.ViewIds.tv_delete, 9);
        sViewsWithIds.put(R.ViewIds.ll_save, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView4;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the edit box's current text into the item's content field, dropping it if the
        // item or field is null. Because that field is registered in slot 1, the write goes
        // through onChangeBeanEditText and a rebind that refreshes the counter.
        @Override
        public void onChange() {
            // Inverse of bean.content.get()
            //         is bean.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInput);
            // localize variables for thread safety
            // bean
            com.lannoro.pi.ui.car.set.message.WelcomeMessageItem bean = mBean;
            // bean.content
            androidx.databinding.ObservableField<java.lang.String> beanContent = null;
            // bean != null
            boolean beanJavaLangObjectNull = false;
            // bean.content != null
            boolean beanContentJavaLangObjectNull = false;

            beanJavaLangObjectNull = (bean) != (null);
            if (beanJavaLangObjectNull) {

                beanContent = bean.getContent();

                beanContentJavaLangObjectNull = (beanContent) != (null);
                if (beanContentJavaLangObjectNull) {

                    beanContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starting with every bit set makes hasPendingBindings true until the constructor's
     * invalidateAll replaces the mask with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ItemWelcomeMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of binding slots, 0 to 10, that mapBindings fills from the inflated
        // tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemWelcomeMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, which updateRegistration uses as ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.etInput.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x10 is part of every mask in executeBindings,
                // so the next pass recomputes every view and also installs the text watcher, which
                // is gated on 0x10 alone.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by setBean or a field change that executeBindings has not yet consumed
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts; any other id returns false so the caller
        // knows nothing was applied.
        if (1 == variableId) {
            setBean((com.lannoro.pi.ui.car.set.message.WelcomeMessageItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable com.lannoro.pi.ui.car.set.message.WelcomeMessageItem Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x8 is in the 0x19, 0x1a, 0x18 and 0x1c masks, so a new item refreshes every
            // view that depends on it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for getIndex, 1 for getContent
        // and 2 for getEnabled. Returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBeanState((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeBeanEditText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeBeanChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * These three handlers react only to fieldId 0, the id the observables report when their value
     * changes; any other id is ignored and returns false.
     */
    private boolean onChangeBeanState(androidx.databinding.ObservableInt BeanState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeanEditText(androidx.databinding.ObservableField<java.lang.String> BeanEditText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeanChecked(androidx.databinding.ObservableBoolean BeanChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means that changes arriving while views are updated
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt beanState = null;
        int beanStateGet = 0;
        boolean beanStateGetInt0 = false;
        boolean beanStateGetInt1 = false;
        int beanStateGetInt0ViewVISIBLEViewINVISIBLE = 0;
        int beanStateGetInt1ViewVISIBLEViewINVISIBLE = 0;
        int beanStateGetInt1ViewINVISIBLEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> beanEditText = null;
        java.lang.String beanEditTextGet = null;
        java.lang.String beanEditTextGetLength = null;
        java.lang.String beanContent = null;
        androidx.databinding.ObservableBoolean beanChecked = null;
        boolean beanCheckedGet = false;
        int beanCheckedViewVISIBLEViewINVISIBLE = 0;
        com.lannoro.pi.ui.car.set.message.WelcomeMessageItem bean = mBean;

        // 0x1f is the OR of all five input bits; with none set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines the state bit, the item bit and the invalidate bit.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (bean != null) {
                        // read bean.state (the item's index field)
                        beanState = bean.getIndex();
                    }
                    // This moves the slot 0 listener onto the current observable, replacing any
                    // registration from a previous item; a null value leaves the slot
                    // unregistered.
                    updateRegistration(0, beanState);


                    if (beanState != null) {
                        // read bean.state.get()
                        beanStateGet = beanState.get();
                    }


                    // For example, state 1 hides mboundView1 and mboundView4 and shows
                    // mboundView5. State 2 shows only mboundView1. A null item or index leaves the
                    // value at 0, which shows mboundView1 and mboundView4 and hides mboundView5.
                    beanStateGetInt0 = (beanStateGet) == (0);

                    beanStateGetInt1 = (beanStateGet) == (1);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (beanStateGetInt0) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (beanStateGetInt1) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                    }
                }


                    // read bean.state.get() == 0 ? View.VISIBLE : View.INVISIBLE
                    beanStateGetInt0ViewVISIBLEViewINVISIBLE = ((beanStateGetInt0) ? (View.VISIBLE) : (View.INVISIBLE));
                    // read bean.state.get() == 1 ? View.VISIBLE : View.INVISIBLE
                    beanStateGetInt1ViewVISIBLEViewINVISIBLE = ((beanStateGetInt1) ? (View.VISIBLE) : (View.INVISIBLE));
                    // read bean.state.get() == 1 ? View.INVISIBLE : View.VISIBLE
                    beanStateGetInt1ViewINVISIBLEViewVISIBLE = ((beanStateGetInt1) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            // 0x1a combines the content bit, the item bit and the invalidate bit.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (bean != null) {
                        // read bean.content
                        beanEditText = bean.getContent();
                    }
                    updateRegistration(1, beanEditText);


                    // A null item, field or value counts as length 0 and gives "0/20". The length
                    // is String.length(), so it counts UTF-16 units.
                    if (beanEditText != null) {
                        // read bean.content.get()
                        beanEditTextGet = beanEditText.get();
                    }


                    // character counter, e.g. "5/20"
                    beanEditTextGetLength = ((beanEditTextGet != null) ? (beanEditTextGet.length()) : (0)) + "/20";
            }
            // getText is not observable and sits in no slot, so a change to it appears only after
            // setBean or invalidateAll.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (bean != null) {
                        // read bean.message (the item's text)
                        beanContent = bean.getText();
                    }
            }
            // 0x1c combines the checked bit, the item bit and the invalidate bit.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (bean != null) {
                        // read bean.checked
                        beanChecked = bean.getEnabled();
                    }
                    // Slot 2 is the one onFieldChange routes to onChangeBeanChecked.
                    updateRegistration(2, beanChecked);


                    if (beanChecked != null) {
                        // read bean.checked.get()
                        beanCheckedGet = beanChecked.get();
                    }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (beanCheckedGet) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }


                    // read bean.checked.get() ? View.VISIBLE : View.INVISIBLE
                    beanCheckedViewVISIBLEViewINVISIBLE = ((beanCheckedGet) ? (View.VISIBLE) : (View.INVISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, beanEditTextGet);
            // The counter is rewritten whenever the content changes, including after typing, which
            // goes through the inverse listener and bit 0x2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, beanEditTextGetLength);
        }
        // The watcher is installed only on a full invalidation, not on each item change. Its
        // listener reads mBean when an edit happens, so it always writes into the current item.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(beanStateGetInt1ViewINVISIBLEViewVISIBLE);
            this.mboundView4.setVisibility(beanStateGetInt0ViewVISIBLEViewINVISIBLE);
            this.mboundView5.setVisibility(beanStateGetInt1ViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanContent);
        }
        // A false value uses INVISIBLE rather than GONE, so the image keeps its space in the
        // layout.
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            this.mboundView3.setVisibility(beanCheckedViewVISIBLEViewINVISIBLE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bean.state
        flag 1 (0x2L): bean.content
        flag 2 (0x4L): bean.checked
        flag 3 (0x8L): bean
        flag 4 (0x10L): null
    flag mapping end*/
}
