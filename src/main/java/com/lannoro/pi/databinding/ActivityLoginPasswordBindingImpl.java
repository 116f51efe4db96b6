/*
 * Keeps the login-by-password screen's views in step with a LoginPasswordViewModel, in both
 * directions. Each change to the view model or to one of its eight MutableStateFlow properties
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings then reads only the properties
 * whose bits are set and pushes their values into text, visibility, enabled state, colour and
 * click listeners. In the other direction, text watchers on three edit fields, a checkbox callback
 * and six click stubs write user input back into the flows or forward the events to view-model
 * methods.
 */
package com.lannoro.pi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.user.login.password.LoginPasswordViewModel;

import callback.CheckedChangeCallback;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Also acts as the checked-change handler for the checkbox, so toggling it reaches the view model
 * through _internalCallbackOnCheckedChanged rather than through a separate listener class.
 */
public class ActivityLoginPasswordBindingImpl extends ActivityLoginPasswordBinding implements CheckedChangeCallback.CheckedChangeHandler {

    /**
     * Stays null, so mapBindings resolves no included layouts for this screen.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs of views that have no bound expressions to fixed slots (15 to 18) in the array
     * that mapBindings fills, so the base class can still expose them as fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The six click-listener fields below are created lazily in executeBindings and then reused on
     * every rebind, with only their view-model reference swapped by setValue.
     */
    private BtnClickListener mViewModelBtnClickAndroidViewViewOnClickListener;
    private CodeClickListener mViewModelCodeClickAndroidViewViewOnClickListener;
    private EditClickListener mViewModelEditClickAndroidViewViewOnClickListener;
    private ForgetClickListener mViewModelForgetClickAndroidViewViewOnClickListener;
    private OpenAlipayClickListener mViewModelOpenAlipayAndroidViewViewOnClickListener;
    private OpenWXClickListener mViewModelOpenWXAndroidViewViewOnClickListener;
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * The mboundViewN fields hold views that have bound expressions but no ID-based field in the
     * base class; N is the slot that mapBindings gave the view.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUIRelativeLayout mboundView12;
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUIRelativeLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView3;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView6;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView9;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback1;
    // Inverse Binding Event Handlers

    private InverseBindingListener areaCodeTvandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in areaCodeTv and copies the current text into
        // viewModel.areaCode.
        @Override
        public void onChange() {
            // Inverse of viewModel.areaCode.value
            String localAreaCode = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(areaCodeTv);
            // viewModel
            LoginPasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.areaCode != null
            boolean viewModelAreaCodeJavaLangObjectNull = false;
            // viewModel.areaCode
            MutableStateFlow<java.lang.String> viewModelAreaCode = null;



            // With no view model, or with a view model whose areaCode flow is null, the edit is
            // dropped and nothing is written back.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAreaCode = viewModel.getAreaCode();

                viewModelAreaCodeJavaLangObjectNull = (viewModelAreaCode) != (null);
                if (viewModelAreaCodeJavaLangObjectNull) {





                    // Writing the flow sets dirty bit 0x80 through onFieldChange and schedules a
                    // rebind that calls setText on areaCodeTv again.
                    // TextViewBindingAdapter.setText skips text that is unchanged, which keeps
                    // this two-way loop from running forever.
                    viewModelAreaCode.setValue(((java.lang.String) localAreaCode));
                }
            }
        }
    };
    /**
     * Same write-back as the area-code watcher, but from mboundView6 into viewModel.account; the
     * rebind this causes runs through dirty bit 0x20.
     */
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.account.value
            String localAccount = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // viewModel
            LoginPasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.account != null
            boolean viewModelAccountJavaLangObjectNull = false;
            // viewModel.account
            MutableStateFlow<java.lang.String> viewModelAccount = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAccount = viewModel.getAccount();

                viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
                if (viewModelAccountJavaLangObjectNull) {





                    viewModelAccount.setValue(((java.lang.String) localAccount));
                }
            }
        }
    };
    /**
     * Same write-back for mboundView8 into viewModel.password; the resulting rebind runs through
     * dirty bit 0x10.
     */
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.value
            String localPassword = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // viewModel
            LoginPasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            MutableStateFlow<java.lang.String> viewModelPassword = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {





                    viewModelPassword.setValue(((java.lang.String) localPassword));
                }
            }
        }
    };

    static {
        // No included layouts, so there is nothing for mapBindings to resolve beyond this layout's
        // own views.
        sIncludes = null;

        // These four entries fill slots 15 to 18; the slots below 15 are filled from the layout's
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.areaCodeLl, 15);
        sViewsWithIds.put(R.id.tvOtherLabel, 16);
        sViewsWithIds.put(R.id.layOther, 17);
        sViewsWithIds.put(R.id.tvPrivateProlicy, 18);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * calls invalidateAll and narrows the value to 0x200.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated view tree into an array of 19 slots (0 to 18). That covers
     * the tagged views in slots 0 to 14 and the ID-only views from sViewsWithIds in slots 15 to
     * 18.
     */
    public ActivityLoginPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 passed to super is the number of observable properties, matching the localFieldIds 0
     * to 7 handled in onFieldChange. The other arguments hand the base class its ID-backed views
     * from their slots.
     */
    private ActivityLoginPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.CheckBox) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate each view,
        // so the views' tags are free for other uses.
        this.areaCodeTv.setTag(null);
        this.cBox.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.xuexiang.xui.widget.layout.XUIRelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.xuexiang.xui.widget.layout.XUIRelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatEditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatButton) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new CheckedChangeCallback(this, 1);
        // Marks everything dirty and requests the first bind, which also attaches the text
        // watchers and the checkbox listener under bit 0x200.
        invalidateAll();
    }

    /**
     * Sets bit 0x200, which every mask in executeBindings includes, so the next pass recomputes
     * every binding and reattaches all listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag means some change has not yet reached the views; executeBindings resets the
     * flags to zero when it starts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable ID 3 is accepted, the same ID that setViewModel reports through
     * notifyPropertyChanged. Any other ID returns false so the caller knows it was not handled
     * here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.lannoro.pi.ui.user.login.password.LoginPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x100 is part of every mask in executeBindings, so a new view model (or null) causes
     * every property to be re-read, re-registered and re-applied.
     */
    @Override
    public void setViewModel(@Nullable com.lannoro.pi.ui.user.login.password.LoginPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that executeBindings passed to updateStateFlowRegistration; for
     * example, slot 1 is pageState and maps to bit 0x2. Returning true tells the base class that a
     * rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBtnText((MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPageState((MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsCheckPro((MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelBtnEnable((MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelPassword((MutableStateFlow<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelAccount((MutableStateFlow<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelAccountTip((MutableStateFlow<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelAreaCode((MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these eight handlers ORs one bit into mDirtyFlags: 0x1 btnText, 0x2 pageState, 0x4
     * isCheckPro, 0x8 btnEnable, 0x10 password, 0x20 account, 0x40 accountTip and 0x80 areaCode.
     */
    private boolean onChangeViewModelBtnText(MutableStateFlow<java.lang.String> ViewModelBtnText, int fieldId) {
        // Only fieldId 0, the flow's value itself, counts as a change; any other fieldId leaves
        // the flags untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageState(MutableStateFlow<java.lang.Integer> ViewModelPageState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCheckPro(MutableStateFlow<java.lang.Boolean> ViewModelIsCheckPro, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnEnable(MutableStateFlow<java.lang.Boolean> ViewModelBtnEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(MutableStateFlow<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccount(MutableStateFlow<java.lang.String> ViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountTip(MutableStateFlow<java.lang.String> ViewModelAccountTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAreaCode(MutableStateFlow<java.lang.String> ViewModelAreaCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the same lock the change handlers use. A change that
        // arrives while the views are being updated therefore sets a fresh bit and triggers
        // another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannoro.pi.ui.user.login.password.LoginPasswordViewModel viewModel = mViewModel;
        MutableStateFlow<java.lang.String> viewModelBtnText = null;
        java.lang.String viewModelBtnTextGetValue = null;
        BtnClickListener viewModelBtnClickAndroidViewViewOnClickListener = null;
        ForgetClickListener viewModelForgetClickAndroidViewViewOnClickListener = null;
        EditClickListener viewModelEditClickAndroidViewViewOnClickListener = null;
        OpenWXClickListener viewModelOpenWXAndroidViewViewOnClickListener = null;
        CodeClickListener viewModelCodeClickAndroidViewViewOnClickListener = null;
        OpenAlipayClickListener viewModelOpenAlipayAndroidViewViewOnClickListener = null;
        MutableStateFlow<java.lang.Integer> viewModelPageState = null;
        java.lang.Integer viewModelPageStateGetValue = null;
        int safeUnboxViewModelPageStateGetValue = 0;
        boolean viewModelPageStateInt0 = false;
        boolean viewModelPageStateInt1 = false;
        boolean viewModelPageStateInt2 = false;
        int viewModelPageStateInt0ViewVISIBLEViewGONE = 0;
        int viewModelPageStateInt1ViewVISIBLEViewGONE = 0;
        int viewModelPageStateInt2ViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPageStateInt2LoginPsdName = null;
        MutableStateFlow<java.lang.Boolean> viewModelIsCheckPro = null;
        java.lang.Boolean viewModelIsCheckProGetValue = null;
        boolean safeUnboxViewModelIsCheckProGetValue = false;
        MutableStateFlow<java.lang.Boolean> viewModelBtnEnable = null;
        java.lang.Boolean viewModelBtnEnableGetValue = null;
        boolean safeUnboxViewModelBtnEnableGetValue = false;
        int colorHalfWhiteColorDeepBlack = 0;
        MutableStateFlow<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGetValue = null;
        MutableStateFlow<java.lang.String> viewModelAccount = null;
        java.lang.String viewModelAccountGetValue = null;
        MutableStateFlow<java.lang.String> viewModelAreaCode = null;
        java.lang.String viewModelAreaCodeGetValue = null;
        MutableStateFlow<java.lang.String> viewModelAccountTip = null;
        java.lang.String viewModelAccountTipGetValue = null;
        java.lang.String viewModelPageStateInt2AccountTipRegisterName1 = null;

        // 0x3ff covers bits 0x1 to 0x200. The derived bits 0x400 and above are only added to the
        // local copy below and never stored back into mDirtyFlags.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each mask joins one property bit with 0x100 (new view model) and 0x200 (invalidate
            // all). Here 0x301 means btnText is re-read when it changed, when the view model
            // changed or on a full rebind.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnText
                        viewModelBtnText = viewModel.getBtnText();
                    }
                    // Registers the current btnText flow in slot 0, replacing any earlier
                    // registration. A null view model passes null and leaves this slot with no
                    // flow to observe.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelBtnText);


                    if (viewModelBtnText != null) {
                        // read viewModel.btnText.value
                        viewModelBtnTextGetValue = viewModelBtnText.getValue();
                    }
            }
            // The listener stubs depend only on the view model, so they are refreshed only for
            // bits 0x100 and 0x200. With a null view model the locals stay null and the views get
            // their click listeners cleared.
            if ((dirtyFlags & 0x300L) != 0) {



                    if (viewModel != null) {

                        // Each stub is built once and kept in a field; setValue returns the stub
                        // itself when given a non-null view model.
                        if (mViewModelBtnClickAndroidViewViewOnClickListener == null) {
                            mViewModelBtnClickAndroidViewViewOnClickListener = new BtnClickListener();
                        }
                        viewModelBtnClickAndroidViewViewOnClickListener = mViewModelBtnClickAndroidViewViewOnClickListener.setValue(viewModel);

                        if (mViewModelForgetClickAndroidViewViewOnClickListener == null) {
                            mViewModelForgetClickAndroidViewViewOnClickListener = new ForgetClickListener();
                        }
                        viewModelForgetClickAndroidViewViewOnClickListener = mViewModelForgetClickAndroidViewViewOnClickListener.setValue(viewModel);

                        if (mViewModelEditClickAndroidViewViewOnClickListener == null) {
                            mViewModelEditClickAndroidViewViewOnClickListener = new EditClickListener();
                        }
                        viewModelEditClickAndroidViewViewOnClickListener = mViewModelEditClickAndroidViewViewOnClickListener.setValue(viewModel);

                        if (mViewModelOpenWXAndroidViewViewOnClickListener == null) {
                            mViewModelOpenWXAndroidViewViewOnClickListener = new OpenWXClickListener();
                        }
                        viewModelOpenWXAndroidViewViewOnClickListener = mViewModelOpenWXAndroidViewViewOnClickListener.setValue(viewModel);

                        if (mViewModelCodeClickAndroidViewViewOnClickListener == null) {
                            mViewModelCodeClickAndroidViewViewOnClickListener = new CodeClickListener();
                        }
                        viewModelCodeClickAndroidViewViewOnClickListener = mViewModelCodeClickAndroidViewViewOnClickListener.setValue(viewModel);

                        if (mViewModelOpenAlipayAndroidViewViewOnClickListener == null) {
                            mViewModelOpenAlipayAndroidViewViewOnClickListener = new OpenAlipayClickListener();
                        }
                        viewModelOpenAlipayAndroidViewViewOnClickListener = mViewModelOpenAlipayAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
            // 0x342 includes accountTip (0x40) as well as pageState (0x2), because the text of
            // mboundView2 depends on both. pageState is re-read whenever either one changes.
            if ((dirtyFlags & 0x342L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pageState
                        viewModelPageState = viewModel.getPageState();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelPageState);


                    if (viewModelPageState != null) {
                        // read viewModel.pageState.value
                        viewModelPageStateGetValue = viewModelPageState.getValue();
                    }


                    // read safeUnbox(viewModel.pageState.value)
                    safeUnboxViewModelPageStateGetValue = ViewDataBinding.safeUnbox(viewModelPageStateGetValue);


                    // read safeUnbox(viewModel.pageState.value) == 2
                    viewModelPageStateInt2 = (safeUnboxViewModelPageStateGetValue) == (2);
                // The visibility and title values below depend only on pageState, so they are
                // recomputed under 0x302 and not when only accountTip changed.
                if((dirtyFlags & 0x302L) != 0) {
                    if(viewModelPageStateInt2) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                // Bit 0x2000 is set only when pageState equals 2, and it is the gate for reading
                // and registering accountTip further down. While the page is in any other state,
                // accountTip is not read.
                if((dirtyFlags & 0x342L) != 0) {
                    if(viewModelPageStateInt2) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // A null pageState value unboxes to 0. For example, a value of 1 gives VISIBLE for
                // mboundView4, GONE for mboundView3, mboundView7 and mboundView11, and the
                // login_psd_name1 title. A value of 2 shows mboundView7 and mboundView11 and uses
                // login_psd_name2.
                if((dirtyFlags & 0x302L) != 0) {
                        // read safeUnbox(viewModel.pageState.value) == 2 ? View.VISIBLE : View.GONE
                        viewModelPageStateInt2ViewVISIBLEViewGONE = ((viewModelPageStateInt2) ? (View.VISIBLE) : (View.GONE));
                        // read safeUnbox(viewModel.pageState.value) == 2 ? @string/login_psd_name2 : @string/login_psd_name1
                        viewModelPageStateInt2LoginPsdName = ((viewModelPageStateInt2) ? (mboundView1.getResources().getString(R.string.login_psd_name2)) : (mboundView1.getResources().getString(R.string.login_psd_name1)));

                        // read safeUnbox(viewModel.pageState.value) == 0
                        viewModelPageStateInt0 = (safeUnboxViewModelPageStateGetValue) == (0);
                        // read safeUnbox(viewModel.pageState.value) == 1
                        viewModelPageStateInt1 = (safeUnboxViewModelPageStateGetValue) == (1);
                    // Exactly one of the 0, 1 and 2 checks can be true, so at most one of the
                    // groups mboundView3, mboundView4 and mboundView7 with mboundView11 is
                    // visible. A value outside 0 to 2 hides all of them.
                    if(viewModelPageStateInt0) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                    if(viewModelPageStateInt1) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }

                        // read safeUnbox(viewModel.pageState.value) == 0 ? View.VISIBLE : View.GONE
                        viewModelPageStateInt0ViewVISIBLEViewGONE = ((viewModelPageStateInt0) ? (View.VISIBLE) : (View.GONE));
                        // read safeUnbox(viewModel.pageState.value) == 1 ? View.VISIBLE : View.GONE
                        viewModelPageStateInt1ViewVISIBLEViewGONE = ((viewModelPageStateInt1) ? (View.VISIBLE) : (View.GONE));
                }
            }
            // A null flow or null value unboxes to false, so the checkbox shows unchecked until
            // the view model provides a Boolean.
            if ((dirtyFlags & 0x304L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isCheckPro
                        viewModelIsCheckPro = viewModel.isCheckPro();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelIsCheckPro);


                    if (viewModelIsCheckPro != null) {
                        // read viewModel.isCheckPro.value
                        viewModelIsCheckProGetValue = viewModelIsCheckPro.getValue();
                    }


                    // read safeUnbox(viewModel.isCheckPro.value)
                    safeUnboxViewModelIsCheckProGetValue = ViewDataBinding.safeUnbox(viewModelIsCheckProGetValue);
            }
            // btnEnable drives both the enabled state and the text colour of mboundView9, so both
            // are computed here from the same unboxed value.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnEnable
                        viewModelBtnEnable = viewModel.getBtnEnable();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelBtnEnable);


                    if (viewModelBtnEnable != null) {
                        // read viewModel.btnEnable.value
                        viewModelBtnEnableGetValue = viewModelBtnEnable.getValue();
                    }


                    // read safeUnbox(viewModel.btnEnable.value)
                    safeUnboxViewModelBtnEnableGetValue = ViewDataBinding.safeUnbox(viewModelBtnEnableGetValue);
                // true selects deep_black and false (including a null value) selects half_white;
                // the colour is resolved from mboundView9's resources.
                if((dirtyFlags & 0x308L) != 0) {
                    if(safeUnboxViewModelBtnEnableGetValue) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read safeUnbox(viewModel.btnEnable.value) ? @color/deep_black : @color/half_white
                    colorHalfWhiteColorDeepBlack = ((safeUnboxViewModelBtnEnableGetValue) ? (getColorFromResource(mboundView9, R.color.deep_black)) : (getColorFromResource(mboundView9, R.color.half_white)));
            }
            // The password flow is re-registered in slot 4 so that later edits, including the ones
            // written back by mboundView8's watcher, set bit 0x10.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.value
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
            }
            // account is handled the same way in slot 5, feeding mboundView6.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.account
                        viewModelAccount = viewModel.getAccount();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelAccount);


                    if (viewModelAccount != null) {
                        // read viewModel.account.value
                        viewModelAccountGetValue = viewModelAccount.getValue();
                    }
            }
            // areaCode uses slot 7, while accountTip uses slot 6; the slot numbers follow the
            // onFieldChange cases, not the order of these blocks.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.areaCode
                        viewModelAreaCode = viewModel.getAreaCode();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelAreaCode);


                    if (viewModelAreaCode != null) {
                        // read viewModel.areaCode.value
                        viewModelAreaCodeGetValue = viewModelAreaCode.getValue();
                    }
            }
        }
        // Runs outside the 0x3ff block because 0x2000 exists only in the local copy, set above
        // when pageState is 2 and a 0x342 bit was dirty.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.accountTip
                    viewModelAccountTip = viewModel.getAccountTip();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelAccountTip);


                if (viewModelAccountTip != null) {
                    // read viewModel.accountTip.value
                    viewModelAccountTipGetValue = viewModelAccountTip.getValue();
                }
        }

        // For example, pageState 2 shows viewModel.accountTip's value (null when the flow or value
        // is null), and any other state shows the register_name1 string.
        if ((dirtyFlags & 0x342L) != 0) {
                // read safeUnbox(viewModel.pageState.value) == 2 ? viewModel.accountTip.value : @string/register_name1
                viewModelPageStateInt2AccountTipRegisterName1 = ((viewModelPageStateInt2) ? (viewModelAccountTipGetValue) : (mboundView2.getResources().getString(R.string.register_name1)));
        }
        // batch finished
        if ((dirtyFlags & 0x380L) != 0) {
                // Writes the area code into areaCodeTv; setText skips the write when the text
                // already matches, so the cursor is not reset by the echo from its own watcher.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaCodeTv, viewModelAreaCodeGetValue);
        }
        // Listeners are attached only on a full rebind (0x200). The first bind always has this
        // bit, and the watchers read mViewModel when they fire, so a later view-model swap needs
        // no reattachment.
        if ((dirtyFlags & 0x200L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.areaCodeTv, null, null, null, areaCodeTvandroidTextAttrChanged);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cBox, mCallback1, null);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, mboundView6androidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, null, null, null, mboundView8androidTextAttrChanged);
        }
        // CompoundButtonBindingAdapter.setChecked skips the call when the state already matches,
        // which stops the value coming back from onCheckBoxChanged from toggling the box again.
        if ((dirtyFlags & 0x304L) != 0) {
                CompoundButtonBindingAdapter.setChecked(this.cBox, safeUnboxViewModelIsCheckProGetValue);
        }
        // Title text and the visibility of four views follow pageState alone; mboundView7 and
        // mboundView11 share the same value computed for state 2.
        if ((dirtyFlags & 0x302L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView1, viewModelPageStateInt2LoginPsdName);
                mboundView11.setVisibility(viewModelPageStateInt2ViewVISIBLEViewGONE);
                mboundView3.setVisibility(viewModelPageStateInt0ViewVISIBLEViewGONE);
                mboundView4.setVisibility(viewModelPageStateInt1ViewVISIBLEViewGONE);
                mboundView7.setVisibility(viewModelPageStateInt2ViewVISIBLEViewGONE);
        }
        // Assigns or clears the six click handlers. A null local, from a null view model, removes
        // any earlier handler from that view.
        if ((dirtyFlags & 0x300L) != 0) {
                this.mboundView10.setOnClickListener(viewModelCodeClickAndroidViewViewOnClickListener);
                this.mboundView11.setOnClickListener(viewModelForgetClickAndroidViewViewOnClickListener);
                this.mboundView12.setOnClickListener(viewModelOpenWXAndroidViewViewOnClickListener);
                this.mboundView13.setOnClickListener(viewModelOpenAlipayAndroidViewViewOnClickListener);
                this.mboundView3.setOnClickListener(viewModelEditClickAndroidViewViewOnClickListener);
                this.mboundView9.setOnClickListener(viewModelBtnClickAndroidViewViewOnClickListener);
        }
        // Uses 0x342 rather than 0x302 so that a change to accountTip alone also refreshes
        // mboundView2 while the page is in state 2.
        if ((dirtyFlags & 0x342L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView2, viewModelPageStateInt2AccountTipRegisterName1);
        }
        // The account and password texts are pushed after their flows change, and setText again
        // skips identical text.
        if ((dirtyFlags & 0x320L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelAccountGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelPasswordGetValue);
        }
        // Enabled state and colour are applied together, so a disabled button always shows the
        // half_white colour.
        if ((dirtyFlags & 0x308L) != 0) {
                this.mboundView9.setEnabled(safeUnboxViewModelBtnEnableGetValue);
                this.mboundView9.setTextColor(colorHalfWhiteColorDeepBlack);
        }
        // Button label from viewModel.btnText; a null flow or value passes null text to the
        // adapter.
        if ((dirtyFlags & 0x301L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelBtnTextGetValue);
        }
    }
    // Listener Stub Implementations
    public static class BtnClickListener implements android.view.View.OnClickListener{
        /**
         * The view model that onClick forwards to; it is reassigned on each rebind through
         * setValue.
         */
        public com.lannoro.pi.ui.user.login.password.LoginPasswordViewModel value;
        /**
         * Returns null for a null view model so the caller installs no listener at all. That also
         * keeps onClick from being reached while value is null.
         */
        public BtnClickListener setValue(com.lannoro.pi.ui.user.login.password.LoginPasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view straight to viewModel.btnClick.
         */
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.btnClick(arg0);
        }
    }
    /**
     * Same pattern as BtnClickListener, forwarding to forgetClick; it is attached to mboundView11.
     */
    public static class ForgetClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.user.login.password.LoginPasswordViewModel value;
        public ForgetClickListener setValue(com.lannoro.pi.ui.user.login.password.LoginPasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.forgetClick(arg0);
        }
    }
    /**
     * Forwards to editClick; it is attached to mboundView3, the group shown when pageState is 0.
     */
    public static class EditClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.user.login.password.LoginPasswordViewModel value;
        public EditClickListener setValue(com.lannoro.pi.ui.user.login.password.LoginPasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.editClick(arg0);
        }
    }
    /**
     * Forwards to openWX; it is attached to the mboundView12 layout.
     */
    public static class OpenWXClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.user.login.password.LoginPasswordViewModel value;
        public OpenWXClickListener setValue(com.lannoro.pi.ui.user.login.password.LoginPasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.openWX(arg0);
        }
    }
    /**
     * Forwards to codeClick; it is attached to mboundView10.
     */
    public static class CodeClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.user.login.password.LoginPasswordViewModel value;
        public CodeClickListener setValue(com.lannoro.pi.ui.user.login.password.LoginPasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.codeClick(arg0);
        }
    }
    /**
     * Forwards to openAlipay; it is attached to the mboundView13 layout.
     */
    public static class OpenAlipayClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.user.login.password.LoginPasswordViewModel value;
        public OpenAlipayClickListener setValue(com.lannoro.pi.ui.user.login.password.LoginPasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.openAlipay(arg0);
        }
    }
    // Callback Implementations
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.lannoro.pi.ui.user.login.password.LoginPasswordViewModel viewModel = mViewModel;



        // sourceId is not checked because mCallback1, with ID 1, is the only checked-change
        // callback here. mViewModel is read into a local once so a concurrent setViewModel cannot
        // make it null between the check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Passes the new checked state to the view model, which may update isCheckPro. The
            // rebind that follows then calls setChecked with a value the checkbox already has.
            viewModel.onCheckBoxChanged(callbackArg_1);
        }
    }
}
