/*
 * Styles a file tab from its FileItem. The name becomes the text, and the observable checked state
 * selects either black text on a green background or gray text on a transparent one. setBean and
 * changes to bean.checked set dirty bits and request a rebind. executeBindings then reads the
 * needed values and applies them to the single TextView, which is also the root.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannoro.pi.R;

public class ItemFileTabBindingImpl extends ItemFileTabBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemFileTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one slot: the root TextView at index 0, found by its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemFileTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
            );
        // Clears the layout's binding tag once the view has been mapped.
        this.tv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidate sets 0x4, which falls inside both the 0x6 and 0x7 masks, so
                // the first pass writes the text, the color and the background.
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
            // Flag 0x2 covers the name and, through the 0x7 mask, the checked styling as well,
            // since a new bean may bring a different observable.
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
     * Reached when the registered bean.checked observable fires with field id 0. The 0x1 bit
     * reruns only the styling block.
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
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable bgColor = null;
        java.lang.String beanName = null;
        // bean
        com.lannoro.pi.ui.message.file.FileItem bean = mBean;
        // bean.checked
        androidx.databinding.ObservableBoolean beanChecked = null;
        boolean beanCheckedGet = false;
        int tvAndroidColorColorGray = 0;
        boolean beanCheckedViewDataBindingSafeUnboxObservableFieldBooleanFalse = false;

        if ((dirtyFlags & 0x6L) != 0) {



                if (bean != null) {
                    // read bean.name
                    beanName = bean.getName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {



                if (bean != null) {
                    // read bean.checked
                    beanChecked = bean.getChecked();
                }
                // Re-registers slot 0 on the current bean's observable, or clears it when there is
                // none, so later toggles of an old bean no longer restyle this tab.
                updateRegistration(0, beanChecked);

                // A null bean or null observable leaves beanCheckedGet false, so an unbound tab
                // shows gray text on a transparent background.
                if (beanChecked != null) {
                    // read bean.checked.get()
                    beanCheckedGet = beanChecked.get();
                }
                // read ViewDataBinding.safeUnbox(bean.checked.get())
                beanCheckedViewDataBindingSafeUnboxObservableFieldBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(beanCheckedGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(beanCheckedViewDataBindingSafeUnboxObservableFieldBooleanFalse) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read ViewDataBinding.safeUnbox(bean.checked.get()) ? @color/text_black : @color/txt_gray
                tvAndroidColorColorGray = beanCheckedViewDataBindingSafeUnboxObservableFieldBooleanFalse ? androidx.databinding.ViewDataBinding.getColorFromResource(tv, R.color.text_black) : androidx.databinding.ViewDataBinding.getColorFromResource(tv, R.color.txt_gray);
                // read ViewDataBinding.safeUnbox(bean.checked.get()) ? @drawable/bg_green_8 : @drawable/bg_transparent
                bgColor = beanCheckedViewDataBindingSafeUnboxObservableFieldBooleanFalse ? androidx.appcompat.content.res.AppCompatResources.getDrawable(tv.getContext(), R.drawable.bg_green_8) : androidx.appcompat.content.res.AppCompatResources.getDrawable(tv.getContext(), R.drawable.bg_transparent);
        }
        // Example: a toggle alone sets 0x1; 0x1 & 0x6 is 0, so the text is kept and only the
        // styling below is applied.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, beanName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Background and text color are written together, so both always reflect the same
            // checked value.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tv, bgColor);
            this.tv.setTextColor(tvAndroidColorColorGray);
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
