/*
 * Binds a NormalDialogModel to a dialog made of an XUILinearLayout root and four TextViews. It
 * fills the title, message, cancel and confirm text from the model's config and wires the two
 * buttons. Setting the model raises dirty bit 0x1 and requests a rebind. executeBindings later
 * takes and clears the dirty bits under the object lock, reads the config, and pushes text and
 * listeners to the views. Confirm clicks go through a reused ModelClickListener to the model's
 * submit, while cancel clicks go through a ClickCallback to _internalCallbackOnClick and the
 * model's dismiss.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickCallback;

/**
 * 普通 dialog
 */
public class DialogNormalBindingImpl extends DialogNormalBinding implements ClickCallback.ClickCallbackOwner {

    /**
     * Both tables are null, so the five slots given to mapBindings hold only the layout's bound
     * views, with no included layouts and no id-only views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUILinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Created on the first bind that has a model, then reused; later binds only swap the model it
     * points to.
     */
    private DialogNormalBindingImpl.ModelClickListener mModelSubmitAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means a new model and 0x2 a full invalidation. Bits 0x4 and 0x8 appear only in the
     * local copy inside executeBindings, to record which message branch applies. The starting
     * value -1 is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public DialogNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, 1 the title, 2 the content view given to the superclass as
        // tvDialogContent, 3 cancel and 4 confirm, as executeBindings uses them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.xuexiang.xui.widget.layout.XUILinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvDialogContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 1);
        // Sets bit 0x2, so the first executeBindings installs the cancel listener even before any
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, dropping any pending 0x1; this is harmless because
                // 0x2 alone passes every 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2, the model, is accepted; any other id leaves the binding unchanged
        // and returns false.
        if (2 == variableId) {
            setModel((com.lannoro.pi.model.NormalDialogModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.lannoro.pi.model.NormalDialogModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property id 2, the same id setVariable accepts, to callbacks registered on
        // this binding.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and zeroing the flags in one locked step means a change made while binding raises
        // fresh bits and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelConfigError = false;
        java.lang.String modelConfigMessage = null;
        java.lang.String modelConfigConfirmText = null;
        com.lannoro.pi.model.NormalDialogModel.Companion.ConfigBean modelConfig = null;
        com.lannoro.pi.databinding.DialogNormalBindingImpl.ModelClickListener androidViewViewOnClickListenerAny = null;
        java.lang.String modelConfigTitle = null;
        java.lang.String modelConfigCancelText = null;
        com.lannoro.pi.model.NormalDialogModel model = mModel;
        java.lang.CharSequence modelConfigMessageJavaLangStringNull = null;
        java.lang.CharSequence modelConfigSpannableMessage = null;

        // 0x3 covers both a new model and a full invalidation. With a null model every local stays
        // null, so the views below are cleared and the confirm listener removed.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read androidViewViewOnClick
                    if (mModelSubmitAndroidViewViewOnClickListener == null) {
                        mModelSubmitAndroidViewViewOnClickListener = new com.lannoro.pi.databinding.DialogNormalBindingImpl.ModelClickListener();
                    }
                    // The model is non-null here, so setValue returns the same listener instance
                    // with its model updated.
                    androidViewViewOnClickListenerAny = mModelSubmitAndroidViewViewOnClickListener.setValue(model);
                    // read model.config
                    modelConfig = model.getConfig();
                }


                if (modelConfig != null) {
                    // read model.config.message
                    modelConfigMessage = modelConfig.getMessage();
                    // read model.config.title
                    modelConfigTitle = modelConfig.getTitle();
                    // read model.config.confirmText
                    modelConfigConfirmText = modelConfig.getConfirmText();
                    // read model.config.cancelText
                    modelConfigCancelText = modelConfig.getCancelText();
                }

            if((dirtyFlags & 0x3L) != 0) {
                // read (model.config.message) == null
                modelConfigError = (modelConfigMessage) == (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelConfigError) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            }
                // spannableMessage is read only on the 0x8 branch, so a config with a plain
                // message never has its getter called.
                if ((dirtyFlags & 0x8L) != 0) {

                        if (modelConfig != null) {
                            // read model.config.spannableMessage
                            modelConfigSpannableMessage = modelConfig.getSpannableMessage();
                        }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read ((model.config.message) == null) ? (model.config.spannableMessage) : (model.config.message)
                modelConfigMessageJavaLangStringNull = ((modelConfigError) ? (modelConfigSpannableMessage) : (modelConfigMessage));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelConfigTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelConfigCancelText);
            this.mboundView4.setOnClickListener(androidViewViewOnClickListenerAny);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelConfigConfirmText);
            // setText takes a CharSequence, so the plain String and the spannable go through the
            // same call.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDialogContent, modelConfigMessageJavaLangStringNull);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The callback object never changes and reads mModel only when clicked, so it is
            // installed on full invalidation alone, not on every model change.
            this.mboundView3.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.lannoro.pi.model.NormalDialogModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // The model is read at click time; with none set, the click is ignored.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.dismiss();
        }
    }

    // forwards clicks to the model's submit
    public static class ModelClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.model.NormalDialogModel model;

        public ModelClickListener setValue(com.lannoro.pi.model.NormalDialogModel model) {
            this.model = model;
            // Returning null for a null model makes executeBindings install no listener rather
            // than one with nothing to call.
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // There is no null check; this relies on setValue having returned this instance, which
            // happens only for a non-null model.
            this.model.submit(arg0);
        }
    }
}
