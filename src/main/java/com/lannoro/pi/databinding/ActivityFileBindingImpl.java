/*
 * Keeps the activity_file views in step with a FileViewModel. setViewModel, the two StateFlow
 * observers and invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and refreshes only the views whose bit groups
 * are set. Bit 0x1 marks a new titleData value, 0x2 a new btnEnable value, 0x4 a new view model
 * and 0x8 a full invalidation. Click listeners are reused objects that forward to the current view
 * model.
 */
package com.lannoro.pi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.lannoro.pi.R;

import app.scope.RecyclerBindings;

import kotlinx.coroutines.flow.StateFlow;

public class ActivityFileBindingImpl extends ActivityFileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expressions, and their numbers fix their slots in
        // the bindings array: iv_back lands at 7 and vp at 8, matching the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.vp, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView6;
    // variables
    private com.lannoro.pi.databinding.ActivityFileBindingImpl.BtnClickListener mViewModelBtnClickAndroidViewViewOnClickListener;
    private com.lannoro.pi.databinding.ActivityFileBindingImpl.SearchClickListener mViewModelSearchClickAndroidViewViewOnClickListener;
    private com.lannoro.pi.databinding.ActivityFileBindingImpl.SortClickListener mViewModelSortClickAndroidViewViewOnClickListener;
    private com.lannoro.pi.databinding.ActivityFileBindingImpl.TitleClickListener mViewModelTitleClickAndroidViewViewOnClickListener;

    public ActivityFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root at 0, the bound views 1 to 6 and the two id-only views 7 and
        // 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: slot 0 for titleData and slot 1 for btnEnable, matching
        // the ids used in onFieldChange and updateStateFlowRegistration.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Resets the tag each bound view carried so that mapBindings could find it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatButton) bindings[6];
        this.mboundView6.setTag(null);
        this.rv.setTag(null);
        setRootTag(root);
        // Starting dirty makes the first executeBindings push every value, even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x8 still matches the masks 0xc, 0xd and 0xe, so a full
                // invalidation reruns every block in executeBindings.
                mDirtyFlags = 0x8L;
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
        // Only variable id 3, the viewModel, is accepted; any other id returns false and leaves
        // the binding unchanged.
        boolean variableSet = true;
        // 3 is the variable id of viewModel
        if (3 == variableId) {
            setViewModel((com.lannoro.pi.ui.message.file.FileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lannoro.pi.ui.message.file.FileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting 0x4 makes all three masks in executeBindings match, so the listeners, title
            // text and button state are all re-read from the new model.
            mDirtyFlags |= 0x4L;
        }
        // Lets observers of this binding's bindable properties hear about the viewModel change.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given earlier to updateStateFlowRegistration; returning true
        // tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleData((StateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBtnEnable((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleData(StateFlow<java.lang.String> ViewModelTitleData, int fieldId) {
        // Only fieldId 0 marks the title dirty; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnEnable(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelBtnEnable, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleDataGet = null;
        int viewModelBtnEnableGetMboundView6AndroidColorDeepBlackMboundView6AndroidColorHalfWhite = 0;
        java.lang.Boolean viewModelBtnEnableGetValue = null;
        boolean viewModelBtnEnableGet = false;
        com.lannoro.pi.ui.message.file.FileViewModel viewModel = mViewModel;
        java.lang.Class<com.lannoro.pi.ui.message.file.FileTabViewHolder> viewModelTabViewHolder = null;
        StateFlow<java.lang.String> viewModelTitleData = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelBtnEnable = null;
        com.lannoro.pi.databinding.ActivityFileBindingImpl.TitleClickListener viewModelTitleClickAndroidViewViewOnClickListener = null;
        com.lannoro.pi.databinding.ActivityFileBindingImpl.SearchClickListener viewModelSearchClickAndroidViewViewOnClickListener = null;
        com.lannoro.pi.databinding.ActivityFileBindingImpl.SortClickListener viewModelSortClickAndroidViewViewOnClickListener = null;
        com.lannoro.pi.databinding.ActivityFileBindingImpl.BtnClickListener viewModelBtnClickAndroidViewViewOnClickListener = null;

        // 0xf covers every input bit, so nothing is computed when no flag is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc fires on a new view model or a full invalidation. With a null view model, all
            // four listeners and the holder class stay null, which clears them on the views below.
            if ((dirtyFlags & 0xcL) != 0) {
                    // Each listener object is created once and then reused; setValue only repoints
                    // it to the current view model.
                    if (viewModel != null) {
                        // read viewModel::titleClick
                        viewModelTitleClickAndroidViewViewOnClickListener = (((mViewModelTitleClickAndroidViewViewOnClickListener == null) ? (mViewModelTitleClickAndroidViewViewOnClickListener = new com.lannoro.pi.databinding.ActivityFileBindingImpl.TitleClickListener()) : mViewModelTitleClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::sortClick
                        viewModelSortClickAndroidViewViewOnClickListener = (((mViewModelSortClickAndroidViewViewOnClickListener == null) ? (mViewModelSortClickAndroidViewViewOnClickListener = new com.lannoro.pi.databinding.ActivityFileBindingImpl.SortClickListener()) : mViewModelSortClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::btnClick
                        viewModelBtnClickAndroidViewViewOnClickListener = (((mViewModelBtnClickAndroidViewViewOnClickListener == null) ? (mViewModelBtnClickAndroidViewViewOnClickListener = new com.lannoro.pi.databinding.ActivityFileBindingImpl.BtnClickListener()) : mViewModelBtnClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::searchClick
                        viewModelSearchClickAndroidViewViewOnClickListener = (((mViewModelSearchClickAndroidViewViewOnClickListener == null) ? (mViewModelSearchClickAndroidViewViewOnClickListener = new com.lannoro.pi.databinding.ActivityFileBindingImpl.SearchClickListener()) : mViewModelSearchClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel.tabViewHolder
                        viewModelTabViewHolder = viewModel.getTabViewHolder();
                    }


            }
            // 0xd adds the titleData bit 0x1, so a new title value alone (flags = 0x1) reruns only
            // this block and the text update, not the listener or button work.
            if ((dirtyFlags & 0xdL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.titleData
                        viewModelTitleData = viewModel.getTitleData();
                    }
                    // Points slot 0 at the current titleData flow, so its later emissions reach
                    // onFieldChange and set 0x1.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelTitleData);


                    if (viewModelTitleData != null) {
                        // read viewModel.titleData.getValue()
                        viewModelTitleDataGet = viewModelTitleData.getValue();
                    }
            }
            // 0xe pairs the btnEnable bit 0x2 with the view-model bits and mirrors the title
            // block, using slot 1.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.btnEnable
                        viewModelBtnEnable = viewModel.getBtnEnable();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelBtnEnable);


                    if (viewModelBtnEnable != null) {
                        // read viewModel.btnEnable.getValue()
                        viewModelBtnEnableGetValue = viewModelBtnEnable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.btnEnable.getValue())
                    viewModelBtnEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBtnEnableGetValue);
                // The 0x20 and 0x10 bits record which colour branch was taken; they change only
                // the local dirtyFlags copy.
                if((dirtyFlags & 0xeL) != 0) {
                    // Example: btnEnable holding true sets 0x20 and later gives the button
                    // deep_black text. A value of false, or null, which safeUnbox turns into
                    // false, sets 0x10 and gives half_white.
                    if(viewModelBtnEnableGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModelBtnEnableGet ? @color/deep_black : @color/half_white
                    viewModelBtnEnableGetMboundView6AndroidColorDeepBlackMboundView6AndroidColorHalfWhite = ((viewModelBtnEnableGet) ? (getColorFromResource(mboundView6, R.color.deep_black)) : (getColorFromResource(mboundView6, R.color.half_white)));
            }
        }
        // batch finished

        if ((dirtyFlags & 0xcL) != 0) {

            // The title row, search icon, sort icon and button each get the view model's matching
            // handler; a null view model passes null and removes the handlers.
            this.mboundView1.setOnClickListener(viewModelTitleClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelSearchClickAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewModelSortClickAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelBtnClickAndroidViewViewOnClickListener);
            // Hands the view model's tab view holder class, or null, to
            // RecyclerBindings.bindViewHolder for rv.
            RecyclerBindings.bindViewHolder(this.rv, viewModelTabViewHolder);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleDataGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The enabled state and text colour come from the same boolean, so the colour always
            // matches whether the button can be clicked.
            this.mboundView6.setEnabled(viewModelBtnEnableGet);
            this.mboundView6.setTextColor(viewModelBtnEnableGetMboundView6AndroidColorDeepBlackMboundView6AndroidColorHalfWhite);
        }
    }
    // Listener Stub Implementations
    public static class TitleClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.message.file.FileViewModel value;
        /**
         * Returning null for a null model lets executeBindings install no listener at all, rather
         * than one that would dereference null on click.
         */
        public TitleClickListener setValue(com.lannoro.pi.ui.message.file.FileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value was non-null when this listener was handed to a view, because setValue returns
            // null otherwise.
            value.titleClick(arg0); 
        }
    }
    public static class SortClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.message.file.FileViewModel value;
        public SortClickListener setValue(com.lannoro.pi.ui.message.file.FileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.sortClick(arg0); 
        }
    }
    public static class BtnClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.message.file.FileViewModel value;
        public BtnClickListener setValue(com.lannoro.pi.ui.message.file.FileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.btnClick(arg0); 
        }
    }
    public static class SearchClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.message.file.FileViewModel value;
        public SearchClickListener setValue(com.lannoro.pi.ui.message.file.FileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.searchClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
