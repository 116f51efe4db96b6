/*
 * Binds a CheckPhoneCodeViewModel to a code-entry screen. Ten MutableStateFlow properties of the
 * view model are observed in numbered slots, and a change to any of them sets that slot's bit in
 * mDirtyFlags and asks for a rebind. executeBindings then recomputes only the values behind the
 * set bits and pushes them into the view references cached by the constructor. Six digit boxes
 * each show a digit or a frame, their text colors follow the length of code, an error flag swaps
 * two rows, and a retry view forwards clicks to the model. The EditText is two-way: typing writes
 * into code, which flows back through the same path.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.main.mine.CheckPhoneCodeViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Dirty bit layout used throughout: bits 0x1 to 0x200 match slots 0 to 9 in onFieldChange, 0x400
 * means the view model reference changed, and 0x800 means a full rebind. Every section mask in
 * executeBindings includes 0xc00, so either of the top two bits refreshes every section.
 */
public class CheckPhoneCodeActivityBindingImpl extends CheckPhoneCodeActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views have ids but take no bound expression. Their indices 19 and 20 are the
        // last two entries of the 21-slot bindings array, and the constructor passes both to the
        // superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.ViewIds.iv_back, 19);
        sViewsWithIds.put(R.ViewIds.showCodeLl, 20);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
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
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUILinearLayout mboundView16;
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUILinearLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView2;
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
    private CheckPhoneCodeActivityBindingImpl.RetryClickListener mViewModelClickRetryAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher installed on et during the first pass, after each edit, and
        // copies the current text into viewModel.code. With no view model or a null code flow, the
        // edit is dropped. The write sets slot 5's bit, so the next pass calls setText on et with
        // the same string; TextViewBindingAdapter.setText leaves the view untouched when the text
        // is unchanged, which ends the round trip there.
        @Override
        public void onChange() {
            // Inverse of viewModel.code
            java.lang.String etandroidTextGetTextString = TextViewBindingAdapter.getTextString(et);
            // Reads the field once so the null check and the write below use the same model
            // reference.
            CheckPhoneCodeViewModel viewModel = mViewModel;
            // viewModel != null
            if (viewModel != null) {
                MutableStateFlow<java.lang.String> viewModelCode = viewModel.getCode();
                // viewModelCode != null
                if (viewModelCode != null) {
                    viewModelCode.setValue(etandroidTextGetTextString);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root and fills a 21-entry array: indices 0 to 18 come from the
     * layout's binding tags, and 19 and 20 come from sViewsWithIds.
     */
    public CheckPhoneCodeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private CheckPhoneCodeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the count of observable local field slots, one per flow handled in
        // onFieldChange. The views at indices 3, 19, 1 and 20 become the superclass fields et, the
        // image view, sendInfoTv and the linear layout.
        super(bindingComponent, root, 10
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            );
        // Clearing each tag removes the binding marker the layout used to find the view, so these
        // views carry no lookup tag once they are mapped.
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
        this.mboundView16 = (com.xuexiang.xui.widget.layout.XUILinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.xuexiang.xui.widget.layout.XUILinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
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
        // setRootTag ties the root view to this binding. invalidateAll then schedules the first
        // full pass, which is also the only pass that installs the text watcher.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x800 alone is enough because every section
                // mask in executeBindings contains it.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including the starting value of -1 before
            // the constructor's invalidateAll. No included layouts exist, so nothing else needs
            // checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted, and it routes to setViewModel. Any other id returns
        // false so the caller learns this layout has no such variable. An object of the wrong type
        // under id 3 fails at the cast with ClassCastException.
        if (3 == variableId) {
            setViewModel((com.lannoro.pi.ui.main.mine.CheckPhoneCodeViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lannoro.pi.ui.main.mine.CheckPhoneCodeViewModel ViewModel) {
        // The field is written before the flag so the scheduled pass reads the new model. Bit
        // 0x400 makes every section re-read and re-register its flow from that model.
        // notifyPropertyChanged(3) reports the change to observers of this binding.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateStateFlowRegistration in executeBindings,
        // so each cast must match the flow type registered in that slot; slot 1 holds a Boolean
        // flow and all others hold String flows. Returning true makes the base class schedule a
        // rebind, and unknown slots return false.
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
    private boolean onChangeViewModelSecond(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelSecond, int fieldId) {
        // fieldId 0 signals a change of the flow's whole value, and it is the only id all ten
        // handlers accept. Each handler ORs in its own bit, from 0x1 for slot 0 up to 0x200 for
        // slot 9.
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
        // Copying and zeroing the flags inside one lock means a change that arrives during this
        // pass sets fresh bits and leads to another pass, rather than being wiped by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every read below goes through this local, so one pass uses a single model reference even
        // if setViewModel runs again.
        CheckPhoneCodeViewModel viewModel = mViewModel;
        java.lang.String viewModelSecondValue = null;
        int codeCheckErrorGone = 0;
        int codeCheckErrorVisible = 0;
        java.lang.String viewModelCode1Value = null;
        int viewModelCode1Visibility = 0;
        java.lang.String viewModelCode2Value = null;
        int viewModelCode2Visibility = 0;
        java.lang.String viewModelCode3Value = null;
        int viewModelCode3Visibility = 0;
        java.lang.String viewModelCode4Value = null;
        int viewModelCode4Visibility = 0;
        java.lang.String viewModelCode5Value = null;
        int viewModelCode5Visibility = 0;
        java.lang.String viewModelCode6Value = null;
        int viewModelCode6Visibility = 0;
        java.lang.String viewModelCodeValue = null;
        int code1Color = 0;
        int code2Color = 0;
        int code3Color = 0;
        int code4Color = 0;
        int code5Color = 0;
        int code6Color = 0;
        java.lang.String viewModelSendInfoValue = null;
        RetryClickListener viewModelClickRetryAndroidViewViewOnClickListener = null;

        // 0xfff covers the twelve bits defined for slots, the model and the full rebind.
        if ((dirtyFlags & 0xfffL) != 0) {

                // Runs when slot 0 changed, the model changed or a full rebind is due. Re-fetching
                // and re-registering moves observation to the current model's flow. A null model
                // registers null, which drops the observation for slot 0 and leaves the text null.
                if ((dirtyFlags & 0xc01L) != 0) {
                        MutableStateFlow<java.lang.String> viewModelSecond = null;
                        if (viewModel != null) {
                            // read viewModel.second
                            viewModelSecond = viewModel.getSecond();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelSecond);

                        if (viewModelSecond != null) {
                            // read viewModel.second.value
                            viewModelSecondValue = viewModelSecond.getValue();
                        }
                }
                // Runs for the codeCheckError flow in slot 1; it is the only Boolean flow here.
                if ((dirtyFlags & 0xc02L) != 0) {
                        MutableStateFlow<java.lang.Boolean> viewModelCodeCheckError = null;
                        if (viewModel != null) {
                            // read viewModel.codeCheckError
                            viewModelCodeCheckError = viewModel.getCodeCheckError();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelCodeCheckError);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.codeCheckError.value)
                        boolean viewModelCodeCheckErrorSafeUnbox = ViewDataBinding.safeUnbox(viewModelCodeCheckError != null ? viewModelCodeCheckError.getValue() : null);
                    if((dirtyFlags & 0xc02L) != 0) {
                        if(viewModelCodeCheckErrorSafeUnbox) {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000000L;
                        }
                    }

                        codeCheckErrorGone = viewModelCodeCheckErrorSafeUnbox ? View.GONE : View.VISIBLE;
                        codeCheckErrorVisible = viewModelCodeCheckErrorSafeUnbox ? View.VISIBLE : View.GONE;
                }
                // Same pattern for the third digit in slot 2: read, register, then derive
                // visibility from whether the digit is present.
                if ((dirtyFlags & 0xc04L) != 0) {
                        MutableStateFlow<java.lang.String> viewModelCode3 = null;
                        if (viewModel != null) {
                            // read viewModel.code3
                            viewModelCode3 = viewModel.getCode3();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelCode3);

                        if (viewModelCode3 != null) {
                            // read viewModel.code3.value
                            viewModelCode3Value = viewModelCode3.getValue();
                        }
                        // A null value counts as length 0, so null and "" are both treated as no
                        // digit.
                        boolean viewModelCode3NotEmpty = (viewModelCode3Value != null ? viewModelCode3Value.length() : 0) > 0;
                    if((dirtyFlags & 0xc04L) != 0) {
                        if(viewModelCode3NotEmpty) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }

                        // the placeholder box hides once a digit is filled in
                        viewModelCode3Visibility = viewModelCode3NotEmpty ? View.GONE : View.VISIBLE;
                }
                // Example for the fifth digit: value "8" has length 1, so frame mboundView12
                // becomes GONE and mboundView13 shows "8"; a null value leaves the frame VISIBLE
                // and the text null.
                if ((dirtyFlags & 0xc08L) != 0) {
                        MutableStateFlow<java.lang.String> viewModelCode5 = null;
                        if (viewModel != null) {
                            // read viewModel.code5
                            viewModelCode5 = viewModel.getCode5();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelCode5);

                        if (viewModelCode5 != null) {
                            // read viewModel.code5.value
                            viewModelCode5Value = viewModelCode5.getValue();
                        }
                        boolean viewModelCode5NotEmpty = (viewModelCode5Value != null ? viewModelCode5Value.length() : 0) > 0;
                    if((dirtyFlags & 0xc08L) != 0) {
                        if(viewModelCode5NotEmpty) {
                                dirtyFlags |= 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000L;
                        }
                    }

                        viewModelCode5Visibility = viewModelCode5NotEmpty ? View.GONE : View.VISIBLE;
                }
                // First digit, slot 4, drives frame mboundView4 and text mboundView5.
                if ((dirtyFlags & 0xc10L) != 0) {
                        MutableStateFlow<java.lang.String> viewModelCode1 = null;
                        if (viewModel != null) {
                            // read viewModel.code1
                            viewModelCode1 = viewModel.getCode1();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelCode1);

                        if (viewModelCode1 != null) {
                            // read viewModel.code1.value
                            viewModelCode1Value = viewModelCode1.getValue();
                        }
                        boolean viewModelCode1NotEmpty = (viewModelCode1Value != null ? viewModelCode1Value.length() : 0) > 0;
                    if((dirtyFlags & 0xc10L) != 0) {
                        if(viewModelCode1NotEmpty) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }

                        viewModelCode1Visibility = viewModelCode1NotEmpty ? View.GONE : View.VISIBLE;
                }
                // A single read of code feeds both et's text and all six text colors.
                if ((dirtyFlags & 0xc20L) != 0) {
                        MutableStateFlow<java.lang.String> viewModelCode = null;
                        if (viewModel != null) {
                            // read viewModel.code
                            viewModelCode = viewModel.getCode();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelCode);

                        if (viewModelCode != null) {
                            // read viewModel.code.value
                            viewModelCodeValue = viewModelCode.getValue();
                        }
                        // For example, code "123" gives length 3, so only viewModelCodeLength3 is
                        // true: mboundView9 turns txt_green and the other five turn txt_white. A
                        // length of 0, or 6 or more, leaves all six white.
                        int viewModelCodeLength = viewModelCodeValue != null ? viewModelCodeValue.length() : 0;
                        boolean viewModelCodeLength3 = viewModelCodeLength == 3;
                        boolean viewModelCodeLength4 = viewModelCodeLength == 4;
                        boolean viewModelCodeLength5 = viewModelCodeLength == 5;
                        boolean viewModelCodeLength1 = viewModelCodeLength == 1;
                        boolean viewModelCodeLength2 = viewModelCodeLength == 2;
                    if((dirtyFlags & 0xc20L) != 0) {
                        if(viewModelCodeLength3) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    if((dirtyFlags & 0xc20L) != 0) {
                        if(viewModelCodeLength4) {
                                dirtyFlags |= 0x8000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000L;
                        }
                    }
                    if((dirtyFlags & 0xc20L) != 0) {
                        if(viewModelCodeLength5) {
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x100000000L;
                        }
                    }
                    if((dirtyFlags & 0xc20L) != 0) {
                        if(viewModelCodeLength1) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    if((dirtyFlags & 0xc20L) != 0) {
                        if(viewModelCodeLength2) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }

                        // highlight the box matching the number of digits entered
                        code3Color = viewModelCodeLength3 ? getColorFromResource(this.mboundView9, R.color.txt_green) : getColorFromResource(this.mboundView9, R.color.txt_white);
                        // getColorFromResource resolves each color against the given view, so each
                        // text view gets its color from its own context.
                        code4Color = viewModelCodeLength4 ? getColorFromResource(this.mboundView11, R.color.txt_green) : getColorFromResource(this.mboundView11, R.color.txt_white);
                        code6Color = viewModelCodeLength5 ? getColorFromResource(this.mboundView15, R.color.txt_green) : getColorFromResource(this.mboundView15, R.color.txt_white);
                        code5Color = viewModelCodeLength5 ? getColorFromResource(this.mboundView13, R.color.txt_green) : getColorFromResource(this.mboundView13, R.color.txt_white);
                        code1Color = viewModelCodeLength1 ? getColorFromResource(this.mboundView5, R.color.txt_green) : getColorFromResource(this.mboundView5, R.color.txt_white);
                        code2Color = viewModelCodeLength2 ? getColorFromResource(this.mboundView7, R.color.txt_green) : getColorFromResource(this.mboundView7, R.color.txt_white);
                }
                // sendInfo in slot 6 only supplies text for sendInfoTv and needs no derived
                // values.
                if ((dirtyFlags & 0xc40L) != 0) {
                        MutableStateFlow<java.lang.String> viewModelSendInfo = null;
                        if (viewModel != null) {
                            // read viewModel.sendInfo
                            viewModelSendInfo = viewModel.getSendInfo();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelSendInfo);

                        if (viewModelSendInfo != null) {
                            // read viewModel.sendInfo.value
                            viewModelSendInfoValue = viewModelSendInfo.getValue();
                        }
                }
                // Sixth digit, slot 7, drives frame mboundView14 and text mboundView15.
                if ((dirtyFlags & 0xc80L) != 0) {
                        MutableStateFlow<java.lang.String> viewModelCode6 = null;
                        if (viewModel != null) {
                            // read viewModel.code6
                            viewModelCode6 = viewModel.getCode6();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelCode6);

                        if (viewModelCode6 != null) {
                            // read viewModel.code6.value
                            viewModelCode6Value = viewModelCode6.getValue();
                        }
                        boolean viewModelCode6NotEmpty = (viewModelCode6Value != null ? viewModelCode6Value.length() : 0) > 0;
                    if((dirtyFlags & 0xc80L) != 0) {
                        if(viewModelCode6NotEmpty) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }

                        viewModelCode6Visibility = viewModelCode6NotEmpty ? View.GONE : View.VISIBLE;
                }
                // The 0xd00 mask is slot 8's bit 0x100 combined with the model and full-rebind
                // bits.
                if ((dirtyFlags & 0xd00L) != 0) {
                        MutableStateFlow<java.lang.String> viewModelCode2 = null;
                        if (viewModel != null) {
                            // read viewModel.code2
                            viewModelCode2 = viewModel.getCode2();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelCode2);

                        if (viewModelCode2 != null) {
                            // read viewModel.code2.value
                            viewModelCode2Value = viewModelCode2.getValue();
                        }
                        boolean viewModelCode2NotEmpty = (viewModelCode2Value != null ? viewModelCode2Value.length() : 0) > 0;
                    if((dirtyFlags & 0xd00L) != 0) {
                        if(viewModelCode2NotEmpty) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                    }

                        viewModelCode2Visibility = viewModelCode2NotEmpty ? View.GONE : View.VISIBLE;
                }
                // The 0xe00 mask is slot 9's bit 0x200 combined with the model and full-rebind
                // bits.
                if ((dirtyFlags & 0xe00L) != 0) {
                        MutableStateFlow<java.lang.String> viewModelCode4 = null;
                        if (viewModel != null) {
                            // read viewModel.code4
                            viewModelCode4 = viewModel.getCode4();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 9, viewModelCode4);

                        if (viewModelCode4 != null) {
                            // read viewModel.code4.value
                            viewModelCode4Value = viewModelCode4.getValue();
                        }
                        boolean viewModelCode4NotEmpty = (viewModelCode4Value != null ? viewModelCode4Value.length() : 0) > 0;
                    if((dirtyFlags & 0xe00L) != 0) {
                        if(viewModelCode4NotEmpty) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                    }

                        viewModelCode4Visibility = viewModelCode4NotEmpty ? View.GONE : View.VISIBLE;
                }
                // The listener object is created once and reused across passes; setValue points it
                // at the current model. With a null model this block is skipped, the local stays
                // null, and the retry view below gets a null listener, so its clicks do nothing.
                if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
                    if (mViewModelClickRetryAndroidViewViewOnClickListener == null) {
                        mViewModelClickRetryAndroidViewViewOnClickListener = new RetryClickListener();
                    }
                    viewModelClickRetryAndroidViewViewOnClickListener = mViewModelClickRetryAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        // View writes come only after every value is computed, and each one is guarded by the same
        // mask as its computation, so a view changes only when its source, the model or the
        // full-rebind bit changed. This mask sets et's text as well as the six colors.
        if ((dirtyFlags & 0xc20L) != 0) {
            TextViewBindingAdapter.setText(this.et, viewModelCodeValue);
            this.mboundView11.setTextColor(code4Color);
            this.mboundView13.setTextColor(code5Color);
            this.mboundView15.setTextColor(code6Color);
            this.mboundView5.setTextColor(code1Color);
            this.mboundView7.setTextColor(code2Color);
            this.mboundView9.setTextColor(code3Color);
        }
        // Gated on the full-rebind bit alone, so the watcher is attached during the first pass
        // rather than on each code change. The three nulls mean no before, on or after text
        // callbacks, only the inverse listener.
        if ((dirtyFlags & 0x800L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.et, null, null, null, etandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            this.mboundView10.setVisibility(viewModelCode4Visibility);
            TextViewBindingAdapter.setText(this.mboundView11, viewModelCode4Value);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            this.mboundView12.setVisibility(viewModelCode5Visibility);
            TextViewBindingAdapter.setText(this.mboundView13, viewModelCode5Value);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            this.mboundView14.setVisibility(viewModelCode6Visibility);
            TextViewBindingAdapter.setText(this.mboundView15, viewModelCode6Value);
        }
        // Applies the pair of visibilities computed from codeCheckError, which always disagree.
        if ((dirtyFlags & 0xc02L) != 0) {
            this.mboundView16.setVisibility(codeCheckErrorGone);
            this.mboundView17.setVisibility(codeCheckErrorVisible);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // Clicks on mboundView18 reach the model's clickRetry, or nothing when the listener is
            // null.
            this.mboundView18.setOnClickListener(viewModelClickRetryAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // Shows the second flow's text, or null when the model or flow is missing.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelSecondValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            this.mboundView4.setVisibility(viewModelCode1Visibility);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelCode1Value);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            this.mboundView6.setVisibility(viewModelCode2Visibility);
            TextViewBindingAdapter.setText(this.mboundView7, viewModelCode2Value);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            this.mboundView8.setVisibility(viewModelCode3Visibility);
            TextViewBindingAdapter.setText(this.mboundView9, viewModelCode3Value);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // sendInfoTv is a superclass field, so it is reached without a local mboundView copy.
            TextViewBindingAdapter.setText(this.sendInfoTv, viewModelSendInfoValue);
        }
    }
    // Listener Stub Implementations
    public static class RetryClickListener implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; setValue replaces it on each pass with 0x400 or
         * 0x800 set.
         */
        public CheckPhoneCodeViewModel value;
        /**
         * Returns this only when the model is non-null, so the binding installs a null listener
         * instead of one whose onClick would dereference null.
         */
        public RetryClickListener setValue(CheckPhoneCodeViewModel viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view through to the model's clickRetry. It relies on value being
         * non-null, which holds for every listener setValue returns.
         */
        @Override
        public void onClick(android.view.View arg0) {
        value.clickRetry(arg0);
        }
    }
}
