/*
 * Fills in ItemAbSearchBinding by locating the layout's six views once. After that, setBean and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later copies
 * the bean's avatar string into the text view. Bit 0x1 marks a new bean and bit 0x2 a full
 * refresh. Both bits are set and read under the instance lock, and executeBindings clears them in
 * one step.
 */
package com.lannoro.pi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

public class ItemAbSearchBindingImpl extends ItemAbSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views with ids go in slots 2 to 5 of the bindings array. Slots 0 and 1, the container and
    // the avatar text, have no id here and are found by mapBindings in another way.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_avatar, 2);
    sViewsWithIds.put(R.id.iv_avatar, 3);
    sViewsWithIds.put(R.id.xuifl_car_img, 4);
    sViewsWithIds.put(R.id.btn_message, 5);
  }
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat layoutContainer;
  @NonNull
  private final android.widget.TextView avatarText;

  /**
   * Starts with every bit set, so a bind counts as pending even before the constructor calls
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;
  public ItemAbSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots, one for each view the layout maps.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemAbSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        , (com.lannoro.pi.widget.NumImageView) bindings[3]
        , (android.widget.FrameLayout) bindings[2]
        , (com.xuexiang.xui.widget.layout.XUIFrameLayout) bindings[4]
        );
    this.layoutContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Clears the view's tag once the view has been mapped.
    this.layoutContainer.setTag(null);
    this.avatarText = (android.widget.TextView) bindings[1];
    this.avatarText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns the refresh bit rather than OR-ing it in. Because executeBindings tests 0x3, this
      // bit alone is enough to rebind every view.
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
    // Variable id 1 is the bean. Any other id returns false, which tells the caller that this
    // layout does not take that variable.
    if (1 == variableId) {
      setBean((com.lannoro.pi.model.Contacts) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable com.lannoro.pi.model.Contacts Bean) {
    this.mBean = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property-change listeners of field 1 before the view update is scheduled.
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
      // The flags are copied and cleared under the lock. A setBean that arrives during the pass
      // sets a fresh bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lannoro.pi.model.Contacts bean = mBean;
    java.lang.String beanAvatar = null;

    // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the avatar text
    // is set even though the bean is still null; setText then receives null.
    if ((dirtyFlags & 0x3L) != 0) {



        if (bean != null) {
          // read bean.avatar
          beanAvatar = bean.getAvatar();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.avatarText, beanAvatar);
    }
  }
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): null
    flag mapping end*/
}
