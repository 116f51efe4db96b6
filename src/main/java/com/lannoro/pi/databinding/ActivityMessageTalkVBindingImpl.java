/*
 * Drives the second talk layout from a TalkViewModel in two phases. Change notifications record
 * bits in mDirtyFlags under the instance lock and ask for a rebind. executeBindings later
 * snapshots those bits, reads the view model and writes only the views whose masks match. Each
 * relevant pass re-points the flow subscriptions through updateStateFlowRegistration, and
 * onFieldChange switches on those same slot numbers. Three listener objects are made lazily and
 * kept for the binding's life, and setValue retargets each one instead of rebuilding it.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

/**
 * Binds TalkViewModel to the talk screen. contentEt and tvUserName get their text from two flows,
 * and layJuBao, layLocationRootView and the attachment word (slot 15) get click handlers. The four
 * dirty bits are listed at the end.
 */
public class ActivityMessageTalkVBindingImpl extends ActivityMessageTalkVBinding  {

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
    private final android.widget.TextView mboundView15;
    // variables
    private AppendixClickListener mViewModelAppendixClickAndroidViewViewOnClickListener;
    private JubClickListener mViewModelJubAndroidViewViewOnClickListener;
    private LocationClickListener mViewModelLocationAndroidViewViewOnClickListener;
    /**
     * -1L marks everything dirty from the start; the constructor's invalidateAll then sets exactly
     * 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityMessageTalkVBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 16 covers slots 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityMessageTalkVBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the order of the base constructor's parameters; slot 3 goes to layJuBao
        // and slot 2 to layLocationRootView, which decides which layout gets which listener in
        // executeBindings.
        super(bindingComponent, root, 2
            , (com.lannoro.pi.widget.RecordAudioButton) bindings[12]
            , (android.widget.EditText) bindings[4]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.xuexiang.xui.widget.layout.XUIRelativeLayout) bindings[3]
            , (com.xuexiang.xui.widget.layout.XUIRelativeLayout) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (com.xuexiang.xui.widget.layout.XUIRelativeLayout) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (com.xuexiang.xui.widget.layout.XUIRelativeLayout) bindings[13]
            );
        this.contentEt.setTag(null);
        this.layJuBao.setTag(null);
        this.layLocationRootView.setTag(null);
        // Slot 15 has no public field in the base class, so this binding keeps its own reference
        // to attach the click listener.
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.root.setTag(null);
        this.tvUserName.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll queues the first pass
        // with bit 0x8.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone already matches every mask executeBindings
                // tests, so earlier bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use, so a bit set on another thread is seen
            // here.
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
            // Unknown ids are ignored and reported as false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lannoro.pi.ui.message.talk.TalkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 selects all three groups in executeBindings: the listeners, contentEt and
            // tvUserName.
            mDirtyFlags |= 0x4L;
        }
        // Property id 3 is the same id setVariable accepts for the view model.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts hold because executeBindings registers only MutableStateFlow<String> values in
        // slots 0 and 1.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContentEt((kotlinx.coroutines.flow.MutableStateFlow<String>) object, fieldId);
            case 1 :
                return onChangeViewModelNickName((kotlinx.coroutines.flow.MutableStateFlow<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContentEt(kotlinx.coroutines.flow.MutableStateFlow<String> ViewModelContentEt, int fieldId) {
        // fieldId 0 stands for the whole value; other ids are ignored, and returning true asks the
        // base class to rebind.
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
                    // Example: nickName emits, mDirtyFlags becomes 0x2, and the next pass touches
                    // only tvUserName, since 0x2 matches mask 0xe alone.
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
            // Takes and resets the bits together inside the lock, so bits set by a change during
            // this pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannoro.pi.ui.message.talk.TalkViewModel viewModel = mViewModel;
        java.lang.String viewModelContentEtGetValue = null;
        LocationClickListener viewModelLocationAndroidViewViewOnClickListener = null;
        JubClickListener viewModelJubAndroidViewViewOnClickListener = null;
        AppendixClickListener viewModelAppendixClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelNickNameGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelContentEt = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelNickName = null;

        // 0xf is the union of all four bits, so a pass with no bits set skips every read.
        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xc means the model was replaced or everything was invalidated; a flow emission
            // alone never rebuilds the listeners.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {

                    if (mViewModelLocationAndroidViewViewOnClickListener == null) {
                        mViewModelLocationAndroidViewViewOnClickListener = new LocationClickListener();
                    }
                    // Inside this guard the model is non-null, so setValue returns the shared
                    // listener itself; when the guard fails the locals stay null and the views
                    // lose their listeners further down.
                    viewModelLocationAndroidViewViewOnClickListener = mViewModelLocationAndroidViewViewOnClickListener.setValue(viewModel);

                    if (mViewModelJubAndroidViewViewOnClickListener == null) {
                        mViewModelJubAndroidViewViewOnClickListener = new JubClickListener();
                    }
                    viewModelJubAndroidViewViewOnClickListener = mViewModelJubAndroidViewViewOnClickListener.setValue(viewModel);

                    if (mViewModelAppendixClickAndroidViewViewOnClickListener == null) {
                        mViewModelAppendixClickAndroidViewViewOnClickListener = new AppendixClickListener();
                    }
                    viewModelAppendixClickAndroidViewViewOnClickListener = mViewModelAppendixClickAndroidViewViewOnClickListener.setValue(viewModel);
            }
            // 0xd is contentEt's own bit plus 0x4 and 0x8, so the flow is read again when it
            // emitted or when the model changed.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.contentEt
                    viewModelContentEt = viewModel.getContentEt();
                }
                // Re-registers slot 0 on the current flow and drops any previous one, so emissions
                // from a replaced model's flow stop marking this binding dirty.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelContentEt);

                if (viewModelContentEt != null) {
                    // A null model or null flow leaves the text null, and contentEt is then
                    // cleared.
                    viewModelContentEtGetValue = viewModelContentEt.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.nickName
                    viewModelNickName = viewModel.getNickName();
                }
                // Slot 1 follows the same pattern for nickName.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelNickName);

                if (viewModelNickName != null) {
                    viewModelNickNameGetValue = viewModelNickName.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // TextViewBindingAdapter.setText skips the write when the new text has the same
            // characters as the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentEt, viewModelContentEtGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Because slot 3 is layJuBao, the jub handler lands there and the location handler
            // goes on slot 2.
            this.layJuBao.setOnClickListener(viewModelJubAndroidViewViewOnClickListener);
            this.layLocationRootView.setOnClickListener(viewModelLocationAndroidViewViewOnClickListener);
            this.mboundView15.setOnClickListener(viewModelAppendixClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, viewModelNickNameGetValue);
        }
    }
    // Listener Stub Implementations
    public static class LocationClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.message.talk.TalkViewModel value;
        public LocationClickListener setValue(com.lannoro.pi.ui.message.talk.TalkViewModel value) {
            this.value = value;
            // Returning null for a null model keeps the view from holding a listener that has no
            // target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings calls setValue only with a non-null model, so locationClick runs on
            // the model bound at the last listener pass.
            this.value.locationClick(arg0); 
        }
    }
    public static class JubClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.message.talk.TalkViewModel value;
        public JubClickListener setValue(com.lannoro.pi.ui.message.talk.TalkViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.jubClick(arg0); 
        }
    }
    public static class AppendixClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.message.talk.TalkViewModel value;
        public AppendixClickListener setValue(com.lannoro.pi.ui.message.talk.TalkViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on slot 15 to appendixClick on that same model, passing the clicked
            // view.
            this.value.appendixClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.contentEt
        flag 1 (0x2L): viewModel.nickName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
