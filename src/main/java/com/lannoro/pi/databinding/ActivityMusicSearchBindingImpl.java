/*
 * Concrete activity_music_search binding that keeps the search field and MusicSearchViewModel.data
 * in step both ways and passes the view model's view holder class to the list. A dirty-flag word
 * records whether the data flow emitted, the view model was replaced, or everything was
 * invalidated. executeBindings takes and clears those flags and runs only the updates the set bits
 * call for. An inverse listener writes each edit of the field back into the flow. The flow is
 * observed as local field 0, so its emissions come back through onFieldChange.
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

import app.scope.RecyclerBindings;

import kotlinx.coroutines.flow.MutableStateFlow;

public class ActivityMusicSearchBindingImpl extends ActivityMusicSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the back button is found by ID; slots 0 to 2 come from tagged views.
        sViewsWithIds.put(R.id.iv_back, 3);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityMusicSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMusicSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class that one observable field, the data flow at index 0, will be
        // registered.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.xuexiang.xui.widget.edittext.ClearEditText) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.rv.setTag(null);
        this.songSearchEt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that also attaches the text watcher in executeBindings, and
                // it passes the 0x7 and 0x6 checks, so it triggers every other update too.
                mDirtyFlags = 0x4L;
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
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.lannoro.pi.ui.music.search.MusicSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lannoro.pi.ui.music.search.MusicSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings re-read getViewHolder and data and re-register the
            // flow, but it does not attach the text watcher again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the flow registered through updateStateFlowRegistration; any
                // other id is not tracked and returns false.
                return onChangeViewModelData((MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(MutableStateFlow<java.lang.String> ViewModelData, int fieldId) {
        // Only field id 0 marks the text as dirty; returning true tells the base class to request
        // a rebind.
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDataGetValue = null;
        com.lannoro.pi.ui.music.search.MusicSearchViewModel viewModel = mViewModel;
        MutableStateFlow<java.lang.String> viewModelData = null;
        Class viewModelGetViewHolder = null;

        // Example: a flow emission leaves the flags at 0x1, so this block runs but the 0x6 branch
        // does not; the list keeps its holder and only the field text is refreshed.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getViewHolder()
                    viewModelGetViewHolder = viewModel.getViewHolder();
                }
            }


                // read viewModel.data
                viewModelData = (viewModel != null) ? viewModel.getData() : null;

                // Registering again on each pass moves observation to the current view model's
                // flow; a null flow drops the old registration.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelData);


                if (viewModelData != null) {
                    // read viewModel.data.value
                    viewModelDataGetValue = viewModelData.getValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Receives null when no view model is set.
            RecyclerBindings.bindViewHolder(this.rv, viewModelGetViewHolder);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs when any of the three bits is set; with no view model or no flow, the text is
            // set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.songSearchEt, viewModelDataGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The watcher is installed only under the invalidate bit, so replacing the view model
            // keeps the same listener, which reads mViewModel at the moment of each edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.songSearchEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, songSearchEtandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener songSearchEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the field's current text and stores it in viewModel.data; if the view model or its
        // flow is null, the edit is not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.data.value
            //         is viewModel.data.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(songSearchEt);
            // localize variables for thread safety
            // viewModel
            com.lannoro.pi.ui.music.search.MusicSearchViewModel viewModel = mViewModel;
            // viewModel.data
            MutableStateFlow<java.lang.String> viewModelData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.data != null
            boolean viewModelDataJavaLangObjectNull = false;




            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // getData is read at edit time, so a flow the view model swapped in after the last
                // rebind still receives the text.
                viewModelData = viewModel.getData();

                viewModelDataJavaLangObjectNull = (viewModelData) != (null);
                if (viewModelDataJavaLangObjectNull) {




                    viewModelData.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): viewModel.data
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
