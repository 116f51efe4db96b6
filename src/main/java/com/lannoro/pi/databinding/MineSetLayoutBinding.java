/*
 * Declares the binding for the mine_set_layout resource. It holds public final references to eight
 * of its views and a bindable MineSetViewModel slot. Callers get an instance through the static
 * inflate or bind helpers. These all lead to ViewDataBinding's inflateInternal or bind with that
 * layout id, and the non-deprecated overloads only supply DataBindingUtil's default component.
 * setViewModel is abstract so the subclass can record its own dirty state and request a rebind.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.main.mine.MineSetViewModel;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public abstract class MineSetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final XUILinearLayout lLAccountLogout;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat layInviteFriend;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat layUserManualView;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat modifyPhoneLl;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat modifyPsdLl;

  @NonNull
  public final XUILinearLayout showTipLl;

  @NonNull
  public final TextView tvAccountLogout;

  @NonNull
  public final TextView tvCurrentVersion;

  /**
   * Holds the current view model, which getViewModel returns. It is null until setViewModel stores
   * one.
   */
  @Bindable
  protected MineSetViewModel mViewModel;

  /**
   * The subclass passes views taken from its mapped bindings array in this parameter order.
   * _localFieldCount sizes the observer slots the base class keeps for observed fields.
   */
  public MineSetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XUILinearLayout lLAccountLogout, androidx.appcompat.widget.LinearLayoutCompat layInviteFriend,
      androidx.appcompat.widget.LinearLayoutCompat layUserManualView,
      androidx.appcompat.widget.LinearLayoutCompat modifyPhoneLl,
      androidx.appcompat.widget.LinearLayoutCompat modifyPsdLl, XUILinearLayout showTipLl,
      TextView tvAccountLogout, TextView tvCurrentVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lLAccountLogout = lLAccountLogout;
    this.layInviteFriend = layInviteFriend;
    this.layUserManualView = layUserManualView;
    this.modifyPhoneLl = modifyPhoneLl;
    this.modifyPsdLl = modifyPsdLl;
    this.showTipLl = showTipLl;
    this.tvAccountLogout = tvAccountLogout;
    this.tvCurrentVersion = tvCurrentVersion;
  }

  public abstract void setViewModel(@Nullable MineSetViewModel viewModel);

  @Nullable
  public MineSetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MineSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated views are added to root. Otherwise root is only used
    // for layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MineSetLayoutBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from mine_set_layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // These overloads take the component as an Object and pass it to the base class unchanged.
    return ViewDataBinding.<MineSetLayoutBinding>inflateInternal(inflater, R.layout.mine_set_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MineSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineSetLayoutBinding>inflateInternal(inflater, R.layout.mine_set_layout, root, attachToRoot, component);
  }

  @Deprecated
  public static MineSetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the base lookup returning the binding class that belongs to
    // mine_set_layout.
    return (MineSetLayoutBinding)bind(component, view, R.layout.mine_set_layout);
  }
}
