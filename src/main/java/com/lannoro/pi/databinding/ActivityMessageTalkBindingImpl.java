/*
 * Keeps the talk screen's views in step with a TalkViewModel in two phases. Change notifications
 * from setViewModel and onFieldChange record bits in mDirtyFlags under this object's lock and ask
 * for a rebind. executeBindings later takes those bits, reads the contentEt and nickName flows,
 * and writes their strings into contentEt and tvUserName. In the same pass it hands two reusable
 * click listeners to the layouts held in slots 2 and 3. mapBindings fills the view slots before
 * any of this, and sViewsWithIds supplies slots 5 to 14 by view id.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

/**
 * Passes thirteen views to ActivityMessageTalkBinding and keeps the two layouts at slots 2 and 3
 * in its own private fields, because only this class sets their click listeners.
 */
public class ActivityMessageTalkBindingImpl extends ActivityMessageTalkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.iv_avatar, 6);
        sViewsWithIds.put(R.id.ll_chat, 7);
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.rv, 9);
        sViewsWithIds.put(R.id.open_file, 10);
        sViewsWithIds.put(R.id.voice_button, 11);
        sViewsWithIds.put(R.id.btn_send_voice, 12);
        sViewsWithIds.put(R.id.xui_rl_voice, 13);
        sViewsWithIds.put(R.id.iv_chat_voice, 14);
    }
    // views
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUIRelativeLayout mboundView2;
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUIRelativeLayout mboundView3;
    // variables
    private JubClickListener mViewModelJubAndroidViewViewOnClickListener;
    private LocationClickListener mViewModelLocationAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set (-1L), so the binding counts as pending even before the
     * constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityMessageTalkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover indexes 0 to 14: the five views at 0 to 4 plus the ten ids listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMessageTalkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, slot 0 for contentEt and slot 1 for
        // nickName in onFieldChange; each cast must match the view's type in the layout or
        // construction throws ClassCastException.
        super(bindingComponent, root, 2
            , (com.lannoro.pi.widget.RecordAudioButton) bindings[12]
            , (android.widget.EditText) bindings[4]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (com.xuexiang.xui.widget.layout.XUIRelativeLayout) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (com.xuexiang.xui.widget.layout.XUIRelativeLayout) bindings[13]
            );
        // Clears the binding tags that mapBindings used to find these views, so the views keep no
        // leftover tag.
        this.contentEt.setTag(null);
        this.mboundView2 = (com.xuexiang.xui.widget.layout.XUIRelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.xuexiang.xui.widget.layout.XUIRelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.root.setTag(null);
        this.tvUserName.setTag(null);
        // setRootTag stores this binding on the root view; invalidateAll then queues the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit; it lies inside every mask executeBindings tests
                // (0xc, 0xd, 0xe), so the next pass rewrites both texts and both listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings, which is the only place the field is
            // zeroed.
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
            setViewModel((com.lannoro.pi.ui.message.talk.TalkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Any id other than 3 leaves the binding untouched and returns false, which tells the
            // caller this layout has no such variable.
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lannoro.pi.ui.message.talk.TalkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // 0x4 falls inside masks 0xc, 0xd and 0xe, so a new view model rereads both flows and
        // rebuilds both listeners.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration: 0 for contentEt, 1 for
        // nickName; any other slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContentEt((kotlinx.coroutines.flow.MutableStateFlow<String>) object, fieldId);
            case 1 :
                return onChangeViewModelNickName((kotlinx.coroutines.flow.MutableStateFlow<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContentEt(kotlinx.coroutines.flow.MutableStateFlow<String> ViewModelContentEt, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the bit; returning true makes the
        // base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickName(kotlinx.coroutines.flow.MutableStateFlow<String> ViewModelNickName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is matched only by mask 0xe, so a new nickname refreshes tvUserName
                    // and nothing else.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so a flow change that lands while the views are being
        // written sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannoro.pi.ui.message.talk.TalkViewModel viewModel = mViewModel;
        java.lang.String viewModelContentEtGetValue = null;
        JubClickListener viewModelJubAndroidViewViewOnClickListener = null;
        LocationClickListener viewModelLocationAndroidViewViewOnClickListener = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelNickName = null;
        java.lang.String viewModelNickNameGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelContentEt = null;

        // Example: contentEt emits and the flags are 0x1; 0x1 & 0xc is 0, so the listeners are
        // left alone, 0x1 & 0xd is nonzero, so contentEt is refreshed, and 0x1 & 0xe is 0, so
        // tvUserName is untouched.
        if ((dirtyFlags & 0xfL) != 0) {

            // With a null view model both listener locals stay null, so the step further down
            // removes the click listeners from both layouts.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {

                    if (mViewModelJubAndroidViewViewOnClickListener == null) {
                        mViewModelJubAndroidViewViewOnClickListener = new JubClickListener();
                    }
                    // Each listener object is created once per binding and reused; setValue only
                    // retargets it at the current view model.
                    viewModelJubAndroidViewViewOnClickListener = mViewModelJubAndroidViewViewOnClickListener.setValue(viewModel);

                    if (mViewModelLocationAndroidViewViewOnClickListener == null) {
                        mViewModelLocationAndroidViewViewOnClickListener = new LocationClickListener();
                    }
                    viewModelLocationAndroidViewViewOnClickListener = mViewModelLocationAndroidViewViewOnClickListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.contentEt
                    viewModelContentEt = viewModel.getContentEt();
                }
                // Points local field 0 at the current flow and drops the previous subscription;
                // with a null flow nothing is observed and the text is set to null.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelContentEt);

                if (viewModelContentEt != null) {
                    viewModelContentEtGetValue = viewModelContentEt.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.nickName
                    viewModelNickName = viewModel.getNickName();
                }
                // Same for slot 1: the view model's nickName flow replaces whichever flow was
                // observed before.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelNickName);

                if (viewModelNickName != null) {
                    viewModelNickNameGetValue = viewModelNickName.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentEt, viewModelContentEtGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Slot 2 gets the location handler and slot 3 the jub handler.
            this.mboundView2.setOnClickListener(viewModelLocationAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelJubAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, viewModelNickNameGetValue);
        }
    }
    // Listener Stub Implementations
    public static class JubClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.message.talk.TalkViewModel value;
        /**
         * Returns null when given null, so the view gets no listener at all rather than one whose
         * onClick would reach a null value.
         */
        public JubClickListener setValue(com.lannoro.pi.ui.message.talk.TalkViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings calls setValue only with a non-null model, so this forwards the
            // clicked view to the model bound at the last listener pass.
            this.value.jubClick(arg0); 
        }
    }
    public static class LocationClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.message.talk.TalkViewModel value;
        public LocationClickListener setValue(com.lannoro.pi.ui.message.talk.TalkViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.locationClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.contentEt
        flag 1 (0x2L): viewModel.nickName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
