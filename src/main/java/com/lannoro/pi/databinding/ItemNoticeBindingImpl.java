/*
 * Binds a notice row to a NoticeBean. mapBindings sorts the view tree into five slots: the image
 * and the relative layout go to the superclass fields, and two text views stay private here.
 * setBean stores the bean, sets flag 0x1 under the instance lock, notifies property 1 and requests
 * a rebind. executeBindings later takes and clears the flags and writes the bean's title and
 * content into those text views. With a null bean, null is written to both.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * @see notice.NoticeBean
 */
public class ItemNoticeBindingImpl extends ItemNoticeBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // rl and iv take slots 3 and 4; slots 1 and 2 are the title and content text views, which
        // are not in this table.
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.rl, 3);
        sViewsWithIds.put(com.lannoro.pi.R.ViewIds.iv, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 covers the root, the two text views and the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.xuexiang.xui.widget.layout.XUIRelativeLayout) bindings[3]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starting with flag 0x2 makes the first pass run and set both texts, to null if no bean
        // has been given yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the word rather than ORing into it, so a pending 0x1 is lost; 0x2
                // still passes the 0x3 test, so the same texts get written.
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
            // A value that is not a NoticeBean throws ClassCastException here; null is allowed.
            setBean((notice.NoticeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable notice.NoticeBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 1 is the bean id that setVariable checks.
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
            // The flags are taken and cleared in one locked step, so a setBean racing with this
            // pass leaves 0x1 set and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringBeanGetTitle = null;
        java.lang.String javaLangStringBeanContent = null;
        notice.NoticeBean bean = mBean;

        // Example: setBean on a fresh binding gives 0x2|0x1 = 0x3, after a pass the word is 0, and
        // a later setBean gives 0x1; any nonzero result of this mask reads the bean.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.getTitle()
                    javaLangStringBeanGetTitle = bean.getTitle();
                    // read bean.getContent()
                    javaLangStringBeanContent = bean.getContent();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The title goes to slot 1 and the content to slot 2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringBeanGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringBeanContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
