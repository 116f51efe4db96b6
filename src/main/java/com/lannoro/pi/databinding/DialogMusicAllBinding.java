/*
 * Declares the abstract binding for the dialog_music_all layout. It holds a RecyclerView and a
 * plain View named v as final fields that are set once by the constructor. The four inflate
 * overloads and two bind overloads all resolve the same layout id through
 * ViewDataBinding.inflateInternal or bind. The short forms supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannoro.pi.R;

public abstract class DialogMusicAllBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View v;

  public DialogMusicAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, View v) {
    // Calls the superclass first, then stores the views that subclasses pass in this order: rv,
    // then v.
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.v = v;
  }

  @NonNull
  public static DialogMusicAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through, and only the binding component is defaulted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMusicAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMusicAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, and the result is cast to this type.
    return ViewDataBinding.<DialogMusicAllBinding>inflateInternal(inflater, R.layout.dialog_music_all, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogMusicAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach leave the view detached for the caller to add.
    return ViewDataBinding.<DialogMusicAllBinding>inflateInternal(inflater, R.layout.dialog_music_all, null, false, component);
  }

  public static DialogMusicAllBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMusicAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from dialog_music_all, the layout id passed here.
    return (DialogMusicAllBinding)bind(component, view, R.layout.dialog_music_all);
  }
}
