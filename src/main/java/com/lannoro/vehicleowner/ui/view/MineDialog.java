/*
 * Shows a full-height menu dialog with the current user's avatar and name, and sends taps to
 * login, user info, a web page, an update screen or a logout confirmation. The constructor
 * inflates the layout and makes this dialog the click listener for each of the six views. onCreate
 * sizes the window to the screen height minus the status bar. show and updateData reload user
 * details from the UserMgr singleton. Logout goes through a separate action sheet, whose item
 * clears login state, posts an EventBus event and then dismisses this dialog.
 */
package com.lannoro.vehicleowner.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannoro.environment.Global;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.foundation.entity.AccountEntity;
import com.lannoro.foundation.entity.UserBean;
import com.lannoro.foundation.manager.UserMgr;
import com.lannoro.foundation.util.EsnSharedPreferences;
import com.lannoro.foundation.util.net.EsnService;
import com.lannoro.foundation.util.net.WebserviceException;
import com.lannoro.foundation.util.net.localproxy.UserCenterProxy;
import com.lannoro.tools.Image.ImageLoader;
import com.lannoro.tools.toast.ActionSheetDialog;
import com.lannoro.tools.base.ClassTools;
import com.lannoro.tools.settingprovider.CommonSettingProvider;
import com.lannoro.vehicleowner.R;
import com.lannoro.pi.views.update.UpdateAppActivity;

import org.greenrobot.eventbus.EventBus;

public class MineDialog extends Dialog implements View.OnClickListener {
    public static final int LOGINOUT = 999;
    /**
     * Kept as an Activity rather than a plain Context because onClick needs startActivityForResult
     * on the host.
     */
    private Activity mContext;
    private Handler mHandler;
    private LinearLayout mianLL;
    private RelativeLayout userll;
    private ImageView avatarIV;
    private TextView nameTV;
    private RelativeLayout daySignRL;
    private RelativeLayout bbsRL;
    private UserBean userBean;


    public MineDialog(Activity context) {
        this(context, R.style.common_dialog_style);
    }

    public MineDialog(Activity context, int theme) {
        super(context, theme);
        mContext = context;
        // Views are inflated and wired in the constructor, so they already exist when onCreate,
        // show or updateData call loadUserInfo.
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_mine);
        mianLL = (LinearLayout) findViewById(R.id.ll_main);
        userll = (RelativeLayout) findViewById(R.id.rl_user_exit);
        avatarIV = (ImageView) findViewById(R.id.iv_avatar);
        nameTV = (TextView) findViewById(R.id.tv_name);
        daySignRL = (RelativeLayout) findViewById(R.id.rl_day_sign);
        bbsRL = (RelativeLayout) findViewById(R.id.rl_bbs);

        mianLL.setOnClickListener(this);
        avatarIV.setOnClickListener(this);
        nameTV.setOnClickListener(this);
        daySignRL.setOnClickListener(this);
        bbsRL.setOnClickListener(this);
        userll.setOnClickListener(this);
    }

    /**
     * A logged-in user gets the remote avatar and real name. Otherwise the placeholder image and
     * the account name are shown.
     */
    private void loadUserInfo() {
        if (UserMgr.getInstance().isLogined()) {
            UserBean bean = UserMgr.getInstance().getCurrentUser();
            if (bean != null) {
                // The name is set only inside this check, so a logged-in user without an image URL
                // keeps whatever avatar and name were shown before.
                if (bean.getUserImg() != null) {
                    ImageLoader.loadImageView(getContext(), avatarIV, bean.getUserImg());
                    nameTV.setText(bean.getRealName());
                }
            }
        } else {
            avatarIV.setImageResource(R.mipmap.ic_avatar_placeholder);
            nameTV.setText(UserMgr.getInstance().getAccount().getName());
        }
    }

    private void setDefaultConnection(boolean isGuest) {
        // Stores the flag under the key DefaultConnection in the SysConfig preference file.
        EsnSharedPreferences sp = new EsnSharedPreferences(App.getContext(), Global.SpName.SysConfig);
        sp.putBoolean("DefaultConnection", isGuest);
        sp.commit();
    }

    public void dialog() {
        ActionSheetDialog.OnSheetItemClickListener listener = new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int witch) {
                //执行注销操作
                UserCenterProxy.LogoutUcenterMethod localMethod = new UserCenterProxy.LogoutUcenterMethod();
                // A failed remote logout is only printed, and the local state below is still
                // cleared, so the app logs out locally even if the server call fails.
                try {
                    EsnService.call(localMethod);
                } catch (WebserviceException e) {
                    e.printStackTrace();
                }
                //修改登录状态
                CommonSettingProvider.MainSet.setLoginStatus(getContext(), false);
                //修改账号类型
                UserMgr.getInstance().getAccount().setType(Global.Account.Visitor.toString());
                UserMgr.getInstance().setLogined(false);

                // This is posted after the account type and login flags are reset, so subscribers
                // already see the visitor state.
                EventBus.getDefault().post("UserLoginOut");

                // Resolves to the enclosing MineDialog, which closes the menu behind the action
                // sheet.
                dismiss();
            }
        };
        // The sheet can't be cancelled by touch or by the cancel flag, and it has one item, so the
        // listener ignores the index it receives.
        ActionSheetDialog dialog = new ActionSheetDialog(mContext, null).builder()
                .setTitle(mContext.getString(R.string.select_operation))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("退出账号", ActionSheetDialog.SheetItemColor.Red, listener);
        dialog.show();
    }

    public int getScreenHeight() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        return display.getHeight();
    }

    public int getStatusBarHeight() {
        int result = 0;
        // If the platform has no such dimension, the id is 0, the result stays 0 and the window
        // takes the full display height.
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            result = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    @Override
    public void onClick(View v) {
        // A tap on the background does nothing in this branch and then falls through to the
        // dismiss at the end.
        if (v.getId() == R.id.ll_main) {
            //点击空白处退出菜单
        } else if (v.getId() == R.id.iv_avatar) {
            //跳转到用户个人中心
            AccountEntity entity = UserMgr.getInstance().getAccount();
            // A missing account or a Visitor account opens login instead of the user info screen.
            if ((entity == null) || (entity.getType().equals(Global.Account.Visitor.toString()))) {
                ClassTools.startActivity(getContext(), "com.lannoro.pi.user.ui.activity.LoginActivity");
                dismiss();
                return;
            }
            ClassTools.startActivity(getContext(), "com.lannoro.pi.user.ui.activity.ActivityUserInfoTransfer");

        } else if (v.getId() == R.id.rl_day_sign) {
            //跳转到官网
            Intent it = new Intent();
            it.setAction("android.intent.action.VIEW");
            Uri url =
                    Uri.parse(System.getProperty("lannoro.server", "http://www.vendor.example/") + "article-74-1.html");//直接跳转到签到页面。
            it.setData(url);
            mContext.startActivity(it);
        } else if (v.getId() == R.id.rl_bbs) {
            //跳转到车主和系统升级界面
            Intent intent = new Intent(getContext(), UpdateAppActivity.class);
            // Request code 2 is delivered to the host activity's onActivityResult, not to this
            // dialog.
            mContext.startActivityForResult(intent, 2);
        } else if (v.getId() == R.id.rl_user_exit) {
            // Returns without dismissing so the menu stays open under the action sheet, whose item
            // dismisses it.
            dialog();
            return;
        } else {
            // Clicks from any other view leave the dialog open.
            return;
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For example, a 1920 px display with a 72 px status bar gives a window 1848 px tall.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,getScreenHeight() - getStatusBarHeight());
        loadUserInfo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the dialog is showing, every key-down event is consumed, so the back key does not
        // close it.
        if (isShowing()) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void show() {
        // Reloaded on each show so that reopening the menu reflects logins or logouts since the
        // last display.
        loadUserInfo();
        super.show();
    }

    public void updateData() {
        loadUserInfo();
    }

    public interface OnClickCallBack {
        public void onClick(int viewId);
    }

}
