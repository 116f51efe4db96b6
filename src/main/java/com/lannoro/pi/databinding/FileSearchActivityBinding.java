/*
 * Declares the views of the file search screen, namely a back icon, a RecyclerView, a
 * ClearEditText and a TextView, plus one bindable FileSearchViewModel. setViewModel is abstract
 * and left to a subclass, while getViewModel returns the protected mViewModel field. The static
 * inflate and bind overloads target R.layout.file_search_activity, using DataBindingUtil's default
 * component when none is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.message.file.FileSearchViewModel;
import com.xuexiang.xui.widget.edittext.ClearEditText;

/**
 * 文件搜索
 */
public abstract class FileSearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ClearEditText searchEt;

  @NonNull
  public final TextView sendFileTv;

  @Bindable
  protected FileSearchViewModel mViewModel;

  /**
   * The view parameters come in alphabetical field order, and the subclass matches each one to its
   * slot.
   */
  public FileSearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, RecyclerView rv, ClearEditText searchEt, TextView sendFileTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rv = rv;
    this.searchEt = searchEt;
    this.sendFileTv = sendFileTv;
  }

  /**
   * The parameter is Nullable, so implementations must accept null to clear the view model.
   */
  public abstract void setViewModel(@Nullable FileSearchViewModel viewModel);

  @Nullable
  public FileSearchViewModel getViewModel() {
    // Returns null until setViewModel has stored a model.
    return mViewModel;
  }

  @NonNull
  public static FileSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FileSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded unchanged, together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FileSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.file_search_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FileSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.file_search_activity, null, false, component);
  }

  public static FileSearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FileSearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding from the inherited bind to this class for the file search
    // layout.
    return (FileSearchActivityBinding)bind(component, view, R.layout.file_search_activity);
  }
}
