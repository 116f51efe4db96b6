/*
 * Keeps the protocol screen's views in step with a ProtocolViewModel. The agree button's text,
 * enabled state and colour follow two state flows, and the cancel button forwards clicks to the
 * view model. Setters and flow callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later reads and clears those bits and refreshes only the views whose inputs
 * changed. The two flows are watched under local field ids 0 and 1, which onFieldChange maps back
 * to dirty bits.
 */
package com.lannoro.pi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannoro.pi.R;
import com.xuexiang.xui.widget.layout.XUIButton;

import kotlinx.coroutines.flow.MutableStateFlow;

public class ActivityProtocolBindingImpl extends ActivityProtocolBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayoutCompat mboundView0;
    @NonNull
    private final XUIButton mboundView1;
    /**
     * Reused across rebinds; withViewModel swaps in the current view model instead of allocating a
     * new listener each time.
     */
    private CancelClickListener mViewModelCancelClickAndroidViewViewOnClickListener;
    // 批注：0x1 btnText、0x2 isCountDownTimeEnd、0x4 viewModel、0x8 全部失效
    private long mDirtyFlags = -1L;

    // 批注：没有绑定表达式的控件 id 与其在 bindings 数组中的下标
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.webView, 4);
    }

    public ActivityProtocolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 the cancel button, 2 the agree button, 3 the back
        // icon and 4 the web view; slots 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityProtocolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 reserves the two local field slots used for the btnText and
        // isCountDownTimeEnd flows.
        super(bindingComponent, root, 2, (androidx.appcompat.widget.AppCompatButton) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[3],
                (android.webkit.WebView) bindings[4]);
        // Clearing the tags removes the markers the layout used to locate bound views; setRootTag
        // then links this binding to its root.
        this.agreeClick.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.xuexiang.xui.widget.layout.XUIButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x8 on its own already passes every mask tested in
            // executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3, the view model, is known; any other id returns false so the caller
        // can tell it was not accepted.
        if (3 == variableId) {
            setViewModel((com.lannoro.pi.ui.user.protocol.ProtocolViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lannoro.pi.ui.user.protocol.ProtocolViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of masks 0xd, 0xe and 0xc, so a new view model refreshes the text, the
            // enabled state and colour, and the click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    // 批注：localFieldId 0 对应 btnText，1 对应 isCountDownTimeEnd
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBtnText((MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsCountDownTimeEnd((MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBtnText(MutableStateFlow<java.lang.String> ViewModelBtnText, int fieldId) {
        switch (fieldId) {
            // Only field id 0, a change of the whole value, marks btnText dirty; other ids return
            // false and cause no rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsCountDownTimeEnd(MutableStateFlow<java.lang.Boolean> ViewModelIsCountDownTimeEnd, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }

        }
        return false;
    }

    @Override
    public void executeBindings() {
        // 批注：先取出并清空脏标志
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean viewModelIsCountDownTimeEnd = false;
        int javaLangObjectNullColor = 0;
        com.lannoro.pi.ui.user.protocol.ProtocolViewModel viewModel = mViewModel;
        MutableStateFlow<java.lang.String> viewModelBtnText = null;
        java.lang.String viewModelBtnTextGet = null;
        MutableStateFlow<java.lang.Boolean> viewModelIsCountDownTimeEndGet = null;
        CancelClickListener viewModelCancelClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xd covers btnText, view model and full invalidate. For example, an emission on
            // btnText sets only 0x1, so only the text is reset and the enabled state and listener
            // are left alone.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelBtnText = viewModel.getBtnText();
                }
                // 批注：注册对 btnText 的观察
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelBtnText);

                if (viewModelBtnText != null) {
                    viewModelBtnTextGet = viewModelBtnText.getValue();
                }
            }

            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel.isCountDownTimeEnd()
                    if (viewModel != null) {
                        viewModelIsCountDownTimeEndGet = viewModel.isCountDownTimeEnd();
                    }

                    // Registering under local id 1 routes later emissions to
                    // onChangeViewModelIsCountDownTimeEnd; this runs again whenever the view model
                    // changes, so the binding follows the current model's flow.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelIsCountDownTimeEndGet);

                    // A null view model, flow or value unboxes to false, which leaves the agree
                    // button disabled with the txt_white_half colour.
                    viewModelIsCountDownTimeEnd = ViewDataBinding.safeUnbox(
                            viewModelIsCountDownTimeEndGet != null ? viewModelIsCountDownTimeEndGet.getValue() : null);
                    if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModelIsCountDownTimeEnd) {
                            dirtyFlags |= 0x20L;
                        }
                        else {
                            dirtyFlags |= 0x10L;
                        }
                    }


                    // true gives deep_black and false gives txt_white_half; the colour is resolved
                    // through the agree button's resources.
                    javaLangObjectNullColor = viewModelIsCountDownTimeEnd ? getColorFromResource(agreeClick, R.color.deep_black) : getColorFromResource(agreeClick, R.color.txt_white_half);
            }

            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read com.lannoro.pi.ui.user.protocol.ProtocolViewModel.cancelClick(android.view.View)
                        viewModelCancelClickAndroidViewViewOnClickListener = (((mViewModelCancelClickAndroidViewViewOnClickListener == null) ? (mViewModelCancelClickAndroidViewViewOnClickListener = new CancelClickListener()) : mViewModelCancelClickAndroidViewViewOnClickListener).withViewModel(viewModel));
                    }
            }
        }
        // batch finished

        if ((dirtyFlags & 0xeL) != 0) {

            this.agreeClick.setEnabled(viewModelIsCountDownTimeEnd);
            this.agreeClick.setTextColor(javaLangObjectNullColor);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.agreeClick, viewModelBtnTextGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView1.setOnClickListener(viewModelCancelClickAndroidViewViewOnClickListener);
        }
    }

    /**
     * Click listener that holds the current view model in value; each onClick passes the clicked
     * view to its cancelClick.
     */
    public static class CancelClickListener implements android.view.View.OnClickListener {
        public com.lannoro.pi.ui.user.protocol.ProtocolViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cancelClick(arg0); // viewModel.cancelClick()
        }
        // 批注：缓存了viewModel的实例
        public CancelClickListener withViewModel(com.lannoro.pi.ui.user.protocol.ProtocolViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller clear the click listener
            // instead of keeping one that would call into null.
            return (value == null) ? null : this;
        }
    }
}
