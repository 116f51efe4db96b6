/*
 * Holds the views of the item_notice row: an image view iv and a relative layout rl as public
 * fields. A bindable NoticeBean sits beside them for a subclass to display. Static inflate and
 * bind calls load or attach R.layout.item_notice through ViewDataBinding, and the overloads
 * without a component use DataBindingUtil's default one.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.xuexiang.xui.widget.layout.XUIRelativeLayout;

import notice.NoticeBean;

/**
 * @see notice.NoticeBean
 */
public abstract class ItemNoticeBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final XUIRelativeLayout rl;

  @Bindable
  protected NoticeBean mBean;

  /**
   * iv and rl come from slots 4 and 3 of the Impl's binding array; the title and content text
   * views have no fields here and only the Impl can reach them.
   */
  public ItemNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iv, XUIRelativeLayout rl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.rl = rl;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload, which is where R.layout.item_notice is chosen.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemNoticeBinding>inflateInternal(inflater, R.layout.item_notice, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller attaches the returned root.
    return ViewDataBinding.<ItemNoticeBinding>inflateInternal(inflater, R.layout.item_notice, null, false, component);
  }

  public static ItemNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the lookup for R.layout.item_notice yields an ItemNoticeBinding.
    return (ItemNoticeBinding)bind(component, view, R.layout.item_notice);
  }

  /**
   * Get the bean property that set in xml to layout.
   */
  @Nullable
  public NoticeBean getBean() {
    // Null until setBean runs, and null again after setBean(null).
    return mBean;
  }

  /**
   * Set the bean property to layout.
   */
  public abstract void setBean(@Nullable NoticeBean bean);
}
