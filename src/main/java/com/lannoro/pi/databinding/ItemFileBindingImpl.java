/*
 * Keeps one file row in step with its FileItem: the icon, the name, and a checkbox tied both ways
 * to the item's ObservableBoolean checked state. setBean or an observable change sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears the bits, reads only
 * the values those bits need, and pushes them into the four views. Checkbox clicks travel back
 * through the inverse listener into bean.checked, which raises the observable bit and refreshes
 * the checkbox.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import app.scope.RecyclerBindings;

public class ItemFileBindingImpl extends ItemFileBinding {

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
    private final com.xuexiang.xui.widget.layout.XUILinearLayout mboundView0;
    @NonNull
    private final com.xuexiang.xui.widget.imageview.RadiusImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView3;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView3androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of bean.checked: writes the checkbox state back into it
            boolean callbackArg_0 = mboundView3.isChecked();
            // localize variables for thread safety
            // bean.checked
            androidx.databinding.ObservableBoolean beanChecked = null;
            // bean != null
            boolean beanJavaLangObjectNull = false;
            // bean
            com.lannoro.pi.ui.message.file.FileItem bean = mBean;
            // bean.checked != null
            boolean beanGetCheckedJavaLangObjectNull = false;



            // Writes the checkbox state into bean.checked only when both the bean and its
            // observable are non-null; otherwise a click changes no model state.
            beanJavaLangObjectNull = (bean) != (null);
            if (beanJavaLangObjectNull) {


                beanChecked = bean.getChecked();

                beanGetCheckedJavaLangObjectNull = (beanChecked) != (null);
            }
            if (beanGetCheckedJavaLangObjectNull) {


                // Setting the observable fires its callback, which reaches onFieldChange slot 0
                // and sets flag 0x1, so the checkbox is rebound to the value just written.
                beanChecked.set(((boolean) (callbackArg_0)));
            }
        }
    };

    public ItemFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots (root layout, icon, name text and checkbox), all located by their
        // binding tags because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field slot, slot 0, which holds the registration on bean.checked.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (com.xuexiang.xui.widget.layout.XUILinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to no variable. It makes the next rebind set every view and also
                // attach the checkbox's inverse listener.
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
        // Variable id 1 is the bean. Any other id returns false and leaves the binding unchanged.
        if (1 == variableId) {
            setBean((com.lannoro.pi.ui.message.file.FileItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.lannoro.pi.ui.message.file.FileItem Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Flag 0x2 refreshes the icon, the name and the checkbox, but not the listener, which
            // only 0x4 reinstalls.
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
     * Only field id 0, a change of the whole observable value, marks bean.checked dirty. Returning
     * true lets the library schedule the rebind.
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
            // Reading and clearing the flags under the lock means a change arriving during the
            // view updates sets fresh bits for another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String beanName = null;
        com.lannoro.pi.ui.message.file.FileItem bean = mBean;
        int beanIcon = 0;
        // bean.checked
        androidx.databinding.ObservableBoolean beanChecked = null;
        boolean beanCheckedGet = false;

        // 0x6 covers the bean and a full invalidate, and only these reread the name and icon.
        // Example: a checkbox toggle sets just 0x1; 0x1 & 0x6 is 0, so the text and icon are left
        // alone.
        if ((dirtyFlags & 0x6L) != 0) {



                if (bean != null) {
                    // read bean.name
                    beanName = bean.getName();
                    // read bean.icon
                    beanIcon = bean.getIcon();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {



                if (bean != null) {
                    // read bean.checked
                    beanChecked = bean.getChecked();
                }
                // This runs for any dirty bit, so slot 0 follows the current bean's observable.
                // Passing null, when there is no bean or no checked field, drops the old
                // registration.
                updateRegistration(0, beanChecked);

                if (beanChecked != null) {
                    // read bean.checked.get()
                    beanCheckedGet = beanChecked.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            RecyclerBindings.setIcon(this.mboundView1, beanIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, beanCheckedGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // A null OnCheckedChangeListener is passed, so only the inverse listener reacts to
            // checkbox clicks.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView3, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView3androidCheckedAttrChanged);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean.checked
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
