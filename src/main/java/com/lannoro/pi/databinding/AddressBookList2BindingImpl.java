/*
 * Places the views of address_book_list2 into the base class's fields and keeps the recycler
 * view's holder type in step with the view model. mapBindings fills a six-slot array: ids from
 * sViewsWithIds give slots 2 to 5, slot 0 is the root FrameLayout, and slot 1 is the RecyclerView,
 * which has no id entry. Pending work is tracked in mDirtyFlags under the object lock. Bit 1 marks
 * a new view model and bit 2 marks a full invalidation. executeBindings clears the flags and, if
 * either bit was set, passes the view model's holder class to RecyclerBindings.bind.
 */
package com.lannoro.pi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.address.book.list.AddressBook2ViewModel;
import com.lannoro.pi.ui.address.book.list.AlphabetInviteScrollBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.scope.RecyclerBindings;

public class AddressBookList2BindingImpl extends AddressBookList2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    //视图 id 到绑定数组下标的映射
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The indexes here must agree with the casts of the same slots in the private constructor,
        // or a view lands in the wrong field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl, 2);
        sViewsWithIds.put(R.id.listview, 3);
        sViewsWithIds.put(R.id.bar, 4);
        sViewsWithIds.put(R.id.select, 5);
    }


    /**
     * 根 View
     **/
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll narrows the
     * flags to 2.
     */
    private long mDirtyFlags = -1L;

    public AddressBookList2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AddressBookList2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] allViews) {
        super(
                bindingComponent,
                root,
                0,
                (AlphabetInviteScrollBar) allViews[4],
                (ListView) allViews[3],
                (RecyclerView) allViews[1],
                (TextView) allViews[5],
                (SmartRefreshLayout) allViews[2]
        );

        this.mboundView0 = (android.widget.FrameLayout) allViews[0];
        this.mboundView0.setTag(null);//直接为root的tag设置null。
        // Tags read during mapping are cleared here; setRootTag then links the root view back to
        // this binding.
        this.rv.setTag(null);
        this.setRootTag(root);
        // Schedules the first executeBindings, so rv is bound even before any view model arrives;
        // with no view model it receives a null class.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable, the same id passed to notifyPropertyChanged; any
        // other id returns false.
        if (3 == variableId) {
            this.setViewModel((AddressBook2ViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
    @Override
    public void setViewModel(@Nullable AddressBook2ViewModel viewModel) {
        //把 ViewModel 传递过来，然后通知 View 刷新。
        this.mViewModel = viewModel;
        synchronized(this) {
            // ORs in bit 1 so that a pending full invalidation is kept: 2 | 1 gives 3.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    /**
     * 从 ViewModel 取出 ViewHolder 类型并绑定到 rv。
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are read and reset together under the lock, so a change made during binding
            // sets fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        AddressBook2ViewModel viewModel = this.mViewModel;
        Class<?> viewHolderFactory = null;
        // Masking with 3 catches both the view-model bit and the invalidate bit: flags of 2 after
        // invalidateAll give 2, which is nonzero, so binding runs.
        long dirtyFlagsOrViewModelNotNull = dirtyFlags & 3L;
        if (dirtyFlagsOrViewModelNotNull != 0L) {
            if (viewModel != null) {
                viewHolderFactory = viewModel.getViewHolder();
            }
        }

        if (dirtyFlagsOrViewModelNotNull != 0L) {
            // Runs even when the view model is null, passing a null class.
            RecyclerBindings.bind(this.rv, viewHolderFactory);
        }
    }
}
