/*
 * Gives typed access to the item_talk_file layout, which maps no view ids and so declares no view
 * fields. Its inflate and bind overloads without a component pass DataBindingUtil's default
 * component to deprecated overloads. Those hand R.layout.item_talk_file to ViewDataBinding, either
 * to inflate it or to bind an existing view.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

public abstract class ItemTalkFileBinding extends ViewDataBinding {
  public ItemTalkFileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemTalkFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTalkFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTalkFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTalkFileBinding>inflateInternal(inflater, R.layout.item_talk_file, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the new root stays detached and gets no
   * LayoutParams from a parent.
   */
  @NonNull
  public static ItemTalkFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTalkFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTalkFileBinding>inflateInternal(inflater, R.layout.item_talk_file, null, false, component);
  }

  @Deprecated
  public static ItemTalkFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type.
    return (ItemTalkFileBinding)bind(component, view, R.layout.item_talk_file);
  }
}
