/*
 * Shows a list of AppInfo entries, keeping either service entries or app entries according to the
 * show type passed in through create. When the view is created, getData either asks the connected
 * client for app info on a background thread, renders the cached reply from ConfigMgr, or shows a
 * connect prompt if nothing is cached. onResult handles both the live reply and the cached JSON:
 * it parses the "data" array, filters it into vList and caches the reply. It then either refreshes
 * the adapter or starts an update check whose onSuccess replaces the list. beginLoading and
 * endLoading touch rootView, so they need onCreateView to have run first.
 */
package com.lannoro.vehicleowner.ui.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lannoro.environment.Global;
import com.lannoro.foundation.entity.AppInfo;
import com.lannoro.foundation.manager.ConfigMgr;
import com.lannoro.foundation.util.net.EagVisAppUpdate;
import com.lannoro.tools.commonView.AlertDialog;
import com.lannoro.tools.communication.CommunicationMessage;
import com.lannoro.tools.communication.DataSendReceive;
import com.lannoro.tools.communication.MyUtil;
import com.lannoro.vehicleowner.R;
import com.lannoro.vehicleowner.ui.adapter.UpdateAdapter;
import com.lannoro.vis.common.EagvisConstants;
import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.common.IRequestProgress;
import com.lannoro.vis.entity.MessageHeaderEntity;
import com.lannoro.vis.phone.ClientUtils;
import com.lannoro.vis.utils.EagLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both the update-check callback and the message listener, so this one object receives
 * the client reply and the update-check result.
 */
@SuppressLint({"ShowToast", "ValidFragment"})
public class AppUpdateFragment extends Fragment implements EagVisAppUpdate.Callback, DataSendReceive.MessageListener {
public static final int SHOW_TYPE_SERVICE = 0;
public static final int SHOW_TYPE_APP = 1;
// Holds SHOW_TYPE_SERVICE or SHOW_TYPE_APP, read from the "type" argument in onCreateView.
private int showType;//显示类型，eagvis服务，app

    protected static final String TAG = "CarAppUpdateFragment";
    private ProgressDialog progressDialog;
    private UpdateAdapter mUpdateAdapter;
    private List<AppInfo> vList;

    private View rootView;

    /**
     * 分类
     */
    private void classify(List<AppInfo> infoList) {
        // Appends matching entries to vList without clearing it first, so entries are added to
        // whatever is already there.
        for (int i = 0; i < infoList.size(); i++) {
            AppInfo info = infoList.get(i);
            // Example: an entry with isEagvisService() true is kept only when showType is 0, and
            // one with false only when showType is 1.
            if ((info.isEagvisService() && showType == SHOW_TYPE_SERVICE) ||
                    (!info.isEagvisService() && showType == SHOW_TYPE_APP)) {
                vList.add(info);
            }
        }
    }

    // onCreateView reads the "type" argument back, so the fragment needs its arguments set this
    // way.
    public static AppUpdateFragment create(int showType) {
        AppUpdateFragment fragment = new AppUpdateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", showType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 获取数据
     */
    private void getData() {

        // Holds the last reply that onResult parsed; json stays empty when nothing is stored.
        Object object = ConfigMgr.getInstance().get(Global.SpName.Key.VersionInfo);
        String json = "";
        if(object!=null){
            json = object.toString();
        }
        EagLog.i("AppUpdateFragment", "出来吧！"+object);
        // A connected client gets a live request, and its reply arrives later through the
        // registered listener.
        if (ClientUtils.getInstance().isConnected()) {
            sendData();
            EagLog.i("AppUpdateFragment", "出来吧11！"+object);
        } else {
            if (ClientUtils.getInstance().isConnected()) {
                if (!MyUtil.isNetworkAvailable() && !ClientUtils.getInstance().isConnected()) {
                    EagLog.i("AppUpdateFragment", "出来吧333！"+object);
                    startWifiActivity();
                }
            } else if(TextUtils.isEmpty(json)){
                startWifiActivity();
            }else {
                // Renders the cached reply; onResult then writes it back to the cache and may
                // start an update check.
                onResult(json);
                EagLog.i("AppUpdateFragment", "出来吧222！"+object);
            }
        }
    }

    private void sendData() {
        beginLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Registered before the request goes out, so a reply under the "EagvisAppInfo" key
                // can reach this fragment.
                DataSendReceive.registerListener("EagvisAppInfo", AppUpdateFragment.this);
                JSONObject object = new JSONObject();
                try {
                    // The request body carries only the IP address held in CommunicationMessage.
                    object.put("IP", CommunicationMessage.ipAddress);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String messageBody = object.toString();

                // The header routes a JSON body to the application service with the
                // EAGVIS_APP_INFO command.
                MessageHeaderEntity entity = new MessageHeaderEntity();
                entity.setMessageBodyType(EagvisEnum.MessageBodyType.JSON);
                entity.setExecutorAction("com.lannoro.vis.services.applicationservice");
                entity.setExecutorCategory("android.intent.category.DEFAULT");
                entity.setExecutorType(EagvisEnum.ExecutorType.SERVICE);
                entity.setCommandText("EAGVIS_APP_INFO");
                entity.setMessageBody(messageBody);

                // This consumer only logs send progress; the app list itself comes back through
                // the listener.
                IRequestProgress consumer = new IRequestProgress() {


                    @Override
                    public void requestProgress(EagvisEnum.RequestProgress progress, String result) {
                        EagLog.i(EagvisConstants.TAG_(this), "发送结果：" + result);
                    }
                };
                ClientUtils.getInstance().requestEagvis(entity, consumer);
            }
        }).start();
    }




    private void startWifiActivity() {
        new AlertDialog(getContext())
                .builder()
                .setMsg(getString(R.string.connect_verhice))
                .setNegativeButton(getString(R.string.cancel), null)
                .setPositiveButton(getString(R.string.connect_going), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_carapp_update_layout, container, false);
        ListView listView = (ListView) rootView.findViewById(R.id.lv_car_app);

        Bundle bundle = getArguments();
        showType = bundle.getInt("type");

        // The adapter holds this same list instance, so later changes go through vList rather than
        // a new list. It is created before getData so classify has a list to fill.
        vList = new ArrayList<AppInfo>();
        mUpdateAdapter = new UpdateAdapter(getActivity(), vList);
        listView.setAdapter(mUpdateAdapter);

        getData();
        return rootView;
    }

    /**
     * 开始加载
     */
    public void beginLoading() {
        // Posting to rootView runs the dialog code on the UI thread whichever thread calls this.
        // The dialog is reused and shown only when not already showing, so repeated calls do not
        // stack dialogs.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(getContext());
                }
                if (!progressDialog.isShowing()) {
                    progressDialog.setMessage(getString(R.string.loading));
                    progressDialog.setCancelable(true);
                    progressDialog.show();
                }
            }
        });
    }

    /**
     * 加载完成
     */
    public void endLoading() {
        // Posted like beginLoading, so a dismiss requested from a background thread still runs on
        // the UI thread.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onResult(String json) {
        Log.e(TAG, json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Expects an object whose "data" field holds a JSON array of AppInfo. On any failure
            // the dialog is dismissed, and the list stays as it was.
            String data = jsonObject.getString("data");
            Gson gson = new Gson();
            List<AppInfo> infoList = gson.fromJson(data, new TypeToken<ArrayList<AppInfo>>(){}.getType());
            classify(infoList);
            // The reply is cached only after it parsed, so a reply that fails to parse keeps the
            // earlier cache.
            ConfigMgr.getInstance().set(Global.SpName.Key.VersionInfo, json);
            EagLog.i("CarAppUpdateFragment11","cheng");
            // With a network, the filtered list is shown as parsed. Without one, the progress
            // dialog stays up while CheckUpdateThread checks vList, and its result returns through
            // onSuccess.
            if(MyUtil.isNetworkAvailable()){
                mUpdateAdapter.notifyDataSetChanged(vList);
                endLoading();
                EagLog.i("CarAppUpdateFragment11","cheng11" );
            }else{
                beginLoading();
                EagLog.i("CarAppUpdateFragment11","cheng22");
                new EagVisAppUpdate.CheckUpdateThread(vList, this).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
            endLoading();
        }
    }

    @Override
    public void onSuccess(List<AppInfo> list) {
        EagLog.i("CarAppUpdateFragment11","cheng33" );
        // Contents are replaced in place because the adapter shares this list.
        vList.clear();
        vList.addAll(list);
        mUpdateAdapter.notifyDataSetChanged(vList);
        endLoading();
    }
}
