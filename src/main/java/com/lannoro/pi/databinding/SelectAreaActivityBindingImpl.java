/*
 * Concrete binding for the area-selection screen: the constructor locates the layout's views once,
 * and a two-bit dirty mask records what needs rebinding. setViewModel stores the model, sets its
 * bit and requests a rebind. executeBindings later takes and clears the mask under the object's
 * lock. If either bit was set, it passes the model's view-holder class to
 * RecyclerBindings.bindViewHolder for the list. hasPendingBindings reports whether any bit is
 * still set.
 */
package com.lannoro.pi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.user.login.code.SelectAreaViewModel;

import app.scope.RecyclerBindings;

public class SelectAreaActivityBindingImpl extends SelectAreaActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slots 0 and 1 (root and
        // list) are not in this map; they are found by their binding tags, which the constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.iv_back, 2);
        sViewsWithIds.put(R.ViewIds.tvTitle, 3);
        sViewsWithIds.put(R.ViewIds.srl, 4);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public SelectAreaActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 5 covers slots 0 through 4, which are read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SelectAreaActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the binding tags that mapBindings used to locate the root layout and the list.
        this.mboundView0.setTag(null);
        this.rv.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies the list binding even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 is the catch-all bit, and executeBindings treats it
                // like the view-model bit because it tests dirtyFlags against 0x3.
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
        // variable id 3 is viewModel
        if (3 == variableId) {
            setViewModel((SelectAreaViewModel) variable);
        }
        else {
            // Any other id is not handled here; returning false tells the caller the variable was
            // not set.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelectAreaViewModel ViewModel) {
        // The field is written before the bit is set, so the rebind requested below reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 3 is the same id setVariable maps to viewModel, so observers of this binding
        // see the change.
        notifyPropertyChanged(3);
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
            // Takes a snapshot of the mask and resets it in one locked step. A change made during
            // this pass sets fresh bits and is picked up by another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectAreaViewModel viewModel = mViewModel;
        java.lang.Class viewModelGetViewHolder = null;
        // Example: after invalidateAll the mask is 0x2; 0x2 & 0x3 = 0x2 is nonzero, so the list is
        // bound even with no model.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null model, the holder class stays null and is still passed on.
                if (viewModel != null) {
                    viewModelGetViewHolder = viewModel.getViewHolder();
                }


                RecyclerBindings.bindViewHolder(this.rv, viewModelGetViewHolder);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
