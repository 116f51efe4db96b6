/*
 * Binds the reset-password screen's views to a ResetPasswordViewModel whose state lives in sixteen
 * MutableStateFlow fields, and keeps the two in step. setViewModel, invalidateAll or a change in
 * any observed flow only sets bits in mDirtyFlags and asks for a rebind. The rebind runs in
 * executeBindings, which snapshots and clears those bits, re-reads only the flows whose bits are
 * set, derives text, colours and visibilities, and then writes only the affected views. Four
 * inverse listeners push text edited in the code, countdown, account and password views back into
 * the matching flows. Four small click-listener classes forward button clicks to the view model.
 * The integer page state decides which section of the screen is shown.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.user.reset.ResetPasswordViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Concrete binding for the reset-password layout; the base class holds the four views that have
 * ids (et and the three sViewsWithIds entries) and mViewModel, while this class owns every other
 * bound view plus the dirty-bit bookkeeping.
 */
public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding {

    /**
     * Stays null because the layout includes no nested bound layouts, so mapBindings has nothing
     * to resolve for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots in the bindings array for the views that carry no binding
     * expression but must still be reachable from the base class by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 31, 32 and 33 sit past the tag-numbered bound views 0 to 30, and the private
        // constructor hands exactly these slots to the super constructor.
        sViewsWithIds.put(R.id.areaCodeLl, 31);
        sViewsWithIds.put(R.id.areaCodeTv, 32);
        sViewsWithIds.put(R.id.showCodeLl, 33);
    }
    // cached click listeners, re-targeted on every view model change
    private ClickRetryOnClickListener mViewModelClickRetryAndroidViewViewOnClickListener;
    private GetCodeClickListener mViewModelGetCodeClickAndroidViewViewOnClickListener;
    private LoginClickOnClickListener mViewModelLoginClickAndroidViewViewOnClickListener;
    private ResetClickOnClickListener mViewModelResetClickAndroidViewViewOnClickListener;
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUIFrameLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUIFrameLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUIFrameLayout mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUIFrameLayout mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUIFrameLayout mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUIFrameLayout mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUILinearLayout mboundView28;
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUILinearLayout mboundView29;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView9;

    /**
     * mapBindings walks the root hierarchy once and fills a 34-element array: tagged bound views
     * land at their tag index and id-only views at the slot given by sViewsWithIds.
     */
    public ActivityResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 passed up is the number of local observable slots, matching the cases 0 to 15 in
        // onFieldChange; slot 27 is the code input et, and 31 to 33 are the id-only views.
        super(bindingComponent, root, 16
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[27]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[33]
            );
        // mapBindings used each view's layout tag to find it, so each tag is cleared here once the
        // view is captured, which leaves getTag free for other code.
        this.et.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.xuexiang.xui.widget.layout.XUIFrameLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.xuexiang.xui.widget.layout.XUIFrameLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (com.xuexiang.xui.widget.layout.XUIFrameLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (com.xuexiang.xui.widget.layout.XUIFrameLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (com.xuexiang.xui.widget.layout.XUIFrameLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (com.xuexiang.xui.widget.layout.XUIFrameLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (com.xuexiang.xui.widget.layout.XUILinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (com.xuexiang.xui.widget.layout.XUILinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatEditText) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding so that a later lookup from the root view returns
        // this instance instead of mapping the views again.
        setRootTag(root);
        // Field initializers have already set both dirty words to all ones; this call narrows them
        // to the single full-rebind bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Marks a complete rebind. Bit 0x20000 is part of every view-model mask used in
     * executeBindings (each of form 0x3xxxx), so every block runs on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        synchronized(this) {
                // The second word only records which branch of the page-state test was taken;
                // executeBindings sets it again from the current page state, so it starts the full
                // pass empty.
                mDirtyFlags_1 = 0x0L;
        }
        // Does not bind at once; the actual view writes happen later in executeBindings, so
        // several invalidations in a row collapse into one pass.
        requestRebind();
    }

    /**
     * Both dirty words are read under the same lock the setters use, so a bit set by another
     * thread is not missed; before the constructor finishes both words are all ones and this would
     * report true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 3 is the only variable this layout declares, and it is the id setViewModel
     * passes to notifyPropertyChanged; false tells the caller any other id does not belong here. A
     * non-null value of the wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.lannoro.pi.ui.user.reset.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit is set, so the pass that follows reads the new view
     * model. Bit 0x10000 matches every view-model mask, so all flows are read from the new object
     * and all registrations and click listeners are redirected to it.
     */
    @Override
    public void setViewModel(@Nullable com.lannoro.pi.ui.user.reset.ResetPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number that executeBindings gave to updateStateFlowRegistration for
     * that flow (for example 10 for pageState), so each case casts back to the flow type
     * registered in that slot. Returning true asks the framework for a rebind; an unknown slot
     * returns false and changes nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCodeCheckError((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCode3((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCode((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCode4((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelBtnResetEnable((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelSecond((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelBtnGetCodeEnable((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelCode5((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelCode1((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelCountDownDone((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelPageState((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelPassword((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelAccount((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelCode6((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelCode2((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelAccountTip((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the flow's value itself changed. Every handler below follows the same
     * pattern and sets the one bit that the flag mapping lists for its flow, here 0x1 for
     * codeCheckError. Any other fieldId is ignored and no rebind is requested.
     */
    private boolean onChangeViewModelCodeCheckError(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelCodeCheckError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode3(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelCode3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode4(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelCode4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnResetEnable(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelBtnResetEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecond(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnGetCodeEnable(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelBtnGetCodeEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode5(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelCode5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode1(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelCode1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountDownDone(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelCountDownDone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x400; in executeBindings this bit both re-reads pageState and, through mask 0x30400,
     * re-applies the visibilities of the page sections.
     */
    private boolean onChangeViewModelPageState(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> ViewModelPageState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccount(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode6(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelCode6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode2(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelCode2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8000, which is not in any mask of its own form 0x3xxxx; it reaches the page-state
     * block through mask 0x38400, because whether the tip text is shown depends on the page state.
     */
    private boolean onChangeViewModelAccountTip(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelAccountTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First, every dirty flow is read and the view values are derived into
     * locals. Then each group of views is written only if one of its source bits is set. Locals
     * left at their defaults are never written, because the same mask that fills them also guards
     * their writes.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Taking and zeroing both words in one lock means a flow change during the rest of this
        // pass sets fresh bits and triggers another pass, rather than being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // A single read of mViewModel keeps the whole pass on one object even if setViewModel runs
        // meanwhile.
        ResetPasswordViewModel viewModel = mViewModel;
        boolean pageStateOneOrTwo = false;
        String code6Value = null;
        int code6Visibility = 0;
        int codeCheckErrorHiddenVisibility = 0;
        String codeValue = null;
        int code5Visibility = 0;
        int code3Visibility = 0;
        int mboundView26Color = 0;
        String resetTitle = null;
        int retryVisibility = 0;
        int codeCheckErrorVisibility = 0;
        ResetClickOnClickListener resetClickListener = null;
        String secondValue = null;
        String code4Value = null;
        int code4Visibility = 0;
        int btnResetColor = 0;
        boolean btnResetEnable = false;
        int btnGetCodeColor = 0;
        boolean btnGetCodeEnable = false;
        String code5Value = null;
        int code1Visibility = 0;
        int code2Visibility = 0;
        int countDownVisibility = 0;
        GetCodeClickListener getCodeClickListener = null;
        int pageStateOneOrTwoVisibility = 0;
        String passwordValue = null;
        String accountValue = null;
        String code2Value = null;
        String code3Value = null;
        int mboundView24Color = 0;
        int mboundView16Color = 0;
        int mboundView20Color = 0;
        int mboundView18Color = 0;
        String code1Value = null;
        String pageTitle = null;
        int pageStateZeroVisibility = 0;
        int mboundView22Color = 0;
        int pageStateThreeVisibility = 0;
        LoginClickOnClickListener loginClickListener = null;
        ClickRetryOnClickListener clickRetryListener = null;

        // each block re-reads the view model state whose dirty bit is set
        if ((dirtyFlags & 0x3ffffL) != 0L) {
            // The mask combines the flow's own bit with the view-model bit and the full-rebind
            // bit; every block below is built the same way with its own low bit.
            long codeCheckErrorFlags = dirtyFlags & 0x30001L;
            if (codeCheckErrorFlags != 0L) {
                MutableStateFlow<Boolean> viewModelCodeCheckError = null;
                if (viewModel != null) {
                    viewModelCodeCheckError = viewModel.getCodeCheckError();
                }
                // Re-points slot 0 at whatever flow the view model holds now, so onFieldChange
                // case 0 keeps firing for the current object; when the view model is null the flow
                // passed is null too.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelCodeCheckError);
                // safeUnbox turns a null Boolean (no view model or no flow) into false, so the
                // error state defaults to off.
                boolean codeCheckError = ViewDataBinding.safeUnbox(viewModelCodeCheckError != null ? viewModelCodeCheckError.getValue() : null);
                if (codeCheckErrorFlags != 0L) {
                    if (codeCheckError) {
                        // These high bits only record which branch was taken, as the flag mapping
                        // notes; they are not tested anywhere in this pass.
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 9007199254740992L;
                    } else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 4503599627370496L;
                    }
                }
                // 8 is View.GONE and 0 is View.VISIBLE; on an error mboundView28 is hidden and
                // mboundView29 is shown, and the reverse with no error.
                codeCheckErrorHiddenVisibility = codeCheckError ? 8 : 0;
                codeCheckErrorVisibility = codeCheckError ? 0 : 8;
            }
            long code3Flags = dirtyFlags & 0x30002L;
            if (code3Flags != 0L) {
                MutableStateFlow<String> viewModelCode3 = null;
                if (viewModel != null) {
                    viewModelCode3 = viewModel.getCode3();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelCode3);
                if (viewModelCode3 != null) {
                    code3Value = viewModelCode3.getValue();
                }
                // A null or empty code3 counts as not filled. For example, "7" gives length 1, so
                // hasCode3 is true and mboundView19 becomes GONE, while mboundView20 still
                // receives the text.
                boolean hasCode3 = (code3Value != null ? code3Value.length() : 0) > 0;
                if (code3Flags != 0L) {
                    dirtyFlags |= hasCode3 ? 8589934592L : 4294967296L;
                }
                code3Visibility = hasCode3 ? 8 : 0;
            }
            long codeFlags = dirtyFlags & 0x30004L;
            if (codeFlags != 0L) {
                MutableStateFlow<String> viewModelCode = null;
                if (viewModel != null) {
                    viewModelCode = viewModel.getCode();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelCode);
                if (viewModelCode != null) {
                    codeValue = viewModelCode.getValue();
                }
                // A null code counts as length 0. The length is compared against 1 to 5, and each
                // match turns one digit view green.
                int codeLength = codeValue != null ? codeValue.length() : 0;
                boolean codeLength3 = codeLength == 3;
                boolean codeLength1 = codeLength == 1;
                boolean codeLength4 = codeLength == 4;
                boolean codeLength5 = codeLength == 5;
                boolean codeLength2 = codeLength == 2;
                if (codeFlags != 0L) {
                    dirtyFlags |= codeLength3 ? 33554432L : 16777216L;
                }
                if ((dirtyFlags & 0x30004L) != 0L) {
                    dirtyFlags |= codeLength1 ? Long.MIN_VALUE : 4611686018427387904L;
                }
                if ((dirtyFlags & 0x30004L) != 0L) {
                    dirtyFlags |= codeLength4 ? 576460752303423488L : 288230376151711744L;
                }
                if ((dirtyFlags & 0x30004L) != 0L) {
                    if (codeLength5) {
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags |= 140737488355328L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags |= 70368744177664L;
                    }
                }
                if ((dirtyFlags & 0x30004L) != 0L) {
                    dirtyFlags |= codeLength2 ? 34359738368L : 17179869184L;
                }
                // Example: code "123" has length 3, so only mboundView20 gets txt_green and the
                // others get txt_white. With "12345" both mboundView24 and mboundView26 turn
                // green, because both test for length 5.
                mboundView20Color = codeLength3 ? ViewDataBinding.getColorFromResource(mboundView20, R.color.txt_green)
                        : ViewDataBinding.getColorFromResource(mboundView20, R.color.txt_white);
                mboundView16Color = codeLength1 ? ViewDataBinding.getColorFromResource(mboundView16, R.color.txt_green)
                        : ViewDataBinding.getColorFromResource(mboundView16, R.color.txt_white);
                mboundView22Color = codeLength4 ? ViewDataBinding.getColorFromResource(mboundView22, R.color.txt_green)
                        : ViewDataBinding.getColorFromResource(mboundView22, R.color.txt_white);
                mboundView24Color = codeLength5 ? ViewDataBinding.getColorFromResource(mboundView24, R.color.txt_green)
                        : ViewDataBinding.getColorFromResource(mboundView24, R.color.txt_white);
                mboundView26Color = codeLength5 ? ViewDataBinding.getColorFromResource(mboundView26, R.color.txt_green)
                        : ViewDataBinding.getColorFromResource(mboundView26, R.color.txt_white);
                mboundView18Color = codeLength2 ? ViewDataBinding.getColorFromResource(mboundView18, R.color.txt_green)
                        : ViewDataBinding.getColorFromResource(mboundView18, R.color.txt_white);
            }
            long secondFlags = dirtyFlags & 0x30020L;
            if (secondFlags != 0L) {
                MutableStateFlow<String> viewModelSecond = null;
                // retryBtn comes from a plain getter and is not observed, so it is re-read only
                // when second or the view model changes.
                String retryBtn = null;
                if (viewModel != null) {
                    retryBtn = viewModel.getRetryBtn();
                    viewModelSecond = viewModel.getSecond();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelSecond);
                if (viewModelSecond != null) {
                    secondValue = viewModelSecond.getValue();
                }
                // The retry view mboundView14 is shown only when the countdown text equals the
                // view model's retry label exactly; a null second never matches.
                boolean secondIsRetry = secondValue != null && secondValue.equals(retryBtn);
                if (secondFlags != 0L) {
                    dirtyFlags |= secondIsRetry ? 562949953421312L : 281474976710656L;
                }
                retryVisibility = secondIsRetry ? 0 : 8;
            }
            // Listeners are built only for a non-null view model. Otherwise the four locals stay
            // null, and the writes at 824 remove the views' click listeners.
            if ((dirtyFlags & 0x30000L) != 0L && viewModel != null) {
                if (mViewModelResetClickAndroidViewViewOnClickListener == null) {
                    mViewModelResetClickAndroidViewViewOnClickListener = new ResetClickOnClickListener();
                }
                // Each listener instance is created once and reused; setValue only retargets it at
                // the current view model, so the views keep the same listener object across
                // rebinds.
                resetClickListener = mViewModelResetClickAndroidViewViewOnClickListener.setValue(viewModel);
                if (mViewModelClickRetryAndroidViewViewOnClickListener == null) {
                    mViewModelClickRetryAndroidViewViewOnClickListener = new ClickRetryOnClickListener();
                }
                clickRetryListener = mViewModelClickRetryAndroidViewViewOnClickListener.setValue(viewModel);
                if (mViewModelLoginClickAndroidViewViewOnClickListener == null) {
                    mViewModelLoginClickAndroidViewViewOnClickListener = new LoginClickOnClickListener();
                }
                loginClickListener = mViewModelLoginClickAndroidViewViewOnClickListener.setValue(viewModel);
                if (mViewModelGetCodeClickAndroidViewViewOnClickListener == null) {
                    mViewModelGetCodeClickAndroidViewViewOnClickListener = new GetCodeClickListener();
                }
                getCodeClickListener = mViewModelGetCodeClickAndroidViewViewOnClickListener.setValue(viewModel);
            }
            long code4Flags = dirtyFlags & 0x30008L;
            if (code4Flags != 0L) {
                MutableStateFlow<String> viewModelCode4 = null;
                if (viewModel != null) {
                    viewModelCode4 = viewModel.getCode4();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelCode4);
                if (viewModelCode4 != null) {
                    code4Value = viewModelCode4.getValue();
                }
                // Same filled test as code3: a non-empty code4 hides frame mboundView21, and a
                // null or empty one shows it.
                boolean hasCode4 = (code4Value != null ? code4Value.length() : 0) > 0;
                if (code4Flags != 0L) {
                    dirtyFlags |= hasCode4 ? 144115188075855872L : 72057594037927936L;
                }
                code4Visibility = hasCode4 ? 8 : 0;
            }
            long btnResetEnableFlags = dirtyFlags & 0x30010L;
            if (btnResetEnableFlags != 0L) {
                MutableStateFlow<Boolean> viewModelBtnResetEnable = null;
                if (viewModel != null) {
                    viewModelBtnResetEnable = viewModel.getBtnResetEnable();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelBtnResetEnable);
                // A null flag unboxes to false, so with no view model the reset button ends up
                // disabled and drawn in half_white.
                btnResetEnable = ViewDataBinding.safeUnbox(viewModelBtnResetEnable != null ? viewModelBtnResetEnable.getValue() : null);
                if (btnResetEnableFlags != 0L) {
                    dirtyFlags |= btnResetEnable ? 2147483648L : 1073741824L;
                }
                // The colour follows the enabled state: true gives deep_black and false gives
                // half_white, both read from resources through the button's context.
                btnResetColor = btnResetEnable ? ViewDataBinding.getColorFromResource(mboundView10, R.color.deep_black)
                        : ViewDataBinding.getColorFromResource(mboundView10, R.color.half_white);
            }
            long btnGetCodeEnableFlags = dirtyFlags & 0x30040L;
            if (btnGetCodeEnableFlags != 0L) {
                MutableStateFlow<Boolean> viewModelBtnGetCodeEnable = null;
                if (viewModel != null) {
                    viewModelBtnGetCodeEnable = viewModel.getBtnGetCodeEnable();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelBtnGetCodeEnable);
                // Same rule as the reset button, applied to the get-code button mboundView6.
                btnGetCodeEnable = ViewDataBinding.safeUnbox(viewModelBtnGetCodeEnable != null ? viewModelBtnGetCodeEnable.getValue() : null);
                if (btnGetCodeEnableFlags != 0L) {
                    dirtyFlags |= btnGetCodeEnable ? 536870912L : 268435456L;
                }
                btnGetCodeColor = btnGetCodeEnable ? ViewDataBinding.getColorFromResource(mboundView6, R.color.deep_black)
                        : ViewDataBinding.getColorFromResource(mboundView6, R.color.half_white);
            }
            long code5Flags = dirtyFlags & 0x30080L;
            if (code5Flags != 0L) {
                MutableStateFlow<String> viewModelCode5 = null;
                if (viewModel != null) {
                    viewModelCode5 = viewModel.getCode5();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelCode5);
                if (viewModelCode5 != null) {
                    code5Value = viewModelCode5.getValue();
                }
                // A non-empty code5 hides frame mboundView23.
                boolean hasCode5 = (code5Value != null ? code5Value.length() : 0) > 0;
                if (code5Flags != 0L) {
                    dirtyFlags |= hasCode5 ? 2305843009213693952L : 1152921504606846976L;
                }
                code5Visibility = hasCode5 ? 8 : 0;
            }
            long code1Flags = dirtyFlags & 0x30100L;
            if (code1Flags != 0L) {
                MutableStateFlow<String> viewModelCode1 = null;
                if (viewModel != null) {
                    viewModelCode1 = viewModel.getCode1();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelCode1);
                if (viewModelCode1 != null) {
                    code1Value = viewModelCode1.getValue();
                }
                // A non-empty code1 hides frame mboundView15.
                boolean hasCode1 = (code1Value != null ? code1Value.length() : 0) > 0;
                if (code1Flags != 0L) {
                    dirtyFlags |= hasCode1 ? 35184372088832L : 17592186044416L;
                }
                code1Visibility = hasCode1 ? 8 : 0;
            }
            long countDownDoneFlags = dirtyFlags & 0x30200L;
            if (countDownDoneFlags != 0L) {
                MutableStateFlow<Boolean> viewModelCountDownDone = null;
                if (viewModel != null) {
                    viewModelCountDownDone = viewModel.getCountDownDone();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, viewModelCountDownDone);
                // When the countdown is done, mboundView13, which shows the second text, becomes
                // GONE; a null flag counts as not done and leaves it visible.
                boolean countDownDone = ViewDataBinding.safeUnbox(viewModelCountDownDone != null ? viewModelCountDownDone.getValue() : null);
                if (countDownDoneFlags != 0L) {
                    dirtyFlags |= countDownDone ? 36028797018963968L : 18014398509481984L;
                }
                countDownVisibility = countDownDone ? 8 : 0;
            }
            // The wider mask 0x38400 also contains the accountTip bit, so a tip change
            // re-evaluates page state to choose the text source for mboundView2, even though the
            // section visibilities are updated only under 0x30400.
            if ((dirtyFlags & 0x38400L) != 0L) {
                MutableStateFlow<Integer> viewModelPageState = null;
                if (viewModel != null) {
                    viewModelPageState = viewModel.getPageState();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 10, viewModelPageState);
                // A null page state unboxes to 0, so with no view model the screen shows the
                // state-0 section.
                int pageState = ViewDataBinding.safeUnbox(viewModelPageState != null ? viewModelPageState.getValue() : null);
                long pageStateFlags = dirtyFlags & 0x30400L;
                if (pageStateFlags != 0L) {
                    // Example: state 0 shows mboundView1, mboundView4 and mboundView6. State 3
                    // shows mboundView3 and mboundView8 and titles mboundView3 with
                    // reset_psd_name2. State 1 or 2 shows mboundView12 and mboundView2. Any other
                    // value hides all of these.
                    boolean pageStateThree = pageState == 3;
                    boolean pageStateZero = pageState == 0;
                    if (pageStateFlags != 0L) {
                        if (pageStateThree) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 8796093022208L;
                        } else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 4398046511104L;
                        }
                    }
                    if ((dirtyFlags & 0x30400L) != 0L) {
                        if (pageStateZero) {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 2251799813685248L;
                        } else {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 1125899906842624L;
                        }
                    }
                    pageStateThreeVisibility = pageStateThree ? 0 : 8;
                    if (pageStateThree) {
                        pageTitle = mboundView3.getResources().getString(R.string.reset_psd_name2);
                    } else {
                        pageTitle = mboundView3.getResources().getString(R.string.reset_psd_name1);
                    }
                    // mboundView1 always gets reset_psd_name1 whenever the page sections are
                    // re-evaluated, whatever the state.
                    resetTitle = mboundView1.getResources().getString(R.string.reset_psd_name1);
                    pageStateZeroVisibility = pageStateZero ? 0 : 8;
                }
                // The non-short-circuit | evaluates both comparisons, which is harmless here; the
                // result is true for states 1 and 2 only.
                pageStateOneOrTwo = pageState == 1 | pageState == 2;
                if ((dirtyFlags & 0x30400L) != 0L) {
                    dirtyFlags |= pageStateOneOrTwo ? 2097152L : 1048576L;
                }
                // The second dirty word records the branch for this pass: bit 2 means the tip text
                // comes from the view model's accountTip flow, and bit 1 means it comes from a
                // string resource.
                if ((dirtyFlags & 0x38400L) != 0L) {
                    if (pageStateOneOrTwo) {
                        dirtyFlags_1 |= 2L;
                    } else {
                        dirtyFlags_1 |= 1L;
                    }
                }
                // When this block is entered only through the accountTip bit, the visibility is
                // left at 0, but it is not applied then, because the section write at 809 requires
                // 0x30400.
                if ((dirtyFlags & 0x30400L) != 0L && !pageStateOneOrTwo) {
                    pageStateOneOrTwoVisibility = 8;
                } else {
                    pageStateOneOrTwoVisibility = 0;
                }
            }
            if ((dirtyFlags & 0x30800L) != 0L) {
                MutableStateFlow<String> viewModelPassword = null;
                if (viewModel != null) {
                    viewModelPassword = viewModel.getPassword();
                }
                // Password and account are shown as plain text without any derived value; slots 11
                // and 12 keep their flows observed.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 11, viewModelPassword);
                if (viewModelPassword != null) {
                    passwordValue = viewModelPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x31000L) != 0L) {
                MutableStateFlow<String> viewModelAccount = null;
                if (viewModel != null) {
                    viewModelAccount = viewModel.getAccount();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 12, viewModelAccount);
                if (viewModelAccount != null) {
                    accountValue = viewModelAccount.getValue();
                }
            }
            long code6Flags = dirtyFlags & 0x32000L;
            if (code6Flags != 0L) {
                MutableStateFlow<String> viewModelCode6 = null;
                if (viewModel != null) {
                    viewModelCode6 = viewModel.getCode6();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 13, viewModelCode6);
                if (viewModelCode6 != null) {
                    code6Value = viewModelCode6.getValue();
                }
                // A non-empty code6 hides frame mboundView25.
                boolean hasCode6 = (code6Value != null ? code6Value.length() : 0) > 0;
                if (code6Flags != 0L) {
                    dirtyFlags |= hasCode6 ? 2199023255552L : 1099511627776L;
                }
                code6Visibility = hasCode6 ? 8 : 0;
            }
            // Same test as the other digit frames, applied to code2 and frame mboundView17.
            long code2Flags = 0x34000L & dirtyFlags;
            if (code2Flags != 0L) {
                MutableStateFlow<String> viewModelCode2 = null;
                if (viewModel != null) {
                    viewModelCode2 = viewModel.getCode2();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 14, viewModelCode2);
                if (viewModelCode2 != null) {
                    code2Value = viewModelCode2.getValue();
                }
                boolean hasCode2 = (code2Value != null ? code2Value.length() : 0) > 0;
                if (code2Flags != 0L) {
                    dirtyFlags |= hasCode2 ? 549755813888L : 274877906944L;
                }
                code2Visibility = hasCode2 ? 8 : 0;
            }
        }
        // the account tip is only read while page state is 1 or 2
        String accountTipText = null;
        // The tip flow is read and kept registered in slot 15 only while page state is 1 or 2. In
        // other states slot 15 keeps whatever registration it had from an earlier pass.
        if ((dirtyFlags_1 & 2L) != 0L) {
            MutableStateFlow<String> viewModelAccountTip = null;
            if (viewModel != null) {
                viewModelAccountTip = viewModel.getAccountTip();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 15, viewModelAccountTip);
            if (viewModelAccountTip != null) {
                accountTipText = viewModelAccountTip.getValue();
            }
        }
        // mboundView2 gets the tip text in states 1 and 2, and reset_psd_name1 otherwise. Outside
        // 0x38400 the text is cleared locally but not written.
        boolean mboundView2TextDirty = (dirtyFlags & 0x38400L) != 0L;
        if (mboundView2TextDirty) {
            if (!pageStateOneOrTwo) {
                accountTipText = mboundView2.getResources().getString(R.string.reset_psd_name1);
            }
        } else {
            accountTipText = null;
        }
        // The TextViewBindingAdapter.setText calls skip the write when the text is unchanged, so
        // echoing back a value that et itself just produced does not reset the cursor or loop
        // through the inverse listener.
        if ((dirtyFlags & 0x30004L) != 0L) {
            TextViewBindingAdapter.setText(this.et, codeValue);
            this.mboundView16.setTextColor(mboundView16Color);
            this.mboundView18.setTextColor(mboundView18Color);
            this.mboundView20.setTextColor(mboundView20Color);
            this.mboundView22.setTextColor(mboundView22Color);
            this.mboundView24.setTextColor(mboundView24Color);
            this.mboundView26.setTextColor(mboundView26Color);
        }
        // The text watchers are attached only on a full rebind. They tie user edits in et,
        // mboundView13, mboundView5 and mboundView9 to the inverse listeners below, which write
        // the text back into the flows.
        if ((dirtyFlags & 0x20000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.et, null, null, null, etandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView13, null, null, null, mboundView13androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, mboundView5androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView9, null, null, null, mboundView9androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x30400L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, resetTitle);
            this.mboundView1.setVisibility(pageStateZeroVisibility);
            // mboundView12 and mboundView2 share the states-1-or-2 visibility, while the input
            // rows mboundView4 and mboundView8 follow states 0 and 3.
            this.mboundView12.setVisibility(pageStateOneOrTwoVisibility);
            this.mboundView2.setVisibility(pageStateOneOrTwoVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, pageTitle);
            this.mboundView3.setVisibility(pageStateThreeVisibility);
            this.mboundView4.setVisibility(pageStateZeroVisibility);
            this.mboundView6.setVisibility(pageStateZeroVisibility);
            this.mboundView8.setVisibility(pageStateThreeVisibility);
        }
        if ((dirtyFlags & 0x30010L) != 0L) {
            this.mboundView10.setEnabled(btnResetEnable);
            this.mboundView10.setTextColor(btnResetColor);
        }
        // Null listeners here, when there is no view model, clear any earlier click handling on
        // these views.
        if ((dirtyFlags & 0x30000L) != 0L) {
                this.mboundView10.setOnClickListener(resetClickListener);
                this.mboundView11.setOnClickListener(loginClickListener);
                // mboundView14 and mboundView30 share the retry listener, and mboundView11 and
                // mboundView7 share the login listener.
                this.mboundView14.setOnClickListener(clickRetryListener);
                this.mboundView30.setOnClickListener(clickRetryListener);
                this.mboundView6.setOnClickListener(getCodeClickListener);
                this.mboundView7.setOnClickListener(loginClickListener);
        }
        if ((dirtyFlags & 0x30020L) != 0L) {
            // The countdown text is bound both ways: this write pushes second into mboundView13,
            // and its watcher sends edits back through mboundView13androidTextAttrChanged.
            TextViewBindingAdapter.setText(this.mboundView13, secondValue);
            this.mboundView14.setVisibility(retryVisibility);
        }
        if ((dirtyFlags & 0x30200L) != 0L) {
            this.mboundView13.setVisibility(countDownVisibility);
        }
        if ((dirtyFlags & 0x30100L) != 0L) {
            this.mboundView15.setVisibility(code1Visibility);
            TextViewBindingAdapter.setText(this.mboundView16, code1Value);
        }
        if ((dirtyFlags & 0x34000L) != 0L) {
            this.mboundView17.setVisibility(code2Visibility);
            TextViewBindingAdapter.setText(this.mboundView18, code2Value);
        }
        if ((dirtyFlags & 0x30002L) != 0L) {
            this.mboundView19.setVisibility(code3Visibility);
            TextViewBindingAdapter.setText(this.mboundView20, code3Value);
        }
        // Written under the same 0x38400 condition that chose accountTipText, so the text always
        // matches the source picked in this pass.
        if (mboundView2TextDirty) {
            TextViewBindingAdapter.setText(this.mboundView2, accountTipText);
        }
        if ((dirtyFlags & 0x30008L) != 0L) {
            this.mboundView21.setVisibility(code4Visibility);
            TextViewBindingAdapter.setText(this.mboundView22, code4Value);
        }
        if ((dirtyFlags & 0x30080L) != 0L) {
            this.mboundView23.setVisibility(code5Visibility);
            TextViewBindingAdapter.setText(this.mboundView24, code5Value);
        }
        if ((dirtyFlags & 0x32000L) != 0L) {
            this.mboundView25.setVisibility(code6Visibility);
            TextViewBindingAdapter.setText(this.mboundView26, code6Value);
        }
        // mboundView28 and mboundView29 always receive opposite visibilities, so exactly one of
        // them is visible after this write.
        if ((dirtyFlags & 0x30001L) != 0L) {
            this.mboundView28.setVisibility(codeCheckErrorHiddenVisibility);
            this.mboundView29.setVisibility(codeCheckErrorVisibility);
        }
        if ((dirtyFlags & 0x31000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, accountValue);
        }
        if ((dirtyFlags & 0x30040L) != 0L) {
            this.mboundView6.setEnabled(btnGetCodeEnable);
            this.mboundView6.setTextColor(btnGetCodeColor);
        }
        if ((dirtyFlags & 0x30800L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView9, passwordValue);
        }
    }

    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher on et after each edit; it copies the edited text into
        // viewModel.code. That flow change sets bit 0x4 and causes a rebind, whose setText on et
        // then finds the text equal and does nothing.
        @Override
        public void onChange() {
            // Inverse of viewModel.code.value
            //         is viewModel.code.setValue((java.lang.String) callbackArg_0)
            com.lannoro.pi.ui.user.reset.ResetPasswordViewModel viewModel = mViewModel;
            // viewModelCode != null
            boolean viewModelCodeJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.code
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelCode = null;
            // callback arg value
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(et);

            // With no view model or no code flow, the edit is dropped and stays only in the view.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelCode = viewModel.getCode();

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {
                    viewModelCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView13androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the text of mboundView13 back into viewModel.second, so the retry check at 553
        // compares against the text as displayed.
        @Override
        public void onChange() {
            // Inverse of viewModel.second.value
            //         is viewModel.second.setValue((java.lang.String) callbackArg_0)
            com.lannoro.pi.ui.user.reset.ResetPasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.second
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelSecond = null;
            // callback arg value
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView13);
            // viewModel.second != null
            boolean viewModelSecondJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelSecond = viewModel.getSecond();

                // viewModel.second != null
                viewModelSecondJavaLangObjectNull = (viewModelSecond) != (null);
                if (viewModelSecondJavaLangObjectNull) {
                    viewModelSecond.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the account field mboundView5 into viewModel.account, which sets bit 0x1000 and
        // rebinds only that field.
        @Override
        public void onChange() {
            // Inverse of viewModel.account.value
            //         is viewModel.account.setValue((java.lang.String) callbackArg_0)
            com.lannoro.pi.ui.user.reset.ResetPasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.account
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelAccount = null;
            // callback arg value
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // viewModel.account != null
            boolean viewModelAccountJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelAccount = viewModel.getAccount();

                viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
                if (viewModelAccountJavaLangObjectNull) {
                    viewModelAccount.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView9androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the password field mboundView9 into viewModel.password, which sets bit 0x800 and
        // triggers the same no-op echo back into the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.value
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            com.lannoro.pi.ui.user.reset.ResetPasswordViewModel viewModel = mViewModel;
            // viewModel.password
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // callback arg value
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {
                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Listeners
    public static class GetCodeClickListener implements android.view.View.OnClickListener{
        /**
         * Public and mutable so one instance can be retargeted on each rebind; onClick
         * dereferences it without a null check.
         */
        public com.lannoro.pi.ui.user.reset.ResetPasswordViewModel value;
        /**
         * Returns null for a null view model so the view gets no listener at all, rather than a
         * listener whose onClick would dereference null.
         */
        public GetCodeClickListener setValue(com.lannoro.pi.ui.user.reset.ResetPasswordViewModel viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged to the view model's getCodeClick handler.
            value.getCodeClick(arg0); 
        }
    }
    public static class ClickRetryOnClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.user.reset.ResetPasswordViewModel value;
        /**
         * Same retarget-or-null contract as GetCodeClickListener, used by both retry views.
         */
        public ClickRetryOnClickListener setValue(com.lannoro.pi.ui.user.reset.ResetPasswordViewModel viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.clickRetry(arg0); 
        }
    }
    public static class LoginClickOnClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.user.reset.ResetPasswordViewModel value;
        /**
         * Same contract, shared by the two login views mboundView11 and mboundView7.
         */
        public LoginClickOnClickListener setValue(com.lannoro.pi.ui.user.reset.ResetPasswordViewModel viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.loginClick(arg0); 
        }
    }
    public static class ResetClickOnClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.user.reset.ResetPasswordViewModel value;
        /**
         * Same contract, bound only to the reset button mboundView10.
         */
        public ResetClickOnClickListener setValue(com.lannoro.pi.ui.user.reset.ResetPasswordViewModel viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.resetClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both words start as all ones, so hasPendingBindings reports true during construction; the
     * constructor's invalidateAll then narrows them to the full-rebind bit and zero.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.codeCheckError
        flag 1 (0x2L): viewModel.code3
        flag 2 (0x4L): viewModel.code
        flag 3 (0x8L): viewModel.code4
        flag 4 (0x10L): viewModel.btnResetEnable
        flag 5 (0x20L): viewModel.second
        flag 6 (0x40L): viewModel.btnGetCodeEnable
        flag 7 (0x80L): viewModel.code5
        flag 8 (0x100L): viewModel.code1
        flag 9 (0x200L): viewModel.countDownDone
        flag 10 (0x400L): viewModel.pageState
        flag 11 (0x800L): viewModel.password
        flag 12 (0x1000L): viewModel.account
        flag 13 (0x2000L): viewModel.code6
        flag 14 (0x4000L): viewModel.code2
        flag 15 (0x8000L): viewModel.accountTip
        flag 16 (0x10000L): viewModel
        flag 17 (0x20000L): null
        higher flags: branch markers of the expressions above
        mDirtyFlags_1 flag 0 (0x1L): viewModel.pageState.value is neither 1 nor 2
        mDirtyFlags_1 flag 1 (0x2L): viewModel.pageState.value is 1 or 2
    flag mapping end*/
}
