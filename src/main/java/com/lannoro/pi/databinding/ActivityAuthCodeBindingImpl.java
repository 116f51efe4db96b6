/*
 * Keeps an authorization-code screen in step with an AuthCodeViewModel, whose properties are
 * StateFlows. It binds six slot texts, each with a paired placeholder layout, a Second text with a
 * retry control, two error-state panels and an info text, and it copies an edit field's typed text
 * back into the view model's Code. setViewModel, the flow-change handlers and invalidateAll each
 * OR a bit into mDirtyFlags under the object lock and then ask for a rebind. executeBindings later
 * takes and clears those bits, re-reads only the dirty groups, re-registers their flow listeners
 * and writes the results to the views. The edit field's watcher is attached only on a full
 * refresh, and one retry listener object is kept and re-pointed at the current view model.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.user.auth.AuthCodeViewModel;

/**
 * The parent binding holds et, sendInfoTv, mViewModel and the two id-only views; this subclass
 * adds the tagged views, the dirty-flag bookkeeping and all value-to-view logic.
 */
public class ActivityAuthCodeBindingImpl extends ActivityAuthCodeBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views carry an id but no binding expression: iv_back goes to slot 20 and
        // showCodeLl to slot 21 of the bindings array, after the tagged slots 0 to 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 20);
        sViewsWithIds.put(R.id.showCodeLl, 21);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * The views are paired 4/5, 6/7, 8/9, 10/11, 12/13 and 14/15, each a frame layout with a text
     * view: Code1 to Code6 go into the text views in that order, and each frame becomes GONE once
     * its Code value is non-empty.
     */
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUIFrameLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUIFrameLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUIFrameLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * mboundView17 is visible while CodeCheckError is false and mboundView18 while it is true, so
     * after each bind of that group exactly one of the two is shown.
     */
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUILinearLayout mboundView17;
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUILinearLayout mboundView18;
    /**
     * mboundView19 and mboundView3 share the retry click listener; mboundView2 shows Second's
     * value and mboundView3 is visible only when that value equals RetryBtn.
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUIFrameLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUIFrameLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUIFrameLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    private com.lannoro.pi.databinding.ActivityAuthCodeBindingImpl.RetryClickListener mViewModelClickRetryAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    private androidx.databinding.InverseBindingListener etandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the watched edit text changes and copies its current text into viewModel.Code.
        // If the view model or its Code flow is null, the typed text is dropped without error. A
        // successful set comes back through local field 5, and that rebind writes the same text to
        // et again.
        @Override
        public void onChange() {
            // Inverse of viewModel.Code.value
            //         is viewModel.Code.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(et);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lannoro.pi.ui.user.auth.AuthCodeViewModel viewModel = mViewModel;
            // viewModel.Code != null
            boolean viewModelCodeJavaLangObjectNull = false;
            // viewModel.Code
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelCode = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCode = viewModel.getCode();

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {




                    // A StateFlow ignores a value equal to its current one, so only real edits
                    // emit and reach the Code listener.
                    viewModelCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 22-slot array, 20 tagged views plus the two id-only ones,
     * which the private constructor then unpacks into fields.
     */
    public ActivityAuthCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityAuthCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable local fields, matching the ten onFieldChange cases and
        // the registration ids 0 to 9 used in executeBindings; slots 16, 20, 1 and 21 go to the
        // parent's view fields.
        super(bindingComponent, root, 10
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            );
        // mapBindings finds the bound views by their tags; once a view is stored in a field its
        // tag is cleared.
        this.et.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.xuexiang.xui.widget.layout.XUIFrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.xuexiang.xui.widget.layout.XUIFrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.xuexiang.xui.widget.layout.XUIFrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (com.xuexiang.xui.widget.layout.XUILinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (com.xuexiang.xui.widget.layout.XUILinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.xuexiang.xui.widget.layout.XUIFrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.xuexiang.xui.widget.layout.XUIFrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.xuexiang.xui.widget.layout.XUIFrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.sendInfoTv.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the starting all-ones mDirtyFlags with the single full-refresh bit and
        // schedules the first bind, which also attaches the edit-text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the full-refresh bit and is part of every group mask from 0xc01 to
                // 0xe00, so every group reruns; on its own it also gates the watcher attachment.
                // Assigning instead of OR-ing is enough because this bit covers every other
                // pending bit.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value that mDirtyFlags holds
            // before the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the generated id of the viewModel variable; any other id is left unset and the
        // method returns false.
        if (3 == variableId) {
            setViewModel((com.lannoro.pi.ui.user.auth.AuthCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lannoro.pi.ui.user.auth.AuthCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x400 marks the view model itself as replaced and is part of every group mask, so
            // the next bind re-reads all ten flows from the new view model and moves every flow
            // listener onto them.
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that property 3, the view model, changed.
        notifyPropertyChanged(3);
        // requestRebind schedules executeBindings instead of running it now, so several setters in
        // a row collapse into one bind.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration ids passed to updateStateFlowRegistration: 0
        // Second, 1 CodeCheckError, 2 Code3, 3 Code5, 4 Code1, 5 Code, 6 SendInfo, 7 Code6, 8
        // Code2, 9 Code4. Each handler sets bit 1 << id, so id 5 sets 0x20. A true result makes
        // the base class request a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSecond((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCodeCheckError((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCode3((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCode5((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCode1((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCode((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelSendInfo((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelCode6((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelCode2((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelCode4((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change reported for a flow, marks the group dirty; any other
     * id is ignored and yields false. The other nine handlers follow the same pattern, each with
     * its own bit.
     */
    private boolean onChangeViewModelSecond(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeCheckError(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelCodeCheckError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode3(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelCode3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode5(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelCode5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode1(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelCode1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendInfo(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelSendInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode6(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelCode6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode2(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelCode2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode4(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelCode4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // bind sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel may be null; every read below is null-guarded, so a null view model binds
        // null texts, zero lengths and false flags.
        com.lannoro.pi.ui.user.auth.AuthCodeViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelSecond = null;
        java.lang.String viewModelRetryBtn = null;
        java.lang.String viewModelSecondValue = null;
        boolean viewModelSecondEqualsRetryBtn = false;
        int viewModelSecondEqualsRetryBtnVisibility = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelCodeCheckError = null;
        java.lang.Boolean viewModelCodeCheckErrorValue = null;
        boolean viewModelCodeCheckErrorViewDataBindingSafeUnboxViewModelCodeCheckError = false;
        int viewModelCodeCheckErrorViewDataBindingSafeUnboxViewModelCodeCheckErrorInt = 0;
        int viewModelCodeCheckErrorViewDataBindingSafeUnboxViewModelCodeCheckErrorInt1 = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelCode3 = null;
        java.lang.String viewModelCode3Value = null;
        boolean viewModelCode3NotEmpty = false;
        int viewModelCode3Visibility = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelCode5 = null;
        java.lang.String viewModelCode5Value = null;
        boolean viewModelCode5NotEmpty = false;
        int viewModelCode5Visibility = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelCode1 = null;
        java.lang.String viewModelCode1Value = null;
        boolean viewModelCode1NotEmpty = false;
        int viewModelCode1Visibility = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelCode = null;
        java.lang.String viewModelCodeValue = null;
        int viewModelCodeLength = 0;
        boolean viewModelCodeLengthIs1 = false;
        boolean viewModelCodeLengthIs2 = false;
        boolean viewModelCodeLengthIs3 = false;
        boolean viewModelCodeLengthIs4 = false;
        boolean viewModelCodeLengthIs5 = false;
        int mboundView5TextColor = 0;
        int mboundView7TextColor = 0;
        int mboundView9TextColor = 0;
        int mboundView11TextColor = 0;
        int mboundView13TextColor = 0;
        int mboundView15TextColor = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelSendInfo = null;
        java.lang.String viewModelSendInfoValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelCode6 = null;
        java.lang.String viewModelCode6Value = null;
        boolean viewModelCode6NotEmpty = false;
        int viewModelCode6Visibility = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelCode2 = null;
        java.lang.String viewModelCode2Value = null;
        boolean viewModelCode2NotEmpty = false;
        int viewModelCode2Visibility = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelCode4 = null;
        java.lang.String viewModelCode4Value = null;
        boolean viewModelCode4NotEmpty = false;
        int viewModelCode4Visibility = 0;
        android.view.View.OnClickListener viewModelClickRetryAndroidViewViewOnClickListener = null;

        // 0xfff covers the ten field bits plus 0x400 and 0x800. Each group below runs when its own
        // field bit or either refresh bit is set; for example, after only Code3 changes (0x4),
        // only the 0xc04 group re-reads its flow and rewrites its views.
        if ((dirtyFlags & 0xfffL) != 0) {


            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.Second
                        viewModelSecond = viewModel.getSecond();
                        // read viewModel.RetryBtn
                        viewModelRetryBtn = viewModel.getRetryBtn();
                    }
                    // Registering a flow in slot 0 replaces any listener on the previous one, and
                    // a null flow clears the slot, so swapping or dropping the view model stops
                    // updates from the old flow.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelSecond);


                    if (viewModelSecond != null) {
                        // read viewModel.Second.value
                        viewModelSecondValue = viewModelSecond.getValue();
                    }

                    // equals is called on Second's value. A null Second therefore leaves the flag
                    // false, and a null RetryBtn compares unequal. When Second equals RetryBtn,
                    // mboundView3 gets VISIBLE; any other value gives GONE.
                    if (viewModelSecondValue != null) {
                        viewModelSecondEqualsRetryBtn = viewModelSecondValue.equals(viewModelRetryBtn);
                    }
                if((dirtyFlags & 0xc01L) != 0) {
                    if(viewModelSecondEqualsRetryBtn) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read viewModel.Second.value.equals(viewModel.RetryBtn) ? View.VISIBLE : View.GONE
                    viewModelSecondEqualsRetryBtnVisibility = ((viewModelSecondEqualsRetryBtn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.CodeCheckError
                        viewModelCodeCheckError = viewModel.getCodeCheckError();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelCodeCheckError);


                    // safeUnbox turns a null value, or a missing flow, into false, so with no
                    // error value mboundView17 is shown and mboundView18 is hidden.
                    if (viewModelCodeCheckError != null) {
                        // read viewModel.CodeCheckError.value
                        viewModelCodeCheckErrorValue = viewModelCodeCheckError.getValue();
                    }


                    // read viewModel.CodeCheckError.value
                    viewModelCodeCheckErrorViewDataBindingSafeUnboxViewModelCodeCheckError = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCodeCheckErrorValue);
                if((dirtyFlags & 0xc02L) != 0) {
                    if(viewModelCodeCheckErrorViewDataBindingSafeUnboxViewModelCodeCheckError) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read !viewModel.CodeCheckError.value ? View.VISIBLE : View.GONE
                    viewModelCodeCheckErrorViewDataBindingSafeUnboxViewModelCodeCheckErrorInt = ((!viewModelCodeCheckErrorViewDataBindingSafeUnboxViewModelCodeCheckError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.CodeCheckError.value ? View.VISIBLE : View.GONE
                    viewModelCodeCheckErrorViewDataBindingSafeUnboxViewModelCodeCheckErrorInt1 = ((viewModelCodeCheckErrorViewDataBindingSafeUnboxViewModelCodeCheckError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot emptiness works like this: a null or empty Code3 gives length 0 and VISIBLE for
            // mboundView8, while "7" gives length 1 and hides it. The Code1, Code2, Code4, Code5
            // and Code6 groups below repeat this for their own layouts.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.Code3
                        viewModelCode3 = viewModel.getCode3();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelCode3);


                    if (viewModelCode3 != null) {
                        // read viewModel.Code3.value
                        viewModelCode3Value = viewModelCode3.getValue();
                    }


                    // read viewModel.Code3.value.length() > 0
                    viewModelCode3NotEmpty = ((viewModelCode3Value != null) ? (viewModelCode3Value.length()) : (0)) > (0);
                if((dirtyFlags & 0xc04L) != 0) {
                    if(viewModelCode3NotEmpty) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read viewModel.Code3.value.length() > 0 ? View.GONE : View.VISIBLE
                    viewModelCode3Visibility = ((viewModelCode3NotEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.Code5
                        viewModelCode5 = viewModel.getCode5();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelCode5);


                    if (viewModelCode5 != null) {
                        // read viewModel.Code5.value
                        viewModelCode5Value = viewModelCode5.getValue();
                    }


                    // read viewModel.Code5.value.length() > 0
                    viewModelCode5NotEmpty = ((viewModelCode5Value != null) ? (viewModelCode5Value.length()) : (0)) > (0);
                if((dirtyFlags & 0xc08L) != 0) {
                    if(viewModelCode5NotEmpty) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }


                    // read viewModel.Code5.value.length() > 0 ? View.GONE : View.VISIBLE
                    viewModelCode5Visibility = ((viewModelCode5NotEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.Code1
                        viewModelCode1 = viewModel.getCode1();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelCode1);


                    if (viewModelCode1 != null) {
                        // read viewModel.Code1.value
                        viewModelCode1Value = viewModelCode1.getValue();
                    }


                    // read viewModel.Code1.value.length() > 0
                    viewModelCode1NotEmpty = ((viewModelCode1Value != null) ? (viewModelCode1Value.length()) : (0)) > (0);
                if((dirtyFlags & 0xc10L) != 0) {
                    if(viewModelCode1NotEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.Code1.value.length() > 0 ? View.GONE : View.VISIBLE
                    viewModelCode1Visibility = ((viewModelCode1NotEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The full Code value drives the highlight colours of the slot text views: its length,
            // taken as 0 when null, is compared with 1 to 5.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.Code
                        viewModelCode = viewModel.getCode();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelCode);


                    if (viewModelCode != null) {
                        // read viewModel.Code.value
                        viewModelCodeValue = viewModelCode.getValue();
                    }


                    // read viewModel.Code.value.length()
                    if (viewModelCodeValue != null) {
                        // Example: Code "123" has length 3, so mboundView9 gets txt_green and the
                        // other slot texts get txt_white; a null or empty Code leaves every slot
                        // white.
                        viewModelCodeLength = viewModelCodeValue.length();
                    }
                    // read viewModel.Code.value.length() == 3
                    viewModelCodeLengthIs3 = (viewModelCodeLength) == (3);
                    // read viewModel.Code.value.length() == 4
                    viewModelCodeLengthIs4 = (viewModelCodeLength) == (4);
                    // read viewModel.Code.value.length() == 5
                    viewModelCodeLengthIs5 = (viewModelCodeLength) == (5);
                    // read viewModel.Code.value.length() == 1
                    viewModelCodeLengthIs1 = (viewModelCodeLength) == (1);
                    // read viewModel.Code.value.length() == 2
                    viewModelCodeLengthIs2 = (viewModelCodeLength) == (2);
                if((dirtyFlags & 0xc20L) != 0) {
                    if(viewModelCodeLengthIs3) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0xc20L) != 0) {
                    if(viewModelCodeLengthIs4) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                if((dirtyFlags & 0xc20L) != 0) {
                    if(viewModelCodeLengthIs5) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if((dirtyFlags & 0xc20L) != 0) {
                    if(viewModelCodeLengthIs1) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0xc20L) != 0) {
                    if(viewModelCodeLengthIs2) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read viewModel.Code.value.length() == 3 ? @color/txt_green : @color/txt_white
                    mboundView9TextColor = ((viewModelCodeLengthIs3) ? (getColorFromResource(mboundView9, R.color.txt_green)) : (getColorFromResource(mboundView9, R.color.txt_white)));
                    // read viewModel.Code.value.length() == 4 ? @color/txt_green : @color/txt_white
                    mboundView11TextColor = ((viewModelCodeLengthIs4) ? (getColorFromResource(mboundView11, R.color.txt_green)) : (getColorFromResource(mboundView11, R.color.txt_white)));
                    // read viewModel.Code.value.length() == 5 ? @color/txt_green : @color/txt_white
                    mboundView15TextColor = ((viewModelCodeLengthIs5) ? (getColorFromResource(mboundView15, R.color.txt_green)) : (getColorFromResource(mboundView15, R.color.txt_white)));
                    // read viewModel.Code.value.length() == 5 ? @color/txt_green : @color/txt_white
                    mboundView13TextColor = ((viewModelCodeLengthIs5) ? (getColorFromResource(mboundView13, R.color.txt_green)) : (getColorFromResource(mboundView13, R.color.txt_white)));
                    // read viewModel.Code.value.length() == 1 ? @color/txt_green : @color/txt_white
                    mboundView5TextColor = ((viewModelCodeLengthIs1) ? (getColorFromResource(mboundView5, R.color.txt_green)) : (getColorFromResource(mboundView5, R.color.txt_white)));
                    // read viewModel.Code.value.length() == 2 ? @color/txt_green : @color/txt_white
                    mboundView7TextColor = ((viewModelCodeLengthIs2) ? (getColorFromResource(mboundView7, R.color.txt_green)) : (getColorFromResource(mboundView7, R.color.txt_white)));
            }
            // SendInfo has no derived values; its text goes straight to sendInfoTv.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.SendInfo
                        viewModelSendInfo = viewModel.getSendInfo();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelSendInfo);


                    if (viewModelSendInfo != null) {
                        // read viewModel.SendInfo.value
                        viewModelSendInfoValue = viewModelSendInfo.getValue();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.Code6
                        viewModelCode6 = viewModel.getCode6();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelCode6);


                    if (viewModelCode6 != null) {
                        // read viewModel.Code6.value
                        viewModelCode6Value = viewModelCode6.getValue();
                    }


                    // read viewModel.Code6.value.length() > 0
                    viewModelCode6NotEmpty = ((viewModelCode6Value != null) ? (viewModelCode6Value.length()) : (0)) > (0);
                if((dirtyFlags & 0xc80L) != 0) {
                    if(viewModelCode6NotEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.Code6.value.length() > 0 ? View.GONE : View.VISIBLE
                    viewModelCode6Visibility = ((viewModelCode6NotEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xd00 is 0x800 | 0x400 | 0x100, Code2's bit for local field 8.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.Code2
                        viewModelCode2 = viewModel.getCode2();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelCode2);


                    if (viewModelCode2 != null) {
                        // read viewModel.Code2.value
                        viewModelCode2Value = viewModelCode2.getValue();
                    }


                    // read viewModel.Code2.value.length() > 0
                    viewModelCode2NotEmpty = ((viewModelCode2Value != null) ? (viewModelCode2Value.length()) : (0)) > (0);
                if((dirtyFlags & 0xd00L) != 0) {
                    if(viewModelCode2NotEmpty) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }


                    // read viewModel.Code2.value.length() > 0 ? View.GONE : View.VISIBLE
                    viewModelCode2Visibility = ((viewModelCode2NotEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xe00 is 0x800 | 0x400 | 0x200, Code4's bit for local field 9.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.Code4
                        viewModelCode4 = viewModel.getCode4();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 9, viewModelCode4);


                    if (viewModelCode4 != null) {
                        // read viewModel.Code4.value
                        viewModelCode4Value = viewModelCode4.getValue();
                    }


                    // read viewModel.Code4.value.length() > 0
                    viewModelCode4NotEmpty = ((viewModelCode4Value != null) ? (viewModelCode4Value.length()) : (0)) > (0);
                if((dirtyFlags & 0xe00L) != 0) {
                    if(viewModelCode4NotEmpty) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }


                    // read viewModel.Code4.value.length() > 0 ? View.GONE : View.VISIBLE
                    viewModelCode4Visibility = ((viewModelCode4NotEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The click listener depends only on the view model, so it is handled only on the two
            // refresh bits. With a null view model the local stays null and both views get a null
            // listener; otherwise the one cached RetryClickListener is re-pointed and reused.
            if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
                    // read viewModel::clickRetry
                    if (mViewModelClickRetryAndroidViewViewOnClickListener == null) {
                        mViewModelClickRetryAndroidViewViewOnClickListener = new RetryClickListener();
                    }
                    viewModelClickRetryAndroidViewViewOnClickListener = mViewModelClickRetryAndroidViewViewOnClickListener.setValue(viewModel);
            }
        }
        // Views are written only after all values are computed. Each block uses the same mask as
        // the group that computed its values, so views of skipped groups are left as they are.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.mboundView19.setOnClickListener(viewModelClickRetryAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelClickRetryAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSecondValue);
            // Visibility is written on every pass of this group, even when the equality result has
            // not changed.
            this.mboundView3.setVisibility(viewModelSecondEqualsRetryBtnVisibility);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            this.mboundView17.setVisibility(viewModelCodeCheckErrorViewDataBindingSafeUnboxViewModelCodeCheckErrorInt);
            // The two panels get opposite values from the same unboxed flag.
            this.mboundView18.setVisibility(viewModelCodeCheckErrorViewDataBindingSafeUnboxViewModelCodeCheckErrorInt1);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelCode3Value);
            // Each slot block writes its text and its frame visibility together, from the same
            // Code value read in the same pass.
            this.mboundView8.setVisibility(viewModelCode3Visibility);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelCode5Value);
            this.mboundView12.setVisibility(viewModelCode5Visibility);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCode1Value);
            this.mboundView4.setVisibility(viewModelCode1Visibility);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // et receives Code's value; the adapter's setText returns early when the contents
            // already match, so text echoed back from the inverse listener does not rewrite the
            // field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.et, viewModelCodeValue);
            // All six colours are recomputed from the one Code length and written together
            // whenever the Code group is dirty.
            this.mboundView11.setTextColor(mboundView11TextColor);
            this.mboundView13.setTextColor(mboundView13TextColor);
            this.mboundView15.setTextColor(mboundView15TextColor);
            this.mboundView5.setTextColor(mboundView5TextColor);
            this.mboundView7.setTextColor(mboundView7TextColor);
            this.mboundView9.setTextColor(mboundView9TextColor);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelCode2Value);
            this.mboundView6.setVisibility(viewModelCode2Visibility);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelCode4Value);
            this.mboundView10.setVisibility(viewModelCode4Visibility);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendInfoTv, viewModelSendInfoValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelCode6Value);
            this.mboundView14.setVisibility(viewModelCode6Visibility);
        }
        // Only the full-refresh bit attaches the watcher, so it is added at the first bind and
        // after invalidateAll, not on each view-model change; with the three null callbacks, only
        // the inverse-binding listener reacts to edits.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.et, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class RetryClickListener implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; it is replaced through setValue on each
         * bind that has a refresh bit and a non-null view model.
         */
        public AuthCodeViewModel value;
        /**
         * Returns this for a non-null value and null otherwise, so the result can go straight to
         * setOnClickListener and leave the views without a listener when there is no view model.
         */
        public RetryClickListener setValue(AuthCodeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached by executeBindings, because a
            // null value makes setValue return null instead of this.
            this.value.clickRetry(arg0); 
        }
    }
}
