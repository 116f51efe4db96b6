/*
 * Wires the address book screen's two icon views to its view model, so each rebind gives them
 * click listeners that forward taps to the view model's search and add handlers. Setting the view
 * model or invalidating sets a dirty bit and calls requestRebind. executeBindings later reads and
 * clears those bits under the object's lock before it touches any view. The two listener objects
 * are created once and pointed at the current view model on later rebinds. Three views found by id
 * go to the parent binding, and the root and both icons are kept here.
 */
package com.lannoro.pi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.address.book.list.AddressBookViewModel;

public class ActivityAddressBookBindingImpl extends ActivityAddressBookBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each layout id maps to a slot in the array that mapBindings fills. Slots 0 to 2 hold the
        // tagged root and the two icons, so the back icon, tab layout and pager take slots 3 to 5,
        // and the array size passed below is 6.
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.vp, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    // cached click listeners, reused across rebinds
    private AddClickListener mViewModelAddClickAndroidViewViewOnClickListener;
    private SearchClickListener mViewModelSearchClickAndroidViewViewOnClickListener;

    public ActivityAddressBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAddressBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the binding tag once the view has been captured from the array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first full bind; without it the icons would have no listeners until a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so the constructor's initial all-ones value and any
                // pending 0x1 are replaced. The 0x2 bit alone still passes the 0x3 test in
                // executeBindings, so every binding still runs.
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
        // Only id 3 is accepted, the same id setViewModel notifies. Any other id returns false so
        // the caller knows nothing was stored.
        if (3 == variableId) {
            setViewModel((com.lannoro.pi.ui.address.book.list.AddressBookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lannoro.pi.ui.address.book.list.AddressBookViewModel ViewModel) {
        // The field is written before the flag, so the bind pass that the flag triggers reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed so that an invalidateAll bit already pending is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them under the lock means a setViewModel that runs
            // during this pass sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddClickListener viewModelAddClickAndroidViewViewOnClickListener = null;
        com.lannoro.pi.ui.address.book.list.AddressBookViewModel viewModel = mViewModel;
        SearchClickListener viewModelSearchClickAndroidViewViewOnClickListener = null;

        // The 0x3 mask covers both a view model change and invalidateAll. After construction the
        // flags are 0x2, and 0x2 & 0x3 = 2, so the listeners are bound.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model both locals stay null, so the icons below get a null
                // listener and any earlier one is removed.
                if (viewModel != null) {
                    // read viewModel::addClick
                    viewModelAddClickAndroidViewViewOnClickListener = ((mViewModelAddClickAndroidViewViewOnClickListener == null) ? (mViewModelAddClickAndroidViewViewOnClickListener = new AddClickListener()) : mViewModelAddClickAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::searchClick
                    viewModelSearchClickAndroidViewViewOnClickListener = ((mViewModelSearchClickAndroidViewViewOnClickListener == null) ? (mViewModelSearchClickAndroidViewViewOnClickListener = new SearchClickListener()) : mViewModelSearchClickAndroidViewViewOnClickListener).setValue(viewModel);
                }
        }
        // View writes come after all values are read and use the same mask.
        if ((dirtyFlags & 0x3L) != 0) {

            // The first icon forwards to searchClick and the second to addClick.
            this.mboundView1.setOnClickListener(viewModelSearchClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelAddClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    public static class SearchClickListener implements android.view.View.OnClickListener{
        /**
         * Read when a tap happens, so a listener already installed follows any later setValue.
         */
        public AddressBookViewModel value;
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.searchClick(arg0);
        }
        public SearchClickListener setValue(AddressBookViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller installs no listener instead of one
            // whose onClick would call through a null target.
            return value == null ? null : this;
        }
    }
    public static class AddClickListener implements android.view.View.OnClickListener{
        public AddressBookViewModel value;
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.addClick(arg0);
        }
        public AddClickListener setValue(AddressBookViewModel value) {
            this.value = value;
            // Same null rule as the search listener: a null model yields no listener at all.
            return value == null ? null : this;
        }
    }
}
