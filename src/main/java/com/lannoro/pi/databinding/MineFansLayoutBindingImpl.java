/*
 * Binds the view holder class from a MineFansViewModel onto the RecyclerView through
 * RecyclerBindings.bindViewHolder. No observable fields are watched, so only setViewModel (flag
 * 0x1) and invalidateAll (flag 0x2) set dirty bits. executeBindings copies and clears those bits
 * under the lock, and either bit makes it call bindViewHolder again, with a null class when no
 * view model is set.
 */
package com.lannoro.pi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.scope.RecyclerBindings;

public class MineFansLayoutBindingImpl extends MineFansLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // fragmentBackIv and srl carry ids but no expressions, so they take fixed slots 2 and 3.
    sViewsWithIds.put(com.lannoro.pi.R.id.fragmentBackIv, 2);
    sViewsWithIds.put(com.lannoro.pi.R.id.srl, 3);
  }
  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  public MineFansLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 4 slots: 0 is the root layout, 1 is rv, and 2 and 3 come from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MineFansLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields, since nothing is observed; onFieldChange therefore always returns false.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
      );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.rv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 lies inside the 0x3 mask, so the first bind calls bindViewHolder even before any
        // view model exists.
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
    // 3 is the id of viewModel in this layout; any other id is reported as not set.
    if (3 == variableId) {
      setViewModel((com.lannoro.pi.ui.main.mine.MineFansViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.lannoro.pi.ui.main.mine.MineFansViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x1 lies inside the 0x3 mask, so every call to setViewModel, even with the same model,
      // rebinds the view holder.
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
      // The flags are read and zeroed under the same lock, so a change that arrives mid-bind
      // triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lannoro.pi.ui.main.mine.MineFansViewModel viewModel = mViewModel;
    java.lang.Class<?> viewModelGetViewHolder = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // getViewHolder is read again on every dirty pass; it is not cached.
        if (viewModel != null) {
          // read viewModel.getViewHolder()
          viewModelGetViewHolder = viewModel.getViewHolder();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Receives null when the view model is null.
      RecyclerBindings.bindViewHolder(this.rv, viewModelGetViewHolder);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
