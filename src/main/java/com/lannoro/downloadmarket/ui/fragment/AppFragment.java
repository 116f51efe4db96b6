/*
 * Shows one category of market apps in a pull-to-refresh list and lets a logged-in user send
 * install or update commands for those apps to their bound vehicles. The market list is requested
 * with the fragment's TYPE argument. Its JSON reaches the handler, which refills appInfolist;
 * then, for each vehicle in list, the fragment asks which apps that vehicle holds and attaches one
 * AppInfoAssist per vehicle to every app, marked 1 (not installed), 2 (market version newer) or 3.
 * Tapping an item's button either acts on the single vehicle directly or shows an action sheet of
 * vehicles in state 1 or 2. The choice queries pending commands and submits a new one only when
 * none exists for that package. Network callbacks hand results to the handler by message code,
 * which drives toasts and adapter refreshes, while an EventBus string carrying a new vehicle list
 * resets list and reloads everything.
 */
package com.lannoro.downloadmarket.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.lannoro.downloadmarket.R;
import com.lannoro.downloadmarket.bean.AppInfoAssist;
import com.lannoro.downloadmarket.bean.AppInfoBean;
import com.lannoro.downloadmarket.ui.adapter.AppMarketAdapter;
import com.lannoro.foundation.manager.UserMgr;
import com.lannoro.foundation.util.net.interfaces.NetCallback;
import com.lannoro.foundation.util.net.interfaces.WbsCallBack;
import com.lannoro.tools.AppManagementFunction.NetworkInterface;
import com.lannoro.pi.model.OwnerAppEntity;
import com.lannoro.vis.utils.JsonOwnUtil;
import com.lannoro.tools.toast.ActionSheetDialog;
import com.lannoro.tools.toast.EagToast;
import com.lannoro.tools.base.BaseFragment;
import com.lannoro.tools.commonbean.CarNumber;
import com.lannoro.tools.networkinterface.RequestAppMarket;
import com.lannoro.tools.networkinterface.RequestVehicleOwner;
import com.lannoro.vis.utils.EagLog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class AppFragment extends BaseFragment {
    private View rootView;                //根View
    private List<AppInfoBean.AppInfos> appInfolist;//App列表数据
    private AppMarketAdapter appMarketAdapter;//列表适配器
    private String type;//类型
    private SwipeRefreshLayout refreshLayout;//下拉刷新布局
    private RecyclerView recyclerView;//列表View
    /**
     * Vehicles bound to the user, filled by getUserCarRequest or by an EventBus message; each
     * entry drives one getOwnerApps request in getALLOwnerApps.
     */
    private List<CarNumber> list = new ArrayList<>();//用户车辆列表
    private WbsCallBack netCallback;
    private ActionSheetDialog actionSheetDialog;
    /**
     * Position in appInfolist of the item whose action sheet is open; set by showLog and read by
     * onItemClickListener when a sheet entry is chosen.
     */
    private int checkIndex;//点取
    private ActionSheetDialog.OnSheetItemClickListener onItemClickListener;
    private TreeMap<String, AppInfoBean.AppInfos> appInfosTreeMap = new TreeMap();

    /**
     * Receives results from network callbacks by message code: 200 is market JSON, 901 means
     * vehicles were loaded (arg1 is the tapped position), 902 means there are no vehicles, 300
     * means vehicle app states were merged, 400 means a command is already pending, and 303 is a
     * submit result with its text in obj. An exception in any branch is printed and dropped, so
     * one bad message does not stop later ones.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case 200://App数据接口回调
                        AppInfoBean appInfoBean = (AppInfoBean) JsonOwnUtil.toBeanFromJson(AppInfoBean.class, msg.getData().getString("json"));
                        // JSON that does not parse yields no bean, and the current list is left as
                        // it is.
                        if (appInfoBean == null) {
                            return;
                        }
                        upList(appInfoBean.getAppInfos());
                        break;
                    case 901://获取userCar接口回调
                        getALLOwnerApps();
                        // arg1 carries the position tapped before the vehicle list had to be
                        // fetched, so the sheet opens for that same item.
                        showLog(msg.arg1);
                        break;
                    case 902://请求用户车辆为空是回调
                        EagToast.showToastCenter(getActivity(), "请绑定车机", Toast.LENGTH_LONG);
                        break;
                    case 300://查询车机应用数据成功回调
                        appMarketAdapter.notifyDataSetChanged();
                        break;
                    case 400://指令已存在接口回调
                        EagToast.showToastCenter(getActivity(), "指令已存在，无需在提交", Toast.LENGTH_LONG);
                        break;
                    case 303://提交指令回调
                        EagToast.showToastCenter(getActivity(), (String) msg.obj, Toast.LENGTH_LONG);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        EagLog.e("Fragment生命周期子子字字类", "onStart" + type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fargment_app, container, false);
        // Registered here and unregistered in onDestroyView, so each created view holds one
        // EventBus registration.
        EventBus.getDefault().register(this);// 注册EventBus
        // initView must run before dialog and before onActivityCreated, because it creates
        // appInfolist, the adapter and netCallback, which those steps use.
        initView();
        dialog();
        EagLog.e("Fragment生命周期子子字字类", "onCreateView" + type);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so netCallback is already set when the first market request is
        // made.
        requestAppinfoList();
        EagLog.e("Fragment生命周期子子字字类", "onActivityCreated" + type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TYPE selects the market category; getArguments() must be non-null here, or this line
        // throws a NullPointerException.
        type = getArguments().getString("TYPE");
        EagLog.e("Fragment生命周期子子字字类", "onCreate" + type);
    }

    private void initView() {
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshLayout_app);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.app_info_list);
        appInfolist = new ArrayList<>();
        appMarketAdapter = new AppMarketAdapter(appInfolist, getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestAppinfoList();
                // The spinner is stopped as soon as the request is issued, not when the response
                // arrives.
                refreshLayout.setRefreshing(false);
            }
        });
        appMarketAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_app_button:
                        if (!UserMgr.getInstance().isLogined()) {
                            EagToast.showToastCenter(getActivity(), "请先登录", Toast.LENGTH_LONG);
                        } else {
                            // With no vehicles cached, the list is fetched first and the sheet is
                            // opened from the 901 message; otherwise it opens at once.
                            if (list.size() == 0) {
                                getUserCarRequest(position);
                            } else {
                                showLog(position);
                            }
                        }
                        break;
                }
            }
        });
        recyclerView.setAdapter(appMarketAdapter);
        setRequestCallBack();
    }

    /**
     * 获取用户车辆列表
     *
     * @param position
     */
    private void getUserCarRequest(final int position) {
        // Replaces list with the response's "list" array. A JSON error leaves list empty, which
        // posts 902 so the user is asked to bind a vehicle. onFailure does nothing, so a failed
        // request shows no message.
        RequestVehicleOwner.getCarList(new NetCallback() {
            @Override
            public void onSucceed(String s) {
                if (list.size() > 0) {
                    list.clear();
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    list.addAll(JsonOwnUtil.fromJsonList(jsonObject.getString("list"), CarNumber.class));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (list.size() > 0) {
                    Message message = new Message();
                    message.what = 901;
                    message.arg1 = position;
                    handler.sendMessage(message);
                } else {
                    handler.sendEmptyMessage(902);
                }

            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }

    /**
     * Handles EventBus strings on the main thread and takes only those containing the marker
     * "DownloadMarketFragment". With the marker removed, the rest is read as a JSON vehicle list.
     * The market list is then reloaded, and upList queries each new vehicle once that response
     * arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(String data) {
        EagLog.i("EventBus2", data);
        if (!data.contains("DownloadMarketFragment")) return;
        // replaceAll reads its first argument as a regular expression; the marker has no special
        // characters, so it matches literally.
        String jsonStr = data.replaceAll("DownloadMarketFragment", "");
        EagLog.i("EventBus1", jsonStr);
        clearList(jsonStr);
        requestAppinfoList();
    }

    /**
     * 刷新用户车辆列表
     *
     * @param jsonStr
     */
    private synchronized void clearList(String jsonStr) {
        // Replaces rather than appends, so vehicles left out by the sender drop out of later
        // queries.
        list.clear();
        list.addAll(JsonOwnUtil.fromJsonList(jsonStr, CarNumber.class));
    }


    /**
     * Creates the one callback reused by every requestAppinfoList call. On success it forwards
     * data.toString() as the "json" bundle entry of message 200; a failure is only logged.
     */
    private void setRequestCallBack() {
        EagLog.i("应用商城的数据", "开始了");
        netCallback = new WbsCallBack() {
            @Override
            public void onSucceed(Object data) {
                EagLog.i("应用商城的数据", data.toString());
                Message message = new Message();
                message.what = 200;
                Bundle bundle = new Bundle();
                bundle.putString("json", data.toString());
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int code, String message) {
                EagLog.i("应用商城的数据", "接口异常：" + code + "message:" + message);
            }
        };
    }

    /**
     * 弹出安装或者升级dialog
     *
     * @param checkIndex
     */
    private void showLog(int checkIndex) {
        // Does nothing when the item holds no AppInfoAssist entries; checkIndex is stored only
        // after these checks pass.
        if (appInfolist.get(checkIndex) == null) return;
        if (appInfolist.get(checkIndex).getAppInfoAssists() == null || appInfolist.get(checkIndex).getAppInfoAssists().size() == 0)
            return;
        this.checkIndex = checkIndex;
        // Removes the previous item's entries before this item's vehicles are added.
        actionSheetDialog.clear();
        EagLog.i("循环了几次showLog", appInfolist.get(checkIndex).getAppInfoAssists().size() + ":::" + actionSheetDialog.getSize());
        // With several vehicles the user picks one. Entries in state 3 get no sheet item, and the
        // order in which items are added is what onItemClickListener counts through.
        if (appInfolist.get(checkIndex).getAppInfoAssists().size() > 1) {
            for (int i = 0; i < appInfolist.get(checkIndex).getAppInfoAssists().size(); i++) {
                switch (appInfolist.get(checkIndex).getAppInfoAssists().get(i).getState()) {
                    case 1:
                        actionSheetDialog.addSheetItem("安装到" + appInfolist.get(checkIndex).getAppInfoAssists().get(i).getVehiclenumber(), ActionSheetDialog.SheetItemColor.Blue, onItemClickListener);
                        break;
                    case 2:
                        actionSheetDialog.addSheetItem("更新到" + appInfolist.get(checkIndex).getAppInfoAssists().get(i).getVehiclenumber(), ActionSheetDialog.SheetItemColor.Blue, onItemClickListener);
                        EagLog.i("循环了几次showLogtttttt", appInfolist.get(checkIndex).getAppInfoAssists().size() + ":::" + actionSheetDialog.getSize());
                        break;
                }
            }
            actionSheetDialog.show();
        } else {
            // With a single assist the command goes straight to getOperationInstructions, using
            // the first vehicle in list as the identifier and that assist's state.
            EagLog.i("点机3333,", "" + appInfolist.get(this.checkIndex).getAppInfoAssists().get(0).getState());
            getOperationInstructions(list.get(0).getUniqueidentifier(), 1,
                    appInfolist.get(checkIndex).getPackageName(), appInfolist.get(this.checkIndex).getAppInfoAssists().get(0).getState());
        }
    }


    /**
     * Builds the sheet listener and the dialog once per view; showLog refills this same dialog on
     * every tap. The dialog is built not cancelable and is not closed by an outside touch.
     */
    public void dialog() {
        onItemClickListener = new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // which is 1-based and counts only the entries in state 1 or 2, the ones showLog
                // added to the sheet.
                CopyOnWriteArrayList<AppInfoAssist> appInfoAssists = appInfolist.get(checkIndex).getAppInfoAssists();
                int index = -1;
                // Example: for states [3, 1, 2] and which 2, k=0 is skipped, k=1 makes n=1, and
                // k=2 makes n=2, so index becomes 2.
                for (int k = 0, n = 0; k < appInfoAssists.size(); k++) {
                    int s = appInfoAssists.get(k).getState();
                    if ((s == 1 || s == 2) && ++n == which) {
                        index = k;
                        break;
                    }
                }
                // A which with no matching entry leaves index at -1, and nothing is sent.
                if (index < 0) return;
                EagLog.i("点机11111,", which + "" + appInfoAssists.get(index).getVehiclenumber() + appInfoAssists.get(index).getState());
                getOperationInstructions(appInfoAssists.get(index).getUniqueidentifier(),
                        1, appInfolist.get(checkIndex).getPackageName(), appInfoAssists.get(index).getState());
            }
        };
        actionSheetDialog = new ActionSheetDialog(getActivity(), null);
        actionSheetDialog.builder().setTitle(getString(R.string.select_operation)).setCancelable(false).setCanceledOnTouchOutside(false);
    }

    /**
     * Maps the assist state to the command code that is sent: state 1 (install) sends 2 and state
     * 2 (update) sends 3. Any other state, such as 3, sends nothing.
     */
    public void sendOperationInstructions(String uniqueIdentifier, String packageName, int state) {
        int statenum = 0;
        switch (state) {
            case 1:
                statenum = 2;
                break;
            case 2:
                statenum = 3;
                break;
        }
        if (statenum == 0) return;
        EagLog.i("sendOperationInstructions请求", uniqueIdentifier + "::" + packageName + statenum);
        // One message is built before the call and sent from whichever callback fires, with the
        // toast text in obj.
        final Message message = new Message();
        message.what = 303;
        NetworkInterface.sendOperationInstructions(uniqueIdentifier, packageName, statenum, new NetCallback() {
            @Override
            public void onSucceed(String s) {
                EagLog.i("sendOperationInstructions成功", s);
                message.obj = "指令已提交";
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int i, String s) {
                EagLog.i("sendOperationInstructions失败", i + s);
                message.obj = "指令提交失败";
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 刷新列表
     *
     * @param appInfos
     */
    private synchronized void upList(List<AppInfoBean.AppInfos> appInfos) {
        // A null list keeps the current items. Otherwise the items are cleared and refilled in
        // place rather than reassigned. Vehicle states are then requested again when vehicles are
        // known, because the new item objects have none of the assists attached to the old ones.
        if (appInfos == null) return;
        appInfolist.clear();
        appInfolist.addAll(appInfos);
        appMarketAdapter.notifyDataSetChanged();
        if (list.size() > 0) {
            getALLOwnerApps();
        }
    }

    private synchronized void getALLOwnerApps() {
        // Clears the sheet's entries, then starts one getOwnerApps request per vehicle. Each
        // response attaches its assists on its own, in whatever order the responses return.
        if (actionSheetDialog != null) {
            actionSheetDialog.clear();
        }
        for (int i = 0; i < list.size(); i++) {
            EagLog.i("循环了几次", i + "");
            getOwnerApps(list.get(i).getUniqueidentifier(), list.get(i).getVehiclenumber());
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        EagLog.e("Fragment生命周期子子字字类", "onPause" + type);
    }

    @Override
    public void onResume() {
        super.onResume();
        EagLog.e("Fragment生命周期子子字字类", "onStart" + type);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        EagLog.e("Fragment生命周期子子字字类", "onDestroyView" + type);
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 请求获取商城应用信息列表
     */
    public synchronized void requestAppinfoList() {
        // Uses the shared netCallback, so every response, whether from start, refresh or EventBus,
        // goes through message 200.
        RequestAppMarket.getMarketAppInfoList(type, netCallback);
    }


    /**
     * 请求车机应用列表
     *
     * @param UniqueIdentifier
     * @param vehicleNumber
     */
    public void getOwnerApps(final String UniqueIdentifier, final String vehicleNumber) {
        // The identifier and vehicle number are captured for the callback, so each response is
        // merged under the vehicle that was asked.
        EagLog.i("CarApplicationManagement.getOwnerApps请求", UniqueIdentifier);
        NetworkInterface.getOwnerApps(UniqueIdentifier, new NetCallback() {
            @Override
            public void onSucceed(String response) {
                EagLog.i("CarApplicationManagement.getOwnerApps成功", response);
                // Rewrites the vehicle app response into JSON. For example, "anyType{item=A;
                // item=B; }" becomes {"anyType": [A, B]}: the opening is replaced, ";" becomes
                // ",", "item=" is dropped and everything from the last comma on is cut before "]}"
                // closes it. A response with no ";" gives an empty list.
                String json = response.replace("anyType{", "{\n" +
                        "\t\"anyType\": [");
                String json1 = json.replaceAll(";", ",");
                String json2 = json1.replaceAll("item=", "");
                String json22 = json2.lastIndexOf(",") < 0 ? "{\"anyType\": [" : json2.substring(0, json2.lastIndexOf(","));
                String json3 = json22 + "]}";

                EagLog.i("CarApplicationManagement.getOwnerApps成功cc", json3);
                // setAppInfolistBean ignores a null entity, so a response that does not parse
                // leaves the items unchanged.
                OwnerAppEntity ownerAppEntity = JsonOwnUtil.toBeanFromJson(OwnerAppEntity.class, json3);
                setAppInfolistBean(UniqueIdentifier, ownerAppEntity, vehicleNumber);
            }

            @Override
            public void onFailure(int code, String message) {
                EagLog.i("CarApplicationManagement.getOwnerApps失败", code + message);
            }
        });
    }


    /**
     * 查询指令列表，指令不存在时提交新的指令
     *
     * @param uniqueIdentifier
     * @param packageName
     */
    public void getOperationInstructions(final String uniqueIdentifier, int commandtype, final String packageName, final int state) {
        EagLog.i("getOperationInstructions请求", "zzzzzzzz");
        // commandtype is passed through to the query; both callers here pass 1.
        NetworkInterface.getOperationInstructions(uniqueIdentifier, commandtype, new NetCallback() {
            @Override
            public void onSucceed(String response) {
                EagLog.i("getOperationInstructions成功", response);

                List<OwnerAppEntity.AnyType> anyTypeList = null;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A JSON error leaves anyTypeList null, so the loop is skipped and the command
                    // is submitted.
                    anyTypeList = JsonOwnUtil.fromJsonList(jsonObject.getString("list"), OwnerAppEntity.AnyType.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //验证指令是否存在
                for (int i = 0; anyTypeList != null && i < anyTypeList.size(); i++) {
                    OwnerAppEntity.AnyType anyType = anyTypeList.get(i);
                    if (anyType.getPackageName().equals(packageName)) {
                        //指令存在
                        handler.sendEmptyMessage(400);
                        return;
                    }
                }
                sendOperationInstructions(uniqueIdentifier, packageName, state);
            }

            @Override
            public void onFailure(int code, String message) {
                EagLog.i("getOperationInstructions失败", code + message);
                // A failed query still submits the command, so a failure never blocks the send.
                sendOperationInstructions(uniqueIdentifier, packageName, state);
            }
        });
    }


    /**
     * 初步判断成功将车机应用列表数据转换成商城应用列表数据
     *
     * @param ownerAppEntity
     * @param vehicleNumber
     */
    private synchronized void setAppInfolistBean(String UniqueIdentifier, OwnerAppEntity ownerAppEntity, String vehicleNumber) {
        EagLog.i("循环了几次setAppInfolistBean", "cccccc");
        // Appends one AppInfoAssist for this vehicle to every market item. anyTypeSizenami starts
        // at the vehicle's app count and drops by one for each entry that does not match, so it
        // reaches 0 only when no package matches. Example: a vehicle app at version 5 against
        // market versionCode "7" gives state 2, and version 7 or 8 gives 3. A vehicle without the
        // package, or with an empty app list, gives 1.
        if (ownerAppEntity == null) return;
        for (int i = 0; i < appInfolist.size(); i++) {
            AppInfoAssist appInfoAssist = new AppInfoAssist();
            appInfoAssist.setVehiclenumber(vehicleNumber);
            appInfoAssist.setUniqueidentifier(UniqueIdentifier);
            int anyTypeSizenami = ownerAppEntity.getAnyType().size();
            for (int j = 0; j < ownerAppEntity.getAnyType().size(); j++) {
                if (appInfolist.get(i).getPackageName().trim().equals(ownerAppEntity.getAnyType().get(j).getPackageName().trim())) {
                    appInfoAssist.setVersionCode(ownerAppEntity.getAnyType().get(j).getVersionCode());
                    // The market versionCode is a string and must be a decimal integer; otherwise
                    // Integer.parseInt throws NumberFormatException out of this callback.
                    if (Integer.parseInt(appInfolist.get(i).getVersionCode()) > ownerAppEntity.getAnyType().get(j).getVersionCode()) {
                        appInfoAssist.setState(2);
                    } else {
                        appInfoAssist.setState(3);
                    }
                } else {
                    anyTypeSizenami--;
                }
            }
            // 车机上没有该应用时为待安装
            if (anyTypeSizenami == 0) {
                appInfoAssist.setState(1);
            }
            appInfolist.get(i).add(appInfoAssist);
        }
        // Posts 300 so the adapter redraws once every item holds this vehicle's assist.
        handler.sendEmptyMessage(300);
    }
}
