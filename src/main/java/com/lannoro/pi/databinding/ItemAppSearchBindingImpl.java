/*
 * Implements ItemAppSearchBinding. The constructor maps four views once. After that, setBean and
 * invalidateAll only set bits in mDirtyFlags and request a rebind, and executeBindings later reads
 * the bean's name and subtitle into two text views. Bit 0x1 means a new bean and 0x2 means a full
 * refresh. The lock guards only the flags, which are read and cleared in one step so that no
 * update is lost between the read and the clear.
 */
package com.lannoro.pi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import appsearch.AppSearchItem;

import com.lannoro.pi.R;

public class ItemAppSearchBindingImpl extends ItemAppSearchBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the button has an id entry, in slot 3. The container (slot 0) and the two text views
    // (slots 1 and 2) are mapped by mapBindings without one.
    sViewsWithIds.put(R.id.btn, 3);
  }
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat layoutContainer;
  @NonNull
  private final android.widget.TextView nameText;
  @NonNull
  private final android.widget.TextView subtitleText;

  /**
   * All bits are set at creation, so a bind counts as pending from the start.
   */
  private long mDirtyFlags = -1L;
  public ItemAppSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the container, the name text, the subtitle text and the button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemAppSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        );
    this.layoutContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.layoutContainer.setTag(null);
    this.nameText = (android.widget.TextView) bindings[1];
    this.nameText.setTag(null);
    this.subtitleText = (android.widget.TextView) bindings[2];
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits with the refresh bit. Because executeBindings tests 0x3, this
      // one bit rebinds both texts.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 1, the bean, is handled; every other id returns false.
    if (1 == variableId) {
      setBean((AppSearchItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable AppSearchItem Bean) {
    this.mBean = Bean;
    // ORed in, so a refresh bit that is still pending is kept.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property-change listeners for field 1 are told of the change before the view pass runs.
    notifyPropertyChanged(1);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AppSearchItem bean = mBean;
    java.lang.String beanName = null;
    java.lang.String beanSubtitle = null;

    // Example: after setBean(item) the flags are 0x1, or 0x3 if a refresh is still pending. Either
    // way, flags & 0x3 is nonzero, so both getters run. With a null bean, both strings stay null.
    if ((dirtyFlags & 0x3L) != 0) {



        if (bean != null) {
          // read bean.name
          beanName = bean.getName();
          // read bean.subtitle
          beanSubtitle = bean.getSubtitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Both texts are written in the same branch, so a bean change rewrites the subtitle even
      // when only the name differs.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, beanName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, beanSubtitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): null
    flag mapping end*/
}
