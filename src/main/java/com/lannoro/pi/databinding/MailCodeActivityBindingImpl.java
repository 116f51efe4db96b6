/*
 * Binds a mail-verification-code screen to a MailCodeViewModel and keeps the views in step with
 * nine of its MutableStateFlow properties. Changes reach the binding in two ways. setViewModel
 * marks the whole model dirty, and onFieldChange marks one flow as dirty. Both paths schedule a
 * rebind, and executeBindings then reads the current values and pushes them into the views. The
 * reverse path is etandroidTextAttrChanged, which copies what the user types in et back into
 * viewModel.code. The views form six code cells, each fed by code1 to code6. Each cell also gets a
 * text colour that depends on how long code is. Other views show the second text, show or hide the
 * check-error layouts, and send clicks to viewModel.clickRetry.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.lannoro.pi.R;

/**
 * Every pending change is one bit in mDirtyFlags, and every write to that field is guarded by
 * synchronized(this). This lets flow callbacks and setViewModel record changes while
 * executeBindings reads and clears them as a single step.
 */
public class MailCodeActivityBindingImpl extends MailCodeActivityBinding  {

    /**
     * This layout includes no other layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * These are views that have an id but no binding expression. Mapping their ids to binding
     * slots 18, 19 and 20 lets mapBindings find them by id. The constructor then hands them to the
     * superclass from those slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 18);
        sViewsWithIds.put(R.id.receiveMailTv, 19);
        sViewsWithIds.put(R.id.showCodeLl, 20);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Each mboundViewN field holds the view from binding slot N. Its cast must match the type that
     * mapBindings finds at that slot, or the constructor throws ClassCastException.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUIFrameLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUIFrameLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUILinearLayout mboundView15;
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUILinearLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUIFrameLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUIFrameLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUIFrameLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUIFrameLayout mboundView9;
    /**
     * The click listener is created lazily the first time a non-null view model is bound. After
     * that the same instance is reused, and each rebind only swaps the view model it points at.
     */
    private ViewModelClickListener mViewModelClickRetryAndroidViewViewOnClickListener;
    // listeners
    private InverseBindingListener etandroidTextAttrChanged = new InverseBindingListener() {
        // This is the inverse binding for et. It is attached once, during the first
        // executeBindings pass, when bit 0x400 is set. On every text change it reads the text as a
        // String and writes it into viewModel.code. Writing to that flow fires slot 5, which sets
        // bit 0x20, so the next pass sends the value back to et and recolours the cells.
        @Override
        public void onChange() {
            // Inverse of viewModel.code.value
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(et);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.code
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelCode = null;
            // viewModel
            com.lannoro.pi.ui.main.mine.MailCodeViewModel viewModel = mViewModel;
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;



            // The view model is read once into a local variable, so the null check and the later
            // use see the same instance even if setViewModel runs meanwhile.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // If the view model or its code flow is null, the typed text is dropped without
                // error and nothing is stored.
                viewModelCode = viewModel.getCode();

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {




                    // This assigns the text to the StateFlow's value, which notifies anything
                    // collecting that flow, including this binding through slot 5.
                    viewModelCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Represents the dirty property flags used to determine whether some field has been modified.
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 21 passed to mapBindings is the number of binding slots, 0 to 20. The slot indices used
     * in sViewsWithIds and in the casts below must fall inside that range.
     */
    public MailCodeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the views in an array indexed by slot.
        // The private constructor then takes its view fields from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private MailCodeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local observer slots, 0 to 8, one for each observed flow. It must
        // cover every index passed to updateStateFlowRegistration and handled in onFieldChange.
        // Slots 2, 18, 19 and 20 become the superclass views et, iv_back, receiveMailTv and
        // showCodeLl.
        super(bindingComponent, root, 9
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            );
        // Each bound view's tag is cleared once the view is captured. The layout uses these tags
        // only to mark binding slots for mapBindings, so they are no longer needed.
        this.et.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.xuexiang.xui.widget.layout.XUIFrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.xuexiang.xui.widget.layout.XUIFrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.xuexiang.xui.widget.layout.XUILinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.xuexiang.xui.widget.layout.XUILinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView3 = (com.xuexiang.xui.widget.layout.XUIFrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.xuexiang.xui.widget.layout.XUIFrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.xuexiang.xui.widget.layout.XUIFrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.xuexiang.xui.widget.layout.XUIFrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        // This stores the binding on the root view so that the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Setting 0x400 makes the first executeBindings pass run every block. Each block's mask
        // contains 0x400, for example 0x601 = 0x400 | 0x200 | 0x1. So all views get their initial
        // values, and the text watcher is attached.
        invalidateAll();
    }

    /**
     * Bit layout of mDirtyFlags: 0x1 to 0x100 are observer slots 0 to 8 (second, codeCheckError,
     * code3, code5, code1, code, code6, code2, code4). 0x200 means the view model changed, and
     * 0x400 means everything is invalid. The field starts at all ones, so hasPendingBindings
     * reports true before the constructor has finished.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Any earlier bits are replaced, because 0x400 alone
                // already selects every block in executeBindings.
                mDirtyFlags = 0x400L;
        }
        // The flag is set before the rebind request, so the scheduled pass always sees it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means the views may not match the model yet. The flags are only cleared
        // at the start of executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 3, the view model, belongs to this layout. For any other id nothing is
        // stored and false is returned, so a caller can tell that the variable was not accepted.
        boolean variableSet = true;
        if (3 == variableId) {
            // The cast throws ClassCastException if a non-null object of another type is passed
            // for id 3.
            setViewModel((com.lannoro.pi.ui.main.mine.MailCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lannoro.pi.ui.main.mine.MailCodeViewModel ViewModel) {
        // The field is assigned outside the lock. The dirty bit is set under the lock before the
        // rebind is requested, so the pass that follows reads this new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is part of every block mask, 0x601 to 0x700. A new or null view model
            // therefore re-reads all nine flows and re-registers the observers against the new
            // model's flows.
            mDirtyFlags |= 0x200L;
        }
        // This notifies any observers of property id 3 on this binding that the view model
        // changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot that was given to updateStateFlowRegistration in
        // executeBindings. The mapping is not in property order; for example, slot 2 is code3 and
        // slot 4 is code1. Each case must cast to the element type of the flow registered in that
        // slot.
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
                return onChangeViewModelCode6((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelCode2((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelCode4((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        // For an unknown slot, false is returned and no rebind is triggered.
        return false;
    }
    /**
     * Each of the nine handlers follows the same pattern. Only fieldId 0, the flow's value itself,
     * sets the slot's bit and returns true, which tells the caller that a rebind is needed. Any
     * other fieldId is ignored. For example, a change on slot 0 sets 0x1, and the next pass runs
     * only the blocks whose mask includes 0x1.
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
    private boolean onChangeViewModelCode6(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelCode6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode2(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelCode2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode4(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelCode4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives while the
        // views are being updated sets fresh bits in mDirtyFlags and leads to another pass,
        // instead of being lost when this pass finishes.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All the locals start at null, false or 0. A block whose bits are clear leaves them at
        // those defaults, and the matching view update below is skipped under the same mask, so
        // the defaults are never written.
        ViewModelClickListener viewModelClickRetryAndroidViewViewOnClickListener = null;
        com.lannoro.pi.ui.main.mine.MailCodeViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelSecond = null;
        java.lang.String viewModelSecondGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelCodeCheckError = null;
        boolean viewModelCodeCheckErrorGetValue = false;
        int viewModelCodeCheckErrorViewGONEViewVISIBLE = 0;
        int viewModelCodeCheckErrorViewVISIBLEViewGONE = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelCode1 = null;
        java.lang.String viewModelCode1GetValue = null;
        boolean viewModelCode1Length0 = false;
        int viewModelCode1Length0ViewGONEViewVISIBLE = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelCode2 = null;
        java.lang.String viewModelCode2GetValue = null;
        boolean viewModelCode2Length0 = false;
        int viewModelCode2Length0ViewGONEViewVISIBLE = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelCode3 = null;
        java.lang.String viewModelCode3GetValue = null;
        boolean viewModelCode3Length0 = false;
        int viewModelCode3Length0ViewGONEViewVISIBLE = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelCode4 = null;
        java.lang.String viewModelCode4GetValue = null;
        boolean viewModelCode4Length0 = false;
        int viewModelCode4Length0ViewGONEViewVISIBLE = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelCode5 = null;
        java.lang.String viewModelCode5GetValue = null;
        boolean viewModelCode5Length0 = false;
        int viewModelCode5Length0ViewGONEViewVISIBLE = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelCode6 = null;
        java.lang.String viewModelCode6GetValue = null;
        boolean viewModelCode6Length0 = false;
        int viewModelCode6Length0ViewGONEViewVISIBLE = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelCode = null;
        java.lang.String viewModelCodeGetValue = null;
        int viewModelCodeLength = 0;
        boolean codeLength1 = false;
        boolean codeLength2 = false;
        boolean codeLength3 = false;
        boolean codeLength4 = false;
        boolean codeLength5 = false;
        int codeLength1TxtGreenTxtWhite = 0;
        int codeLength2TxtGreenTxtWhite = 0;
        int codeLength3TxtGreenTxtWhite = 0;
        int codeLength4TxtGreenTxtWhite = 0;
        int codeLength5TxtGreenTxtWhite = 0;
        int codeLength5TxtGreenTxtWhite1 = 0;

        // 0x7ff covers every bit from slot 0 to 0x400. If none is set, no value is read, and all
        // the view updates below are skipped.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each block runs when its own flow's bit is set or when 0x200 or 0x400 is set. Those
            // two bits mean the flow object itself may have been replaced.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.second
                        viewModelSecond = viewModel.getSecond();
                    }
                    // This binds observer slot 0 to the current flow, replacing any earlier
                    // registration. A null flow, as when the view model is null, leaves the slot
                    // with nothing to watch.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelSecond);


                    // A null flow gives a null value, and mboundView1 then gets null text.
                    if (viewModelSecond != null) {
                        // read viewModel.second.value
                        viewModelSecondGetValue = viewModelSecond.getValue();
                    }
            }

            // When the view model is null this block is skipped, so the local listener stays null
            // and mboundView17 loses its click listener below.
            if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                    // read viewModel::clickRetry
                    viewModelClickRetryAndroidViewViewOnClickListener = (((mViewModelClickRetryAndroidViewViewOnClickListener == null) ? (mViewModelClickRetryAndroidViewViewOnClickListener = new ViewModelClickListener()) : mViewModelClickRetryAndroidViewViewOnClickListener).setValue(viewModel));
            }

            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.codeCheckError
                        viewModelCodeCheckError = viewModel.getCodeCheckError();
                    }
                    // Slot 1 watches codeCheckError. A change to it sets bit 0x2.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelCodeCheckError);


                    // A null flow or a null Boolean unboxes to false. That case counts as no
                    // error, so mboundView15 becomes visible and mboundView16 becomes gone.
                    viewModelCodeCheckErrorGetValue = safeUnbox((viewModelCodeCheckError != null) ? (viewModelCodeCheckError.getValue()) : (null));
                // The high bits set here and in the later blocks go only into the local copy of
                // the flags. They record which branch was taken and never reach mDirtyFlags.
                if((dirtyFlags & 0x602L) != 0) {
                    if(viewModelCodeCheckErrorGetValue) {
                            dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000000L;
                    }
                }
                    // read viewModel.codeCheckError.value ? View.GONE : View.VISIBLE
                    viewModelCodeCheckErrorViewGONEViewVISIBLE = ((viewModelCodeCheckErrorGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.codeCheckError.value ? View.VISIBLE : View.GONE
                    viewModelCodeCheckErrorViewVISIBLEViewGONE = ((viewModelCodeCheckErrorGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // The code1 to code6 blocks all use the same test: a cell's frame is GONE when its
            // value is longer than 0 characters and VISIBLE otherwise. A null value counts as
            // length 0. For example, code3 = "7" gives length 1 > 0, so mboundView7 is hidden,
            // while "" or null shows it.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code3
                        viewModelCode3 = viewModel.getCode3();
                    }
                    // Slot 2 is code3. This slot number is the one that onFieldChange maps back to
                    // onChangeViewModelCode3 and bit 0x4.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelCode3);


                    if (viewModelCode3 != null) {
                        // read viewModel.code3.value
                        viewModelCode3GetValue = viewModelCode3.getValue();
                    }


                    // read viewModel.code3.value.length() > 0
                    viewModelCode3Length0 = ((viewModelCode3GetValue) != (null) ? viewModelCode3GetValue.length() : 0) > (0);
                if((dirtyFlags & 0x604L) != 0) {
                    if(viewModelCode3Length0) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                    // read viewModel.code3.value.length() > 0 ? View.GONE : View.VISIBLE
                    viewModelCode3Length0ViewGONEViewVISIBLE = ((viewModelCode3Length0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // This is the code5 block, slot 3 and bit 0x8. Its results go to mboundView11 for
            // visibility and mboundView12 for text.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code5
                        viewModelCode5 = viewModel.getCode5();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelCode5);


                    if (viewModelCode5 != null) {
                        // read viewModel.code5.value
                        viewModelCode5GetValue = viewModelCode5.getValue();
                    }


                    // read viewModel.code5.value.length() > 0
                    viewModelCode5Length0 = ((viewModelCode5GetValue) != (null) ? viewModelCode5GetValue.length() : 0) > (0);
                if((dirtyFlags & 0x608L) != 0) {
                    if(viewModelCode5Length0) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                    // read viewModel.code5.value.length() > 0 ? View.GONE : View.VISIBLE
                    viewModelCode5Length0ViewGONEViewVISIBLE = ((viewModelCode5Length0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // This is the code1 block, slot 4 and bit 0x10. Its results drive mboundView3 and
            // mboundView4.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code1
                        viewModelCode1 = viewModel.getCode1();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelCode1);


                    if (viewModelCode1 != null) {
                        // read viewModel.code1.value
                        viewModelCode1GetValue = viewModelCode1.getValue();
                    }


                    // read viewModel.code1.value.length() > 0
                    viewModelCode1Length0 = ((viewModelCode1GetValue) != (null) ? viewModelCode1GetValue.length() : 0) > (0);
                if((dirtyFlags & 0x610L) != 0) {
                    if(viewModelCode1Length0) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read viewModel.code1.value.length() > 0 ? View.GONE : View.VISIBLE
                    viewModelCode1Length0ViewGONEViewVISIBLE = ((viewModelCode1Length0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // This is the code block, slot 5 and bit 0x20. The length of code is worked out once,
            // with null counting as 0, and then compared to 1 through 5. At most one of the
            // comparisons can be true.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.getCode();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelCode);


                    if (viewModelCode != null) {
                        // read viewModel.code.value
                        viewModelCodeGetValue = viewModelCode.getValue();
                    }


                    // read viewModel.code.value.length()
                    viewModelCodeLength = (viewModelCodeGetValue) != (null)?viewModelCodeGetValue.length():0;
                    // read 3 == viewModel.code.value.length()
                    codeLength3 = (viewModelCodeLength) == (3);
                    // read 4 == viewModel.code.value.length()
                    codeLength4 = (viewModelCodeLength) == (4);
                    // read 5 == viewModel.code.value.length()
                    codeLength5 = (viewModelCodeLength) == (5);
                    // read 1 == viewModel.code.value.length()
                    codeLength1 = (viewModelCodeLength) == (1);
                    // read 2 == viewModel.code.value.length()
                    codeLength2 = (viewModelCodeLength) == (2);
                // The branch bits for each length comparison are recorded in the local flags only.
                // The colours are computed right after from the same booleans.
                if((dirtyFlags & 0x620L) != 0) {
                    if(codeLength3) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x620L) != 0) {
                    if(codeLength4) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // For length 5, two colours are derived, one from mboundView14 and one from
                // mboundView12, because each colour is read from that view's own context.
                if((dirtyFlags & 0x620L) != 0) {
                    if(codeLength5) {
                            dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                if((dirtyFlags & 0x620L) != 0) {
                    if(codeLength1) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x620L) != 0) {
                    if(codeLength2) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                    // read 3 == viewModel.code.value.length() ? @color/txt_green : @color/txt_white
                    codeLength3TxtGreenTxtWhite = ((codeLength3) ? (getColorFromResource(mboundView8, R.color.txt_green)) : (getColorFromResource(mboundView8, R.color.txt_white)));
                    // read 4 == viewModel.code.value.length() ? @color/txt_green : @color/txt_white
                    codeLength4TxtGreenTxtWhite = ((codeLength4) ? (getColorFromResource(mboundView10, R.color.txt_green)) : (getColorFromResource(mboundView10, R.color.txt_white)));
                    // read 5 == viewModel.code.value.length() ? @color/txt_green : @color/txt_white
                    codeLength5TxtGreenTxtWhite1 = ((codeLength5) ? (getColorFromResource(mboundView14, R.color.txt_green)) : (getColorFromResource(mboundView14, R.color.txt_white)));
                    // read 5 == viewModel.code.value.length() ? @color/txt_green : @color/txt_white
                    codeLength5TxtGreenTxtWhite = ((codeLength5) ? (getColorFromResource(mboundView12, R.color.txt_green)) : (getColorFromResource(mboundView12, R.color.txt_white)));
                    // read 1 == viewModel.code.value.length() ? @color/txt_green : @color/txt_white
                    codeLength1TxtGreenTxtWhite = ((codeLength1) ? (getColorFromResource(mboundView4, R.color.txt_green)) : (getColorFromResource(mboundView4, R.color.txt_white)));
                    // read 2 == viewModel.code.value.length() ? @color/txt_green : @color/txt_white
                    codeLength2TxtGreenTxtWhite = ((codeLength2) ? (getColorFromResource(mboundView6, R.color.txt_green)) : (getColorFromResource(mboundView6, R.color.txt_white)));
            }

            // This is the code6 block, slot 6 and bit 0x40. Its results drive mboundView13 and
            // mboundView14.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code6
                        viewModelCode6 = viewModel.getCode6();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelCode6);


                    if (viewModelCode6 != null) {
                        // read viewModel.code6.value
                        viewModelCode6GetValue = viewModelCode6.getValue();
                    }


                    // read viewModel.code6.value.length() > 0
                    viewModelCode6Length0 = ((viewModelCode6GetValue) != (null) ? viewModelCode6GetValue.length() : 0) > (0);
                if((dirtyFlags & 0x640L) != 0) {
                    if(viewModelCode6Length0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read viewModel.code6.value.length() > 0 ? View.GONE : View.VISIBLE
                    viewModelCode6Length0ViewGONEViewVISIBLE = ((viewModelCode6Length0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // This is the code2 block, slot 7 and bit 0x80. Its results drive mboundView5 and
            // mboundView6.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code2
                        viewModelCode2 = viewModel.getCode2();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelCode2);


                    if (viewModelCode2 != null) {
                        // read viewModel.code2.value
                        viewModelCode2GetValue = viewModelCode2.getValue();
                    }


                    // read viewModel.code2.value.length() > 0
                    viewModelCode2Length0 = ((viewModelCode2GetValue) != (null) ? viewModelCode2GetValue.length() : 0) > (0);
                if((dirtyFlags & 0x680L) != 0) {
                    if(viewModelCode2Length0) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                    // read viewModel.code2.value.length() > 0 ? View.GONE : View.VISIBLE
                    viewModelCode2Length0ViewGONEViewVISIBLE = ((viewModelCode2Length0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // This is the code4 block, slot 8 and bit 0x100. Its results drive mboundView9 and
            // mboundView10.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code4
                        viewModelCode4 = viewModel.getCode4();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelCode4);


                    if (viewModelCode4 != null) {
                        // read viewModel.code4.value
                        viewModelCode4GetValue = viewModelCode4.getValue();
                    }


                    // read viewModel.code4.value.length() > 0
                    viewModelCode4Length0 = ((viewModelCode4GetValue) != (null) ? viewModelCode4GetValue.length() : 0) > (0);
                if((dirtyFlags & 0x700L) != 0) {
                    if(viewModelCode4Length0) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                    // read viewModel.code4.value.length() > 0 ? View.GONE : View.VISIBLE
                    viewModelCode4Length0ViewGONEViewVISIBLE = ((viewModelCode4Length0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // When code changes, et's text and the colours of mboundView4 to mboundView14 are
        // refreshed together. Example: code = "abc" has length 3, so only mboundView8 turns
        // txt_green, and mboundView4, 6, 10 and 12 get txt_white. If code is null or empty, no
        // length matches and all of those use txt_white.
        if ((dirtyFlags & 0x620L) != 0) {

            // This is the forward half of the two-way binding on et. The inverse half is
            // etandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.et, viewModelCodeGetValue);
            this.mboundView10.setTextColor(codeLength4TxtGreenTxtWhite);
            this.mboundView12.setTextColor(codeLength5TxtGreenTxtWhite);
            this.mboundView14.setTextColor(codeLength5TxtGreenTxtWhite1);
            this.mboundView4.setTextColor(codeLength1TxtGreenTxtWhite);
            this.mboundView6.setTextColor(codeLength2TxtGreenTxtWhite);
            this.mboundView8.setTextColor(codeLength3TxtGreenTxtWhite);
        }
        // Only bit 0x400 attaches the watcher. That bit is set by invalidateAll, not by
        // setViewModel, so the watcher is attached on the first pass and on later full
        // invalidations.
        if ((dirtyFlags & 0x400L) != 0) {

            // Only the after-change hook is supplied. Each text change calls the inverse listener,
            // which writes into whichever view model is current at that moment.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.et, null, null, null, etandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSecondGetValue);
        }
        // mboundView10 is written in two places. Its text comes from code4 here, but its colour
        // comes from the length of code in the block above.
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelCode4GetValue);
            this.mboundView9.setVisibility(viewModelCode4Length0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.mboundView11.setVisibility(viewModelCode5Length0ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelCode5GetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.mboundView13.setVisibility(viewModelCode6Length0ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelCode6GetValue);
        }
        // The two layouts are set opposite each other, so exactly one of mboundView15 and
        // mboundView16 is visible for any value of codeCheckError.
        if ((dirtyFlags & 0x602L) != 0) {

            this.mboundView15.setVisibility(viewModelCodeCheckErrorViewGONEViewVISIBLE);
            this.mboundView16.setVisibility(viewModelCodeCheckErrorViewVISIBLEViewGONE);
        }
        // This uses bit 0x200 or 0x400 only, because the listener depends on the view model object
        // and not on any flow value.
        if ((dirtyFlags & 0x600L) != 0) {

            this.mboundView17.setOnClickListener(viewModelClickRetryAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.mboundView3.setVisibility(viewModelCode1Length0ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCode1GetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.mboundView5.setVisibility(viewModelCode2Length0ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelCode2GetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.mboundView7.setVisibility(viewModelCode3Length0ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelCode3GetValue);
        }
    }


  /**
   * This adapts a View click into a call to MailCodeViewModel.clickRetry. The binding keeps one
   * instance and swaps its target on each rebind.
   */
  public static class ViewModelClickListener implements android.view.View.OnClickListener {
        public com.lannoro.pi.ui.main.mine.MailCodeViewModel value;
        /**
         * The return value doubles as the listener to install. Returning null for a null model
         * means no listener is attached.
         */
        public ViewModelClickListener setValue(com.lannoro.pi.ui.main.mine.MailCodeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is read when the click happens, so the click reaches the model set by the most
            // recent setValue.
            this.value.clickRetry(arg0); 

        }
    }
}
