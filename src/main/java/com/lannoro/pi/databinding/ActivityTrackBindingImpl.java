/*
 * Ties a TrackViewModel to the track layout. Three click listeners and a view-holder class come
 * from the model reference itself, and four MutableStateFlow values drive the end date, title,
 * start date and recycler visibility. Each change sets bits in mDirtyFlags, through setViewModel,
 * invalidateAll, or onFieldChange after a registered flow emits. executeBindings takes and clears
 * those bits under the lock, re-reads only the affected values and re-registers the flows it
 * reads. It then writes each value to its view.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import com.lannoro.pi.ui.track.TrackViewHolder;

import app.scope.RecyclerBindings;
import kotlinx.coroutines.flow.MutableStateFlow;

public class ActivityTrackBindingImpl extends ActivityTrackBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // iv_back and map are located by id and stored in slots 8 and 9; neither receives a value
        // or listener below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lannoro.pi.R.id.iv_back, 8);
        sViewsWithIds.put(com.lannoro.pi.R.id.map, 9);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * These views have no public field and are kept so executeBindings can attach the location and
     * route listeners.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUIRelativeLayout mboundView6;
    // variables
    private ActivityTrackBindingImpl.TitleClickListener mViewModelTitleClickAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on first use in executeBindings and reused after that, with
     * setValue pointing it at the current model.
     */
    private ActivityTrackBindingImpl.RouteClickListener mViewModelRouteAndroidViewViewOnClickListener;
    private ActivityTrackBindingImpl.LocationClickListener mViewModelLocationClickAndroidViewViewOnClickListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivityTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indexes 0 to 9, hold the root, the views with bindings and the two views
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed fields, which are the four state flows registered in
        // executeBindings with ids 0 to 3. For example, bindings[5] is the end-time text and
        // bindings[1] is the title.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.amap.api.maps.MapView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.endTimeTv.setTag(null);
        this.ivDownUp.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (com.xuexiang.xui.widget.layout.XUIRelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.rv.setTag(null);
        this.startTimeTv.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings (0x30, 0x31, 0x32, 0x34, 0x38), so
                // a full invalidation re-reads the model and rewrites every view.
                mDirtyFlags = 0x20L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the viewModel variable id, the same id passed to notifyPropertyChanged; any other
        // id returns false so the caller knows nothing was set.
        if (3 == variableId) {
            setViewModel((com.lannoro.pi.ui.track.TrackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lannoro.pi.ui.track.TrackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 also lies in every mask, so a new model, or null, makes the next pass re-read
            // all values and move each flow registration to the new model's flows.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that viewModel changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // localFieldId is the id given to updateStateFlowRegistration: 0 is end date, 1 is
            // title, 2 is start date and 3 is display. Any other id reports no change.
            switch (localFieldId) {
                case 0 :
                    return onChangeViewModelEndDate((MutableStateFlow<java.lang.String>) object, fieldId);
                case 1 :
                    return onChangeViewModelTvTitleData((MutableStateFlow<java.lang.String>) object, fieldId);
                case 2 :
                    return onChangeViewModelStartDate((MutableStateFlow<java.lang.String>) object, fieldId);
                case 3 :
                    return onChangeViewModelDisplay((MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEndDate(MutableStateFlow<java.lang.String> ViewModelEndDate, int fieldId) {
        // A flow change arrives with fieldId 0, and only then is bit 0x1 set and true returned,
        // which lets the base class schedule a rebind. The other three handlers follow the same
        // rule with 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTvTitleData(MutableStateFlow<java.lang.String> ViewModelTvTitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartDate(MutableStateFlow<java.lang.String> ViewModelStartDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplay(MutableStateFlow<java.lang.Boolean> ViewModelDisplay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change that lands during this
        // pass sets fresh bits for the next pass and is not wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEndDateGetValue = null;
        android.view.View.OnClickListener viewModelTitleClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelLocationClickAndroidViewViewOnClickListener = null;
        // Read once so the whole pass works with one model reference.
        com.lannoro.pi.ui.track.TrackViewModel viewModel = mViewModel;
        java.lang.String viewModelTvTitleDataGetValue = null;
        boolean viewModelDisplayGetValueBoolean0 = false;
        int viewModelDisplayVisibility = 0;
        java.lang.Class<TrackViewHolder> viewModelViewHolder = null;
        android.view.View.OnClickListener viewModelRouteAndroidViewViewOnClickListener = null;
        java.lang.String viewModelStartDateGetValue = null;
        MutableStateFlow<java.lang.String> viewModelEndDate = null;
        MutableStateFlow<java.lang.String> viewModelTvTitleData = null;
        MutableStateFlow<java.lang.String> viewModelStartDate = null;
        MutableStateFlow<java.lang.Boolean> viewModelDisplay = null;

        // 0x3f covers bits 0 to 5; with none of them set there is nothing to re-read, and every
        // write below is skipped as well.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The listeners and the view-holder depend only on the model reference. They are
            // redone for a new model or a full invalidation (0x10 or 0x20), not when a flow emits.
            if ((dirtyFlags & 0x30L) != 0) {

                    // With a null model these locals stay null, so the writes below clear the
                    // views' click listeners.
                    if (viewModel != null) {
                        // read viewModel::titleClick
                        viewModelTitleClickAndroidViewViewOnClickListener = (((mViewModelTitleClickAndroidViewViewOnClickListener == null) ? (mViewModelTitleClickAndroidViewViewOnClickListener = new ActivityTrackBindingImpl.TitleClickListener()) : mViewModelTitleClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }

                    if (viewModel != null) {
                        // read viewModel::locationClick
                        viewModelLocationClickAndroidViewViewOnClickListener = (((mViewModelLocationClickAndroidViewViewOnClickListener == null) ? (mViewModelLocationClickAndroidViewViewOnClickListener = new ActivityTrackBindingImpl.LocationClickListener()) : mViewModelLocationClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }

                    if (viewModel != null) {
                        // read viewModel::route
                        viewModelRouteAndroidViewViewOnClickListener = (((mViewModelRouteAndroidViewViewOnClickListener == null) ? (mViewModelRouteAndroidViewViewOnClickListener = new ActivityTrackBindingImpl.RouteClickListener()) : mViewModelRouteAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::viewHolder
                        viewModelViewHolder = viewModel.getViewHolder();
                    }
            }
            // Example: endDate emits, onFieldChange sets 0x1, and only this block and the
            // endTimeTv write run.
            if ((dirtyFlags & 0x31L) != 0) {


                if (viewModel != null) {
                    // read viewModel::endDate
                    viewModelEndDate = viewModel.getEndDate();
                }
                // Registers the current flow under id 0 in place of any earlier one; a null flow
                // leaves nothing observed for that id.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelEndDate);

                // Without a flow the value stays null, and endTimeTv is given null text.
                if (viewModelEndDate != null) {
                    viewModelEndDateGetValue = viewModelEndDate.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                if (viewModel != null) {
                    // read viewModel::tvTitleData
                    viewModelTvTitleData = viewModel.getTvTitleData();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelTvTitleData);

                if (viewModelTvTitleData != null) {
                    viewModelTvTitleDataGetValue = viewModelTvTitleData.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                if (viewModel != null) {
                    // read viewModel::startDate
                    viewModelStartDate = viewModel.getStartDate();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelStartDate);

                if (viewModelStartDate != null) {
                    viewModelStartDateGetValue = viewModelStartDate.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                if (viewModel != null) {
                    // read viewModel::display
                    viewModelDisplay = viewModel.getDisplay();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelDisplay);

                // safeUnbox maps a null Boolean to false, so with no model or flow the recycler
                // stays visible; a true value hides it with GONE.
                viewModelDisplayGetValueBoolean0 = safeUnbox(viewModelDisplay != null ? viewModelDisplay.getValue() : null);
            // Bits 0x40 and 0x80 record which branch the display condition took; they go only into
            // the local copy, not into mDirtyFlags.
            if((dirtyFlags & 0x38L) != 0) {
                if(viewModelDisplayGetValueBoolean0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel::display ? View.GONE : View.VISIBLE
                viewModelDisplayVisibility = ((viewModelDisplayGetValueBoolean0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // All writes come after all reads, and each is guarded by the same mask as its read,
            // so a view changes only when its own value or the model changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeTv, viewModelEndDateGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.ivDownUp.setOnClickListener(viewModelTitleClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelLocationClickAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelRouteAndroidViewViewOnClickListener);
            // Gives rv the model's view-holder class through RecyclerBindings.bindViewHolder, or
            // null when there is no model.
            RecyclerBindings.bindViewHolder(this.rv, viewModelViewHolder);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.rv.setVisibility(viewModelDisplayVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeTv, viewModelStartDateGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTvTitleDataGetValue);
        }
    }
    // Listener Stub Implementations
    public static class TitleClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.track.TrackViewModel value;
        /**
         * Returns null for a null model so no listener gets attached; otherwise it returns this
         * same object for the binding to set on the view.
         */
        public TitleClickListener setValue(com.lannoro.pi.ui.track.TrackViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls titleClick on the model from the last non-null setValue. When the binding runs
            // with a null model, this listener is removed from ivDownUp.
            this.value.titleClick(arg0); 
        }
    }
    public static class LocationClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.track.TrackViewModel value;
        public LocationClickListener setValue(com.lannoro.pi.ui.track.TrackViewModel value) {
            this.value = value;
            // Follows the same null rule as TitleClickListener.setValue.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a click on mboundView3 to the model's locationClick.
            this.value.locationClick(arg0); 
        }
    }
    public static class RouteClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.track.TrackViewModel value;
        public RouteClickListener setValue(com.lannoro.pi.ui.track.TrackViewModel value) {
            this.value = value;
            // Follows the same null rule as TitleClickListener.setValue.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a click on mboundView6 to the model's route.
            this.value.route(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.endDate
        flag 1 (0x2L): viewModel.tvTitleData
        flag 2 (0x4L): viewModel.startDate
        flag 3 (0x8L): viewModel.display
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.display ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.display ? View.GONE : View.VISIBLE
    flag mapping end*/
}
