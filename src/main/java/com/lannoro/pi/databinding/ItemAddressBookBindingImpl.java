/*
 * Implements ItemAddressBookBinding for a layout with no bound variables. The constructor looks up
 * seven views once, passes six of them to the superclass and keeps the root container here. The
 * dirty flag only reports that the first bind is pending. executeBindings has no data to copy, so
 * it just clears the flag.
 */
package com.lannoro.pi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

public class ItemAddressBookBindingImpl extends ItemAddressBookBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 6 are found by id. Slot 0 is the root container, which is mapped without an id
    // entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.firstLetterTv, 1);
    sViewsWithIds.put(R.id.firstLetterIv, 2);
    sViewsWithIds.put(R.id.rv_avatar, 3);
    sViewsWithIds.put(R.id.riv_img, 4);
    sViewsWithIds.put(R.id.nameTv, 5);
    sViewsWithIds.put(R.id.userIdTv, 6);
  }
  @NonNull
  private final android.widget.RelativeLayout layoutContainer;

  private long mDirtyFlags = -1L;
  public ItemAddressBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root plus the six views that have ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemAddressBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[6]
        );
    this.layoutContainer = (android.widget.RelativeLayout) bindings[0];
    this.layoutContainer.setTag(null);
    setRootTag(root);
    // Sets flag 0x1 and schedules a pass, so hasPendingBindings returns true until the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // No variables are declared here, so the method returns true for any id and stores nothing.
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count is 0), so no field change can call
    // for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only the flag is cleared, because no view takes its value from data.
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
