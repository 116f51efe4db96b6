/*
 * Matches the views of item_message to fields and copies two strings from the bound Record into
 * TextViews. The constructor gets an eight-slot array from mapBindings, hands slots to the base
 * fields and clears the lookup tags. It then calls invalidateAll so that a first binding pass is
 * queued. setBean and setVariable set dirty bit 0x1, and invalidateAll replaces the flags with
 * 0x2. executeBindings takes and clears the flags under the instance lock, and if either bit is
 * set it writes the bean's content and avatar strings to tvContent and tvNickName.
 */
package com.lannoro.pi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

public class ItemMessageBindingImpl extends ItemMessageBinding  {

  @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each layout id maps to its slot in the array built by mapBindings. Slots 0 to 2 are
        // absent because the root and the two expression views are found by their tags instead.
        sViewsWithIds.put(R.id.rv_avatar, 3);
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.xuifl_car_img, 5);
        sViewsWithIds.put(R.id.item_line, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    private final android.widget.TextView tvContent;

    public ItemMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size, one slot for each view index from 0 to 7. Slot 0 is the root, which
        // is then cast to LinearLayoutCompat.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (com.lannoro.pi.widget.NumImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.xuexiang.xui.widget.layout.XUIFrameLayout) bindings[5]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The tags were needed only to find these views during mapBindings. Clearing them frees
        // each view's tag once the lookup is done.
        this.rootLayout.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[2];
        this.tvContent.setTag(null);
        this.tvNickName.setTag(null);
        // Links this binding to root, so a later bind(root) returns this instance instead of
        // mapping the views again.
        setRootTag(root);
        // Queues a first pass even if setBean is never called. With mBean still null, that pass
        // sets both TextViews with null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending bits rather than adding to them. 0x2 still
                // passes the 0x3 mask in executeBindings, so every bound view is refreshed from
                // whatever mBean holds.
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
        // Id 1 is the same id that setBean sends to notifyPropertyChanged. Any other id returns
        // false, so the caller knows the variable was not taken. A non-Record value with id 1
        // fails the cast.
        if (1 == variableId) {
            setBean((com.lannoro.pi.model.Record) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.lannoro.pi.model.Record Bean) {
        // The field is written outside the lock, and only the dirty-bit update is synchronized.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            // The flags are copied and zeroed together under the lock. A setBean that arrives
            // while bindings run then sets a fresh bit for the next pass instead of being wiped
            // out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanContent = null;
        java.lang.String beanAvatar = null;
        com.lannoro.pi.model.Record bean = mBean;

        // Example: after only setBean, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, which is nonzero,
        // so the bean's values are read. With 0 no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean both strings stay null, and both TextViews below are then set
                // with null.
                if (bean != null) {
                    // read bean.content
                    beanContent = bean.getContent();
                    // read bean.avatar
                    beanAvatar = bean.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, beanContent);
            // tvNickName is filled from getAvatar().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, beanAvatar);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
