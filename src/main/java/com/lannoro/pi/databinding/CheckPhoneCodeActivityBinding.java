/*
 * Holds the views of the check_phone_code_activity layout (an edit text, a back image, a text view
 * and a LinearLayoutCompat) together with a bindable CheckPhoneCodeViewModel. The bind and inflate
 * methods look the layout up through the data binding library and cast the result to this type.
 * Overloads without a component use DataBindingUtil's default component. getViewModel returns
 * mViewModel, so it stays null unless the subclass's setViewModel stores into it.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.main.mine.CheckPhoneCodeViewModel;

public abstract class CheckPhoneCodeActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText et;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView sendInfoTv;

  @NonNull
  public final LinearLayoutCompat showCodeLl;

  /**
   * Protected so the subclass's setViewModel can assign it directly.
   */
  @Bindable
  protected CheckPhoneCodeViewModel mViewModel;

  public CheckPhoneCodeActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText et, AppCompatImageView ivBack, TextView sendInfoTv,
      LinearLayoutCompat showCodeLl) {
    // The views arrive already resolved from the layout and are fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.et = et;
    this.ivBack = ivBack;
    this.sendInfoTv = sendInfoTv;
    this.showCodeLl = showCodeLl;
  }

  public abstract void setViewModel(@Nullable CheckPhoneCodeViewModel viewModel);

  @Nullable
  public CheckPhoneCodeViewModel getViewModel() {
    return mViewModel;
  }

  public static CheckPhoneCodeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckPhoneCodeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding to create for the view.
    return (CheckPhoneCodeActivityBinding)bind(component, view, R.layout.check_phone_code_activity);
  }

  @NonNull
  public static CheckPhoneCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckPhoneCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated
    // layout is added to it.
    return (CheckPhoneCodeActivityBinding)inflateInternal(inflater, R.layout.check_phone_code_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CheckPhoneCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckPhoneCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must attach the returned root view.
    return (CheckPhoneCodeActivityBinding)inflateInternal(inflater, R.layout.check_phone_code_activity, null, false, component);
  }
}
