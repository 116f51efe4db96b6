/*
 * Binds the registration screen's views to a RegisterViewModel by watching eight of its
 * MutableStateFlow fields and writing their values into the views. A change to a flow, a new view
 * model from setViewModel, or invalidateAll sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings then takes those bits, re-reads only the affected flows, and updates only the
 * matching views. Going the other way, text typed into four fields is written back to their flows,
 * the checkbox forwards its state to onCheckBoxChanged, and five click targets call view-model
 * methods through small listener objects that are reused.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannoro.pi.R;

/**
 * Implements CheckedChangeHandler so the checkbox callback built in the constructor can hand
 * checked-state changes back to this binding.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements callback.CheckedChangeCallback.CheckedChangeHandler {

    /**
     * Null because this layout includes no other layouts, so mapBindings has no included bindings
     * to fill in.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are found by id and placed in slots 15
        // to 18 of the bindings array; the bound views take slots 0 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.areaCodeLl, 15);
        sViewsWithIds.put(R.id.tvOtherLabel, 16);
        sViewsWithIds.put(R.id.layOther, 17);
        sViewsWithIds.put(R.id.tvPrivateProlicy, 18);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * The mboundViewN fields hold the views in slot N of the bindings array, cast to their layout
     * types; the superclass holds the named views.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUIRelativeLayout mboundView12;
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUIRelativeLayout mboundView13;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView7;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView9;
    // callbacks
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback8;
    // listeners
    private BtnClickListener mViewModelBtnClickAndroidViewViewOnClickListener;
    /**
     * Each listener stub is created on first use in executeBindings and then kept, so a later view
     * model only replaces the value it points to.
     */
    private CodeClickListener mViewModelCodeClickAndroidViewViewOnClickListener;
    private EditClickListener mViewModelEditClickAndroidViewViewOnClickListener;
    private OpenAlipayListener mViewModelOpenAlipayAndroidViewViewOnClickListener;
    private OpenWXListener mViewModelOpenWXAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener areaCodeTvandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when areaCodeTv's text changes and copies that text into viewModel.areaCode; if
        // there is no view model or no areaCode flow, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.areaCode.value
            //         is viewModel.areaCode.setValue(value)
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelAreaCode = null;
            // localize variables for thread safety
            // viewModel.areaCode != null
            boolean viewModelAreaCodeJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lannoro.pi.ui.user.register.RegisterViewModel viewModel = mViewModel;
            // areaCodeTv.getText()
            java.lang.String areaCodeTvTextString = null;
            // areaCodeTv
            android.widget.TextView areaCodeTv = ActivityRegisterBindingImpl.this.areaCodeTv;



            // Reads the current text as a String through the binding adapter, not through the raw
            // CharSequence.
            areaCodeTvTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(areaCodeTv);

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAreaCode = viewModel.getAreaCode();


                viewModelAreaCodeJavaLangObjectNull = (viewModelAreaCode) != (null);
                if (viewModelAreaCodeJavaLangObjectNull) {



                    // Setting the flow sets dirty bit 0x80, which makes executeBindings write the
                    // same text back; TextViewBindingAdapter.setText skips text that already
                    // matches, which stops the loop there.
                    viewModelAreaCode.setValue(((java.lang.String) (areaCodeTvTextString)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back as for the area code, but for the edit text in slot 5 and
        // viewModel.account (dirty bit 0x20).
        @Override
        public void onChange() {
            // Inverse of viewModel.account.value
            //         is viewModel.account.setValue(value)
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelAccount = null;
            // localize variables for thread safety
            // viewModel.account != null
            boolean viewModelAccountJavaLangObjectNull = false;
            // viewModel
            com.lannoro.pi.ui.user.register.RegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // mboundView5.getText()
            java.lang.String mboundView5TextString = null;
            // mboundView5
            androidx.appcompat.widget.AppCompatEditText mboundView5 = ActivityRegisterBindingImpl.this.mboundView5;



            mboundView5TextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAccount = viewModel.getAccount();


                viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
                if (viewModelAccountJavaLangObjectNull) {



                    // The value set here comes back through onChangeViewModelAccount and the 0x320
                    // branch of executeBindings.
                    viewModelAccount.setValue(((java.lang.String) (mboundView5TextString)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the edit text in slot 7 into viewModel.password (dirty bit 0x10); nothing is
        // written when the view model or its flow is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.value
            //         is viewModel.password.setValue(value)
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelPassword = null;
            // localize variables for thread safety
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            com.lannoro.pi.ui.user.register.RegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // mboundView7.getText()
            java.lang.String mboundView7TextString = null;
            // mboundView7
            androidx.appcompat.widget.AppCompatEditText mboundView7 = ActivityRegisterBindingImpl.this.mboundView7;



            mboundView7TextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();


                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {



                    viewModelPassword.setValue(((java.lang.String) (mboundView7TextString)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView9androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the edit text in slot 9 into viewModel.rePassword (dirty bit 0x40), with the same
        // null guards as the other text listeners.
        @Override
        public void onChange() {
            // Inverse of viewModel.rePassword.value
            //         is viewModel.rePassword.setValue(value)
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelRePassword = null;
            // localize variables for thread safety
            // viewModel.rePassword != null
            boolean viewModelRePasswordJavaLangObjectNull = false;
            // viewModel
            com.lannoro.pi.ui.user.register.RegisterViewModel viewModel = mViewModel;
            // mboundView9.getText()
            java.lang.String mboundView9TextString = null;
            // mboundView9
            androidx.appcompat.widget.AppCompatEditText mboundView9 = ActivityRegisterBindingImpl.this.mboundView9;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            mboundView9TextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRePassword = viewModel.getRePassword();


                viewModelRePasswordJavaLangObjectNull = (viewModelRePassword) != (null);
                if (viewModelRePasswordJavaLangObjectNull) {



                    viewModelRePassword.setValue(((java.lang.String) (mboundView9TextString)));
                }
            }
        }
    };
    // Fields
    private long mDirtyFlags = -1L;
    /**
     * Public entry point: mapBindings walks the root's view tree into a 19-slot array, slots 0 to
     * 18, and the private constructor takes the views from it.
     */
    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed to the superclass is the number of observed local fields; it matches the
        // flow ids 0 to 7 handled in onFieldChange and updateStateFlowRegistration.
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.CheckBox) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            );
        // Tags that mark views during mapBindings are cleared once each view has been taken from
        // the array.
        this.areaCodeTv.setTag(null);
        this.cBox.setTag(null);
        this.llPassword.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.xuexiang.xui.widget.layout.XUIRelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.xuexiang.xui.widget.layout.XUIRelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatEditText) bindings[9];
        this.mboundView9.setTag(null);

        // Tags the root with this binding so the binding can be looked up from the view later.
        this.setRootTag(root);
        // listeners
        mCallback8 = new callback.CheckedChangeCallback(this, 1);
        // Sets only 0x200, which still matches every section mask in executeBindings, so the first
        // pass reads all flows and attaches the text watchers and checkbox listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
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
        if (3 == variableId) {
            setViewModel((com.lannoro.pi.ui.user.register.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lannoro.pi.ui.user.register.RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Uses the same id 3 that setVariable accepts for the view model.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBtnText((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPageState((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsCheckPro((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelBtnEnable((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelPassword((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelAccount((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelRePassword((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelAreaCode((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler marks only its own bit, 0x1 to 0x80, in id order, and only for field
     * id 0, the flow's value itself. It returns true so the superclass schedules a rebind.
     */
    private boolean onChangeViewModelBtnText(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelBtnText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the page-state section, which controls four visibilities and the title text.
     */
    private boolean onChangeViewModelPageState(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> ViewModelPageState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 makes the next pass re-read isCheckPro and set the checkbox.
     */
    private boolean onChangeViewModelIsCheckPro(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsCheckPro, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 makes the next pass refresh the button's enabled state and text colour.
     */
    private boolean onChangeViewModelBtnEnable(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelBtnEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccount(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRePassword(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelRePassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAreaCode(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelAreaCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives while binding sets
        // a new bit and gets its own later pass, not one lost in this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBtnTextGetValue = null;
        java.lang.Integer viewModelPageStateGetValue = null;
        int viewModelPageStateValue = 0;
        boolean viewModelPageStateInt0 = false;
        boolean viewModelPageStateInt1 = false;
        boolean viewModelPageStateInt2 = false;
        java.lang.String viewModelPageStateInt2MboundView1RegisterName2MboundView1RegisterName1 = null;
        int viewModelPageStateInt2ViewVISIBLEViewGONE = 0;
        int viewModelPageStateInt0ViewVISIBLEViewGONE = 0;
        int viewModelPageStateInt1ViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsCheckProValue = null;
        boolean viewModelIsCheckProSafeUnboxValue = false;
        com.lannoro.pi.ui.user.register.RegisterViewModel viewModel = mViewModel;
        java.lang.String viewModelPasswordValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelBtnText = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> viewModelPageState = null;
        boolean mboundView10ViewModelBtnEnableBooleanFalse = false;
        android.view.View.OnClickListener viewModelBtnClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelAccountValue = null;
        java.lang.Boolean viewModelBtnEnableGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelRePassword = null;
        java.lang.String viewModelRePasswordValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelAreaCode = null;
        java.lang.String viewModelAreaCodeValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelBtnEnable = null;
        android.view.View.OnClickListener viewModelOpenWXAndroidViewViewOnClickListener = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelPassword = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelAccount = null;
        android.view.View.OnClickListener viewModelEditClickAndroidViewViewOnClickListener = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsCheckPro = null;
        int viewModelBtnEnableMboundView10AndroidColorDeepBlackMboundView10AndroidColorHalfWhite = 0;
        android.view.View.OnClickListener viewModelOpenAlipayAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelCodeClickAndroidViewViewOnClickListener = null;

        // 0x3ff covers every real dirty bit; if none is set, the reads are skipped, and the view
        // updates below all test bits that are also clear.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Runs for a btnText change, a new view model or a full invalidate.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnText
                        viewModelBtnText = viewModel.getBtnText();
                    }
                    // Registers the current btnText flow under id 0 and drops any earlier
                    // registration. A null view model registers null, which stops observing.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelBtnText);



                if (viewModelBtnText != null) {
                    // read viewModel.btnText.getValue()
                    viewModelBtnTextGetValue = viewModelBtnText.getValue();
                }
            }
            // Listeners depend only on the view-model reference, so they are rebuilt just for
            // 0x100 or 0x200. With a null view model all five stay null and the views lose their
            // click listeners.
            if (((dirtyFlags & 0x300L) != 0) && (viewModel != null)) {

                    // read viewModel::btnClick
                    viewModelBtnClickAndroidViewViewOnClickListener = (((mViewModelBtnClickAndroidViewViewOnClickListener == null) ? (mViewModelBtnClickAndroidViewViewOnClickListener = new BtnClickListener()) : mViewModelBtnClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::codeClick
                    viewModelCodeClickAndroidViewViewOnClickListener = (((mViewModelCodeClickAndroidViewViewOnClickListener == null) ? (mViewModelCodeClickAndroidViewViewOnClickListener = new CodeClickListener()) : mViewModelCodeClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::openWX
                    viewModelOpenWXAndroidViewViewOnClickListener = (((mViewModelOpenWXAndroidViewViewOnClickListener == null) ? (mViewModelOpenWXAndroidViewViewOnClickListener = new OpenWXListener()) : mViewModelOpenWXAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::openAlipay
                    viewModelOpenAlipayAndroidViewViewOnClickListener = (((mViewModelOpenAlipayAndroidViewViewOnClickListener == null) ? (mViewModelOpenAlipayAndroidViewViewOnClickListener = new OpenAlipayListener()) : mViewModelOpenAlipayAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::editClick
                    viewModelEditClickAndroidViewViewOnClickListener = (((mViewModelEditClickAndroidViewViewOnClickListener == null) ? (mViewModelEditClickAndroidViewViewOnClickListener = new EditClickListener()) : mViewModelEditClickAndroidViewViewOnClickListener).setValue(viewModel));
            }
            // Page state is turned into three flags, each true for exactly one value among 0, 1
            // and 2.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pageState
                        viewModelPageState = viewModel.getPageState();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelPageState);



                if (viewModelPageState != null) {
                    // read viewModel.pageState.getValue()
                    viewModelPageStateGetValue = viewModelPageState.getValue();
                }
                // read safeUnbox(viewModel.pageState.getValue())
                viewModelPageStateValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPageStateGetValue);


                // read safeUnbox(viewModel.pageState.getValue()) == 2
                viewModelPageStateInt2 = (viewModelPageStateValue) == (2);
                // read safeUnbox(viewModel.pageState.getValue()) == 0
                viewModelPageStateInt0 = (viewModelPageStateValue) == (0);
                // read safeUnbox(viewModel.pageState.getValue()) == 1
                viewModelPageStateInt1 = (viewModelPageStateValue) == (1);
                // These extra bits, 0x400 and up, record which branch of each condition was taken,
                // but only in the local copy for this pass; they are never stored back into
                // mDirtyFlags.
                if((dirtyFlags & 0x302L) != 0) {
                    if(viewModelPageStateInt2) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x302L) != 0) {
                    if(viewModelPageStateInt0) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x302L) != 0) {
                    if(viewModelPageStateInt1) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // Example: pageState 2 makes llPassword and mboundView8 VISIBLE and picks
                // register_name2 for the title, while mboundView2 and mboundView3 are GONE. A
                // value such as 5 hides all four and uses register_name1.
                viewModelPageStateInt2ViewVISIBLEViewGONE = ((viewModelPageStateInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if(viewModelPageStateInt2) {
                    // The title string is resolved through mboundView1's resources, so it follows
                    // that view's configuration.
                    viewModelPageStateInt2MboundView1RegisterName2MboundView1RegisterName1 = mboundView1.getResources().getString(R.string.register_name2);
                }
                else {
                    viewModelPageStateInt2MboundView1RegisterName2MboundView1RegisterName1 = mboundView1.getResources().getString(R.string.register_name1);
                }
                viewModelPageStateInt0ViewVISIBLEViewGONE = ((viewModelPageStateInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                viewModelPageStateInt1ViewVISIBLEViewGONE = ((viewModelPageStateInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isCheckPro is unboxed the same way; a null value leaves the checkbox unchecked.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCheckPro
                        viewModelIsCheckPro = viewModel.isCheckPro();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelIsCheckPro);



                if (viewModelIsCheckPro != null) {
                    // read viewModel.isCheckPro.getValue()
                    viewModelIsCheckProValue = viewModelIsCheckPro.getValue();
                }


                // read safeUnbox(viewModel.isCheckPro.getValue())
                viewModelIsCheckProSafeUnboxValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCheckProValue);
            }
            // A null btnEnable value unboxes to false, which disables the button and picks
            // half_white. true gives an enabled button coloured deep_black.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnEnable
                        viewModelBtnEnable = viewModel.getBtnEnable();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelBtnEnable);



                if (viewModelBtnEnable != null) {
                    // read viewModel.btnEnable.getValue()
                    viewModelBtnEnableGetValue = viewModelBtnEnable.getValue();
                }


                // read safeUnbox(viewModel.btnEnable.getValue())
                mboundView10ViewModelBtnEnableBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBtnEnableGetValue);
                if((dirtyFlags & 0x308L) != 0) {
                    if(mboundView10ViewModelBtnEnableBooleanFalse) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                // read safeUnbox(viewModel.btnEnable.getValue()) ? deep_black : half_white
                viewModelBtnEnableMboundView10AndroidColorDeepBlackMboundView10AndroidColorHalfWhite = ((mboundView10ViewModelBtnEnableBooleanFalse) ? (getColorFromResource(mboundView10, R.color.deep_black)) : (getColorFromResource(mboundView10, R.color.half_white)));
            }
            // Password, area code, account and re-entered password each read their flow only when
            // their own bit, 0x310, 0x380, 0x320 or 0x340, or a view-model change or invalidate is
            // set.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelPassword);



                if (viewModelPassword != null) {
                    // read viewModel.password.getValue()
                    viewModelPasswordValue = viewModelPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.areaCode
                        viewModelAreaCode = viewModel.getAreaCode();
                    }
                    // Registering areaCode under id 7 is what sends typed-back values through
                    // onChangeViewModelAreaCode.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelAreaCode);



                if (viewModelAreaCode != null) {
                    // read viewModel.areaCode.getValue()
                    viewModelAreaCodeValue = viewModelAreaCode.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.account
                        viewModelAccount = viewModel.getAccount();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelAccount);



                if (viewModelAccount != null) {
                    // read viewModel.account.getValue()
                    viewModelAccountValue = viewModelAccount.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rePassword
                        viewModelRePassword = viewModel.getRePassword();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelRePassword);



                if (viewModelRePassword != null) {
                    // read viewModel.rePassword.getValue()
                    viewModelRePasswordValue = viewModelRePassword.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x380L) != 0) {

            // The reads above finish before any view is written, so every update below uses values
            // taken in the same pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaCodeTv, viewModelAreaCodeValue);
        }
        // Watchers and the checkbox listener do not depend on the view model, since each reads
        // mViewModel when it fires, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.areaCodeTv, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, areaCodeTvandroidTextAttrChanged);
            // Only the change listener is given; the checkbox's state reaches the view model
            // through onCheckBoxChanged, not through an inverse binding.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cBox, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback8, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // CompoundButtonBindingAdapter.setChecked leaves the box alone when it already has
            // this state, so a change does not fire again for the same value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cBox, viewModelIsCheckProSafeUnboxValue);
        }
        // llPassword and mboundView8 share one visibility value, so both are shown only on page 2.
        if ((dirtyFlags & 0x302L) != 0) {

            this.llPassword.setVisibility(viewModelPageStateInt2ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPageStateInt2MboundView1RegisterName2MboundView1RegisterName1);
            this.mboundView2.setVisibility(viewModelPageStateInt0ViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelPageStateInt1ViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(viewModelPageStateInt2ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The enabled state and the colour come from the same unboxed btnEnable, so the two
            // always agree.
            this.mboundView10.setEnabled(mboundView10ViewModelBtnEnableBooleanFalse);
            this.mboundView10.setTextColor(viewModelBtnEnableMboundView10AndroidColorDeepBlackMboundView10AndroidColorHalfWhite);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // The button's click listener and its text are set in separate sections, because the
            // listener follows the view model and the text follows btnText.
            this.mboundView10.setOnClickListener(viewModelBtnClickAndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(viewModelCodeClickAndroidViewViewOnClickListener);
            this.mboundView12.setOnClickListener(viewModelOpenWXAndroidViewViewOnClickListener);
            this.mboundView13.setOnClickListener(viewModelOpenAlipayAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelEditClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelBtnTextGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Writing text back here runs the inverse listeners' watchers too; they write the same
            // value into the flow, and the text adapter stops the round trip once the text
            // matches.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelPasswordValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelRePasswordValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelAccountValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Trigger a CheckedChanged for the following event:
        // viewModel.onCheckBoxChanged(cBoxChecked)




            com.lannoro.pi.ui.user.register.RegisterViewModel viewModel = mViewModel;

            // Forwards only the new checked state; the source id and button are not used, and with
            // no view model the change is ignored.
            boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onCheckBoxChanged(callbackArg_1);
        }
    }
    // Listener Stub Implementations
    public static class BtnClickListener implements android.view.View.OnClickListener{
        /**
         * Each stub's onClick calls its view-model method on value. setValue returns null for a
         * null model, so the view then gets no listener and this onClick is not reached through
         * it.
         */
        public com.lannoro.pi.ui.user.register.RegisterViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.btnClick(arg0);
        }
        public BtnClickListener setValue(com.lannoro.pi.ui.user.register.RegisterViewModel value) {
            this.value = value;
            // Returning this lets executeBindings reuse one stub: the call both updates the target
            // and gives back the object to set on the view.
            return value == null ? null : this;
        }
    }
    public static class CodeClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.user.register.RegisterViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Calls codeClick on the current view model with the clicked view, mboundView11.
            this.value.codeClick(arg0);
        }
        public CodeClickListener setValue(com.lannoro.pi.ui.user.register.RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class OpenWXListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.user.register.RegisterViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Set on mboundView12; the click goes to openWX with that view.
            this.value.openWX(arg0);
        }
        public OpenWXListener setValue(com.lannoro.pi.ui.user.register.RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class OpenAlipayListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.user.register.RegisterViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Set on mboundView13; the click goes to openAlipay with that view.
            this.value.openAlipay(arg0);
        }
        public OpenAlipayListener setValue(com.lannoro.pi.ui.user.register.RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class EditClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.user.register.RegisterViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Set on mboundView2, which is visible only when pageState is 0; the click goes to
            // editClick.
            this.value.editClick(arg0);
        }
        public EditClickListener setValue(com.lannoro.pi.ui.user.register.RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
