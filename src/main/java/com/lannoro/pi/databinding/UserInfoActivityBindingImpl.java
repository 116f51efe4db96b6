/*
 * Concrete binding for user_info_activity. mapBindings fills an 8-slot array holding the root plus
 * seven id-tagged views, and the private constructor casts each slot into its field. A dirty-flag
 * word guarded by the instance lock tracks pending work. setVariable routes the view-model id to
 * setViewModel, which stores the model. The layout has no expressions, so executeBindings only
 * clears the flags.
 */
package com.lannoro.pi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public class UserInfoActivityBindingImpl extends UserInfoActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers decide which array entry each view lands in; slot 0 is the root, which is
        // why mapBindings is asked for 8 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.backIv, 1);
        sViewsWithIds.put(R.ViewIds.tvTitle, 2);
        sViewsWithIds.put(R.ViewIds.selectPicLl, 3);
        sViewsWithIds.put(R.ViewIds.avatarIv, 4);
        sViewsWithIds.put(R.ViewIds.modifyNicknameLl, 5);
        sViewsWithIds.put(R.ViewIds.nickNameTv, 6);
        sViewsWithIds.put(R.ViewIds.avatarUploadIv, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public UserInfoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UserInfoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: avatarIv is
        // slot 4 yet goes first, and backIv is slot 1 yet goes third.
        super(bindingComponent, root, 0
            , (RadiusImageView) bindings[4]
            , (XUILinearLayout) bindings[7]
            , (AppCompatImageView) bindings[1]
            , (LinearLayoutCompat) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayoutCompat) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's mapping tag, then setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single nonzero bit so hasPendingBindings reports true until
                // executeBindings resets the word.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the view model's binding variable id
        if (3 == variableId) {
            setViewModel((com.lannoro.pi.ui.main.mine.UserInfoViewModel) variable);
        }
        else {
            // Any other id returns false, and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lannoro.pi.ui.main.mine.UserInfoViewModel ViewModel) {
        // Only stores the model; flags and rebind requests are left as they are.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the field count is 0, so this never reports a
        // change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
