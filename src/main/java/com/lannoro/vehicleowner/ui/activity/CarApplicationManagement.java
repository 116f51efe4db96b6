/*
 * Lists the apps linked to one vehicle, identified by the "uniqueidentifier" intent extra, and
 * lets the user send instructions for a row or delete its link. getOperationInstructions fetches
 * the instruction list and rebuilds ownerAppEntityList and treeMap, which indexes the same
 * entities by package name. getOwnerApps then merges the vehicle's own app list into them, and
 * getDownPath checks each newly added app for a newer version. Each successful instruction, and
 * each failed delete, triggers a reload through mHandler. The itembutton flag blocks further row
 * clicks from the moment an action is sent until a reload's reply is handled.
 */
package com.lannoro.vehicleowner.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.lannoro.foundation.util.net.interfaces.NetCallback;
import com.lannoro.tools.AppManagementFunction.NetworkInterface;
import com.lannoro.pi.model.OwnerAppEntity;
import com.lannoro.vis.utils.JsonOwnUtil;
import com.lannoro.tools.toast.EagToast;
import com.lannoro.tools.base.PiBaseActivity;
import com.lannoro.vehicleowner.R;
import com.lannoro.pi.bean.AppInfo;
import com.lannoro.vehicleowner.ui.adapter.AppInfoAdapter;
import com.lannoro.vis.utils.EagLog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CarApplicationManagement extends PiBaseActivity {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private AppInfoAdapter appInfoAdapter;
    private List<AppInfo> list;
    private String uniqueidentifier;
    /**
     * Rows shown by the adapter, which holds this same list object. It is therefore only cleared
     * and appended to, never reassigned, and each change is followed by message 200 to redraw.
     */
    private List<OwnerAppEntity.AnyType> ownerAppEntityList = new ArrayList<>();
    /**
     * Package-name index over the entries of ownerAppEntityList, holding the same objects, so
     * setCommmon through the map changes the visible row. It is cleared and rebuilt on each
     * reload. With a repeated package name it keeps the last entry only.
     */
    private TreeMap<String, OwnerAppEntity.AnyType> treeMap = new TreeMap<>();
    /**
     * True while a row action is in flight. Only the click listener sets it. A finished reload
     * (success or failure) or a failed send clears it.
     */
    private boolean itembutton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_app_management);
        // initView must run first: it reads uniqueidentifier and creates the adapter that message
        // 200 notifies.
        initView();
        getOperationInstructions(uniqueidentifier, 1);
    }

    private void initView() {
        uniqueidentifier = getIntent().getStringExtra("uniqueidentifier");

        refreshLayout = findViewById(R.id.app_management);
        recyclerView = findViewById(R.id.app_management_list);
        list = new ArrayList<>();

        appInfoAdapter = new AppInfoAdapter(ownerAppEntityList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        appInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                // Ignores a position that is no longer inside the list, for example after a reload
                // has shrunk it.
                if (position >= ownerAppEntityList.size()) {
                    return;
                }

                // Only one row action at a time; later taps are dropped until itembutton is
                // cleared.
                if (itembutton) {
                    return;
                }
                if (view.getId() == R.id.button_cancel) {
                    // Operation 0 sends instruction 1. Any other value, including the 4 set by
                    // getDownPath, sends a delete with operation 0. The flag is set before the
                    // request so a second tap during it is ignored.
                    if (ownerAppEntityList.get(position).getOperation() == 0) {
                        itembutton = true;
                        sendOperationInstructions(uniqueidentifier, ownerAppEntityList.get(position).getPackageName(), 1);
                    } else {
                        itembutton = true;
                        deleteOperationInstructions(uniqueidentifier, position, ownerAppEntityList.get(position).getPackageName(), 0);
                    }
                } else if (view.getId() == R.id.app_button) {
                    // The app_button child always sends instruction 3, whatever the row's
                    // operation.
                    itembutton = true;
                    sendOperationInstructions(uniqueidentifier, ownerAppEntityList.get(position).getPackageName(), 3);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOperationInstructions(uniqueidentifier, 1);
                // The spinner is stopped straight away, not when the reload's reply arrives.
                refreshLayout.setRefreshing(false);
            }
        });
        recyclerView.setAdapter(appInfoAdapter);
    }


    /**
     * Network callbacks post here so list changes, adapter and toast calls run on the thread that
     * built the activity. Message 200 redraws the list. Message 300 shows a toast and reloads.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    appInfoAdapter.notifyDataSetChanged();
                    break;
                case 300:
                    EagToast.showToastCenter(CarApplicationManagement.this, "操作指令成功", Toast.LENGTH_LONG);
                    getOperationInstructions(uniqueidentifier, 1);
                    break;
            }
        }
    };

    /**
     * 删除指定的车辆和车机APP关联关系
     *
     * @param uniqueidentifier 唯一识别码
     * @param packageName      APP包名
     * @param operation        删除关联关系
     */
    public void deleteOperationInstructions(String uniqueidentifier, int ps, String packageName, int operation) {
        EagLog.i("deleteOperationInstructions请求", "zzzzzzzz");

        NetworkInterface.deleteOperationInstructions(uniqueidentifier, packageName, operation, new NetCallback() {
            @Override
            public void onFailure(int code, String message) {
                EagLog.i("deleteOperationInstructions失败", code + message);
                // Failure reloads directly, without the success toast. The reload is what clears
                // itembutton.
                getOperationInstructions(uniqueidentifier, 1);
            }

            @Override
            public void onSucceed(String text) {
                EagLog.i("deleteOperationInstructions成功", text);
                mHandler.sendEmptyMessage(300);
            }
        });
    }

    /**
     * 查看车辆和车机APP关联关系
     *
     * @param uniqueIdentifier 唯一识别码
     * @param status           状态
     */
    public synchronized void getOperationInstructions(String uniqueIdentifier, int status) {
        EagLog.i("getOperationInstructions请求", "zzzzzzzz");
        // Both reply paths run their work on mHandler, so the list, the map and the flag are
        // changed on one thread. The list and map are emptied before getOwnerApps adds the
        // vehicle's apps, so rows from an earlier load do not linger.
        NetworkInterface.getOperationInstructions(uniqueIdentifier, status, new NetCallback() {
            @Override
            public void onFailure(int code, String message) {
                EagLog.i("getOperationInstructions失败", code + message);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the old rows are dropped too, so only what getOwnerApps
                        // returns is shown. No message 200 is sent here; getOwnerApps sends it if
                        // it adds rows.
                        if (ownerAppEntityList.size() != 0) {
                            ownerAppEntityList.clear();
                            treeMap.clear();
                        }
                        getOwnerApps();
                        itembutton = false;
                    }
                });
            }

            @Override
            public void onSucceed(String text) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        List<OwnerAppEntity.AnyType> anyTypeList = null;
                        EagLog.i("getOperationInstructions成功", text);
                        try {
                            JSONObject jsonObject = null;
                            jsonObject = new JSONObject(text);
                            String list = jsonObject.getString("list");
                            // A JSON error skips this line and leaves anyTypeList null, so the
                            // list below ends up empty rather than keeping stale rows.
                            anyTypeList = JsonOwnUtil.fromJsonList(list, OwnerAppEntity.AnyType.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ownerAppEntityList.clear();
                        treeMap.clear();
                        if (anyTypeList != null) ownerAppEntityList.addAll(anyTypeList);
                        for (int i = 0; i < ownerAppEntityList.size(); i++) {
                            treeMap.put(ownerAppEntityList.get(i).getPackageName(), ownerAppEntityList.get(i));
                        }
                        // Started before the redraw. Its own reply appends rows and redraws again
                        // later, after itembutton has already been cleared.
                        getOwnerApps();
                        mHandler.sendEmptyMessage(200);
                        itembutton = false;
                    }
                });
            }
        });
    }

    /**
     * 获取关联包名
     */
    public void getOwnerApps() {

        NetworkInterface.getOwnerApps(uniqueidentifier, new NetCallback() {
            @Override
            public void onFailure(int code, String message) {
                EagLog.i("CarApplicationManagement.getOwnerApps失败", code + message);
            }

            @Override
            public void onSucceed(String text) {
                EagLog.i("CarApplicationManagement.getOwnerApps成功", text);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Replies shorter than 20 characters are ignored, leaving the list as the
                        // reload left it.
                        if (text.length() < 20) {
                            return;
                        }
                        // Rewrites the reply into JSON text. For example, anyType{item=X; item=Y;
                        // } becomes {"anyType": [X, Y]}: the opening is replaced, every ';'
                        // becomes a comma (also inside X and Y), "item=" is removed, and
                        // everything from the last comma on is swapped for "]}".
                        String s = text.replace("anyType{", "{\n\t\"anyType\": [");
                        String s1 = s.replaceAll(";", ",");
                        String s2 = s1.replaceAll("item=", "");
                        int i = s2.lastIndexOf(",");
                        String cc = s2.substring(0, i) + "]}";
                        EagLog.i("CarApplicationManagement.getOwnerApps成功cc", cc);

                        OwnerAppEntity ownerAppEntity = null;
                        ownerAppEntity = JsonOwnUtil.toBeanFromJson(OwnerAppEntity.class, cc);
                        for (int i1 = 0; i1 < ownerAppEntity.getAnyType().size(); i1++) {
                            // Packages already in treeMap are only flagged as common. New ones are
                            // appended, indexed (so a later reply to another reload does not append
                            // them again) and checked for a newer version.
                            if (treeMap.containsKey(ownerAppEntity.getAnyType().get(i1).getPackageName())) {
                                treeMap.get(ownerAppEntity.getAnyType().get(i1).getPackageName()).setCommmon(true);
                                continue;
                            }
                            ownerAppEntityList.add(ownerAppEntity.getAnyType().get(i1));
                            treeMap.put(ownerAppEntity.getAnyType().get(i1).getPackageName(), ownerAppEntity.getAnyType().get(i1));
                            getDownPath(ownerAppEntity.getAnyType().get(i1).getPackageName(), ownerAppEntity.getAnyType().get(i1));
                        }
                        // Redraws only when at least one row exists.
                        if (ownerAppEntityList.size() > 0)
                            mHandler.sendEmptyMessage(200);
                    }
                });
            }
        });

    }


    /**
     * Fetches the package's app info. If appInfo.versionCode is greater than the entity's
     * versionCode, it sets operation 4, stores the server's versionName through setUpVersionCode
     * and redraws. Example: server 12 and local 10 give operation 4; server 10 and local 10 leave
     * the row unchanged. The entity is the object held in ownerAppEntityList, so the row changes
     * directly.
     */
    private void getDownPath(String s, final OwnerAppEntity.AnyType finalIndex) {
        EagLog.i("getAppInfo，getDownPath" + finalIndex, s);
        NetworkInterface.getAppInfo(s, new NetCallback() {
            @Override
            public void onFailure(int code, String message) {
                EagLog.i("getAppInfoonFailure", code + message);
            }

            @Override
            public void onSucceed(String text) {
                EagLog.i("getAppInfo" + String.valueOf(finalIndex), text);
                JSONObject jsonObject = null;
                String versionName = null;
                String versionCode = null;
                try {
                    JSONObject jsonObj = new JSONObject(text);
                    jsonObject = jsonObj.getJSONObject("appInfo");
                } catch (JSONException e) {
                    // A reply without an appInfo object leaves the entity untouched.
                    e.printStackTrace();
                    return;
                }
                versionCode = jsonObject.optString("versionCode");
                versionName = jsonObject.optString("versionName");

                if (Integer.parseInt(versionCode) > finalIndex.getVersionCode()) {
                    finalIndex.setOperation(4);
                    finalIndex.setUpVersionCode(versionName);
                    mHandler.sendEmptyMessage(200);
                }

            }
        });
    }

    /**
     * 发送车辆和车机APP关联关系
     *
     * @param uniqueidentifier 唯一识别码
     * @param packageName      APP包名
     * @param operation        操作类型
     */
    public void sendOperationInstructions(String uniqueidentifier, String packageName, int operation) {
        EagLog.i("sendOperationInstructions请求", uniqueidentifier + "::" + packageName + operation);
        // Failure clears itembutton at once with no reload. Success sends message 300, whose
        // reload clears it.
        NetworkInterface.sendOperationInstructions(uniqueidentifier, packageName, operation, new NetCallback() {
            @Override
            public void onFailure(int code, String message) {
                EagLog.i("sendOperationInstructions失败", code + message);
                itembutton = false;
            }

            @Override
            public void onSucceed(String text) {
                EagLog.i("sendOperationInstructions成功", text);
                mHandler.sendEmptyMessage(300);
            }
        });
    }
}
