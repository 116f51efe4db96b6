/*
 * Connects the car review layout to a CarReviewViewModel. Three String StateFlows (date, dayCount
 * and interval) are shown in text views, text typed into the interval edit text is written back
 * into its flow, and the save button forwards clicks to the view model. Each change sets bits in
 * mDirtyFlags, through setViewModel, invalidateAll or flow callbacks routed through onFieldChange,
 * and requests a rebind. A later executeBindings pass reads those bits and refreshes only the
 * views they cover. The constructor must end with invalidateAll so that the first pass sets every
 * view and attaches the text listener.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

public class ActivityCarReviewBindingImpl extends ActivityCarReviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to their slots in the array built
        // by mapBindings. Slot 0 holds the root and slots 1 to 4 hold the bound views, so these
        // two take slots 5 and 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lannoro.pi.R.id.iv_back, 5);
        sViewsWithIds.put(com.lannoro.pi.R.id.carDateXUILl, 6);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView4;
    // variables
    private CarReviewSaveClickListener mViewModelSaveClickAndroidViewViewOnClickListener;
    // listeners
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.interval.value
            //         is viewModel.interval.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.interval
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelInterval = null;
            // viewModel
            com.lannoro.pi.ui.car.review.CarReviewViewModel viewModel = mViewModel;
            // viewModel.interval != null
            boolean viewModelIntervalJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelInterval = viewModel.getInterval();

                viewModelIntervalJavaLangObjectNull = (viewModelInterval) != (null);
                if (viewModelIntervalJavaLangObjectNull) {

                    viewModelInterval.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Reusable click adapter that holds the view model whose saveClick receives the clicked view.
     * setValue returns null for a null view model, so executeBindings then gives the button a null
     * listener instead of this adapter.
     */
    public static class CarReviewSaveClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.car.review.CarReviewViewModel value;
        public CarReviewSaveClickListener setValue(com.lannoro.pi.ui.car.review.CarReviewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.saveClick(arg0);
        }
    }

    /**
     * mapBindings walks root into a 7-slot array (slots 0 to 4 for the root and bound views, 5 and
     * 6 from sViewsWithIds) before the private constructor casts the entries.
     */
    public ActivityCarReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCarReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves observer slots 0, 1 and 2 for the date, dayCount and
        // interval flows used by onFieldChange and executeBindings.
        super(bindingComponent, root, 3
            , (com.xuexiang.xui.widget.layout.XUILinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        // setRootTag stores this binding on the root view, so a later lookup of the binding for
        // that view returns this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x10 alone already selects every branch in
                // executeBindings: each mask tested there includes 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending. The read takes the same lock that every writer
            // of mDirtyFlags uses.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only one this layout accepts. Any other id returns false and
        // changes nothing, while an object of the wrong type fails the cast with a
        // ClassCastException.
        if (3 == variableId) {
            setViewModel((com.lannoro.pi.ui.car.review.CarReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lannoro.pi.ui.car.review.CarReviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x8 marks the view model itself as replaced. Every mask in executeBindings
            // except 0x10 includes 0x8, so all three flows are reread and re-registered and the
            // save listener is rebuilt.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot numbers passed to updateStateFlowRegistration: 0 is date, 1 is
        // dayCount and 2 is interval. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDate((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDayCount((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelInterval((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDate(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelDate, int fieldId) {
        // Only fieldId 0, the flow's value, counts. Returning true lets the base class schedule a
        // rebind that picks up bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDayCount(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelDayCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInterval(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelInterval, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the bits and clears them under the lock, so a change that arrives during this
            // pass sets a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDateGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelDate = null;
        java.lang.String viewModelDayCountGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelDayCount = null;
        java.lang.String viewModelIntervalGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelInterval = null;
        com.lannoro.pi.ui.car.review.CarReviewViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelSaveClickAndroidViewViewOnClickListener = null;

        // Each mask combines one flow bit with 0x8 (view model) and 0x10 (full refresh). For
        // example, after only dayCount emits, dirtyFlags is 0x2. Then 0x19 and 0x1c give zero, so
        // only the dayCount read and the mboundView3 update run.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.date
                    viewModelDate = viewModel.getDate();
                    // read viewModel.date.value
                    if (viewModelDate != null) {
                        viewModelDateGetValue = viewModelDate.getValue();
                    }
                }
                // Runs even when viewModel is null, so slot 0 is moved to the current date flow,
                // or left with no flow when there is none.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelDate);
            }

            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.dayCount
                    viewModelDayCount = viewModel.getDayCount();
                    // read viewModel.dayCount.value
                    if (viewModelDayCount != null) {
                        viewModelDayCountGetValue = viewModelDayCount.getValue();
                    }
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelDayCount);
            }

            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.interval
                    viewModelInterval = viewModel.getInterval();
                    // read viewModel.interval.value
                    if (viewModelInterval != null) {
                        viewModelIntervalGetValue = viewModelInterval.getValue();
                    }
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelInterval);
            }

        }
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read (viewModel)::saveClick
                    viewModelSaveClickAndroidViewViewOnClickListener = (((mViewModelSaveClickAndroidViewViewOnClickListener == null) ? (mViewModelSaveClickAndroidViewViewOnClickListener = new CarReviewSaveClickListener()) : mViewModelSaveClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDateGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelIntervalGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full refresh (0x10), so the inverse listener is attached once and not
            // again on each view model or value change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDayCountGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // When viewModel is null, the listener passed here is null, so the save button is left
            // without a click handler.
            this.mboundView4.setOnClickListener(((android.view.View.OnClickListener) viewModelSaveClickAndroidViewViewOnClickListener));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.date
        flag 1 (0x2L): viewModel.dayCount
        flag 2 (0x4L): viewModel.interval
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
