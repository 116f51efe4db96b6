/*
 * Abstract data-binding holder for the fragment_mine layout: it exposes the layout's views as
 * public final fields and keeps the MineViewModel variable that drives them. The static inflate
 * overloads all end in inflateInternal with R.layout.fragment_mine, while bind attaches to a view
 * tree that was already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). FragmentMineBindingImpl supplies the concrete view wiring
 * and implements setViewModel.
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
import androidx.viewpager2.widget.ViewPager2;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.main.mine.MineViewModel;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView aimgAvater;

  @NonNull
  public final TextView fansCountTv;

  @NonNull
  public final TextView fansNameTv;

  @NonNull
  public final TextView followCountTv;

  @NonNull
  public final TextView followNameTv;

  @NonNull
  public final TextView footMarkNameTv;

  @NonNull
  public final TextView footMarkTv;

  @NonNull
  public final XUILinearLayout lLMyBindCar;

  @NonNull
  public final XUILinearLayout llQrCode;

  @NonNull
  public final TextView postCountTv;

  @NonNull
  public final TextView postNameTv;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Set only by the subclass's setViewModel and read during binding and on clicks; it stays null
   * until a model is supplied, and every use of it checks for null.
   */
  @Bindable
  protected MineViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class reserves; the implementation
   * passes 2, one for each StateFlow it watches.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView aimgAvater, TextView fansCountTv, TextView fansNameTv,
      TextView followCountTv, TextView followNameTv, TextView footMarkNameTv, TextView footMarkTv,
      XUILinearLayout lLMyBindCar, XUILinearLayout llQrCode, TextView postCountTv,
      TextView postNameTv, TextView tvId, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aimgAvater = aimgAvater;
    this.fansCountTv = fansCountTv;
    this.fansNameTv = fansNameTv;
    this.followCountTv = followCountTv;
    this.followNameTv = followNameTv;
    this.footMarkNameTv = footMarkNameTv;
    this.footMarkTv = footMarkTv;
    this.lLMyBindCar = lLMyBindCar;
    this.llQrCode = llQrCode;
    this.postCountTv = postCountTv;
    this.postNameTv = postNameTv;
    this.tvId = tvId;
    this.viewPager = viewPager;
  }

  /**
   * Implementations must store the model, mark it dirty and schedule a rebind; the views update on
   * the next binding pass, not during this call.
   */
  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false, so the caller must add
    // the root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_mine and returns the binding typed to this class; with attachToParent
    // true, the root is added to parent as well.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_mine layout, since the result is cast to
   * this type.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
