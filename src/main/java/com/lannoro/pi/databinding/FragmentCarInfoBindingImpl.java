/*
 * Concrete binding for fragment_car_info that connects three LinearLayoutCompat rows to click
 * handlers on CarInfoViewModel. The constructor maps the view tree into a seven-slot array, keeps
 * rows from slots 0 to 3, and passes slots 4 to 6 to the parent as text views. It then marks the
 * bindings dirty. setViewModel sets dirty bit 0x1 and requests a rebind. executeBindings later
 * takes and clears the dirty bits under the lock, points one cached listener per row at the
 * current view model, and sets those listeners on the rows. A null view model leaves all three
 * rows without a click listener.
 */
package com.lannoro.pi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

public class FragmentCarInfoBindingImpl extends FragmentCarInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the three id-bearing text views to array slots 4, 5 and 6; mapBindings fills the
        // other slots from the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_yearly_inspection, 4);
        sViewsWithIds.put(R.id.tv_annual_review, 5);
        sViewsWithIds.put(R.id.tv_maintain, 6);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView3;
    /**
     * Created lazily on the first bind and reused afterwards, so a rebind only updates its view
     * model instead of allocating a new listener.
     */
    private com.lannoro.pi.databinding.FragmentCarInfoBindingImpl.ClnjClickListener mViewModelClnjClickAndroidViewViewOnClickListener;
    private com.lannoro.pi.databinding.FragmentCarInfoBindingImpl.JznsClickListener mViewModelJznsClickAndroidViewViewOnClickListener;
    private com.lannoro.pi.databinding.FragmentCarInfoBindingImpl.ClbyClickListener mViewModelClbyClickAndroidViewViewOnClickListener;

    public FragmentCarInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: slots 0 to 3 are the layout views that take listeners, and slots 4
        // to 6 are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCarInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, which matches onFieldChange ignoring every change. The slots are
        // passed as 5, 6, 4 to match the parent's order: annual review, maintain, yearly
        // inspection.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clearing the tag removes the marker data binding uses to locate this view while mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Replaces the all-ones field initializer with bit 0x2, so the first executeBindings still
        // runs and sets null listeners even before any view model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending bits, which is enough because executeBindings
                // tests the combined mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has work left, for example 0x1 after
            // setViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id for the view model. Any other id returns false so the caller knows
        // the variable was not handled.
        if (3 == variableId) {
            setViewModel((com.lannoro.pi.ui.car.set.info.CarInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lannoro.pi.ui.car.set.info.CarInfoViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the rebind this method requests
        // reads the new value. notifyPropertyChanged(3) then informs observers of the view model
        // variable.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together under the lock means a setViewModel arriving
        // mid-bind sets a fresh bit and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so every step in this pass sees the same view model.
        com.lannoro.pi.ui.car.set.info.CarInfoViewModel viewModel = mViewModel;
        com.lannoro.pi.databinding.FragmentCarInfoBindingImpl.ClnjClickListener viewModelClnjClickAndroidViewViewOnClickListener = null;
        com.lannoro.pi.databinding.FragmentCarInfoBindingImpl.JznsClickListener viewModelJznsClickAndroidViewViewOnClickListener = null;
        com.lannoro.pi.databinding.FragmentCarInfoBindingImpl.ClbyClickListener viewModelClbyClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the view model bit and the invalidate bit. After construction the
        // flags are 0x2, 0x2 & 0x3 = 2, so the block runs; with no view model, all three listener
        // locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel::clnjClick
                    if (mViewModelClnjClickAndroidViewViewOnClickListener == null) {
                        mViewModelClnjClickAndroidViewViewOnClickListener = new ClnjClickListener();
                    }
                    // setValue returns null only for a null view model, and this branch has a
                    // non-null one, so the local gets the cached listener.
                    viewModelClnjClickAndroidViewViewOnClickListener = mViewModelClnjClickAndroidViewViewOnClickListener.setValue(viewModel);
                // read viewModel::jznsClick
                    if (mViewModelJznsClickAndroidViewViewOnClickListener == null) {
                        mViewModelJznsClickAndroidViewViewOnClickListener = new JznsClickListener();
                    }
                    viewModelJznsClickAndroidViewViewOnClickListener = mViewModelJznsClickAndroidViewViewOnClickListener.setValue(viewModel);
                // read viewModel::clbyClick
                    if (mViewModelClbyClickAndroidViewViewOnClickListener == null) {
                        mViewModelClbyClickAndroidViewViewOnClickListener = new ClbyClickListener();
                    }
                    viewModelClbyClickAndroidViewViewOnClickListener = mViewModelClbyClickAndroidViewViewOnClickListener.setValue(viewModel);
            }
        }
        // Uses the same mask, so the rows are updated on every pass above. Null locals remove any
        // previous listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(viewModelClnjClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelJznsClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelClbyClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ClnjClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.car.set.info.CarInfoViewModel value;
        /**
         * Stores the view model whose clnjClick receives this row's clicks. Returning null for a
         * null value means no listener is attached, so onClick only runs while value is set.
         */
        public ClnjClickListener setValue(com.lannoro.pi.ui.car.set.info.CarInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clnjClick(arg0); 
        }
    }
    /**
     * Same pattern as ClnjClickListener, but forwards clicks to jznsClick on the stored view
     * model.
     */
    public static class JznsClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.car.set.info.CarInfoViewModel value;
        /**
         * A null value yields null, so a row bound to no view model gets no listener.
         */
        public JznsClickListener setValue(com.lannoro.pi.ui.car.set.info.CarInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.jznsClick(arg0); 
        }
    }
    /**
     * Same pattern again, forwarding clicks to clbyClick.
     */
    public static class ClbyClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.car.set.info.CarInfoViewModel value;
        /**
         * Returns itself only for a non-null view model, and that is what executeBindings attaches
         * to the third row.
         */
        public ClbyClickListener setValue(com.lannoro.pi.ui.car.set.info.CarInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clbyClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
