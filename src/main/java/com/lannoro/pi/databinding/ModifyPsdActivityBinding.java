/*
 * Gives typed access to the views of the modify_psd_activity layout and to its viewModel variable.
 * The static inflate and bind methods pass the layout id to the binding library, which builds the
 * concrete subclass and hands the located views to the constructor. The constructor stores each
 * view once in a final field. setViewModel is abstract so that the subclass can mark bindings
 * dirty and schedule a refresh whenever the model is replaced.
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
import com.lannoro.pi.ui.main.mine.ModifyPsdViewModel;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public abstract class ModifyPsdActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ClearEditText newPsdEt;

  @NonNull
  public final ClearEditText oldPsdEt;

  @NonNull
  public final TextView savePsdTv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final XUILinearLayout xuiLlSave;

  @Bindable
  protected ModifyPsdViewModel mViewModel;

  public ModifyPsdActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, ClearEditText newPsdEt, ClearEditText oldPsdEt, TextView savePsdTv,
      TextView tvTitle, XUILinearLayout xuiLlSave) {
    // _localFieldCount sets the size of the base class's table of observed fields for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.newPsdEt = newPsdEt;
    this.oldPsdEt = oldPsdEt;
    this.savePsdTv = savePsdTv;
    this.tvTitle = tvTitle;
    this.xuiLlSave = xuiLlSave;
  }

  public abstract void setViewModel(@Nullable ModifyPsdViewModel viewModel);

  @Nullable
  public ModifyPsdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModifyPsdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. root supplies layout parameters, and the view
    // is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModifyPsdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ModifyPsdActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModifyPsdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding class the library creates for the inflated
    // views.
    return ViewDataBinding.<ModifyPsdActivityBinding>inflateInternal(inflater, R.layout.modify_psd_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModifyPsdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root unattached and without parent layout parameters.
    return ViewDataBinding.<ModifyPsdActivityBinding>inflateInternal(inflater, R.layout.modify_psd_activity, null, false, component);
  }

  @Deprecated
  public static ModifyPsdActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base method returns the general ViewDataBinding type.
    return (ModifyPsdActivityBinding)bind(component, view, R.layout.modify_psd_activity);
  }
}
