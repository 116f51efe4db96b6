/*
 * Abstract data binding for fragment_file that holds a button and a RecyclerView along with a
 * bindable FileFragmentViewModel. The concrete subclass supplies setViewModel. The non-deprecated
 * inflate and bind overloads fetch DataBindingUtil's default component and pass it to the
 * deprecated overloads. Those overloads give the fragment_file layout id to ViewDataBinding, which
 * inflates or maps the views and returns the binding.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.message.file.fragment.FileFragmentViewModel;

public abstract class FragmentFileBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setViewModel stores a value, and getViewModel returns it unchanged.
   */
  @Bindable
  protected FileFragmentViewModel mViewModel;

  @NonNull
  public final AppCompatButton checkBtn;

  @NonNull
  public final RecyclerView rv;

  /**
   * Both views must be passed in field order; the parent receives the component, the root and the
   * count of observed fields.
   */
  public FragmentFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton checkBtn, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBtn = checkBtn;
    this.rv = rv;
  }

  public abstract void setViewModel(@Nullable FileFragmentViewModel viewModel);

  @Nullable
  public FileFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers do not have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentFileBinding>inflateInternal(inflater, R.layout.fragment_file, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching it anywhere.
    return ViewDataBinding.<FragmentFileBinding>inflateInternal(inflater, R.layout.fragment_file, null, false, component);
  }

  @Deprecated
  public static FragmentFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view tree was inflated from fragment_file.
    return (FragmentFileBinding)bind(component, view, R.layout.fragment_file);
  }
}
