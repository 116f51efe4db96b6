/*
 * Connects the device screen's layout to a DeviceViewModel and keeps the views in step with it.
 * The constructor maps 39 view slots into fields and then schedules a first full bind. Seven
 * StateFlow holders from the model can report a new value, and each one sets a bit in mDirtyFlags.
 * executeBindings takes those bits and refreshes only the texts, visibilities and click listeners
 * that depend on them. Twelve small OnClickListener classes hold the model and pass each click on
 * to one of its methods.
 */
package com.lannoro.pi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.lannoro.pi.R;
import com.lannoro.vis.entity.AutoDeviceEty;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Binding for the device fragment layout. It holds the 39 mapped views, records changed inputs in
 * mDirtyFlags, and pushes DeviceViewModel values and click handlers onto the views in
 * executeBindings. mDirtyFlags bits: 0x1 realName, 0x2 deviceName, 0x4 ownerLocationTV, 0x8
 * userBean, 0x10 defaultDev, 0x20 isDisplayApps, 0x40 binded (each the value of its MutableStateFlow holder),
 * 0x80 the view model itself, 0x100 full invalidation.
 */
public class FragmentDeviceBindingImpl extends FragmentDeviceBinding  {

    /**
     * Null because the layout includes no sub-layouts that need their own binding objects.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots in the bindings array, for views that have an id but no
     * binding expression.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 21 to 38 follow slots 0 to 20, which the mapping fills with views carrying binding
        // expressions. The constructor reads both ranges from the same array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rimg_head, 21);
        sViewsWithIds.put(R.id.layUseGuideView, 22);
        sViewsWithIds.put(R.id.refreshLayout, 23);
        sViewsWithIds.put(R.id.musicCardView, 24);
        sViewsWithIds.put(R.id.aimg_songimg, 25);
        sViewsWithIds.put(R.id.tv_song_name, 26);
        sViewsWithIds.put(R.id.tv_song_artist, 27);
        sViewsWithIds.put(R.id.aimg_play, 28);
        sViewsWithIds.put(R.id.aimg_next, 29);
        sViewsWithIds.put(R.id.img_car, 30);
        sViewsWithIds.put(R.id.llc_cnnStatus, 31);
        sViewsWithIds.put(R.id.tv_status, 32);
        sViewsWithIds.put(R.id.llc_open_file, 33);
        sViewsWithIds.put(R.id.layProjectScreen, 34);
        sViewsWithIds.put(R.id.normalProImg, 35);
        sViewsWithIds.put(R.id.loadingRelay, 36);
        sViewsWithIds.put(R.id.ivConLoading, 37);
        sViewsWithIds.put(R.id.tvProjectLabel, 38);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat boundView0;
    /**
     * Each boundViewN field holds bindings[N], as the constructor's casts show. These views have
     * expressions but no id, so they are only reachable through this class.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat boundView10;
    @NonNull
    private final android.widget.TextView boundView11;
    @NonNull
    private final android.widget.TextView boundView12;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat boundView15;
    @NonNull
    private final android.widget.TextView boundView16;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat boundView19;
    @NonNull
    private final android.widget.TextView boundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton boundView20;
    @NonNull
    private final android.widget.RelativeLayout boundView3;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat boundView4;
    @NonNull
    private final android.widget.TextView boundView5;
    @NonNull
    private final android.widget.Button boundView6;
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUILinearLayout boundView7;
    @NonNull
    private final com.xuexiang.xui.widget.layout.XUIRelativeLayout boundView8;
    @NonNull
    private final android.widget.RelativeLayout boundView9;
    /**
     * One cached instance per click handler. executeBindings creates each instance on first use
     * and then only swaps its view model through setValue, so the same object stays attached to
     * its view across rebinds.
     */
    private BindClickListener bindClickListener;
    private AllAppClickListener allAppClickListener;
    private GoToMineClickListener goToMineClickListener;
    private ClszClickListener clszClickListener;
    private DeviceClickListener deviceClickListener;
    private SendMessageClickListener sendMessageClickListener;
    private MoreClickListener moreClickListener;
    private LocationClickListener locationClickListener;
    private GoClickListener goClickListener;
    private OtherClickListener otherClickListener;
    private WzfxClickListener wzfxClickListener;
    private MusicClickListener musicClickListener;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * body runs. The constructor's invalidateAll then narrows this to the full-invalidation bit.
     */
    private long mDirtyFlags = -1L;

    /**
     * Passes 39 as the slot count to mapBindings. That count must cover the highest index used, 38
     * in sViewsWithIds, or the casts below would read past the array.
     */
    public FragmentDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 passed to the superclass is the number of observable slots. It matches the local field
     * ids 0 to 6 handled in onFieldChange and in the updateStateFlowRegistration calls.
     */
    private FragmentDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[25]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[30]
            , (android.widget.ImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[34]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[31]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[33]
            , (android.widget.RelativeLayout) bindings[36]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[23]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[32]
            );
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        // After that, views can use their tags for other purposes.
        this.ivMore.setTag(null);
        this.layLocationInfo.setTag(null);
        this.layLocationShareView.setTag(null);
        this.boundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.boundView0.setTag(null);
        this.boundView10 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[10];
        this.boundView10.setTag(null);
        this.boundView11 = (android.widget.TextView) bindings[11];
        this.boundView11.setTag(null);
        this.boundView12 = (android.widget.TextView) bindings[12];
        this.boundView12.setTag(null);
        this.boundView15 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[15];
        this.boundView15.setTag(null);
        this.boundView16 = (android.widget.TextView) bindings[16];
        this.boundView16.setTag(null);
        this.boundView19 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[19];
        this.boundView19.setTag(null);
        this.boundView2 = (android.widget.TextView) bindings[2];
        this.boundView2.setTag(null);
        this.boundView20 = (androidx.appcompat.widget.AppCompatButton) bindings[20];
        this.boundView20.setTag(null);
        this.boundView3 = (android.widget.RelativeLayout) bindings[3];
        this.boundView3.setTag(null);
        this.boundView4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.boundView4.setTag(null);
        this.boundView5 = (android.widget.TextView) bindings[5];
        this.boundView5.setTag(null);
        this.boundView6 = (android.widget.Button) bindings[6];
        this.boundView6.setTag(null);
        this.boundView7 = (com.xuexiang.xui.widget.layout.XUILinearLayout) bindings[7];
        this.boundView7.setTag(null);
        this.boundView8 = (com.xuexiang.xui.widget.layout.XUIRelativeLayout) bindings[8];
        this.boundView8.setTag(null);
        this.boundView9 = (android.widget.RelativeLayout) bindings[9];
        this.boundView9.setTag(null);
        this.rv.setTag(null);
        this.tvOwnerLocationTV.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets the full-invalidation bit and schedules the first bind. Every view therefore gets a
        // value even if no view model is ever set.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x100 rather than OR-ing them in. This is enough because
     * 0x100 is part of every mask tested in executeBindings.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against flow callbacks and executeBindings, which read and
        // write it under the same monitor.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Non-zero flags mean some input changed since the last executeBindings, which clears the
     * flags to 0 at its start.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Variable id 3 is the only one this binding accepts, and it routes that value to
     * setViewModel. Any other id returns false so the caller can tell the variable does not belong
     * to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.lannoro.pi.ui.main.device.DeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Also false when id 3 arrives with a value of the wrong type, because the cast in
            // setViewModel would throw first.
            return variableSet;
    }

    /**
     * Setting the model marks bit 0x80, which every section mask in executeBindings includes. A
     * new model (or null) therefore re-reads all seven flows and re-attaches every click listener.
     */
    @Override
    public void setViewModel(@Nullable com.lannoro.pi.ui.main.device.DeviceViewModel ViewModel) {
        // The field is written outside the synchronized block. Only the dirty bit update below is
        // taken under the lock.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies anyone observing this binding's own properties that variable 3 changed, before
        // the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Called when a registered StateFlow emits. localFieldId is the slot passed to
     * updateStateFlowRegistration, so 0 is realName, 3 is userBean and 6 is binded. Unknown slots
     * return false and cause no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cast for each case relies on slot numbers matching the registrations in
        // executeBindings. Moving a registration to another slot without changing this switch
        // would send the flow to the wrong handler.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRealName((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDeviceName((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelOwnerLocationTV((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUserBean((kotlinx.coroutines.flow.MutableStateFlow<com.lannoro.bean.UserBean>) object, fieldId);
            case 4 :
                return onChangeViewModelDefaultDev((kotlinx.coroutines.flow.MutableStateFlow<AutoDeviceEty>) object, fieldId);
            case 5 :
                return onChangeViewModelIsDisplayApps((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelBinded((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, marks the realName bit. Returning true asks the
     * binding to schedule a rebind, and false leaves it alone. The six handlers below follow the
     * same pattern, each with its own bit.
     */
    private boolean onChangeViewModelRealName(MutableStateFlow<String> ViewModelRealName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceName(MutableStateFlow<String> ViewModelDeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOwnerLocationTV(MutableStateFlow<String> ViewModelOwnerLocationTV, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8. Both the userBean flow and its name text in boundView5 are refreshed on the next
     * pass.
     */
    private boolean onChangeViewModelUserBean(MutableStateFlow<com.lannoro.bean.UserBean> ViewModelUserBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which refreshes the owner nickname shown in boundView12.
     */
    private boolean onChangeViewModelDefaultDev(MutableStateFlow<AutoDeviceEty> ViewModelDefaultDev, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20. Both boundView15 and rv take their visibility from this flag.
     */
    private boolean onChangeViewModelIsDisplayApps(MutableStateFlow<java.lang.Boolean> ViewModelIsDisplayApps, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40, which drives the paired visibility of boundView4 and boundView9.
     */
    private boolean onChangeViewModelBinded(MutableStateFlow<java.lang.Boolean> ViewModelBinded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on a rebind and applies only what the collected bits say changed. Example: if just the
     * deviceName flow emits, the flags are 0x2. Then 0x2 & 0x182 is non-zero and boundView11 is
     * refreshed, while 0x2 & 0x181 is zero and realName is skipped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a flow emitting during this pass sets
        // fresh bits and triggers another pass. Those bits are not wiped out at the end of this
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts as null, 0 or false. It is written only in a section whose mask
        // matches, and it reaches a view only under that same mask, so a default never overwrites
        // a view whose input did not change.
        java.lang.String ownerNick = null;
        java.lang.Boolean viewModelIsDisplayAppsGetValue = null;
        java.lang.String viewModelRealNameGetValue = null;
        java.lang.String realName = null;
        // The model is read once, so every section in this pass works from the same reference even
        // if setViewModel runs meanwhile.
        com.lannoro.pi.ui.main.device.DeviceViewModel viewModel = mViewModel;
        java.lang.String viewModelDeviceNameGetValue = null;
        com.lannoro.bean.UserBean viewModelUserBeanValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelBindedGetValueViewVISIBLEViewGONE = 0;
        java.lang.String viewModelOwnerLocationTVValueGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelBindedGetValueViewGONEViewVISIBLE = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelBinded = null;
        com.lannoro.pi.databinding.FragmentDeviceBindingImpl.WzfxClickListener viewModelWzfxClickAndroidViewDataBindingSafeUnboxViewModelIsDisplayAppsGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsDisplayAppsGetValueViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelBindedGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsDisplayAppsGetValue = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelOwnerLocationTV = null;
        com.lannoro.vis.entity.AutoDeviceEty viewModelDefaultDevGetValue = null;
        com.lannoro.pi.databinding.FragmentDeviceBindingImpl.MoreClickListener viewModelMoreClickAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsDisplayAppsGetValueViewRecyclerViewVISIBLEViewRecyclerViewGONE = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsDisplayApps = null;
        com.lannoro.pi.databinding.FragmentDeviceBindingImpl.GoClickListener viewModelGoClickAndroidViewDataBindingSafeUnboxViewModelIsDisplayAppsGetValue = null;
        com.lannoro.pi.databinding.FragmentDeviceBindingImpl.DeviceClickListener viewModelDeviceClick = null;
        kotlinx.coroutines.flow.MutableStateFlow<com.lannoro.vis.entity.AutoDeviceEty> viewModelDefaultDev = null;
        com.lannoro.pi.databinding.FragmentDeviceBindingImpl.AllAppClickListener viewModelAllAppClickAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsDisplayAppsGetValueViewRecyclerViewVISIBLEViewRecyclerViewGONE = null;
        kotlinx.coroutines.flow.MutableStateFlow<com.lannoro.bean.UserBean> viewModelUserBean = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelDeviceName = null;
        com.lannoro.pi.databinding.FragmentDeviceBindingImpl.GoToMineClickListener viewModelGoToMineClickAndroidViewDataBindingSafeUnboxViewModelBindedGetValue = null;
        com.lannoro.pi.databinding.FragmentDeviceBindingImpl.SendMessageClickListener viewModelSendMessageClickAndroidViewDataBindingSafeUnboxViewModelBindedGetValue = null;
        com.lannoro.pi.databinding.FragmentDeviceBindingImpl.MusicClickListener viewModelMusicClickAndroidViewDataBindingSafeUnboxViewModelIsDisplayAppsGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelRealName = null;
        com.lannoro.pi.databinding.FragmentDeviceBindingImpl.LocationClickListener viewModelLocationClickIvMoreAndroidxDatabindingViewDataBindingSafeUnboxViewModelBindedGetValueViewINVISIBLEViewVISIBLE = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelBindedGetValue = false;
        com.lannoro.pi.databinding.FragmentDeviceBindingImpl.ClszClickListener viewModelClszClickAndroidViewDataBindingSafeUnboxViewModelBindedGetValue = null;
        com.lannoro.pi.databinding.FragmentDeviceBindingImpl.OtherClickListener viewModelOtherClickAndroidViewDataBindingSafeUnboxViewModelIsDisplayAppsGetValue = null;
        com.lannoro.pi.databinding.FragmentDeviceBindingImpl.BindClickListener viewModelBindClickAndroidViewDataBindingSafeUnboxViewModelBindedGetValue = null;

        // 0x1ff covers the seven flow bits, the model bit and the full bit. If none are set, all
        // reading is skipped and only the view updates below are checked, all of which also fail.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is the realName bit plus the model and full-invalidation bits. A new model or
            // an invalidateAll re-reads this flow even if it never emitted.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.realName
                        viewModelRealName = viewModel.getRealName();
                    }
                    // Registers slot 0 against the current flow so its emissions reach
                    // onFieldChange. Passing null when there is no model drops the earlier
                    // registration. Collection of StateFlows by the library depends on the
                    // binding's lifecycle owner.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelRealName);


                    // With no model or no flow, the value stays null, and the setText call later
                    // clears boundView2.
                    if (viewModelRealName != null) {
                        // read viewModel.realName.getValue()
                        viewModelRealNameGetValue = viewModelRealName.getValue();
                    }
            }
            // The listeners depend only on which model is set, not on any flow value. This is why
            // their mask has no flow bits: 0x180 is the model plus full invalidation.
            if ((dirtyFlags & 0x180L) != 0) {

                    // With a null model the listener locals stay null, so the later
                    // setOnClickListener calls remove click handling from all twelve views.
                    if (viewModel != null) {
                        // read viewModel::deviceClick
                        viewModelDeviceClick = (((deviceClickListener == null) ? (deviceClickListener = new DeviceClickListener()) : deviceClickListener).setValue(viewModel));
                        // read viewModel::musicClick
                        viewModelMusicClickAndroidViewDataBindingSafeUnboxViewModelIsDisplayAppsGetValue = (((musicClickListener == null) ? (musicClickListener = new MusicClickListener()) : musicClickListener).setValue(viewModel));
                        // read viewModel::wzfxClick
                        viewModelWzfxClickAndroidViewDataBindingSafeUnboxViewModelIsDisplayAppsGetValue = (((wzfxClickListener == null) ? (wzfxClickListener = new WzfxClickListener()) : wzfxClickListener).setValue(viewModel));
                        // read viewModel::bindClick
                        viewModelBindClickAndroidViewDataBindingSafeUnboxViewModelBindedGetValue = (((bindClickListener == null) ? (bindClickListener = new BindClickListener()) : bindClickListener).setValue(viewModel));
                        // read viewModel::clszClick
                        viewModelClszClickAndroidViewDataBindingSafeUnboxViewModelBindedGetValue = (((clszClickListener == null) ? (clszClickListener = new ClszClickListener()) : clszClickListener).setValue(viewModel));
                        // read viewModel::allAppClick
                        viewModelAllAppClickAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsDisplayAppsGetValueViewRecyclerViewVISIBLEViewRecyclerViewGONE = (((allAppClickListener == null) ? (allAppClickListener = new AllAppClickListener()) : allAppClickListener).setValue(viewModel));
                        // read viewModel::goClick
                        viewModelGoClickAndroidViewDataBindingSafeUnboxViewModelIsDisplayAppsGetValue = (((goClickListener == null) ? (goClickListener = new GoClickListener()) : goClickListener).setValue(viewModel));
                        // read viewModel::moreClick
                        viewModelMoreClickAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsDisplayAppsGetValueViewRecyclerViewVISIBLEViewRecyclerViewGONE = (((moreClickListener == null) ? (moreClickListener = new MoreClickListener()) : moreClickListener).setValue(viewModel));
                        // read viewModel::sendMessageClick
                        viewModelSendMessageClickAndroidViewDataBindingSafeUnboxViewModelBindedGetValue = (((sendMessageClickListener == null) ? (sendMessageClickListener = new SendMessageClickListener()) : sendMessageClickListener).setValue(viewModel));
                        // read viewModel::goToMine
                        viewModelGoToMineClickAndroidViewDataBindingSafeUnboxViewModelBindedGetValue = (((goToMineClickListener == null) ? (goToMineClickListener = new GoToMineClickListener()) : goToMineClickListener).setValue(viewModel));
                        // read viewModel::otherClick
                        viewModelOtherClickAndroidViewDataBindingSafeUnboxViewModelIsDisplayAppsGetValue = (((otherClickListener == null) ? (otherClickListener = new OtherClickListener()) : otherClickListener).setValue(viewModel));
                        // read viewModel::locationClick
                        viewModelLocationClickIvMoreAndroidxDatabindingViewDataBindingSafeUnboxViewModelBindedGetValueViewINVISIBLEViewVISIBLE = (((locationClickListener == null) ? (locationClickListener = new LocationClickListener()) : locationClickListener).setValue(viewModel));
                    }
            }
            // Mask 0x182 re-reads deviceName for its own emission, a model change or full
            // invalidation.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceName
                        viewModelDeviceName = viewModel.getDeviceName();
                    }
                    // Slot 1 must match case 1 in onFieldChange.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelDeviceName);


                    if (viewModelDeviceName != null) {
                        // read viewModel.deviceName.getValue()
                        viewModelDeviceNameGetValue = viewModelDeviceName.getValue();
                    }
            }
            // Mask 0x184 handles ownerLocationTV, registered on slot 2 and shown in
            // tvOwnerLocationTV.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ownerLocationTV
                        viewModelOwnerLocationTV = viewModel.getOwnerLocationTV();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelOwnerLocationTV);


                    if (viewModelOwnerLocationTV != null) {
                        // read viewModel.ownerLocationTV.getValue()
                        viewModelOwnerLocationTVValueGetValue = viewModelOwnerLocationTV.getValue();
                    }
            }
            // Mask 0x188 handles userBean. Unlike realName above, this text is read from a field
            // of the emitted object, not from the flow value itself.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userBean
                        viewModelUserBean = viewModel.getUserBean();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelUserBean);


                    if (viewModelUserBean != null) {
                        // read viewModel.userBean.getValue()
                        viewModelUserBeanValue = viewModelUserBean.getValue();
                    }


                    // A null UserBean leaves realName null, which clears boundView5. A change
                    // inside the same UserBean object does not set bit 0x8, so it is not picked up
                    // until the flow emits again.
                    if (viewModelUserBeanValue != null) {
                        // read viewModel.userBean.getValue().getRealName()
                        realName = viewModelUserBeanValue.getRealName();
                    }
            }
            // Mask 0x190 handles defaultDev on slot 4. The value shown is the device's owner
            // nickname.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.defaultDev
                        viewModelDefaultDev = viewModel.getDefaultDev();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelDefaultDev);


                    if (viewModelDefaultDev != null) {
                        // read viewModel.defaultDev.getValue()
                        viewModelDefaultDevGetValue = viewModelDefaultDev.getValue();
                    }


                    // A null device gives a null nickname, which clears boundView12.
                    if (viewModelDefaultDevGetValue != null) {
                        // read viewModel.defaultDev.getValue().getOwnerNick()
                        ownerNick = viewModelDefaultDevGetValue.getOwnerNick();
                    }
            }
            // Mask 0x1a0 handles isDisplayApps on slot 5.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDisplayApps
                        viewModelIsDisplayApps = viewModel.isDisplayApps();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelIsDisplayApps);


                    if (viewModelIsDisplayApps != null) {
                        // read viewModel.isDisplayApps.getValue()
                        viewModelIsDisplayAppsGetValue = viewModelIsDisplayApps.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDisplayApps.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsDisplayAppsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDisplayAppsGetValue);
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsDisplayAppsGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDisplayApps.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsDisplayAppsGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsDisplayAppsGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x1c0 handles binded on slot 6. One boolean gives two opposite visibilities:
            // true hides boundView4 and shows boundView9, and false does the reverse.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.binded
                        viewModelBinded = viewModel.getBinded();
                    }
                    // Registering before reading the value keeps later emissions of this flow
                    // flowing into onFieldChange case 6.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelBinded);


                    if (viewModelBinded != null) {
                        // read viewModel.binded.getValue()
                        viewModelBindedGetValue = viewModelBinded.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.binded.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelBindedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBindedGetValue);
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelBindedGetValue) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.binded.getValue()) ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelBindedGetValueViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelBindedGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.binded.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelBindedGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelBindedGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // On the first full bind with no model, binded unboxes to false, so boundView4 ends up
        // VISIBLE and boundView9 GONE.
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.boundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelBindedGetValueViewGONEViewVISIBLE);
            this.boundView9.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelBindedGetValueViewVISIBLEViewGONE);
        }
        // Shows the name taken from userBean. boundView2 gets its text from the separate realName
        // flow.
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView5, realName);
        }
        // Fires for bit 0x2, a model change or full invalidation, as in the 0x2 example traced at
        // the top of the method.
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView11, viewModelDeviceNameGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView12, ownerNick);
        }
        // One value controls both views. For example, a null or false isDisplayApps unboxes to
        // false and hides boundView15 and rv together with GONE.
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.boundView15.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsDisplayAppsGetValueViewVISIBLEViewGONE);
            this.rv.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsDisplayAppsGetValueViewVISIBLEViewGONE);
        }
        // The location text comes straight from the ownerLocationTV flow value, so null clears it.
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOwnerLocationTV, viewModelOwnerLocationTVValueGetValue);
        }
        // Uses the realName flow value directly, not the userBean field used for boundView5.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView2, viewModelRealNameGetValue);
        }
        // All twelve listener assignments sit under the model-only mask. Flow emissions never
        // touch click handling, and it changes only when the model is replaced or fully
        // invalidated.
        if ((dirtyFlags & 0x180L) != 0) {

            // Each view gets the listener object built above for its handler, such as ivMore with
            // moreClick and layLocationInfo with locationClick. Swapping two arguments here would
            // route clicks to the wrong model method.
            this.ivMore.setOnClickListener(viewModelMoreClickAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsDisplayAppsGetValueViewRecyclerViewVISIBLEViewRecyclerViewGONE);
            this.layLocationInfo.setOnClickListener(viewModelLocationClickIvMoreAndroidxDatabindingViewDataBindingSafeUnboxViewModelBindedGetValueViewINVISIBLEViewVISIBLE);
            this.layLocationShareView.setOnClickListener(viewModelWzfxClickAndroidViewDataBindingSafeUnboxViewModelIsDisplayAppsGetValue);
            this.boundView10.setOnClickListener(viewModelMusicClickAndroidViewDataBindingSafeUnboxViewModelIsDisplayAppsGetValue);
            this.boundView11.setOnClickListener(viewModelDeviceClick);
            this.boundView16.setOnClickListener(viewModelAllAppClickAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsDisplayAppsGetValueViewRecyclerViewVISIBLEViewRecyclerViewGONE);
            this.boundView19.setOnClickListener(viewModelClszClickAndroidViewDataBindingSafeUnboxViewModelBindedGetValue);
            this.boundView20.setOnClickListener(viewModelSendMessageClickAndroidViewDataBindingSafeUnboxViewModelBindedGetValue);
            this.boundView3.setOnClickListener(viewModelGoToMineClickAndroidViewDataBindingSafeUnboxViewModelBindedGetValue);
            this.boundView6.setOnClickListener(viewModelBindClickAndroidViewDataBindingSafeUnboxViewModelBindedGetValue);
            this.boundView7.setOnClickListener(viewModelOtherClickAndroidViewDataBindingSafeUnboxViewModelIsDisplayAppsGetValue);
            this.boundView8.setOnClickListener(viewModelGoClickAndroidViewDataBindingSafeUnboxViewModelIsDisplayAppsGetValue);
        }
    }
    // Listener Stub Implementations
    public static class BindClickListener implements android.view.View.OnClickListener{
        /**
         * The model is read when the click happens, not when the listener is attached. A later
         * setValue on this cached instance changes where a view that is already attached sends its
         * clicks.
         */
        public com.lannoro.pi.ui.main.device.DeviceViewModel value;
        /**
         * Returns null for a null model, so the caller assigns no listener instead of one with
         * nothing to call.
         */
        public BindClickListener setValue(com.lannoro.pi.ui.main.device.DeviceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model's bindClick. Each listener class below follows
            // this shape with its own model method.
            this.value.bindClick(arg0);
        }
    }
    public static class AllAppClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.main.device.DeviceViewModel value;
        /**
         * Same contract: stores the model and returns null for a null model. This instance is
         * attached to boundView16.
         */
        public AllAppClickListener setValue(com.lannoro.pi.ui.main.device.DeviceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on boundView16 to the model's allAppClick.
            this.value.allAppClick(arg0);
        }
    }
    public static class GoToMineClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.main.device.DeviceViewModel value;
        /**
         * The cached instance is attached to boundView3. Its model is swapped on each model
         * change.
         */
        public GoToMineClickListener setValue(com.lannoro.pi.ui.main.device.DeviceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on boundView3 to the model's goToMine.
            this.value.goToMine(arg0);
        }
    }
    public static class ClszClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.main.device.DeviceViewModel value;
        public ClszClickListener setValue(com.lannoro.pi.ui.main.device.DeviceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on boundView19 to the model's clszClick.
            this.value.clszClick(arg0);
        }
    }
    public static class DeviceClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.main.device.DeviceViewModel value;
        public DeviceClickListener setValue(com.lannoro.pi.ui.main.device.DeviceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on boundView11, the device name text, to the model's deviceClick.
            this.value.deviceClick(arg0);
        }
    }
    public static class SendMessageClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.main.device.DeviceViewModel value;
        public SendMessageClickListener setValue(com.lannoro.pi.ui.main.device.DeviceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on the boundView20 button to the model's sendMessageClick.
            this.value.sendMessageClick(arg0);
        }
    }
    public static class MoreClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.main.device.DeviceViewModel value;
        public MoreClickListener setValue(com.lannoro.pi.ui.main.device.DeviceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on ivMore to the model's moreClick.
            this.value.moreClick(arg0);
        }
    }
    public static class LocationClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.main.device.DeviceViewModel value;
        public LocationClickListener setValue(com.lannoro.pi.ui.main.device.DeviceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on layLocationInfo to the model's locationClick.
            this.value.locationClick(arg0);
        }
    }
    public static class GoClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.main.device.DeviceViewModel value;
        public GoClickListener setValue(com.lannoro.pi.ui.main.device.DeviceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on boundView8 to the model's goClick.
            this.value.goClick(arg0);
        }
    }
    public static class OtherClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.main.device.DeviceViewModel value;
        public OtherClickListener setValue(com.lannoro.pi.ui.main.device.DeviceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on boundView7 to the model's otherClick.
            this.value.otherClick(arg0);
        }
    }
    public static class WzfxClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.main.device.DeviceViewModel value;
        public WzfxClickListener setValue(com.lannoro.pi.ui.main.device.DeviceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on layLocationShareView to the model's wzfxClick.
            this.value.wzfxClick(arg0);
        }
    }
    public static class MusicClickListener implements android.view.View.OnClickListener{
        public com.lannoro.pi.ui.main.device.DeviceViewModel value;
        public MusicClickListener setValue(com.lannoro.pi.ui.main.device.DeviceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on boundView10 to the model's musicClick. Like the others, it is
            // attached only when executeBindings had a model, so value is set whenever this
            // listener is attached.
            this.value.musicClick(arg0);
        }
    }
}
