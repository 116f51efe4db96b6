/*
 * A base activity that other screens extend for shared startup, permission, toast, dialog and
 * user-refresh behaviour. onCreate registers a receiver for connectivity-change broadcasts, and
 * onDestroy unregisters it. loadInfo loads the saved account. If the terms are not accepted it
 * opens the protocol screen; otherwise it opens MainActivity and refreshes the user. It then
 * registers the MQ client in both cases. Permission requests store a WriteListener and route
 * EasyPermissions results back to it. refreshUser fetches user info on a new thread, refreshes
 * cars and posts a "login" event through EventBus.
 */
package com.lannoro.pi.basic;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import api.ApiCallback;

import device.cache.CarDeviceCache;
import device.cache.MobileUserMgr;

import com.lannoro.bean.UserBean;
import com.lannoro.mq.MqClient;
import com.lannoro.mq.interfaces.Callback;
import com.lannoro.pi.R;
import com.lannoro.pi.broadcast.NetworkChangeBroadcast;
import com.lannoro.pi.ui.main.MainActivity;
import com.lannoro.pi.ui.user.login.code.LoginCodeActivity;
import com.lannoro.pi.ui.user.protocol.ProtocolActivity2;
import com.lannoro.pi.utils.EventEntity;
import com.lannoro.pi.utils.UserSpUtil;
import com.lannoro.tools.toast.EagToast;
import com.lannoro.pi.widget.DialogBuilder;
import com.lannoro.ui.activity.EagAppCompatActivity;
import com.lannoro.vis.car.EagvisApplication;
import com.lannoro.vis.utils.EagLog;

import dev.DevUtils;

import app.device.UcenterApi;

import http.HttpClient;

import listener.WriteListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import app.util.TypeEnums;
import app.util.UserManager;

import app.webservice.ResultCallback;

public abstract class BasicActivity extends EagAppCompatActivity implements EasyPermissions.PermissionCallbacks {
    private NetworkChangeBroadcast networkChangeBroadcast = null;
    /**
     * Registers in mobile connect mode with the current UserBean; the callback does nothing on
     * either outcome.
     */
    private void registerMQ(){
        UserBean userBean = UserManager.getInstance(EagvisApplication.getInstance()).getUserBean();
        MqClient.getInstance().register(EagvisApplication.getInstance(), TypeEnums.ConnectMode.MOBILE, userBean, new Callback() {
            @Override
            public void onSucceed(String response) {

            }

            @Override
            public void onFailure(int errorCode, String errMsg) {

            }
        });
    }
    /**
     * Finishing after the start means back navigation from clazz does not return to this activity.
     */
    private void startAimActivity(Class<?> clazz){
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        startActivity(intent);
        finish();
    }

    /**
     * Passes true as the onClick flag to the four-argument dialog.
     */
    public void dialog(String title, String msg,  DialogBuilder.OnItemClickListener onPositiveButtonClickListener) {
        dialog(title, msg,  true, onPositiveButtonClickListener);
    }

    public void loadInfo() {
        MobileUserMgr.getInstance().loadLoginAccount();

        boolean isAgree =  UserSpUtil.isAgreementProtocols();
        if(!isAgree){
            // Opens on whatever activity DevUtils reports as on top, which need not be this one.
            ProtocolActivity2.start(DevUtils.getTopActivity());
        }

        //没登陆，也进入主界面
        if(isAgree) {
            startActivity(new Intent(this, MainActivity.class));
            refreshUser(null);
        }
        // Runs whether or not the protocol was accepted, so MQ registration never waits for
        // agreement.
        registerMQ();
    }

    @Deprecated
    public void login(String account, String pwd,ApiCallback callback) {
        MobileUserMgr.getInstance().loginByPassword(account, pwd, callback);
    }



    /**
     * Only the latest listener is kept. A second requestPermission before the first result
     * replaces it, and the first listener then gets no result.
     */
    private WriteListener mPermissionCallBack;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化网络广播接收器
        networkChangeBroadcast = new NetworkChangeBroadcast();

        //注册receiver
        IntentFilter intentFilter = new IntentFilter();
        // This is the value of ConnectivityManager.CONNECTIVITY_ACTION.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");//网络状态改变action
        registerReceiver(networkChangeBroadcast, intentFilter);//注册广播
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解除注册
        if (networkChangeBroadcast != null) {
            unregisterReceiver(networkChangeBroadcast);
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (mPermissionCallBack != null) {
            mPermissionCallBack.onDenied(requestCode, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (mPermissionCallBack != null) {
            mPermissionCallBack.onGranted(requestCode, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing this sends results to onPermissionsGranted and onPermissionsDenied below, which
        // forward them to the stored listener.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    public void openLogin() {
        Intent intent = new Intent(this, LoginCodeActivity.class);
        startActivity(intent);
    }

    /**
     * synchronized covers only creating and starting the thread, not the request that thread runs.
     */
    public synchronized void refreshUser(ApiCallback callback) {

        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        EagLog.i("qqqqqq","更新用户信息");
                        HttpClient.request(new UcenterApi.GetUserBean(), new ResultCallback() {
                            @Override
                            public void onSucceed(Object response) {
                                EagLog.i("qqqqqq","更新用户信息2"+response.toString());
                                boolean notified = false;
                                try {

                                    String data = response.toString();

                                    // The caller hears of success before cars are refreshed and
                                    // the login event is posted. An exception before the caller
                                    // is notified becomes onFailure(-1, ...); once onSucceed has
                                    // been called, later exceptions are only logged.
                                    if (callback != null) {
                                        notified = true;
                                        callback.onSucceed(data);
                                    }
                                    CarDeviceCache.getInstance().refreshCars();
                                    // The UserBean is read after refreshCars, using the base
                                    // context, and is carried as the payload of the "login" event.
                                    UserBean userBean = UserManager.getInstance(getBaseContext()).getUserBean();
                                    EventBus.getDefault().post(new EventEntity("login", userBean));

                                } catch (Exception e) {
                                    if (notified) {
                                        EagLog.i("qqqqqq", "更新用户信息4" + e.toString());
                                    } else {
                                        // This calls this ResultCallback's own onFailure. With a
                                        // null callback, notified stays false, so an exception
                                        // from refreshCars or the event post ends up here and is
                                        // only logged. A code of -1 never opens the login screen.
                                        onFailure(-1, e.toString());
                                    }
                                }
                            }
                            @Override
                            public void onFailure(int errorCode, String errMsg) {
                                EagLog.i("qqqqqq","更新用户信息3"+errorCode+errMsg);
                                // Only error code 8001 opens LoginCodeActivity, and it does so
                                // before the caller hears of the failure; any other code is only
                                // logged and forwarded.
                                if(errorCode==8001) {
                                    openLogin();
                                }
                                if (callback != null) {
                                    callback.onFailure(errorCode, errMsg);
                                }
                            }
                        });
                    }
                }).start();

    }


    public void requestPermission(int requestCode, String[] permList, WriteListener listener) {
        // The listener is stored before the request, so results that come back through
        // onRequestPermissionsResult find it in place.
        mPermissionCallBack = listener;
        EasyPermissions.requestPermissions(this,
                getString(R.string.permissions_required), requestCode, permList);
    }



    /**
     * 提示信息
     *
     * @param message 消息
     */
    public void showToastBottom(String message) {
        EagToast.showToastBottom(this, message, Toast.LENGTH_SHORT);
    }


    /**
     * 提示信息
     *
     * @param message 消息
     */
    public void showToastCenter(String message) {
        EagToast.showToastCenter(this, message, Toast.LENGTH_SHORT);
    }

    public void dialog(String title, String msg, boolean onClick, DialogBuilder.OnItemClickListener
            onPositiveButtonClickListener) {
        // The dialog cannot be dismissed by back or by touching outside it, so the user must act
        // through its items.
        DialogBuilder normalDialog = new DialogBuilder(this, null, onClick);
        normalDialog.build().setCancelable(false).setCanceledOnTouchOutside(false).setNormalItem(title, msg, onPositiveButtonClickListener).show2();
    }
}
