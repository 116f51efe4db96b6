/*
 * Typed view holder for modify_phone_activity that also carries a ModifyPhoneViewModel. The five
 * view fields are fixed at construction, while the model lives in the protected mViewModel and is
 * written only through the abstract setViewModel. The concrete binding implements setViewModel to
 * schedule a rebind, and getViewModel reads the model back. Instances come from inflate or bind:
 * the component-free overloads delegate with the default component, and the deprecated overloads
 * pass the layout id to the data binding library.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.main.mine.ModifyPhoneViewModel;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public abstract class ModifyPhoneActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ClearEditText newPhoneCet;

  @NonNull
  public final ClearEditText oldPhoneCet;

  @NonNull
  public final XUILinearLayout phoneXuiLl;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ModifyPhoneViewModel mViewModel;

  /**
   * The view model is not a constructor argument; it starts null and is supplied later through
   * setViewModel.
   */
  public ModifyPhoneActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, ClearEditText newPhoneCet, ClearEditText oldPhoneCet,
      XUILinearLayout phoneXuiLl, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.newPhoneCet = newPhoneCet;
    this.oldPhoneCet = oldPhoneCet;
    this.phoneXuiLl = phoneXuiLl;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ModifyPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModifyPhoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModifyPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.modify_phone_activity and returns the library's concrete
    // binding.
    return ViewDataBinding.<ModifyPhoneActivityBinding>inflateInternal(inflater, R.layout.modify_phone_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModifyPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller attaches the root view itself.
    return ViewDataBinding.<ModifyPhoneActivityBinding>inflateInternal(inflater, R.layout.modify_phone_activity, null, false, component);
  }

  public static ModifyPhoneActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModifyPhoneActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding resolved for view and this layout id.
    return (ModifyPhoneActivityBinding)bind(component, view, R.layout.modify_phone_activity);
  }

  /**
   * Implementations store the model and request a rebind; null is allowed and leaves the views
   * bound to no model.
   */
  public abstract void setViewModel(@Nullable ModifyPhoneViewModel viewModel);

  @Nullable
  public ModifyPhoneViewModel getViewModel() {
    // Returns the last model set, or null before any setViewModel call.
    return mViewModel;
  }
}
