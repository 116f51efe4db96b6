/*
 * Binds the car-maintenance screen layout to a CarMaintainViewModel. Seven
 * MutableStateFlow<String> properties of the view model fill three text views and four edit texts,
 * and edits typed into those four edit texts are written back into their flows. A dirty bit mask
 * shared by every method records what changed: bits 0x1 to 0x40 stand for the seven flows by local
 * field id 0 to 6, 0x80 for a new view model and 0x100 for a full invalidation. setViewModel,
 * onFieldChange and invalidateAll only set bits and ask for a rebind. executeBindings later takes
 * and clears the mask, re-reads only the flows whose bits are set, and pushes the values to the
 * views.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBindingKtx;

import kotlinx.coroutines.flow.MutableStateFlow;

public class ActivityCarMaintainBindingImpl extends ActivityCarMaintainBinding  {

    /**
     * No included sub-layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two views that carry ids but no bound expressions to binding slots 9 and 10,
        // after the bound views in slots 0 to 8; they reach the base class as carDateXUILl and
        // ivBack.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lannoro.pi.R.id.iv_back, 9);
        sViewsWithIds.put(com.lannoro.pi.R.id.carDateXUILl, 10);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView8;
    /**
     * Created once on the first binding pass and then only retargeted with setValue, so a view
     * model change does not allocate a new listener.
     */
    private com.lannoro.pi.databinding.ActivityCarMaintainBindingImpl.SaveClickListener mViewModelSaveClickAndroidViewViewOnClickListener;
    // listeners
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the text of mboundView2 changes and copies that text into
        // viewModel.lastMileage.
        @Override
        public void onChange() {
            // Inverse of viewModel.lastMileage.value
            //         is viewModel.lastMileage.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel
            com.lannoro.pi.ui.car.maintain.CarMaintainViewModel viewModel = mViewModel;
            // viewModel.lastMileage
            MutableStateFlow<java.lang.String> viewModelLastMileage = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // With no view model, or with a null flow, the typed text is dropped and not stored
            // anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLastMileage = viewModel.getLastMileage();
                // viewModel.lastMileage != null
                boolean viewModelLastMileageJavaLangObjectNull = false;

                viewModelLastMileageJavaLangObjectNull = (viewModelLastMileage) != (null);
                if (viewModelLastMileageJavaLangObjectNull) {


                    // Setting the flow makes it emit, which reaches onFieldChange case 4, sets bit
                    // 0x10 and schedules a rebind that writes the same text back into mboundView2.
                    viewModelLastMileage.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for mboundView3: its text goes into viewModel.currentMileage, which is observed
     * under local field id 1.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.currentMileage.value
            //         is viewModel.currentMileage.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // viewModel
            com.lannoro.pi.ui.car.maintain.CarMaintainViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.currentMileage
            MutableStateFlow<java.lang.String> viewModelCurrentMileage = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCurrentMileage = viewModel.getCurrentMileage();
                // viewModel.currentMileage != null
                boolean viewModelCurrentMileageJavaLangObjectNull = false;

                viewModelCurrentMileageJavaLangObjectNull = (viewModelCurrentMileage) != (null);
                if (viewModelCurrentMileageJavaLangObjectNull) {


                    viewModelCurrentMileage.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for mboundView4: its text goes into viewModel.interval, which is observed under
     * local field id 6.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.interval.value
            //         is viewModel.interval.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // viewModel
            com.lannoro.pi.ui.car.maintain.CarMaintainViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.interval
            MutableStateFlow<java.lang.String> viewModelInterval = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInterval = viewModel.getInterval();
                // viewModel.interval != null
                boolean viewModelIntervalJavaLangObjectNull = false;

                viewModelIntervalJavaLangObjectNull = (viewModelInterval) != (null);
                if (viewModelIntervalJavaLangObjectNull) {


                    viewModelInterval.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for mboundView5: its text goes into viewModel.intervalMileage, which is
     * observed under local field id 2.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.intervalMileage.value
            //         is viewModel.intervalMileage.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // viewModel
            com.lannoro.pi.ui.car.maintain.CarMaintainViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.intervalMileage
            MutableStateFlow<java.lang.String> viewModelIntervalMileage = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIntervalMileage = viewModel.getIntervalMileage();
                // viewModel.intervalMileage != null
                boolean viewModelIntervalMileageJavaLangObjectNull = false;

                viewModelIntervalMileageJavaLangObjectNull = (viewModelIntervalMileage) != (null);
                if (viewModelIntervalMileageJavaLangObjectNull) {


                    viewModelIntervalMileage.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with 0x100
     * before any binding pass reads it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCarMaintainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of binding slots, indices 0 to 10: nine bound views plus the two
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCarMaintainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the local field count, one for each observed flow, matching ids 0 to 6 used by
        // updateStateFlowRegistration and onFieldChange.
        super(bindingComponent, root, 7
            , (com.xuexiang.xui.widget.layout.XUILinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag each bound view carried while mapBindings located it, leaving the tag
        // free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatButton) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings runs every block, including the one-time text watcher
        // setup under bit 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x100 is part of every mask tested in executeBindings,
                // so the next pass recomputes everything anyway, and any earlier bits carry no
                // extra information.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a flow, a new view model or an invalidation, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable, the same id announced by notifyPropertyChanged in
        // setViewModel; any other id is rejected by returning false.
        if (3 == variableId) {
            setViewModel((com.lannoro.pi.ui.car.maintain.CarMaintainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lannoro.pi.ui.car.maintain.CarMaintainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of every per-flow mask, so a new view model makes the next pass re-read
            // all seven flows, re-register them and rebuild the click listener.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id under which executeBindings registered each flow: 0 dayCount, 1
        // currentMileage, 2 intervalMileage, 3 date, 4 lastMileage, 5 surplusMileage, 6 interval.
        // Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDayCount((MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentMileage((MutableStateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIntervalMileage((MutableStateFlow<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDate((MutableStateFlow<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLastMileage((MutableStateFlow<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSurplusMileage((MutableStateFlow<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelInterval((MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDayCount(MutableStateFlow<java.lang.String> ViewModelDayCount, int fieldId) {
        // Only fieldId 0, a change of the flow's whole value, marks the binding dirty. Returning
        // true tells the caller a rebind is needed, while false leaves the views alone.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is tested through mask 0x181, so a dayCount emission refreshes only
                    // mboundView6.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentMileage(MutableStateFlow<java.lang.String> ViewModelCurrentMileage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 selects mask 0x182, which refreshes only mboundView3.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIntervalMileage(MutableStateFlow<java.lang.String> ViewModelIntervalMileage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 selects mask 0x184, which refreshes only mboundView5.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(MutableStateFlow<java.lang.String> ViewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 selects mask 0x188, which refreshes only mboundView1.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastMileage(MutableStateFlow<java.lang.String> ViewModelLastMileage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 selects mask 0x190, which refreshes only mboundView2.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSurplusMileage(MutableStateFlow<java.lang.String> ViewModelSurplusMileage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 selects mask 0x1a0, which refreshes only mboundView7.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInterval(MutableStateFlow<java.lang.String> ViewModelInterval, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x40 selects mask 0x1c0, which refreshes only mboundView4.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDayCountGetValue = null;
        java.lang.String viewModelCurrentMileageGetValue = null;
        java.lang.String viewModelIntervalMileageGetValue = null;
        java.lang.String viewModelDateGetValue = null;
        java.lang.String stringValueOfViewModelDayCountGetValue1 = null;
        com.lannoro.pi.databinding.ActivityCarMaintainBindingImpl.SaveClickListener viewModelAndroidxAppcompatWidgetAppCompatButtonAndroidViewViewOnClickListener = null;
        java.lang.String viewModelSurplusMileageGetValue = null;
        java.lang.String stringValueOfViewModelSurplusMileageGetValue1 = null;
        java.lang.String viewModelLastMileageGetValue = null;
        java.lang.String viewModelIntervalGetValue = null;

        // Reads mViewModel once, so the whole pass works with a single view model even if
        // setViewModel runs meanwhile.
        com.lannoro.pi.ui.car.maintain.CarMaintainViewModel viewModel = mViewModel;
        MutableStateFlow<java.lang.String> viewModelDayCount = null;
        MutableStateFlow<java.lang.String> viewModelCurrentMileage = null;
        MutableStateFlow<java.lang.String> viewModelIntervalMileage = null;
        MutableStateFlow<java.lang.String> viewModelDate = null;
        MutableStateFlow<java.lang.String> viewModelLastMileage = null;
        MutableStateFlow<java.lang.String> viewModelSurplusMileage = null;
        MutableStateFlow<java.lang.String> viewModelInterval = null;


        // 0x1ff covers all nine bits; every view update below also needs one of these bits, so
        // nothing is read when the mask is empty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is the dayCount bit 0x1 plus the view model bit 0x80 and the invalidation bit
            // 0x100. For example, a dayCount emission gives mask 0x1, so only this block and the
            // mboundView6 update run.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dayCount
                        viewModelDayCount = viewModel.getDayCount();
                    }
                    // Registering under id 0 routes the flow's emissions to onFieldChange case 0.
                    // The call is made even when viewModel is null, so the registration always
                    // follows the current flow.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelDayCount);


                    // A null flow leaves the value null; string concatenation then shows the text
                    // "null" followed by the suffix.
                    if (viewModelDayCount != null) {
                        // read viewModel.dayCount.getValue()
                        viewModelDayCountGetValue = viewModelDayCount.getValue();
                    }


                    //  is viewModelDayCountGetValue + "天"
                    stringValueOfViewModelDayCountGetValue1 = (viewModelDayCountGetValue) + ("天");
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentMileage
                        viewModelCurrentMileage = viewModel.getCurrentMileage();
                    }
                    // Registration under id 1 routes currentMileage emissions to onFieldChange
                    // case 1.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelCurrentMileage);


                    if (viewModelCurrentMileage != null) {
                        // read viewModel.currentMileage.getValue()
                        viewModelCurrentMileageGetValue = viewModelCurrentMileage.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.intervalMileage
                        viewModelIntervalMileage = viewModel.getIntervalMileage();
                    }
                    // Registration under id 2 routes intervalMileage emissions to onFieldChange
                    // case 2.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelIntervalMileage);


                    if (viewModelIntervalMileage != null) {
                        // read viewModel.intervalMileage.getValue()
                        viewModelIntervalMileageGetValue = viewModelIntervalMileage.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.getDate();
                    }
                    // Registration under id 3 routes date emissions to onFieldChange case 3.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelDate);


                    if (viewModelDate != null) {
                        // read viewModel.date.getValue()
                        viewModelDateGetValue = viewModelDate.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastMileage
                        viewModelLastMileage = viewModel.getLastMileage();
                    }
                    // Registration under id 4 routes lastMileage emissions to onFieldChange case
                    // 4.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelLastMileage);


                    if (viewModelLastMileage != null) {
                        // read viewModel.lastMileage.getValue()
                        viewModelLastMileageGetValue = viewModelLastMileage.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.surplusMileage
                        viewModelSurplusMileage = viewModel.getSurplusMileage();
                    }
                    // Registration under id 5 routes surplusMileage emissions to onFieldChange
                    // case 5; its value gets the same suffix-concatenation treatment as dayCount.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelSurplusMileage);


                    if (viewModelSurplusMileage != null) {
                        // read viewModel.surplusMileage.getValue()
                        viewModelSurplusMileageGetValue = viewModelSurplusMileage.getValue();
                    }


                    //  is viewModelSurplusMileageGetValue + "公里"
                    stringValueOfViewModelSurplusMileageGetValue1 = (viewModelSurplusMileageGetValue) + ("公里");
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.interval
                        viewModelInterval = viewModel.getInterval();
                    }
                    // Registration under id 6 routes interval emissions to onFieldChange case 6.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelInterval);


                    if (viewModelInterval != null) {
                        // read viewModel.interval.getValue()
                        viewModelIntervalGetValue = viewModelInterval.getValue();
                    }
            }
            // The click listener depends only on which view model is bound, so only the view model
            // and invalidation bits rebuild it.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        if (mViewModelSaveClickAndroidViewViewOnClickListener == null) {
                            mViewModelSaveClickAndroidViewViewOnClickListener = new SaveClickListener();
                        }
                        // setValue returns null for a null view model. With no view model, the
                        // local stays null and the button's listener is cleared.
                        viewModelAndroidxAppcompatWidgetAppCompatButtonAndroidViewViewOnClickListener = mViewModelSaveClickAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
        }
        // Each view update uses the same mask as the block that computed its value, so it never
        // writes a value that was skipped in this pass.
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDateGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelLastMileageGetValue);
        }
        // Only a full invalidation sets 0x100, so the text watchers are attached once rather than
        // on every value change.
        if ((dirtyFlags & 0x100L) != 0) {

            // Each watcher calls its inverse listener after the text changes, which completes the
            // path from edit text to flow back to onFieldChange.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCurrentMileageGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelIntervalGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelIntervalMileageGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringValueOfViewModelDayCountGetValue1);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stringValueOfViewModelSurplusMileageGetValue1);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Receives null when no view model is bound, which removes any earlier click handler.
            this.mboundView8.setOnClickListener(viewModelAndroidxAppcompatWidgetAppCompatButtonAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class SaveClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.car.maintain.CarMaintainViewModel value;
        /**
         * Stores the target and returns this only for a non-null view model, so a listener with a
         * null target is never handed to the button.
         */
        public SaveClickListener setValue(com.lannoro.pi.ui.car.maintain.CarMaintainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because the listener is installed only when setValue
            // returned this.
            this.value.saveClick(arg0); 
        }
    }

}
