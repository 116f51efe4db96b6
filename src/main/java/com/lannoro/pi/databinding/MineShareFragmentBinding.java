/*
 * Gives typed access to the close icon and the four share rows of the mine_share_fragment layout.
 * An instance is built either by inflating that layout or by attaching to a view already inflated
 * from it. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which hand the layout id to the data binding library. The library then
 * builds the concrete binding, whose call to the constructor fills the five view fields once.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;

public abstract class MineShareFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final LinearLayoutCompat shareDDLl;

  @NonNull
  public final LinearLayoutCompat sharePyqLl;

  @NonNull
  public final LinearLayoutCompat shareWBLl;

  @NonNull
  public final LinearLayoutCompat shareWxLl;

  /**
   * Receives views that the subclass has already looked up in the inflated tree; the fields are
   * final, so these references stay fixed for the life of the binding.
   */
  public MineShareFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeIv, LinearLayoutCompat shareDDLl, LinearLayoutCompat sharePyqLl,
      LinearLayoutCompat shareWBLl, LinearLayoutCompat shareWxLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.shareDDLl = shareDDLl;
    this.sharePyqLl = sharePyqLl;
    this.shareWBLl = shareWBLl;
    this.shareWxLl = shareWxLl;
  }

  @NonNull
  public static MineShareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so a caller that sets no component gets the same result
    // as the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineShareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineShareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.mine_share_fragment under root and returns the binding the
    // library creates for it; with a null root, attachToRoot has nothing to attach to.
    return ViewDataBinding.<MineShareFragmentBinding>inflateInternal(inflater, R.layout.mine_share_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MineShareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<MineShareFragmentBinding>inflateInternal(inflater, R.layout.mine_share_fragment, null, false, component);
  }

  public static MineShareFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineShareFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view against the mine_share_fragment layout id and narrows the
    // library's result to this type.
    return (MineShareFragmentBinding)bind(component, view, R.layout.mine_share_fragment);
  }
}
