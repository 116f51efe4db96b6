/*
 * Links a MailboxViewModel to the mailbox views in both directions. The two ClearEditText fields
 * show the values of the view model's newEmail and oldEmail state flows, and typing writes the
 * text back through two InverseBindingListeners; clicks on sendMailCodeTv are passed to the view
 * model's getCodeClick. setViewModel, flow updates arriving through onFieldChange, and
 * invalidateAll each set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and updates only the views whose bits are set, re-registering
 * the flows so that a replaced view model's flows stop being observed.
 */
package com.lannoro.pi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

public class MailboxActivityBindingImpl extends MailboxActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views that have an id but no binding expression get fixed slots 4 to 6 in the bindings
    // array; slots 1 to 3 are views that carry binding expressions.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.lannoro.pi.R.id.iv_back, 4);
    sViewsWithIds.put(com.lannoro.pi.R.id.tvTitle, 5);
    sViewsWithIds.put(com.lannoro.pi.R.id.email_xui_ll, 6);
  }
  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  // listeners
  private ViewModelClickListener mViewModelGetCodeClickAndroidViewViewOnClickListener;
  /**
   * Runs when newMailCet's text changes and writes that text into viewModel.newEmail. If the view
   * model or its flow is null the typed text is not stored anywhere.
   */
  private InverseBindingListener newMailCetandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.newEmail.value
      //         is viewModel.newEmail.setValue((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newMailCet);
      // localize variables for thread safety
      // viewModel != null
      boolean viewModelJavaLangObjectNull8 = false;
      // viewModel
      com.lannoro.pi.ui.main.mine.MailboxViewModel viewModel = mViewModel;
      // viewModel.newEmail
      kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelNewEmail13 = null;
      // viewModel != null
      viewModelJavaLangObjectNull8 = (viewModel) != (null);
      if (viewModelJavaLangObjectNull8) {



        // viewModel.newEmail != null
        boolean viewModelNewEmailJavaLangObjectNull11 = false;

        viewModelNewEmail13 = viewModel.getNewEmail();
        viewModelNewEmailJavaLangObjectNull11 = (viewModelNewEmail13) != (null);
        if (viewModelNewEmailJavaLangObjectNull11) {




          // Setting the flow reaches onFieldChange for local field 0 and sets flag 0x1, so the
          // next rebind writes the same text back. TextViewBindingAdapter.setText skips text that
          // has not changed, which keeps this from looping.
          viewModelNewEmail13.setValue(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Does the same as the listener above for oldMailCet and viewModel.oldEmail, which is local
   * field 1 and flag 0x2.
   */
  private InverseBindingListener oldMailCetandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.oldEmail.value
      //         is viewModel.oldEmail.setValue((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(oldMailCet);
      // localize variables for thread safety
      // viewModel != null
      boolean viewModelJavaLangObjectNull8 = false;
      // viewModel
      com.lannoro.pi.ui.main.mine.MailboxViewModel viewModel = mViewModel;
      // viewModel.oldEmail
      kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelOldEmail13 = null;
      // viewModel != null
      viewModelJavaLangObjectNull8 = (viewModel) != (null);
      if (viewModelJavaLangObjectNull8) {



        // viewModel.oldEmail != null
        boolean viewModelOldEmailJavaLangObjectNull11 = false;

        viewModelOldEmail13 = viewModel.getOldEmail();
        viewModelOldEmailJavaLangObjectNull11 = (viewModelOldEmail13) != (null);
        if (viewModelOldEmailJavaLangObjectNull11) {




          viewModelOldEmail13.setValue(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };

  public MailboxActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills 7 slots: 0 is the root layout, 1 is oldMailCet, 2 is
    // newMailCet, 3 is sendMailCodeTv, and 4 to 6 are the views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private MailboxActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are 2 observable local fields: index 0 is newEmail and index 1 is oldEmail, the same
    // indexes used by onFieldChange and updateStateFlowRegistration.
    super(bindingComponent, root, 2
      , (com.xuexiang.xui.widget.layout.XUILinearLayout) bindings[6]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
      , (com.xuexiang.xui.widget.edittext.ClearEditText) bindings[2]
      , (com.xuexiang.xui.widget.edittext.ClearEditText) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[5]
      );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Removes the layout tags that mapBindings used to locate these views.
    this.mboundView0.setTag(null);
    this.newMailCet.setTag(null);
    this.oldMailCet.setTag(null);
    this.sendMailCodeTv.setTag(null);
    // Stores this binding on the root view so that it can be looked up from that view later.
    setRootTag(root);
    // At this point mDirtyFlags still holds its all-ones initial value; invalidateAll replaces it
    // with 0x8 and schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 matches every mask that executeBindings tests (0xc, 0xd, 0xe and 0x8). A full
        // invalidate therefore refreshes all views, and it is the only path that installs the text
        // watchers.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means executeBindings has work still pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 3 is the variable id this layout uses for viewModel. Any other id returns false, so the
    // caller can see that the variable does not belong to this layout.
    if (3 == variableId) {
      setViewModel((com.lannoro.pi.ui.main.mine.MailboxViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.lannoro.pi.ui.main.mine.MailboxViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Flag 0x4 matches masks 0xc, 0xd and 0xe, so a new view model refreshes the click listener
      // and both text fields but does not re-attach the watchers (0x8).
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateStateFlowRegistration: 0 is newEmail and 1 is
    // oldEmail. Any other id is ignored and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelNewEmail((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelOldEmail((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelNewEmail(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelNewEmail, int fieldId) {
    // A fieldId of 0 means the whole value changed. Setting 0x1 makes the next rebind re-read
    // newEmail, because 0x1 falls in mask 0xd.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelOldEmail(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelOldEmail, int fieldId) {
    // Setting 0x2 makes the next rebind re-read oldEmail, because 0x2 falls in mask 0xe.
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
    // The flags are copied and zeroed under the lock, so a change that arrives during the bind
    // sets new bits for a later pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelOldEmailGetValue = null;
    kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelOldEmail = null;
    java.lang.String viewModelNewEmailGetValue = null;
    com.lannoro.pi.ui.main.mine.MailboxViewModel viewModel = mViewModel;
    kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelNewEmail = null;
    ViewModelClickListener viewModelGetCodeClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0xfL) != 0) {



        if ((dirtyFlags & 0xcL) != 0) {

          // One listener object is created and then reused with each new view model. When
          // viewModel is null this step is skipped, the local stays null, and sendMailCodeTv ends
          // up with no click listener.
          if (viewModel != null) {
            // read viewModel::getCodeClick
            viewModelGetCodeClickAndroidViewViewOnClickListener = (((mViewModelGetCodeClickAndroidViewViewOnClickListener == null) ? (mViewModelGetCodeClickAndroidViewViewOnClickListener = new ViewModelClickListener()) : mViewModelGetCodeClickAndroidViewViewOnClickListener).setValue(viewModel));
          }
        }
      if ((dirtyFlags & 0xdL) != 0) {


        if (viewModel != null) {
          // read viewModel.newEmail
          viewModelNewEmail = viewModel.getNewEmail();
        }
        // This call also runs when the flow is null, so the registration in slot 0 always follows
        // the current view model and a replaced model's flow can no longer mark this binding
        // dirty.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelNewEmail);
        if (viewModelNewEmail != null) {
          // read viewModel.newEmail.getValue()
          viewModelNewEmailGetValue = viewModelNewEmail.getValue();
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {


        if (viewModel != null) {
          // read viewModel.oldEmail
          viewModelOldEmail = viewModel.getOldEmail();
        }
        // Keeps slot 1 in step with the current view model's oldEmail flow, in the same way as
        // slot 0 above.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelOldEmail);
        if (viewModelOldEmail != null) {
          // read viewModel.oldEmail.getValue()
          viewModelOldEmailGetValue = viewModelOldEmail.getValue();
        }
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // The text becomes null when there is no view model or no newEmail flow.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newMailCet, viewModelNewEmailGetValue);
    }
    // The watchers read mViewModel only when the text changes, so they need to be attached just
    // once, on a full invalidate, and do not have to follow view-model swaps.
    if ((dirtyFlags & 0x8L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newMailCet, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newMailCetandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oldMailCet, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oldMailCetandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldMailCet, viewModelOldEmailGetValue);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      // Passing null here removes any earlier click listener.
      this.sendMailCodeTv.setOnClickListener(viewModelGetCodeClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class ViewModelClickListener implements android.view.View.OnClickListener{
    /**
     * The view model that onClick forwards to; it is replaced on each rebind that has flag 0x4 or
     * 0x8 set.
     */
    public com.lannoro.pi.ui.main.mine.MailboxViewModel value;
    public ViewModelClickListener setValue(com.lannoro.pi.ui.main.mine.MailboxViewModel value) {
      this.value = value;
      // Returns null for a null model, so the caller installs no listener rather than one with
      // nothing to call.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {



      // Passes the clicked view on to the view model's getCodeClick.
      this.value.getCodeClick(arg0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): viewModel.newEmail
      flag 1 (0x2L): viewModel.oldEmail
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
  flag mapping end*/
}
