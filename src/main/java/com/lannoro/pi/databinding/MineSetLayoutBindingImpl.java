/*
 * Connects the settings layout to a MineSetViewModel. Ten click areas forward taps to view model
 * methods, a text view shows the view model's tip text, and the password row is shown or hidden
 * from a boolean flow. Each change sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and refreshes only the view groups whose mask
 * overlaps them. The two StateFlows are observed through local field slots 0 and 1, which report
 * back through onFieldChange. Each click listener is a small holder object that is created once
 * and pointed at the current view model on each pass.
 */
package com.lannoro.pi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.main.mine.MineSetViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public class MineSetLayoutBindingImpl extends MineSetLayoutBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // These views are located by id instead of by binding tag and stored in slots 12 to 15. They
    // get no bindings here and only fill the parent class fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_current_version, 12);
    sViewsWithIds.put(R.id.lLAccountLogout, 13);
    sViewsWithIds.put(R.id.tvAccountLogout, 14);
    sViewsWithIds.put(R.id.showTipLl, 15);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Slot 10 receives the softwareUpgradeClick listener.
   */
  @NonNull
  private final LinearLayoutCompat mboundView10;

  /**
   * Slot 11 shows the tip text.
   */
  @NonNull
  private final TextView mboundView11;

  /**
   * Slot 2 receives the mailboxClick listener.
   */
  @NonNull
  private final LinearLayoutCompat mboundView2;

  /**
   * Slot 3 receives the startProjectScreen listener.
   */
  @NonNull
  private final LinearLayoutCompat mboundView3;

  /**
   * Slot 5 receives the shopClick listener.
   */
  @NonNull
  private final LinearLayoutCompat mboundView5;

  /**
   * Slot 8 receives the userServiceClick listener.
   */
  @NonNull
  private final LinearLayoutCompat mboundView8;

  /**
   * Slot 9 receives the privacyPolicyClick listener.
   */
  @NonNull
  private final LinearLayoutCompat mboundView9;

  // listeners
  private MineSetViewModelInviteFriendsClickAndroidViewViewOnClickListener mViewModelInviteFriendsClickAndroidViewViewOnClickListener;

  /**
   * Each listener holder field stays null until the first pass with a non-null view model. After
   * that, the same instance is reused and only its target is reassigned.
   */
  private MineSetViewModelMailboxClickAndroidViewViewOnClickListener mViewModelMailboxClickAndroidViewViewOnClickListener;

  private MineSetViewModelModifyPhoneClickAndroidViewViewOnClickListener mViewModelModifyPhoneClickAndroidViewViewOnClickListener;

  private MineSetViewModelModifyPsdClickAndroidViewViewOnClickListener mViewModelModifyPsdClickAndroidViewViewOnClickListener;

  private MineSetViewModelPrivacyPolicyClickAndroidViewViewOnClickListener mViewModelPrivacyPolicyClickAndroidViewViewOnClickListener;

  private MineSetViewModelShopClickAndroidViewViewOnClickListener mViewModelShopClickAndroidViewViewOnClickListener;

  private MineSetViewModelSoftwareUpgradeClickAndroidViewViewOnClickListener mViewModelSoftwareUpgradeClickAndroidViewViewOnClickListener;

  private MineSetViewModelStartProjectScreenAndroidViewViewOnClickListener mViewModelStartProjectScreenAndroidViewViewOnClickListener;

  private MineSetViewModelUserManualClickAndroidViewViewOnClickListener mViewModelUserManualClickAndroidViewViewOnClickListener;

  private MineSetViewModelUserServiceClickAndroidViewViewOnClickListener mViewModelUserServiceClickAndroidViewViewOnClickListener;

  // Dirty Flag
  private long mDirtyFlags = -1L;

  public MineSetLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Sixteen slots hold the root at 0, the tagged views at 1 to 11, and the views found by id at
    // 12 to 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private MineSetLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 reserves observer slots for the display flow (0) and the tip flow
    // (1). The public views come from slots 13, 6, 7, 1, 4, 15, 14 and 12, in the parent
    // constructor's parameter order.
    super(bindingComponent, root, 2
        , (com.xuexiang.xui.widget.layout.XUILinearLayout) bindings[13]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
        , (com.xuexiang.xui.widget.layout.XUILinearLayout) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[12]
        );
    // Clears the marker tag that mapBindings read to place each view in its slot.
    this.layInviteFriend.setTag(null);
    this.layUserManualView.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (android.widget.TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView8 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[9];
    this.mboundView9.setTag(null);
    this.modifyPhoneLl.setTag(null);
    this.modifyPsdLl.setTag(null);
    // Stores this binding on the root so a later lookup on the same view can find it.
    setRootTag(root);
    // Schedules a full first pass even before a view model is set. In that case every listener
    // comes out null and both flow slots are given null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x8 means refresh everything. It falls inside each of the masks 0xc, 0xd and 0xe
      // tested in executeBindings; for example, 0x8 & 0xd = 0x8, so all three view groups are
      // rewritten.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction, because mDirtyFlags starts at -1, until a pass clears the
      // bits.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 3 is the viewModel variable. Any other id returns false, so the caller knows the value
    // was not used.
    if (3 == variableId) {
      setViewModel((MineSetViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MineSetViewModel ViewModel) {
    // The field is written before the dirty bit, so the pass that this call schedules reads the
    // new model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 marks a new view model. It overlaps all three masks, 0xc, 0xd and 0xe, so the next
      // pass rebuilds the listeners, re-reads both flows and moves their registrations to the new
      // instance.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(3);
    // Bits accumulate with |=, so several changes made before the pass are handled in it together.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateStateFlowRegistration: 0 for display, 1 for tipData.
    // Returning true tells the base class to request a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelDisplay((MutableStateFlow<Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelTipData((MutableStateFlow<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelDisplay(MutableStateFlow<Boolean> ViewModelDisplay, int fieldId) {
    // fieldId 0 signals a new flow value. It sets bit 0x1, which only mask 0xd contains (0x1 & 0xc
    // = 0, 0x1 & 0xe = 0), so only the password row's visibility is refreshed.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelTipData(MutableStateFlow<String> ViewModelTipData, int fieldId) {
    // Bit 0x2 matches only mask 0xe, so a new tip string rewrites just the tip text view.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes the pending bits and clears them under the lock. A change that arrives during this
      // pass sets fresh bits for another pass, so it is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelTipDataValue = null;
    MineSetViewModelModifyPsdClickAndroidViewViewOnClickListener viewModelModifyPsdClickAndroidViewViewOnClickListener = null;
    // The model is read once, so the whole pass uses one view model even if setViewModel runs at
    // the same time.
    com.lannoro.pi.ui.main.mine.MineSetViewModel viewModel = mViewModel;
    MineSetViewModelModifyPhoneClickAndroidViewViewOnClickListener viewModelModifyPhoneClickAndroidViewViewOnClickListener = null;
    MineSetViewModelSoftwareUpgradeClickAndroidViewViewOnClickListener viewModelSoftwareUpgradeClickAndroidViewViewOnClickListener = null;
    int viewModelDisplayViewGONEViewVISIBLE = 0;
    MineSetViewModelInviteFriendsClickAndroidViewViewOnClickListener viewModelInviteFriendsClickAndroidViewViewOnClickListener = null;
    kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelDisplay = null;
    MineSetViewModelUserServiceClickAndroidViewViewOnClickListener viewModelUserServiceClickAndroidViewViewOnClickListener = null;
    MineSetViewModelPrivacyPolicyClickAndroidViewViewOnClickListener viewModelPrivacyPolicyClickAndroidViewViewOnClickListener = null;
    MutableStateFlow<java.lang.String> viewModelTipData = null;
    java.lang.Boolean viewModelDisplayGetValue = null;
    MineSetViewModelUserManualClickAndroidViewViewOnClickListener viewModelUserManualClickAndroidViewViewOnClickListener = null;
    MineSetViewModelStartProjectScreenAndroidViewViewOnClickListener viewModelStartProjectScreenAndroidViewViewOnClickListener = null;
    MineSetViewModelShopClickAndroidViewViewOnClickListener viewModelShopClickAndroidViewViewOnClickListener = null;
    MineSetViewModelMailboxClickAndroidViewViewOnClickListener viewModelMailboxClickAndroidViewViewOnClickListener = null;

    // 0xf is the union of the four dirty bits: display 0x1, tip 0x2, view model 0x4 and full
    // refresh 0x8.
    if ((dirtyFlags & 0xfL) != 0) {
      // Listeners depend only on which view model is set, so they are rebuilt for bits 0x4 or 0x8
      // and not for flow changes. A null view model leaves every listener local null.
      if ((dirtyFlags & 0xcL) != 0) {
        if (viewModel != null) {
          // read viewModel::modifyPsdClick
          viewModelModifyPsdClickAndroidViewViewOnClickListener = (((mViewModelModifyPsdClickAndroidViewViewOnClickListener == null) ? (mViewModelModifyPsdClickAndroidViewViewOnClickListener = new MineSetViewModelModifyPsdClickAndroidViewViewOnClickListener()) : mViewModelModifyPsdClickAndroidViewViewOnClickListener).setValue(viewModel));
          // read viewModel::modifyPhoneClick
          viewModelModifyPhoneClickAndroidViewViewOnClickListener = (((mViewModelModifyPhoneClickAndroidViewViewOnClickListener == null) ? (mViewModelModifyPhoneClickAndroidViewViewOnClickListener = new MineSetViewModelModifyPhoneClickAndroidViewViewOnClickListener()) : mViewModelModifyPhoneClickAndroidViewViewOnClickListener).setValue(viewModel));
          // read viewModel::softwareUpgradeClick
          viewModelSoftwareUpgradeClickAndroidViewViewOnClickListener = (((mViewModelSoftwareUpgradeClickAndroidViewViewOnClickListener == null) ? (mViewModelSoftwareUpgradeClickAndroidViewViewOnClickListener = new MineSetViewModelSoftwareUpgradeClickAndroidViewViewOnClickListener()) : mViewModelSoftwareUpgradeClickAndroidViewViewOnClickListener).setValue(viewModel));
          // read viewModel::userServiceClick
          viewModelUserServiceClickAndroidViewViewOnClickListener = (((mViewModelUserServiceClickAndroidViewViewOnClickListener == null) ? (mViewModelUserServiceClickAndroidViewViewOnClickListener = new MineSetViewModelUserServiceClickAndroidViewViewOnClickListener()) : mViewModelUserServiceClickAndroidViewViewOnClickListener).setValue(viewModel));
          // read viewModel::startProjectScreen
          viewModelStartProjectScreenAndroidViewViewOnClickListener = (((mViewModelStartProjectScreenAndroidViewViewOnClickListener == null) ? (mViewModelStartProjectScreenAndroidViewViewOnClickListener = new MineSetViewModelStartProjectScreenAndroidViewViewOnClickListener()) : mViewModelStartProjectScreenAndroidViewViewOnClickListener).setValue(viewModel));
          // read viewModel::mailboxClick
          viewModelMailboxClickAndroidViewViewOnClickListener = (((mViewModelMailboxClickAndroidViewViewOnClickListener == null) ? (mViewModelMailboxClickAndroidViewViewOnClickListener = new MineSetViewModelMailboxClickAndroidViewViewOnClickListener()) : mViewModelMailboxClickAndroidViewViewOnClickListener).setValue(viewModel));
          // read viewModel::userManualClick
          viewModelUserManualClickAndroidViewViewOnClickListener = (((mViewModelUserManualClickAndroidViewViewOnClickListener == null) ? (mViewModelUserManualClickAndroidViewViewOnClickListener = new MineSetViewModelUserManualClickAndroidViewViewOnClickListener()) : mViewModelUserManualClickAndroidViewViewOnClickListener).setValue(viewModel));
          // read viewModel::inviteFriendsClick
          viewModelInviteFriendsClickAndroidViewViewOnClickListener = (((mViewModelInviteFriendsClickAndroidViewViewOnClickListener == null) ? (mViewModelInviteFriendsClickAndroidViewViewOnClickListener = new MineSetViewModelInviteFriendsClickAndroidViewViewOnClickListener()) : mViewModelInviteFriendsClickAndroidViewViewOnClickListener).setValue(viewModel));
          // read viewModel::privacyPolicyClick
          viewModelPrivacyPolicyClickAndroidViewViewOnClickListener = (((mViewModelPrivacyPolicyClickAndroidViewViewOnClickListener == null) ? (mViewModelPrivacyPolicyClickAndroidViewViewOnClickListener = new MineSetViewModelPrivacyPolicyClickAndroidViewViewOnClickListener()) : mViewModelPrivacyPolicyClickAndroidViewViewOnClickListener).setValue(viewModel));
          // read viewModel::shopClick
          viewModelShopClickAndroidViewViewOnClickListener = (((mViewModelShopClickAndroidViewViewOnClickListener == null) ? (mViewModelShopClickAndroidViewViewOnClickListener = new MineSetViewModelShopClickAndroidViewViewOnClickListener()) : mViewModelShopClickAndroidViewViewOnClickListener).setValue(viewModel));
        }
      }
      // Runs for bits 0x1, 0x4 or 0x8. Example: a display update alone gives dirtyFlags 0x1, and
      // 0x1 & 0xd = 0x1, so this section runs while the listener and tip sections are skipped.
      if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read viewModel.display
          viewModelDisplay = viewModel.getDisplay();
        }
        // Points observer slot 0 at the current flow so its later values reach onFieldChange with
        // id 0. When the view model is null, the slot receives null in place of a flow.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelDisplay);

        // safeUnbox turns a missing flow or a null value into false. A true value gives 8
        // (View.GONE), and false or missing gives 0 (View.VISIBLE), so the row stays visible
        // without a view model.
        if (viewModelDisplay != null) {
          // read viewModel.display.getValue()
          viewModelDisplayGetValue = viewModelDisplay.getValue();
        }
        // read safeUnbox(viewModel.display.getValue())
        boolean viewModelDisplayViewGONEViewVISIBLEViewModelDisplayGetValueBoolean0 = safeUnbox(viewModelDisplayGetValue);
        if((dirtyFlags & 0xdL) != 0) {
          if(viewModelDisplayViewGONEViewVISIBLEViewModelDisplayGetValueBoolean0) {
                  dirtyFlags |= 0x20L;
          }
          else {
                  dirtyFlags |= 0x10L;
          }
        }

        // read safeUnbox(viewModel.display.getValue()) ? View.GONE : View.VISIBLE
        viewModelDisplayViewGONEViewVISIBLE = ((viewModelDisplayViewGONEViewVISIBLEViewModelDisplayGetValueBoolean0) ? (8) : (0));
      }
      // Runs for bits 0x2, 0x4 or 0x8. It registers slot 1 the same way and reads the current
      // string, which stays null if the view model or the flow is missing.
      if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
          // read viewModel.tipData
          viewModelTipData = viewModel.getTipData();
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelTipData);

        if (viewModelTipData != null) {
          // read viewModel.tipData.getValue()
          viewModelTipDataValue = viewModelTipData.getValue();
        }
      }
    }
    // Applied only when the listeners were rebuilt. A null listener here removes the click handler
    // from that view.
    if ((dirtyFlags & 0xcL) != 0) {

      this.layInviteFriend.setOnClickListener(viewModelInviteFriendsClickAndroidViewViewOnClickListener);
      this.layUserManualView.setOnClickListener(viewModelUserManualClickAndroidViewViewOnClickListener);
      this.mboundView10.setOnClickListener(viewModelSoftwareUpgradeClickAndroidViewViewOnClickListener);
      this.mboundView2.setOnClickListener(viewModelMailboxClickAndroidViewViewOnClickListener);
      this.mboundView3.setOnClickListener(viewModelStartProjectScreenAndroidViewViewOnClickListener);
      this.mboundView5.setOnClickListener(viewModelShopClickAndroidViewViewOnClickListener);
      this.mboundView8.setOnClickListener(viewModelUserServiceClickAndroidViewViewOnClickListener);
      this.mboundView9.setOnClickListener(viewModelPrivacyPolicyClickAndroidViewViewOnClickListener);
      this.modifyPhoneLl.setOnClickListener(viewModelModifyPhoneClickAndroidViewViewOnClickListener);
      this.modifyPsdLl.setOnClickListener(viewModelModifyPsdClickAndroidViewViewOnClickListener);
    }
    // The tip view receives the latest string, null included, whenever tipData or the view model
    // changes, or on a full refresh.
    if ((dirtyFlags & 0xeL) != 0) {

      TextViewBindingAdapter.setText(this.mboundView11, viewModelTipDataValue);
    }
    // Only modifyPsdLl depends on display; the other rows keep their visibility.
    if ((dirtyFlags & 0xdL) != 0) {

      this.modifyPsdLl.setVisibility(viewModelDisplayViewGONEViewVISIBLE);
    }
  }
  // Listener Stub Implementations

  public static class MineSetViewModelInviteFriendsClickAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
    /**
     * Holds the view model that taps are forwarded to. setValue reassigns it on each pass that
     * rebuilds listeners.
     */
    public MineSetViewModel value;
    public MineSetViewModelInviteFriendsClickAndroidViewViewOnClickListener setValue(MineSetViewModel value) {
      this.value = value;
      // Returning null for a null view model lets the caller pass null to setOnClickListener, so
      // the view gets no listener at all rather than one that would call through a null value.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // value is non-null whenever this holder is installed, because setValue returns null in the
      // other case.
      this.value.inviteFriendsClick(arg0);
    }
  }
  /**
   * Uses the same holder pattern to forward taps on slot 2 to mailboxClick.
   */
  public static class MineSetViewModelMailboxClickAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
    public MineSetViewModel value;
    public MineSetViewModelMailboxClickAndroidViewViewOnClickListener setValue(MineSetViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.mailboxClick(arg0);
    }
  }
  /**
   * Forwards taps on modifyPhoneLl to modifyPhoneClick, using the same null-returning setValue.
   */
  public static class MineSetViewModelModifyPhoneClickAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
    public MineSetViewModel value;
    public MineSetViewModelModifyPhoneClickAndroidViewViewOnClickListener setValue(MineSetViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.modifyPhoneClick(arg0);
    }
  }
  /**
   * Forwards taps on modifyPsdLl to modifyPsdClick. That row can also be hidden through the
   * display flow.
   */
  public static class MineSetViewModelModifyPsdClickAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
    public MineSetViewModel value;
    public MineSetViewModelModifyPsdClickAndroidViewViewOnClickListener setValue(MineSetViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.modifyPsdClick(arg0);
    }
  }
  /**
   * Forwards taps on slot 9 to privacyPolicyClick.
   */
  public static class MineSetViewModelPrivacyPolicyClickAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
    public MineSetViewModel value;
    public MineSetViewModelPrivacyPolicyClickAndroidViewViewOnClickListener setValue(MineSetViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.privacyPolicyClick(arg0);
    }
  }
  /**
   * Forwards taps on slot 5 to shopClick.
   */
  public static class MineSetViewModelShopClickAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
    public MineSetViewModel value;
    public MineSetViewModelShopClickAndroidViewViewOnClickListener setValue(MineSetViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.shopClick(arg0);
    }
  }
  /**
   * Forwards taps on layUserManualView to userManualClick.
   */
  public static class MineSetViewModelUserManualClickAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
    public MineSetViewModel value;
    public MineSetViewModelUserManualClickAndroidViewViewOnClickListener setValue(MineSetViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.userManualClick(arg0);
    }
  }
  /**
   * Forwards taps on slot 8 to userServiceClick.
   */
  public static class MineSetViewModelUserServiceClickAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
    public MineSetViewModel value;
    public MineSetViewModelUserServiceClickAndroidViewViewOnClickListener setValue(MineSetViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.userServiceClick(arg0);
    }
  }
  /**
   * Forwards taps on slot 10 to softwareUpgradeClick.
   */
  public static class MineSetViewModelSoftwareUpgradeClickAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
    public MineSetViewModel value;
    public MineSetViewModelSoftwareUpgradeClickAndroidViewViewOnClickListener setValue(MineSetViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.softwareUpgradeClick(arg0);
    }
  }
  /**
   * Forwards taps on slot 3 to startProjectScreen.
   */
  public static class MineSetViewModelStartProjectScreenAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
    public MineSetViewModel value;
    public MineSetViewModelStartProjectScreenAndroidViewViewOnClickListener setValue(MineSetViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.startProjectScreen(arg0);
    }
  }
}
