/*
 * Two-way binds a CommentDetailBean to three text views. Content, userName and date flow from the
 * item into the views, and edits in those views flow back through the matching setters. setBean
 * marks bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears the bits under
 * the lock, writes all three texts when either bit is set, and installs the text watchers only
 * under 0x2, which the constructor sets through invalidateAll. No field of the item is observed,
 * so changes made inside the item reach the views only after setBean or invalidateAll.
 */
package com.lannoro.pi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.app.details.CommentDetailBean;

public class ItemCommentDetailBindingImpl extends ItemCommentDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the avatar is found by id, in slot 4; the root and the three text views fill slots
        // 0 to 3 and are found through binding tags.
        sViewsWithIds.put(R.id.avatarIv, 4);
    }
    @NonNull
    private final LinearLayoutCompat mboundView0;
    /**
     * Called on every text change in commentTv; it copies the current text into the item's
     * content, and drops the edit when no item is set.
     */
    private InverseBindingListener commentTvandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of bean.content
            //         is bean.setContent((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(commentTv);
            // Reads mBean when the text changes, so after a new setBean the edits go to the new
            // item.
            CommentDetailBean Bean = mBean;
            // bean != null
            boolean beanJavaLangObjectNull = false;



            beanJavaLangObjectNull = (Bean) != (null);
            if (beanJavaLangObjectNull) {




                Bean.setContent(((String) callbackArg_0));
            }
        }
    };
    /**
     * Copies each edit in nameTv into the item's userName, and skips the edit while no item is
     * set.
     */
    private InverseBindingListener nameTvandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of bean.userName
            //         is bean.setUserName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameTv);
            // Reads the current item at callback time, not the one present when the watcher was
            // attached.
            CommentDetailBean Bean = mBean;
            // bean != null
            boolean beanJavaLangObjectNull = false;



            beanJavaLangObjectNull = (Bean) != (null);
            if (beanJavaLangObjectNull) {




                Bean.setUserName(((String) callbackArg_0));
            }
        }
    };
    /**
     * Copies each edit in timeTv into the item's date, and ignores it while mBean is null.
     */
    private InverseBindingListener timeTvandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of bean.date
            //         is bean.setDate((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(timeTv);
            CommentDetailBean Bean = mBean;
            // bean != null
            boolean beanJavaLangObjectNull = false;



            beanJavaLangObjectNull = (Bean) != (null);
            if (beanJavaLangObjectNull) {




                Bean.setDate(((String) callbackArg_0));
            }
        }
    };

    public ItemCommentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, nameTv, timeTv, commentTv and the avatar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCommentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing inside the item is observed; slot 1 is the name,
        // 2 the time, 3 the comment and 4 the avatar.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.commentTv.setTag(null);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTv.setTag(null);
        this.timeTv.setTag(null);
        setRootTag(root);
        // Starts the first pass, which fills the texts and attaches the three watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is also the only gate for installing the watchers, unlike the 0x1 bit
                // that setBean sets.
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
        // variable id 1: bean
        if (1 == variableId) {
            // A value of any other type throws ClassCastException; null is accepted and makes the
            // next pass write null texts.
            setBean((CommentDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable CommentDetailBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the bean variable id used in setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so there is never a field change to handle here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String beanUserName = null;
        String beanDate = null;
        String beanContent = null;
        CommentDetailBean Bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the three strings stay null and the views get null text.
                if (Bean != null) {
                    // read bean.userName
                    beanUserName = Bean.getUserName();
                    // read bean.date
                    beanDate = Bean.getDate();
                    // read bean.content
                    beanContent = Bean.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The texts are written before the watchers are attached, so filling the views on the
            // first pass does not call the inverse listeners.
            TextViewBindingAdapter.setText(this.commentTv, beanContent);
            TextViewBindingAdapter.setText(this.nameTv, beanUserName);
            TextViewBindingAdapter.setText(this.timeTv, beanDate);
        }
        // Example: setBean alone leaves only 0x1, so the texts update and the watchers stay as
        // they are; invalidateAll sets 0x2 and does both.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.commentTv, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, commentTvandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.nameTv, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameTvandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.timeTv, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, timeTvandroidTextAttrChanged);
        }
    }
    /**
     * The constructor's invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
