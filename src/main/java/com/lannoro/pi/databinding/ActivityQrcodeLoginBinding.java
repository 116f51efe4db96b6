/*
 * View binding for the activity_qrcode_login layout. It inflates the layout or takes an existing
 * root, looks up six required child views by id, and exposes them as final fields. Instances are
 * created only through bind. bind fails at once with a NullPointerException naming the first id it
 * cannot find.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannoro.pi.R;

public final class ActivityQrcodeLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnQrcodeLogin;

  @NonNull
  public final ImageView etLoginAccount;

  @NonNull
  public final TextView etLoginText;

  @NonNull
  public final ImageView ivLoginClose;

  @NonNull
  public final LinearLayout llOtherLogin;

  @NonNull
  public final TextView tvCancelLogin;

  private ActivityQrcodeLoginBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnQrcodeLogin, @NonNull ImageView etLoginAccount,
      @NonNull TextView etLoginText, @NonNull ImageView ivLoginClose,
      @NonNull LinearLayout llOtherLogin, @NonNull TextView tvCancelLogin) {
    this.rootView = rootView;
    this.btnQrcodeLogin = btnQrcodeLogin;
    this.etLoginAccount = etLoginAccount;
    this.etLoginText = etLoginText;
    this.ivLoginClose = ivLoginClose;
    this.llOtherLogin = llOtherLogin;
    this.tvCancelLogin = tvCancelLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach by itself. When attachToParent is true, the root is
    // added through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_qrcode_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static ActivityQrcodeLoginBinding bind(@NonNull View rootView) {
    int id;  // 批注：缺失控件时报错用的。
    // Each lookup stores its id first, so a missing view breaks out of the block with id still
    // naming that view for the message below. For example, if btn_qrcode_login is found but
    // et_login_account is not, the error names et_login_account and the later ids are never
    // checked.
    missingId: {
      id = R.id.btn_qrcode_login;
      Button btnQrcodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnQrcodeLogin == null) {
        break missingId;
      }

      id = R.id.et_login_account;
      ImageView etLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (etLoginAccount == null) {
        break missingId;
      }

      id = R.id.et_login_text;
      TextView etLoginText = ViewBindings.findChildViewById(rootView, id);
      if (etLoginText == null) {
        break missingId;
      }

      id = R.id.iv_login_close;
      ImageView ivLoginClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginClose == null) {
        break missingId;
      }

      id = R.id.ll_other_login;
      LinearLayout llOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (llOtherLogin == null) {
        break missingId;
      }

      id = R.id.tv_cancel_login;
      TextView tvCancelLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelLogin == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws.
      return new ActivityQrcodeLoginBinding((LinearLayout) rootView, btnQrcodeLogin, etLoginAccount,
          etLoginText, ivLoginClose, llOtherLogin, tvCancelLogin);
    }
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
