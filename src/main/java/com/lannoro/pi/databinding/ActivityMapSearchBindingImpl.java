/*
 * Binds a MapSearchViewModel to the map search layout: a text view shows the view model's desc
 * flow, two views forward clicks to the view model, and the RecyclerView gets the view model's
 * view holder class. Three dirty bits record what changed: bit 0 (0x1) the desc flow's value, bit
 * 1 (0x2) the view model itself, and bit 2 (0x4) a full invalidation. Setters and the flow
 * callback only raise bits under the lock and request a rebind. executeBindings later takes and
 * clears the bits and re-applies only the view groups whose mask they hit.
 */
package com.lannoro.pi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import app.scope.RecyclerBindings;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.message.map.search.MapSearchViewHolder;
import com.lannoro.pi.ui.message.map.search.MapSearchViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public class ActivityMapSearchBindingImpl extends ActivityMapSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only searchEt is located by its id, and it lands at index 5 of the bindings array given
        // to the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchEt, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    private final android.widget.TextView descText;
    @NonNull
    private final android.widget.TextView changeView;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat useCurrentView;
    // variables
    private ActivityMapSearchBindingImpl.UseCurrentClickListener useCurrentClickListener;
    private ActivityMapSearchBindingImpl.ChangeClickListener changeClickListener;

    public ActivityMapSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots, indices 0 to 5, one for each bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMapSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: only the desc flow, watched as local field 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[4]
            , (com.xuexiang.xui.widget.edittext.ClearEditText) bindings[5]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Each view's tag is cleared once the view is held in a field.
        this.rootLayout.setTag(null);
        this.descText = (android.widget.TextView) bindings[1];
        this.descText.setTag(null);
        this.changeView = (android.widget.TextView) bindings[2];
        this.changeView.setTag(null);
        this.useCurrentView = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.useCurrentView.setTag(null);
        this.rv.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough to refresh everything, because both masks in
                // executeBindings contain it: 0x4 & 0x7 = 4 and 0x4 & 0x6 = 4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending; the all-ones start value is replaced by 0x4
            // in the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only variable this layout accepts; any other id returns false so the caller
        // knows it was not applied.
        if (3 == variableId) {
            setViewModel((com.lannoro.pi.ui.message.map.search.MapSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lannoro.pi.ui.message.map.search.MapSearchViewModel ViewModel) {
        // The field is assigned before bit 0x2 is raised, so the rebind reads the new view model;
        // 0x2 hits both masks and re-applies the listeners, the view holder and the text.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the flow registered with id 0 in executeBindings; unknown ids
                // report no change.
                return onChangeViewModelDesc((MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDesc(MutableStateFlow<java.lang.String> ViewModelDesc, int fieldId) {
        // Only a whole-value change counts; it raises 0x1, which hits the 0x7 mask but not the 0x6
        // mask (0x1 & 0x6 = 0), so only the text is reset.
        if (fieldId == com.lannoro.pi.BR._all) {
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
            // The bits are copied and cleared under the lock, so a change arriving during this
            // pass sets new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescGet = null;
        MutableStateFlow<java.lang.String> viewModelDesc = null;
        com.lannoro.pi.ui.message.map.search.MapSearchViewModel viewModel = mViewModel;
        Class<MapSearchViewHolder> viewModelViewHolder = null;
        UseCurrentClickListener androidxAppcompatWidgetLinearLayoutCompatAndroidOnClickViewModelClick = null;
        ChangeClickListener androidxAppcompatWidgetLinearLayoutCompatAndroidOnClickViewModelClick1 = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel::desc
                    viewModelDesc = viewModel.getDesc();
                }
                // This is called even with a null flow, so the observer follows whichever flow the
                // current view model exposes, or none.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelDesc);
                if (viewModelDesc != null) {
                    // read viewModel::desc.getValue()
                    viewModelDescGet = viewModelDesc.getValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewHolder
                    viewModelViewHolder = viewModel.getViewHolder();
                    // read viewModel::useCurrentClick
                    androidxAppcompatWidgetLinearLayoutCompatAndroidOnClickViewModelClick = (((useCurrentClickListener == null) ? (useCurrentClickListener = new UseCurrentClickListener()) : useCurrentClickListener).setValue(viewModel));
                    // read viewModel::change
                    androidxAppcompatWidgetLinearLayoutCompatAndroidOnClickViewModelClick1 = (((changeClickListener == null) ? (changeClickListener = new ChangeClickListener()) : changeClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.changeView.setOnClickListener(androidxAppcompatWidgetLinearLayoutCompatAndroidOnClickViewModelClick1);
            this.useCurrentView.setOnClickListener(androidxAppcompatWidgetLinearLayoutCompatAndroidOnClickViewModelClick);
            // A null view model passes a null view holder class.
            RecyclerBindings.bindViewHolder(this.rv, viewModelViewHolder);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or a null flow value passes null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, viewModelDescGet);
        }
    }
    // Listener Stub Implementations
    public static class UseCurrentClickListener implements android.view.View.OnClickListener{
        public MapSearchViewModel value;
        /**
         * Returns null for a null view model, so the result can be passed straight to
         * setOnClickListener as no listener.
         */
        public UseCurrentClickListener setValue(MapSearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // No null check is done here because the listener is only installed when setValue
            // returned this, which needs a non-null value.
            this.value.useCurrentClick(arg0);
        }
    }
    public static class ChangeClickListener implements android.view.View.OnClickListener{
        public MapSearchViewModel value;
        public ChangeClickListener setValue(MapSearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.change(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.desc
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
