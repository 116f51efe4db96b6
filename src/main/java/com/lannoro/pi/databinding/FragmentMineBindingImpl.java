/*
 * Concrete binding that pushes MineViewModel state into the fragment_mine views and sends clicks
 * back to the model. mapBindings fills a 20-slot array: slots 0–8 hold bound views, and slots 9–19
 * hold views that have only an id. Changes set bits in mDirtyFlags (userId, nameData, viewModel,
 * invalidate-all), and executeBindings takes and clears those bits under a lock, then updates only
 * the views whose inputs changed. The userId and nameData flows are registered as local fields 0
 * and 1, so their emissions come back through onFieldChange. Four ClickCallback objects route
 * clicks to _internalCallbackOnClick, which calls tabClick with a tab index.
 */
package com.lannoro.pi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.lannoro.pi.R;

import callback.ClickCallback;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * _internalCallbackOnClick is the ClickCallbackOwner method; each ClickCallback is built with this
 * binding as owner and a numeric id that selects a case there.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding implements ClickCallback.ClickCallbackOwner {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps R.id values to slots 9–19 of the bindings array; these views are read from the
        // array for the public fields but never get a binding expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lLMyBindCar, 9);
        sViewsWithIds.put(R.id.llQrCode, 10);
        sViewsWithIds.put(R.id.followCountTv, 11);
        sViewsWithIds.put(R.id.followNameTv, 12);
        sViewsWithIds.put(R.id.fansCountTv, 13);
        sViewsWithIds.put(R.id.fansNameTv, 14);
        sViewsWithIds.put(R.id.postCountTv, 15);
        sViewsWithIds.put(R.id.postNameTv, 16);
        sViewsWithIds.put(R.id.footMarkTv, 17);
        sViewsWithIds.put(R.id.footMarkNameTv, 18);
        sViewsWithIds.put(R.id.viewPager, 19);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    /**
     * mboundView5 through mboundView8 are the four rows whose clicks select tabs 0 through 3 via
     * the ClickCallback fields.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView5;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView6;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView7;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView8;
    // variables
    private NameClickListener mViewModelNameClickAndroidViewViewOnClickListener;
    /**
     * Lazily created in executeBindings and then reused on later passes; only its value field
     * changes when the model changes. The NameClickListener field above works the same way.
     */
    private SetClickListener mViewModelSetClickAndroidViewViewOnClickListener;
    /**
     * Callback ids do not follow the field numbers: mCallback4 has id 1, mCallback5 id 2,
     * mCallback6 id 3 and mCallback7 id 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count, covering indices 0 to 19: the bound views plus the eleven entries
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes aimgAvater and slot 4 becomes tvId; the other public fields come from the
        // id-only slots 9–19.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (com.xuexiang.xui.widget.layout.XUILinearLayout) bindings[9]
            , (com.xuexiang.xui.widget.layout.XUILinearLayout) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[19]
            );
        // Clears the tags that mapBindings used to locate each bound view, for every bound slot
        // 0–4.
        this.aimgAvater.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[8];
        this.mboundView8.setTag(null);
        this.tvId.setTag(null);
        // Stores this binding on the root view so a later bind on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback6 = new ClickCallback(this, 3);
        mCallback4 = new ClickCallback(this, 1);
        mCallback7 = new ClickCallback(this, 4);
        mCallback5 = new ClickCallback(this, 2);
        // Sets only the invalidate-all bit, which is enough for the first pass to run every branch
        // of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Because 0x8 is included in every mask tested (0xf, 0xc,
                // 0xd, 0xe, 0x8), one flag forces a full rebind.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start as all ones and are reset to 0x8 by the constructor, so a fresh
            // binding always reports pending work until its first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the same id this class passes to notifyPropertyChanged for the view model; any
        // other id returns false, telling the caller this layout has no such variable.
        if (3 == variableId) {
            setViewModel((com.lannoro.pi.ui.main.mine.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lannoro.pi.ui.main.mine.MineViewModel ViewModel) {
        // Bit 0x4 is part of masks 0xc, 0xd and 0xe, so a new model refreshes the click listeners
        // and re-reads both flows.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        // Only schedules executeBindings, so several setters called in a row lead to one binding
        // pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the userId flow and slot 1 the nameData flow, matching the ids passed to
        // updateStateFlowRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserId((MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNameData((MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserId(MutableStateFlow<java.lang.String> ViewModelUserId, int fieldId) {
        // Only fieldId 0 (the value itself) marks userId dirty; returning true asks the base class
        // to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameData(MutableStateFlow<java.lang.String> ViewModelNameData, int fieldId) {
        // Same rule as for userId, but it sets bit 0x2, which is picked up by the 0xe branches
        // that feed mboundView2's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot and clears it under the lock, so a flag set while the pass is running
        // triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserIdGetValue = null;
        java.lang.String viewModelNameDataGetValue = null;
        MutableStateFlow<java.lang.String> viewModelUserId = null;
        com.lannoro.pi.ui.main.mine.MineViewModel viewModel = mViewModel;
        MutableStateFlow<java.lang.String> viewModelNameData = null;
        FragmentMineBindingImpl.SetClickListener viewModelSetClickAndroidViewViewOnClickListener = null;
        FragmentMineBindingImpl.NameClickListener viewModelNameClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc means the model changed or everything is invalidated; the listeners depend only
            // on the model object, not on flow values.
            if ((dirtyFlags & 0xcL) != 0) {
                    // read viewModel::setClick
                    if (viewModel != null) {
                        // With a null model this block is skipped and the local stays null, so the
                        // views get a null click listener.
                        if (mViewModelSetClickAndroidViewViewOnClickListener == null) {
                            mViewModelSetClickAndroidViewViewOnClickListener = new SetClickListener();
                        }
                        viewModelSetClickAndroidViewViewOnClickListener = mViewModelSetClickAndroidViewViewOnClickListener.setValue(viewModel);
                    }


                    // read viewModel::nameClick
                    if (viewModel != null) {
                        if (mViewModelNameClickAndroidViewViewOnClickListener == null) {
                            mViewModelNameClickAndroidViewViewOnClickListener = new NameClickListener();
                        }
                        viewModelNameClickAndroidViewViewOnClickListener = mViewModelNameClickAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }

            // 0xd combines userId, model and invalidate-all. For example, a new userId emission
            // (0x1) re-reads the flow without touching the name.
            if ((dirtyFlags & 0xdL) != 0) {


                    // read viewModel::userId
                    viewModelUserId = null;
                    if (viewModel != null) {
                        // read viewModel::userId
                        viewModelUserId = viewModel.getUserId();
                    }
                    // Runs on every such pass so that observation moves to the current model's
                    // flow, or stops when the flow is null, rather than staying on a replaced one.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelUserId);



                    // A null flow leaves the value null, and tvId then gets null text.
                    if (viewModelUserId != null) {
                        // read viewModel.userId.getValue()
                        viewModelUserIdGetValue = viewModelUserId.getValue();
                    }
            }
            // 0xe is the same pattern for nameData: bit 0x2, the model or invalidate-all.
            if ((dirtyFlags & 0xeL) != 0) {


                    // read viewModel::nameData
                    viewModelNameData = null;
                    if (viewModel != null) {
                        // read viewModel::nameData
                        viewModelNameData = viewModel.getNameData();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelNameData);



                    if (viewModelNameData != null) {
                        // read viewModel.nameData.getValue()
                        viewModelNameDataGetValue = viewModelNameData.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The avatar and the name text share the nameClick listener; mboundView3 gets
            // setClick.
            this.aimgAvater.setOnClickListener(viewModelNameClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelNameClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelSetClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNameDataGetValue);
        }
        // These callbacks are fixed for the life of the binding and read mViewModel only at click
        // time, so they are attached just once, on invalidate-all.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView5.setOnClickListener(mCallback4);
            this.mboundView6.setOnClickListener(mCallback5);
            this.mboundView7.setOnClickListener(mCallback6);
            this.mboundView8.setOnClickListener(mCallback7);
        }
        // Uses the same mask as the userId read, so viewModelUserIdGetValue is always filled in
        // before it is used here.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvId, viewModelUserIdGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.lannoro.pi.ui.main.mine.MineViewModel viewModel = mViewModel;



        // The model is read into a local once per click; a null model makes every case a no-op.
        // Example: a click on row 7 has sourceId 3 and calls tabClick(2).
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.tabClick(2)
                    viewModel.tabClick(2);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.tabClick(0)
                    viewModel.tabClick(0);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.tabClick(3)
                    viewModel.tabClick(3);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.tabClick(1)
                    viewModel.tabClick(1);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class NameClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.main.mine.MineViewModel value;
        /**
         * Returns this only for a non-null model, so executeBindings gets a null listener when
         * there is no model.
         */
        public NameClickListener setValue(com.lannoro.pi.ui.main.mine.MineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is the model from the last binding pass; the listener is attached only when
            // that model was non-null.
            this.value.nameClick(arg0); 
        }
    }
    public static class SetClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.main.mine.MineViewModel value;
        public SetClickListener setValue(com.lannoro.pi.ui.main.mine.MineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern as NameClickListener but calls setClick; it is attached only to
            // mboundView3.
            this.value.setClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userId
        flag 1 (0x2L): viewModel.nameData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
