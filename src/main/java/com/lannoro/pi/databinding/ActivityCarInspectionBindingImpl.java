/*
 * Connects the car inspection layout to CarInspectionViewModel. Three MutableStateFlow<String>
 * values (date, dayCount and interval) feed two text views and an edit text, edits in the edit
 * text are written back into interval, and the save button calls saveClick. executeBindings
 * registers each flow as a local field, and when one emits, onFieldChange sets that flow's dirty
 * bit so the base class schedules a rebind. Each rebind takes a snapshot of the flags and clears
 * them under the lock, re-reads only the flows whose bit, the view-model bit or the
 * full-invalidate bit is set, and updates only the matching views.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannoro.pi.R;

public class ActivityCarInspectionBindingImpl extends ActivityCarInspectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 5 and 6 follow the four data-bound views at 1 to 4, with the root at 0, which is
        // why mapBindings below allocates 7 slots.
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.carDateXUILl, 6);
    }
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
    /**
     * Kept across rebinds so one listener object is reused and only its view model reference
     * changes.
     */
    private ActivityCarInspectionBindingImpl.SaveClickListener mViewModelSaveClickAndroidViewViewOnClickListener;
    /**
     * Two-way link for the interval edit text: each text change copies the current string into
     * ViewModel.interval, and if the view model or its flow is null the edit is dropped.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.interval.getValue()
            //         is ViewModel.interval.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // ViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // ViewModel.interval != null
            boolean viewModelIntervalGetValueJavaLangObjectNull = false;
            // ViewModel.interval
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelInterval = null;
            // ViewModel
            com.lannoro.pi.ui.car.inspection.CarInspectionViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelInterval = viewModel.getInterval();

                viewModelIntervalGetValueJavaLangObjectNull = (viewModelInterval) != (null);
                if (viewModelIntervalGetValueJavaLangObjectNull) {
                    // Writing the flow makes it emit the new string, which comes back through
                    // onFieldChange as bit 0x4 and schedules a rebind that reads the value again.
                    viewModelInterval.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityCarInspectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCarInspectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, one for each flow: slot 0 is date, 1 is dayCount and 2 is interval,
        // matching the ids passed to updateStateFlowRegistration.
        super(bindingComponent, root, 3
            , (com.xuexiang.xui.widget.layout.XUILinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Each bound view's layout marker is cleared once it has been resolved from the bindings
        // array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit: every mask tested in executeBindings includes
                // it, so the first pass reads every flow and sets every view, and only this bit
                // installs the text watcher.
                mDirtyFlags = 0x10L;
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
        // Id 3 is the view model; setViewModel passes the same id to notifyPropertyChanged.
        if (3 == variableId) {
            setViewModel((com.lannoro.pi.ui.car.inspection.CarInspectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lannoro.pi.ui.car.inspection.CarInspectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks the work that depends on the view model: all three flow reads and the
            // click listener, but not the text watcher. For example, flags of 0x8 give a nonzero
            // result against the masks 0x19, 0x1a, 0x1c and 0x18.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that viewModel changed; requestRebind then schedules
        // executeBindings to read the new model's flows.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the flow was registered under; returning true tells the base
        // class this binding is dirty and needs a rebind.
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
        // A flow emission reports fieldId 0; any other id leaves the flags unchanged and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is caught only by the 0x19 mask, so only the date text is refreshed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDayCount(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelDayCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 falls only inside the 0x1a mask, so only the day-count text is
                    // refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInterval(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelInterval, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 matches only the 0x1c mask, which refreshes the interval text in the
                    // edit text.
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
            // Taking the snapshot and clearing the flags under the lock means that a change
            // arriving during this pass sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIntervalGetValue = null;
        java.lang.String viewModelDateGetValue = null;
        ActivityCarInspectionBindingImpl.SaveClickListener viewModelSaveClickAndroidViewViewOnClickListener = null;
        com.lannoro.pi.ui.car.inspection.CarInspectionViewModel viewModel = mViewModel;
        java.lang.String viewModelDayCountGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelInterval = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelDate = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelDayCount = null;

        // 0x1f is the union of all five bits; after invalidateAll the flags are 0x10, which
        // matches every mask below.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.date
                        viewModelDate = viewModel.getDate();
                    }
                    // Registration also runs when the flow is null, so slot 0 is detached from the
                    // date flow of a view model that has been replaced.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelDate);


                    // A missing flow leaves the value null, which is then passed to setText.
                    if (viewModelDate != null) {
                        // read ViewModel.date.getValue()
                        viewModelDateGetValue = viewModelDate.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.dayCount
                        viewModelDayCount = viewModel.getDayCount();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelDayCount);


                    if (viewModelDayCount != null) {
                        // read ViewModel.dayCount.getValue()
                        viewModelDayCountGetValue = viewModelDayCount.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.interval
                        viewModelInterval = viewModel.getInterval();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelInterval);


                    if (viewModelInterval != null) {
                        // read ViewModel.interval.getValue()
                        viewModelIntervalGetValue = viewModelInterval.getValue();
                    }
            }
            // The save listener depends only on the view model, so it is refreshed on bit 0x8 or
            // on a full invalidate, never on a flow emission.
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // Created once and then reused; with a null view model this branch is skipped,
                    // the local stays null, and the button's listener is cleared below.
                    if (mViewModelSaveClickAndroidViewViewOnClickListener == null) {
                        mViewModelSaveClickAndroidViewViewOnClickListener = new SaveClickListener();
                    }
                    viewModelSaveClickAndroidViewViewOnClickListener = mViewModelSaveClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDateGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The interval text is pushed back only when its flow bit, the view-model bit or a
            // full invalidate is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelIntervalGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full invalidate (0x10), so later view-model changes do not add
            // the watcher again.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDayCountGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A null listener here removes any earlier click handler from the save button.
            this.mboundView4.setOnClickListener(viewModelSaveClickAndroidViewViewOnClickListener);
        }
    }
    // Forwards clicks on the save button to the view model
    public static class SaveClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.car.inspection.CarInspectionViewModel value;
        /**
         * Returns null rather than this for a null view model, so clearing the model also clears
         * the button's listener.
         */
        public SaveClickListener setValue(com.lannoro.pi.ui.car.inspection.CarInspectionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Depends on value being non-null; executeBindings attaches this listener only after
            // setValue has received a non-null view model.
            this.value.saveClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
