/*
 * Lists the apps installed on the connected in-car client and lets the user uninstall one.
 * onCreate splits the current-car preference into an account and a car name. It sets flag when
 * that car belongs to the logged-in user, then shows any list cached by SpUtil under the key
 * stored for that car in the "VEHICLEMAP" map. With no cached list, send() asks the client for
 * "get_client_app_all". The reply arrives through onResult and is passed to the handler, which
 * parses it, caches it and rebinds the adapter on the main thread. Connect broadcasts and
 * pull-to-refresh also reach send() through the handler; while disconnected, send() and click()
 * fall back to the cache and a server API call.
 */
package com.lannoro.pi.views.car;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lannoro.auto.assistant.box.DataSendReceive;
import com.lannoro.common.net.API;
import com.lannoro.common.net.KSoap2Utility;
import com.lannoro.common.net.NetCallback;
import com.lannoro.common.preferences.SpUtil;
import com.lannoro.common.preferences.UserPreferences;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.pi.R;
import com.lannoro.pi.adapter.AppsAdapter;
import com.lannoro.pi.bean.AppInfo;
import com.lannoro.pi.utils.MyUtil;
import com.lannoro.pi.utils.QQRefreshHeader;
import com.lannoro.pi.utils.RefreshLayout;
import com.lannoro.pi.views.BaseFragmentActivity;
import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.common.IRequestProgress;
import com.lannoro.vis.entity.MessageHeaderEntity;
import com.lannoro.vis.phone.ClientUtils;
import com.lannoro.vis.utils.EagLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppsActivity extends BaseFragmentActivity implements DataSendReceive.MessageListener, AppsAdapter.ClickListener {
    /**
     * Shared by the handler, send() and click(). It is replaced by the cached list in onCreate and
     * send(), and cleared in onResult before a reply is parsed, so click positions index whichever
     * list was bound last.
     */
    private List<AppInfo> appInfoList = new ArrayList<>();
    private AppsAdapter mAdapter = null;
    ListView listView;
    TextView textVis;

    String username, carName, userN;
    /**
     * True only when the current car string belongs to the logged-in user and its car part is
     * non-empty and contains neither status marker; it gates every cache read and write and the
     * offline uninstall path.
     */
    boolean flag = false;

    private RefreshLayout refreshLayout;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 20:
                    // Code 20 comes from localBroadcastConnection on a connect broadcast, so the
                    // list is requested again as soon as the link is up.
                    send();
                    break;
                case 100:
                    // The raw reply from onResult is a JSON array: element 0 is a vehicle tag and
                    // element 1 holds {name, packageName} objects; for example
                    // ["tagA",[{"name":"Maps","packageName":"a.b"}]] appends one AppInfo.
                    String obj = (String) msg.obj;
                    String appTab = "";
                    try {
                        JSONArray array = new JSONArray(obj);
                        // 0：车辆标识 1：APP列表
                        appTab = (String) array.get(0);
                        // 桌面上已安装的APP列表
                        JSONArray appInfoArray = array.getJSONArray(1);
                        for (int i = 0; i < appInfoArray.length(); i++) {
                            JSONObject jsonObject = appInfoArray.getJSONObject(i);
                            String appName = jsonObject.getString("name");
                            String packageName = jsonObject.getString("packageName");
                            AppInfo appInfo = new AppInfo();
                            appInfo.setAppName(appName);
                            appInfo.setPackageName(packageName);
                            appInfoList.add(appInfo);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A parse error part-way through empties the list, so a half-read reply is
                        // neither shown nor cached.
                        appInfoList.clear();
                    }
                    if (appInfoList.isEmpty()) {
                        textVis.setVisibility(View.VISIBLE);
                    } else {
                        textVis.setVisibility(View.GONE);
                    }
                    if (!appInfoList.isEmpty()) {
                        if (flag) {
                            Map<String, String> map = SpUtil.getMap(App.getContext(), "VEHICLEMAP");
                            // The list is cached only when the reply's tag equals the key stored
                            // for carName. That tag then serves as the SpUtil list key, so a reply
                            // from another vehicle is shown but not cached.
                            if (map != null && appTab != null && !appTab.equals("")) {
                                if (appTab.equals(map.get(carName))) {
                                    SpUtil.putList(AppsActivity.this,
                                            map.get(carName), appInfoList);
                                }
                            }
                        }
                        // A new adapter is built for each non-empty reply instead of notifying the
                        // old one.
                        mAdapter = new AppsAdapter(AppsActivity.this, appInfoList);
                        listView.setAdapter(mAdapter);
                        mAdapter.setListener(AppsActivity.this);
                    }
                    break;
                // Posted by the refresh listener. The header is closed at once, and the new list
                // arrives later through onResult.
                case 300:
                    try {
                        refreshLayout.refreshComplete();
                        send();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps);
        MyUtil.setStatusBarColor(this);
        // The broadcast receiver and the reply listener are registered before any send() below, so
        // the first reply has a listener waiting.
        regOrUnLocalBroadcast(true);
        DataSendReceive.registerListener("get_client_app_all", this);
        username = UserPreferences.getInstance().getUserBean().getUserName();
        //用来保存账号+车辆的唯一性，以下为切割账号+车辆
        String carNames = UserPreferences.getInstance(AppsActivity.this).getCurrentCar();
        if (!"".equals(carNames)) {
            // A limit of 2 splits only at the first colon; for example "alice:Car:1" gives userN
            // "alice" and carName "Car:1".
            String[] split = carNames.split(":", 2);
            userN = split[0];
            carName = split[1];
            if (username.equals(userN) && !"".equals(carName)
                    && !carName.contains("未连接") && !carName.contains("认证")) {
                flag = true;
            }
        }
        listView = findViewById(R.id.app_list_view);
        textVis = findViewById(R.id.text_vis_p);
        // The list may then be replaced by the cached one; a missing cache entry is caught by the
        // null check further down.
        appInfoList.clear();
        if (flag) {
            Map<String, String> map = SpUtil.getMap(App.getContext(), "VEHICLEMAP");
            if (map != null) {
                appInfoList = SpUtil.getList(AppsActivity.this, map.get(carName));
            }
        }
        // The adapter is bound even to an empty list, so the view exists before any reply.
        mAdapter = new AppsAdapter(AppsActivity.this, appInfoList);
        listView.setAdapter(mAdapter);
        mAdapter.setListener(this);
        //下拉刷新
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        QQRefreshHeader header = new QQRefreshHeader(this);
        refreshLayout.setRefreshHeader(header);
        // The listener only posts code 300 from a worker thread; the handler does the work on the
        // main thread.
        refreshLayout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            handler.sendEmptyMessage(300);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
        // The request is made only when nothing was cached. A fresh list replaces null so the
        // handler and onResult can add to it and clear it. A cached list stays on screen until a
        // refresh or reconnect.
        if (appInfoList == null || appInfoList.isEmpty()) {
            appInfoList = new ArrayList<>();
            send();
        }
    }

    /**
     * When connected, this sends a header-only request whose answer comes back through onResult,
     * registered under the same command name; its progress callback is ignored. When disconnected,
     * it reloads the cache and binds it, or shows the empty-state text.
     */
    private void send() {
        if (ClientUtils.getInstance().isConnected()) {
            MessageHeaderEntity model = new MessageHeaderEntity();
            model.setMessageBodyType(EagvisEnum.MessageBodyType.ONLY_HEADER);
            model.setExecutorType(EagvisEnum.ExecutorType.ACTIVITY);
            model.setExecutorAction("com.lannoro.vis.applications.eagvislauncher.action");
            model.setCommandText("get_client_app_all");
            IRequestProgress IRequestProgress = new IRequestProgress() {
                @Override
                public void requestProgress(EagvisEnum.RequestProgress requestProgress, String requestExptionMsg) {
                }
            };
            ClientUtils.getInstance().requestEagvis(model, IRequestProgress);
        } else {
            if (flag) {
                Map<String, String> map = SpUtil.getMap(App.getContext(), "VEHICLEMAP");
                if (map != null) {
                    appInfoList = SpUtil.getList(AppsActivity.this, map.get(carName));
                }
            }
            if (appInfoList != null && !appInfoList.isEmpty()) {
                mAdapter = new AppsAdapter(AppsActivity.this, appInfoList);
                listView.setAdapter(mAdapter);
                mAdapter.setListener(this);
            } else {
                textVis.setVisibility(View.VISIBLE);
            }
        }
    }

    private void regOrUnLocalBroadcast(boolean isRegister) {
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        // The action names are prefixed with the package name. The same two names are built for
        // both registration and unregistration.
        intentFilter.addAction(getApplicationInfo().packageName + ".eagvis.CONNECTED_ACTION");
        intentFilter.addAction(getApplicationInfo().packageName + ".eagvis.DISCONNECTION_ACTION");
        if (isRegister) {
            instance.registerReceiver(localBroadcastConnection, intentFilter);
        } else {
            instance.unregisterReceiver(localBroadcastConnection);
        }
    }

    private BroadcastReceiver localBroadcastConnection = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Removing the package prefix leaves the suffix to compare; for example
            // "<pkg>.eagvis.CONNECTED_ACTION" becomes ".eagvis.CONNECTED_ACTION" and maps to code
            // 20.
            String action = intent.getAction().replace(App.getContext().getApplicationInfo().packageName, "");
            Message message = handler.obtainMessage();
            if (action.equals(".eagvis.CONNECTED_ACTION")) {
                message.what = 20;
            } else if (action.equals(".eagvis.DISCONNECTION_ACTION")) {
                message.what = 21;
            }
            // The message is sent for either action; only code 20 has a case in the handler.
            handler.sendMessage(message);
            EagLog.e("LocalBroadcast", "AppsActivity 收到 连接已成功 本地广播：" + intent.getAction());
        }
    };

    @Override
    public void onResult(String message) {
        // The list is emptied on the caller's thread before the reply is posted, so the handler's
        // parse loop appends to an empty list.
        appInfoList.clear();
        Message msg = handler.obtainMessage();
        msg.what = 100;
        msg.obj = message;
        handler.sendMessage(msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void click(int position) {
//        删除app
        if (ClientUtils.getInstance().isConnected()) {
            if (appInfoList != null && !appInfoList.isEmpty()) {
                AppInfo appInfo = appInfoList.get(position);
                if (appInfo != null) {
                    MessageHeaderEntity model = new MessageHeaderEntity();
                    model.setMessageBodyType(EagvisEnum.MessageBodyType.JSON);
                    model.setExecutorType(EagvisEnum.ExecutorType.ACTIVITY);
                    model.setExecutorAction("com.lannoro.vis.applications.eagvislauncher.action");
                    model.setCommandText("get_client_app_uninstall");
                    model.setMessageBody(appInfo.getPackageName());
                    IRequestProgress requestProgress = new IRequestProgress() {
                        @Override
                        public void requestProgress(EagvisEnum.RequestProgress requestProgress, String requestExptionMsg) {

                        }
                    };
                    ClientUtils.getInstance().requestEagvis(model, requestProgress);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            KSoap2Utility.showToast("卸载命令已发送");
                        }
                    }).start();
                }
            }
        } else if (flag) {
            if (appInfoList != null && !appInfoList.isEmpty()) {
                AppInfo appInfo = appInfoList.get(position);
                if (appInfo != null) {
                    API.queryVehicleSend(carName, appInfo.getPackageName(), new NetCallback() {
                        @Override
                        public void onSucceed(String result) {
                            KSoap2Utility.showToast("离线卸载命令已发送");
                        }

                        @Override
                        public void onFailure(int errorId, String error) {
                            KSoap2Utility.showToast("卸载命令发送失败");
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is the counterpart of the registration in onCreate; it uses the same receiver
        // instance.
        regOrUnLocalBroadcast(false);
    }

}
