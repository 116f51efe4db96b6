/*
 * Binds the code-login screen's views to a LoginCodeViewModel whose state is exposed as
 * MutableStateFlow fields: page state, checkbox state, phone text, button enablement and area
 * code. Each change to a watched flow or to the view model sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings then takes a snapshot of the bits, reads only the flows those bits
 * cover, and pushes the values into the views. Data also flows back: text watchers on the
 * area-code and phone fields, and the checkbox callback, write user input into the view model. The
 * six click-listener stubs forward view clicks to view-model methods.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannoro.pi.R;

import callback.CheckedChangeCallback;

/**
 * Concrete binding for the code-login layout; it also acts as the checked-change handler, so the
 * checkbox callback ends up in _internalCallbackOnCheckedChanged.
 */
public class ActivityLoginCodeBindingImpl extends ActivityLoginCodeBinding implements CheckedChangeCallback.CheckedChangeHandler {

    /**
     * Null because this layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns binding-array slots 11 to 14 to views that have ids but carry no binding
        // expressions; slots 0 to 10 hold the views that are bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.areaCodeLl, 11);
        sViewsWithIds.put(R.id.tvOtherLabel, 12);
        sViewsWithIds.put(R.id.layOther, 13);
        sViewsWithIds.put(R.id.tvPrivateProlicy, 14);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUIRelativeLayout mboundView8;
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUIRelativeLayout mboundView9;
    // listener
    private com.lannoro.pi.databinding.ActivityLoginCodeBindingImpl.RegisterClickListener registerListener;
    private com.lannoro.pi.databinding.ActivityLoginCodeBindingImpl.GetCodeClickListener getCodeListener;
    private com.lannoro.pi.databinding.ActivityLoginCodeBindingImpl.OpenAlipayClickListener alipayListener;
    private com.lannoro.pi.databinding.ActivityLoginCodeBindingImpl.OpenWxClickListener wxListener;
    private com.lannoro.pi.databinding.ActivityLoginCodeBindingImpl.PasswordClickListener passwordListener;
    private com.lannoro.pi.databinding.ActivityLoginCodeBindingImpl.CodeEditClickListener codeEditListener;
    /**
     * Inverse binding for the area-code text: when the user edits areaCodeTv, its text is written
     * back to viewModel.areaCode. If the view model or its flow is null, the edit is silently not
     * stored.
     */
    private InverseBindingListener areaCodeInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.areaCode.value
            //         is viewModel.areaCode.setValue(((java.lang.String) callbackArg_0))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(areaCodeTv);
            // localize variables for thread safety
            // viewModel.areaCode
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelAreaCode = null;
            // viewModel
            com.lannoro.pi.ui.user.login.code.LoginCodeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.areaCode != null
            boolean viewModelAreaCodeJavaLangObjectNull = false;



            // The field is read once into a local so that a concurrent setViewModel cannot swap it
            // between the null check and the use.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAreaCode = viewModel.getAreaCode();

                viewModelAreaCodeJavaLangObjectNull = (viewModelAreaCode) != (null);
                if (viewModelAreaCodeJavaLangObjectNull) {




                    // The new value flows back through the flow registration as local field 4,
                    // which marks bit 0x10 and triggers a rebind of areaCodeTv.
                    viewModelAreaCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as areaCodeInverseListener, for the phone EditText (mboundView4) and
     * viewModel.phone.
     */
    private InverseBindingListener phoneInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.value
            //         is viewModel.phone.setValue(((java.lang.String) callbackArg_0))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel.phone
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelPhone = null;
            // viewModel
            com.lannoro.pi.ui.user.login.code.LoginCodeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    // The write comes back as local field 2 (bit 0x4), which leads to setText on
                    // mboundView4 in executeBindings.
                    viewModelPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // callbacks
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener checkedChangeListener;

    /**
     * Bit map: 0x1 pageState, 0x2 isCheckPro, 0x4 phone, 0x8 btnEnable, 0x10 areaCode, 0x20
     * viewModel, 0x40 full invalidate. Bits 0x80 to 0x1000 are only set on the local copy inside
     * executeBindings. Guard every access with synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the binding array, covering slots 0 to 14, the highest being
        // tvPrivateProlicy at 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityLoginCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, matching the cases 0 to 4 in onFieldChange and
        // the ids used with updateStateFlowRegistration.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags that were used to find these views in the binding array.
        this.areaCodeTv.setTag(null);
        this.cBox.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.xuexiang.xui.widget.layout.XUIRelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.xuexiang.xui.widget.layout.XUIRelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        this.checkedChangeListener = new CheckedChangeCallback(this, 1);
        // Schedules the first binding pass, in which bit 0x40 attaches the text watchers and the
        // checkbox listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Because 0x40 appears in every mask tested in
                // executeBindings, this single bit makes every section run.
                mDirtyFlags = 0x40L;
        }
        // Rebinding happens later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted. Any other id returns false, so the caller knows this
        // layout does not declare that variable.
        if (3 == variableId) {
            setViewModel((com.lannoro.pi.ui.user.login.code.LoginCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lannoro.pi.ui.user.login.code.LoginCodeViewModel ViewModel) {
        // Assigns outside the lock. Bit 0x20 then causes every flow to be re-read from the new
        // model and the click stubs to be re-pointed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Uses the same id 3 that setVariable routes here.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateStateFlowRegistration for each flow. Returning
        // true means a dirty bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPageState((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsCheckPro((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelBtnEnable((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelAreaCode((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPageState(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> ViewModelPageState, int fieldId) {
        // Only fieldId 0, a change of the flow's value, marks the page-state bit 0x1. Any other
        // fieldId returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCheckPro(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsCheckPro, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnEnable(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelBtnEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAreaCode(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelAreaCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags under the lock. A change arriving while bindings run sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannoro.pi.ui.user.login.code.LoginCodeViewModel viewModel = mViewModel;
        com.lannoro.pi.databinding.ActivityLoginCodeBindingImpl.RegisterClickListener viewModelRegisterClickListener = null;
        com.lannoro.pi.databinding.ActivityLoginCodeBindingImpl.GetCodeClickListener viewModelGetCodeClickListener = null;
        com.lannoro.pi.databinding.ActivityLoginCodeBindingImpl.CodeEditClickListener viewModelCodeEditClickListener = null;
        com.lannoro.pi.databinding.ActivityLoginCodeBindingImpl.PasswordClickListener viewModelPasswordClickListener = null;
        com.lannoro.pi.databinding.ActivityLoginCodeBindingImpl.OpenAlipayClickListener viewModelOpenAlipayListener = null;
        com.lannoro.pi.databinding.ActivityLoginCodeBindingImpl.OpenWxClickListener viewModelOpenWxListener = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> viewModelPageState = null;
        java.lang.Integer viewModelPageStateGetValue = null;
        int viewModelPageStateSafeUnbox = 0;
        boolean viewModelPageStateInt0 = false;
        boolean viewModelPageStateInt1 = false;
        int viewModelPageStateInt0ViewVISIBLEViewGONE = 0;
        int viewModelPageStateInt1ViewVISIBLEViewGONE = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsCheckPro = null;
        java.lang.Boolean viewModelIsCheckProValue = null;
        boolean viewModelIsCheckProGetValue = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelBtnEnable = null;
        java.lang.Boolean viewModelBtnEnableValue = null;
        boolean viewModelBtnEnableGetValue = false;
        int viewModelBtnEnableTextColor = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelAreaCode = null;
        java.lang.String viewModelAreaCodeGetValue = null;

        // batch finished
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x60 is viewModel plus full invalidate; flow changes alone do not rebuild the
            // click listeners.
            if ((dirtyFlags & 0x60L) != 0) {

                    // Each stub is created once and reused; setValue re-targets it. With a null
                    // view model every listener local stays null, so the views get null click
                    // listeners.
                    if (viewModel != null) {
                        // read viewModel::registerClick
                        viewModelRegisterClickListener = (((registerListener == null) ? (registerListener = new RegisterClickListener()) : (registerListener)).setValue(viewModel));
                        // read viewModel::getCodeClick
                        viewModelGetCodeClickListener = (((getCodeListener == null) ? (getCodeListener = new GetCodeClickListener()) : (getCodeListener)).setValue(viewModel));
                        // read viewModel::codeEditClick
                        viewModelCodeEditClickListener = (((codeEditListener == null) ? (codeEditListener = new CodeEditClickListener()) : (codeEditListener)).setValue(viewModel));
                        // read viewModel::passwordClick
                        viewModelPasswordClickListener = (((passwordListener == null) ? (passwordListener = new PasswordClickListener()) : (passwordListener)).setValue(viewModel));
                        // read viewModel::openAlipay
                        viewModelOpenAlipayListener = (((alipayListener == null) ? (alipayListener = new OpenAlipayClickListener()) : (alipayListener)).setValue(viewModel));
                        // read viewModel::openWX
                        viewModelOpenWxListener = (((wxListener == null) ? (wxListener = new OpenWxClickListener()) : (wxListener)).setValue(viewModel));
                    }
            }
            // 0x61 is pageState, viewModel or full invalidate. For example, a pageState change
            // gives 0x1 & 0x61 = 0x1, so this section runs while the other sections are skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pageState
                        viewModelPageState = viewModel.getPageState();
                    }
                    // Points local field 0 at the current flow, or at null when there is no view
                    // model, so later emissions reach onChangeViewModelPageState.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelPageState);


                    if (viewModelPageState != null) {
                        // read viewModel.pageState.getValue()
                        viewModelPageStateGetValue = viewModelPageState.getValue();
                    }


                    // read safeUnbox(viewModel.pageState.getValue())
                    viewModelPageStateSafeUnbox = safeUnbox(viewModelPageStateGetValue);


                    // safeUnbox turns a null value into 0, so a missing flow or value counts as
                    // page 0. Any value other than 0 or 1 hides both panels.
                    viewModelPageStateInt0 = (viewModelPageStateSafeUnbox) == (0);
                    viewModelPageStateInt1 = (viewModelPageStateSafeUnbox) == (1);
                // These bits only record which branch was taken, on the local copy; nothing later
                // in this method tests them.
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelPageStateInt0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelPageStateInt1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read safeUnbox(viewModel.pageState.getValue()) == 0 ? View.VISIBLE : View.GONE
                viewModelPageStateInt0ViewVISIBLEViewGONE = ((viewModelPageStateInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(viewModel.pageState.getValue()) == 1 ? View.VISIBLE : View.GONE
                viewModelPageStateInt1ViewVISIBLEViewGONE = ((viewModelPageStateInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 0x2 or a viewModel or full change. A null flow or value unboxes to false, so the
            // checkbox is shown unchecked.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCheckPro
                        viewModelIsCheckPro = viewModel.isCheckPro();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelIsCheckPro);


                    if (viewModelIsCheckPro != null) {
                        // read viewModel.isCheckPro.getValue()
                        viewModelIsCheckProValue = viewModelIsCheckPro.getValue();
                    }


                    // read safeUnbox(viewModel.isCheckPro.getValue())
                    viewModelIsCheckProGetValue = safeUnbox(viewModelIsCheckProValue);
            }
            // The phone text is passed as it is; a null flow or value leaves a null string for
            // setText.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.getValue()
                        viewModelPhoneGetValue = viewModelPhone.getValue();
                    }
            }
            // btnEnable drives both setEnabled and the text colour. For example, true gives
            // R.color.deep_black, while false or null gives R.color.half_white, both read through
            // mboundView5's resources.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnEnable
                        viewModelBtnEnable = viewModel.getBtnEnable();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelBtnEnable);


                    if (viewModelBtnEnable != null) {
                        // read viewModel.btnEnable.getValue()
                        viewModelBtnEnableValue = viewModelBtnEnable.getValue();
                    }


                    // read safeUnbox(viewModel.btnEnable.getValue())
                    viewModelBtnEnableGetValue = safeUnbox(viewModelBtnEnableValue);
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelBtnEnableGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read viewModel.btnEnable.getValue() ? @color/deep_black : @color/half_white
                viewModelBtnEnableTextColor = getColorFromResource(mboundView5, ((viewModelBtnEnableGetValue) ? (R.color.deep_black) : (R.color.half_white)));
            }
            // Bit 0x10 or a viewModel or full change re-registers local field 4 and reads the area
            // code for areaCodeTv.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.areaCode
                        viewModelAreaCode = viewModel.getAreaCode();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelAreaCode);


                    if (viewModelAreaCode != null) {
                        // read viewModel.areaCode.getValue()
                        viewModelAreaCodeGetValue = viewModelAreaCode.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaCodeTv, viewModelAreaCodeGetValue);
        }
        // Listeners are attached only when 0x40 is set, which is at construction or after
        // invalidateAll. They read mViewModel when they fire, so a later setViewModel does not
        // need to reattach them.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.areaCodeTv, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, areaCodeInverseListener);
            // Only the change listener is attached; there is no inverse listener, so checkbox
            // state reaches the view model only through onCheckBoxChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cBox, (android.widget.CompoundButton.OnCheckedChangeListener)checkedChangeListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneInverseListener);
        }
        // Sets the checked state from isCheckPro; the view model's answer to onCheckBoxChanged
        // comes back through this path.
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cBox, viewModelIsCheckProGetValue);
        }
        // All six click targets are updated together from the listener locals built under the same
        // 0x60 mask.
        if ((dirtyFlags & 0x60L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(viewModelCodeEditClickListener);
            this.mboundView5.setOnClickListener(viewModelGetCodeClickListener);
            this.mboundView6.setOnClickListener(viewModelPasswordClickListener);
            this.mboundView7.setOnClickListener(viewModelRegisterClickListener);
            this.mboundView8.setOnClickListener(viewModelOpenWxListener);
            this.mboundView9.setOnClickListener(viewModelOpenAlipayListener);
        }
        // For example, page 0 shows mboundView1 and hides mboundView2; page 1 does the reverse.
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(viewModelPageStateInt0ViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelPageStateInt1ViewVISIBLEViewGONE);
        }
        // Writes the phone text into the EditText that phoneInverseListener watches.
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPhoneGetValue);
        }
        // Enablement and colour come from the same unboxed btnEnable value, so they always agree.
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            this.mboundView5.setEnabled(viewModelBtnEnableGetValue);
            this.mboundView5.setTextColor(viewModelBtnEnableTextColor);
        }
    }
    // Listener Stub Implementations
    public static class RegisterClickListener implements android.view.View.OnClickListener{
        /**
         * The view model that receives clicks; it is replaced on each rebind that carries bit
         * 0x60.
         */
        public com.lannoro.pi.ui.user.login.code.LoginCodeViewModel value;
        /**
         * Returns null for a null view model, so setOnClickListener(null) removes the handler
         * instead of installing a stub with nothing to call.
         */
        public RegisterClickListener setValue(com.lannoro.pi.ui.user.login.code.LoginCodeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to viewModel.registerClick.
            value.registerClick(arg0);
        }
    }
    /**
     * Same stub pattern as RegisterClickListener, forwarding to getCodeClick; it is used by the
     * button mboundView5.
     */
    public static class GetCodeClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.user.login.code.LoginCodeViewModel value;
        public GetCodeClickListener setValue(com.lannoro.pi.ui.user.login.code.LoginCodeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.getCodeClick(arg0);
        }
    }
    /**
     * Stub forwarding to openAlipay; it is used by the layout mboundView9.
     */
    public static class OpenAlipayClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.user.login.code.LoginCodeViewModel value;
        public OpenAlipayClickListener setValue(com.lannoro.pi.ui.user.login.code.LoginCodeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.openAlipay(arg0);
        }
    }
    /**
     * Stub forwarding to openWX; it is used by the layout mboundView8.
     */
    public static class OpenWxClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.user.login.code.LoginCodeViewModel value;
        public OpenWxClickListener setValue(com.lannoro.pi.ui.user.login.code.LoginCodeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.openWX(arg0);
        }
    }
    /**
     * Stub forwarding to passwordClick; it is used by the TextView mboundView6.
     */
    public static class PasswordClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.user.login.code.LoginCodeViewModel value;
        public PasswordClickListener setValue(com.lannoro.pi.ui.user.login.code.LoginCodeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.passwordClick(arg0);
        }
    }
    /**
     * Stub forwarding to codeEditClick; it is used by mboundView1, which is visible only on page
     * 0.
     */
    public static class CodeEditClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.user.login.code.LoginCodeViewModel value;
        public CodeEditClickListener setValue(com.lannoro.pi.ui.user.login.code.LoginCodeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.codeEditClick(arg0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.lannoro.pi.ui.user.login.code.LoginCodeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model the checkbox change is dropped; otherwise only the new checked flag
        // is passed on, and the button and sourceId are not used.
        viewModelJavaLangObjectNull = ((viewModel) != (null));
        if (viewModelJavaLangObjectNull) {


            viewModel.onCheckBoxChanged(callbackArg_1);
        }
    }
}
