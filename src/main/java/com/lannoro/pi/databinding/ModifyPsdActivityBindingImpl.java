/*
 * Keeps the password-change form in sync with its ModifyPsdViewModel in both directions. Each of
 * three observed state flows reports its emissions through onFieldChange, which sets one bit in
 * mDirtyFlags. executeBindings later takes and clears those bits and touches only the views whose
 * inputs are marked. Text typed into the two edit fields goes back into the model's flows through
 * the two inverse listeners. The cancel label forwards clicks to the model through a reused
 * listener holder. Every read and write of mDirtyFlags is guarded by synchronizing on the binding.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.lannoro.pi.R;

public class ModifyPsdActivityBindingImpl extends ModifyPsdActivityBinding {

    /**
     * There are no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Indices 5 to 8 are found by id, while 0 to
        // 4 are the views used by expressions and are located through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.xui_ll_save, 7);
        sViewsWithIds.put(R.id.savePsdTv, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Views 1 and 4 have no public field but receive the visibility and the click listener, so
     * private references are kept.
     */
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUILinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    private com.lannoro.pi.databinding.ModifyPsdActivityBindingImpl.ClickCancelListener mClickCancelListener;

    public ModifyPsdActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 9 covers indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ModifyPsdActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves one observed-field slot each for newPsd, display and oldPsd, matching
        // localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.xuexiang.xui.widget.edittext.ClearEditText) bindings[3]
            , (com.xuexiang.xui.widget.edittext.ClearEditText) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.xuexiang.xui.widget.layout.XUILinearLayout) bindings[7]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tags that mapBindings used to locate each expression view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.xuexiang.xui.widget.layout.XUILinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.newPsdEt.setTag(null);
        this.oldPsdEt.setTag(null);
        // Links the root view to this binding so the library can return it again for that view.
        setRootTag(root);
        // Field initializers have already run, so both inverse listeners exist before the first
        // pass installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x10, so one pass refreshes all
                // views. 0x10 alone gates installing the text watchers.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it at once, so repeated invalidations
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x10 left by invalidateAll, means executeBindings still
            // has work to do.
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
            setViewModel((com.lannoro.pi.ui.main.mine.ModifyPsdViewModel) variable);
        }
        else {
            // An unknown id is reported as unhandled rather than ignored silently.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lannoro.pi.ui.main.mine.ModifyPsdViewModel ViewModel) {
        // The model is stored before the flag and the notification, so any pass they trigger reads
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Masks 0x18, 0x19, 0x1a and 0x1c all include 0x8. A model swap therefore re-reads all
            // three flows and rebuilds the click listener, but does not reinstall the watchers.
            mDirtyFlags |= 0x8L;
        }
        // Listeners registered on this binding for property id 3 are told the model changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateStateFlowRegistration: 0 is newPsd, 1 is
        // display and 2 is oldPsd. Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewPsd((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDisplay((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelOldPsd((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNewPsd(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelNewPsd, int fieldId) {
        // Only fieldId 0 is acted on. Any other id leaves the flags unchanged and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplay(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelDisplay, int fieldId) {
        // Only the visibility branch tests 0x2. A display emission yields flags 0x2: 0x2 & 0x1a is
        // nonzero, while 0x2 & 0x19, 0x2 & 0x18 and 0x2 & 0x1c are all zero.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOldPsd(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelOldPsd, int fieldId) {
        // Bit 0x4 reaches only the oldPsd branch, through mask 0x1c.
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
            // The flags are copied and cleared under the lock, so changes during this pass set
            // fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelNewPsd = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelDisplay = null;
        java.lang.Boolean viewModelDisplayGetValue = null;
        boolean viewModelDisplayBoolean = false;
        int viewModelDisplayViewVISIBLEViewGONE = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelOldPsd = null;
        // The model is read once into a local, so the whole pass uses one instance even if
        // setViewModel runs meanwhile.
        com.lannoro.pi.ui.main.mine.ModifyPsdViewModel viewModel = mViewModel;
        java.lang.String viewModelNewPsdGetValue = null;
        com.lannoro.pi.databinding.ModifyPsdActivityBindingImpl.ClickCancelListener viewModelClickCancelAndroidViewViewOnClickListener = null;
        java.lang.String viewModelOldPsdGetValue = null;

        // 0x1f covers bits 0 to 4. With none of them set, nothing is read and every view step
        // below is skipped too, because each later mask lies within 0x1f.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x18 means a model swap or a full invalidation. With a null model the listener stays
            // null and the label loses its click handler.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel::clickCancel
                        viewModelClickCancelAndroidViewViewOnClickListener = (((mClickCancelListener == null) ? (mClickCancelListener = new com.lannoro.pi.databinding.ModifyPsdActivityBindingImpl.ClickCancelListener()) : mClickCancelListener).setViewModel21(viewModel));
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.newPsd
                            viewModelNewPsd = viewModel.getNewPsd();
                        }
                        // Registers this binding on the flow in slot 0 so its emissions reach
                        // onFieldChange. A null flow drops any earlier registration, so a model
                        // swap stops updates from the old flow.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelNewPsd);


                        // With no model or no flow the value stays null, and the field is set to
                        // no text.
                        if (viewModelNewPsd != null) {
                            // read viewModel.newPsd.getValue()
                            viewModelNewPsdGetValue = viewModelNewPsd.getValue();
                        }
            }
            // safeUnbox turns a missing model, flow or value into false, which shows the save
            // container. Only true hides it: display true gives View.GONE.
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.display
                            viewModelDisplay = viewModel.getDisplay();
                        }
                        // Uses the same registration as newPsd, with display in slot 1.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelDisplay);


                        if (viewModelDisplay != null) {
                            // read viewModel.display.getValue()
                            viewModelDisplayGetValue = viewModelDisplay.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.display.getValue())
                        viewModelDisplayBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayGetValue);
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelDisplayBoolean) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.display.getValue()) ? View.GONE : View.VISIBLE
                        viewModelDisplayViewVISIBLEViewGONE = ((viewModelDisplayBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.oldPsd
                            viewModelOldPsd = viewModel.getOldPsd();
                        }
                        // Slot 2 watches oldPsd the same way slot 0 watches newPsd.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelOldPsd);


                        if (viewModelOldPsd != null) {
                            // read viewModel.oldPsd.getValue()
                            viewModelOldPsdGetValue = viewModelOldPsd.getValue();
                        }
            }
        }
        // Each view write is gated by the same mask as the read that fed it, so a view is touched
        // only when its input may have changed.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView1.setVisibility(viewModelDisplayViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Passing null removes any earlier listener, which is what happens when the model is
            // null.
            this.mboundView4.setOnClickListener(viewModelClickCancelAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The adapter skips the write when the field already shows equal text. Echoing the
            // user's own edit back from the flow therefore neither resets the cursor nor loops.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPsdEt, viewModelNewPsdGetValue);
        }
        // Watchers are installed only on a full invalidation, which keeps each field from
        // collecting duplicate watchers on ordinary passes.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPsdEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPsdEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oldPsdEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oldPsdEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPsdEt, viewModelOldPsdGetValue);
        }
    }
    // Listener Stub Implementations
    public static class ClickCancelListener implements android.view.View.OnClickListener{
        /**
         * Holds the model that onClick calls. The same holder is reused on every pass instead of
         * being allocated each time.
         */
        public com.lannoro.pi.ui.main.mine.ModifyPsdViewModel value;
        /**
         * Returns null for a null model, so the caller installs no click listener at all.
         */
        public ClickCancelListener setViewModel21(com.lannoro.pi.ui.main.mine.ModifyPsdViewModel value) {
            this.value = value;
            return ((value == null) ? null : this);
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickCancel(arg0);
        }
    }
    /**
     * Runs through the watcher on each text change of the new-password field and writes the text
     * into newPsd. It does nothing when the model or the flow is null. The emission that follows
     * sets bit 0x1, and the rebind writes back the same text, which the adapter ignores.
     */
    private androidx.databinding.InverseBindingListener newPsdEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPsd.getValue()
            //         is viewModel.newPsd.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPsdEt);
            // localize variables for thread safety
            // viewModel
            com.lannoro.pi.ui.main.mine.ModifyPsdViewModel viewModel = mViewModel;
            // viewModel.newPsd
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelNewPsd = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.newPsd != null
            boolean viewModelNewPsdJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelNewPsd = viewModel.getNewPsd();

                viewModelNewPsdJavaLangObjectNull = (viewModelNewPsd) != (null);
                if (viewModelNewPsdJavaLangObjectNull) {




                    viewModelNewPsd.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the newPsd listener for the old-password field and the oldPsd flow, which use slot 2
     * and bit 0x4.
     */
    private androidx.databinding.InverseBindingListener oldPsdEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.oldPsd.getValue()
            //         is viewModel.oldPsd.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(oldPsdEt);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lannoro.pi.ui.main.mine.ModifyPsdViewModel viewModel = mViewModel;
            // viewModel.oldPsd
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelOldPsd = null;
            // viewModel.oldPsd != null
            boolean viewModelOldPsdJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelOldPsd = viewModel.getOldPsd();

                viewModelOldPsdJavaLangObjectNull = (viewModelOldPsd) != (null);
                if (viewModelOldPsdJavaLangObjectNull) {




                    viewModelOldPsd.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.newPsd
        flag 1 (0x2L): viewModel.display
        flag 2 (0x4L): viewModel.oldPsd
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.display.getValue() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.display.getValue() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
