/*
 * Exposes the back icon, the title, the nickname edit field and the cancel and save texts of the
 * modify_nickname_activity layout as final typed fields. Callers get an instance through inflate
 * for a fresh view tree, or through bind for a view already inflated from that layout. The
 * overloads without a component supply DataBindingUtil's default component and forward to the
 * deprecated ones. Those pass the layout id to the data binding library, which constructs the
 * concrete binding.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.xuexiang.xui.widget.edittext.ClearEditText;

public abstract class ModifyNicknameActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ClearEditText nameEt;

  @NonNull
  public final TextView saveNickNameTv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views the subclass looked up; nameEt is a ClearEditText rather than a plain
   * EditText, so callers read the nickname from that widget.
   */
  public ModifyNicknameActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTv, AppCompatImageView ivBack, ClearEditText nameEt, TextView saveNickNameTv,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.ivBack = ivBack;
    this.nameEt = nameEt;
    this.saveNickNameTv = saveNickNameTv;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ModifyNicknameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModifyNicknameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which leaves attaching the root view to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModifyNicknameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.modify_nickname_activity and returns the binding the
    // library creates for it.
    return ViewDataBinding.<ModifyNicknameActivityBinding>inflateInternal(inflater, R.layout.modify_nickname_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModifyNicknameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ModifyNicknameActivityBinding>inflateInternal(inflater, R.layout.modify_nickname_activity, null, false, component);
  }

  public static ModifyNicknameActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModifyNicknameActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding the library resolves for view and the modify_nickname_activity layout
    // id.
    return (ModifyNicknameActivityBinding)bind(component, view, R.layout.modify_nickname_activity);
  }
}
