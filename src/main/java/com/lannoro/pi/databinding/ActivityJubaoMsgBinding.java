/*
 * Declares the four views of the activity_jubao_msg layout as public final fields: the confirm
 * button, the content EditText, the back icon and the title text. It also offers static inflate
 * and bind factories. Overloads without a component fetch DataBindingUtil.getDefaultComponent()
 * and delegate to the component-taking overloads, which call inflateInternal or the inherited bind
 * with R.layout.activity_jubao_msg. No view model or bindable variable is declared, so the binding
 * carries views only.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

public abstract class ActivityJubaoMsgBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views already found by the subclass; assigning them once here keeps them final for
   * callers.
   */
  public ActivityJubaoMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnConfirm, EditText contentEt, AppCompatImageView ivBack, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.contentEt = contentEt;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityJubaoMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityJubaoMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJubaoMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; the two-argument overload
    // passes a null root, so nothing is attached.
    return ViewDataBinding.<ActivityJubaoMsgBinding>inflateInternal(inflater, R.layout.activity_jubao_msg, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityJubaoMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityJubaoMsgBinding>inflateInternal(inflater, R.layout.activity_jubao_msg, null, false, component);
  }

  public static ActivityJubaoMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from activity_jubao_msg.
   */
  @Deprecated
  public static ActivityJubaoMsgBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityJubaoMsgBinding)bind(component, view, R.layout.activity_jubao_msg);
  }
}
