/*
 * Fills the activity_map binding. The constructor maps nine views, ties the root to this object
 * and schedules a first pass. After that, setViewModel and changes to the view model's desc flow
 * set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits and,
 * depending on which are set, reads desc into the description text and points three reusable click
 * listeners at the view model. Each listener forwards its click to the matching MapViewModel
 * method.
 */
package com.lannoro.pi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.message.map.MapViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public class ActivityMapBindingImpl extends ActivityMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The views with ids are found by id, in slots 1–4; slot 0 is the root, slots 5–8 (desc, select, cancel,
        // agree) by their binding_ tags.
        sViewsWithIds.put(R.id.arrow_down_ll, 1);
        sViewsWithIds.put(R.id.location_iv, 2);
        sViewsWithIds.put(R.id.map, 3);
        sViewsWithIds.put(R.id.myLocationLl, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.TextView descText;
    @NonNull
    private final android.widget.TextView selectView;
    @NonNull
    private final android.widget.TextView cancelView;
    @NonNull
    private final android.widget.TextView agreeView;
    // variables
    private SelectClickListener selectClickListener;
    private CancelClickListener cancelClickListener;
    private AgreeClickListener agreeClickListener;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array with the root, the id lookups from sViewsWithIds and
        // the tagged views; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: viewModel.desc, at local field id 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.amap.api.maps.MapView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the layout tag that mapping used to find this view.
        this.mboundView0.setTag(null);
        this.descText = (android.widget.TextView) bindings[5];
        this.descText.setTag(null);
        this.selectView = (android.widget.TextView) bindings[6];
        this.selectView.setTag(null);
        this.cancelView = (android.widget.TextView) bindings[7];
        this.cancelView.setTag(null);
        this.agreeView = (android.widget.TextView) bindings[8];
        this.agreeView.setTag(null);
        // Ties the root view to this binding; invalidateAll then schedules the first
        // executeBindings so the views show the view model's state.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation flag. Both masks in executeBindings include it, so
                // every binding is redone.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, since mDirtyFlags starts at -1, until executeBindings clears
            // it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.lannoro.pi.ui.message.map.MapViewModel) variable);
        }
        else {
            // Any other id names no variable of this layout, and returning false tells the caller
            // nothing was set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lannoro.pi.ui.message.map.MapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass rebind both desc and the listeners. notifyPropertyChanged(3)
            // tells observers of this binding that the viewModel property changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDesc((MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDesc(MutableStateFlow<java.lang.String> ViewModelDesc, int fieldId) {
        // Only a change of the whole value (BR._all) marks desc dirty with 0x1. Any other field id
        // returns false and leads to no rebind.
        if (fieldId == com.lannoro.pi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change arriving during binding
            // sets them again and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescGet = null;
        MutableStateFlow<java.lang.String> viewModelDesc = null;
        MapViewModel viewModel = mViewModel;
        SelectClickListener viewModelSelectClick = null;
        CancelClickListener viewModelCancelClick = null;
        AgreeClickListener viewModelAgreeClick = null;

        // 0x7 covers desc (0x1), viewModel (0x2) and full invalidation (0x4). Example: a new desc
        // value gives dirtyFlags 0x1. Then 0x1 & 0x7 is non-zero and the text is refreshed, while
        // 0x1 & 0x6 is 0 and the listeners stay as they are.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel::desc
                    viewModelDesc = viewModel.getDesc();
                }
                // Runs even when viewModelDesc is null, so the flow watched at local field 0
                // always follows the current view model.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelDesc);
                if (viewModelDesc != null) {
                    // read viewModel::desc.getValue()
                    viewModelDescGet = viewModelDesc.getValue();
                }
        }
        // 0x6 means only a new view model or a full invalidation changes the listeners.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null view model all three listeners stay null, and the views lose their
                // click listeners.
                if (viewModel != null) {
                    // read viewModel::selectClick, cancelClick, agreeClick
                    viewModelSelectClick = (((selectClickListener == null) ? (selectClickListener = new SelectClickListener()) : selectClickListener).setValue(viewModel));
                    viewModelCancelClick = (((cancelClickListener == null) ? (cancelClickListener = new CancelClickListener()) : cancelClickListener).setValue(viewModel));
                    viewModelAgreeClick = (((agreeClickListener == null) ? (agreeClickListener = new AgreeClickListener()) : agreeClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.selectView.setOnClickListener(viewModelSelectClick);
            this.cancelView.setOnClickListener(viewModelCancelClick);
            this.agreeView.setOnClickListener(viewModelAgreeClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or a null desc value passes null as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, viewModelDescGet);
        }
    }
    // Listener Stub Implementations
    public static class SelectClickListener implements android.view.View.OnClickListener{
        public MapViewModel value;
        /**
         * Points this listener at the view model and returns itself. For a null model it returns
         * null, which the caller sets on the view as no listener.
         */
        public SelectClickListener setValue(MapViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectClick(arg0);
        }
    }
    public static class CancelClickListener implements android.view.View.OnClickListener{
        public MapViewModel value;
        public CancelClickListener setValue(MapViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cancelClick(arg0);
        }
    }
    public static class AgreeClickListener implements android.view.View.OnClickListener{
        public MapViewModel value;
        public AgreeClickListener setValue(MapViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.agreeClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.desc
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
