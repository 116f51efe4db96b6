/*
 * Lists the applications or services reported by the connected vehicle unit and checks them for
 * updates. onCreateView reads the show type from the arguments and calls getData. When connected,
 * getData sends an EAGVIS_APP_INFO request over the vehicle link; when not, it reuses a non-empty
 * reply cached in UserPreferences, or else offers to connect. Each reply reaches onResult, which
 * parses it and keeps only the entries matching the show type in vList. With network, onResult
 * hands vList to EagVisAppUpdate.CheckUpdateThread, whose onSuccess replaces the list, and
 * beginLoading and endLoading bracket this work with one shared progress dialog.
 */
package com.lannoro.pi.views.update;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lannoro.auto.assistant.CommunicationMessage;
import com.lannoro.auto.assistant.ScanEagvisActivity;
import com.lannoro.auto.assistant.box.DataSendReceive;
import com.lannoro.foundation.entity.AppInfo;
import com.lannoro.common.net.EagVisAppUpdate;
import com.lannoro.common.preferences.UserPreferences;
import com.lannoro.pi.R;
import com.lannoro.pi.adapter.UpdateAdapter;
import com.lannoro.pi.utils.MyUtil;
import com.lannoro.pi.widget.AlertDialog;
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
 * 车载应用界面
 */
@SuppressLint({"ShowToast", "ValidFragment"})
public class AppUpdateFragment extends Fragment implements EagVisAppUpdate.Callback, DataSendReceive.MessageListener {
    /** 车机服务 **/
    public static final int SHOW_TYPE_SERVICE = 0;
    /** 车机应用 **/
    public static final int SHOW_TYPE_APP = 1;
    protected static final String TAG = "CarAppUpdateFragment";

    private UpdateAdapter mUpdateAdapter;
    // Rows shown by the adapter, which is built on this same list object, so it is filled in place
    // and only assigned in onCreateView.
    private List<AppInfo> vList;

    private View rootView;
    // Either SHOW_TYPE_SERVICE or SHOW_TYPE_APP, read from the arguments; it decides which entries
    // classify keeps.
    private int showType;
    // Created on the first beginLoading and then reused, so begin and end calls act on the same
    // dialog.
    private ProgressDialog progressDialog;

    // Stores the type in the arguments bundle; onCreateView reads it back through getArguments, so
    // instances need to be made here rather than with the bare constructor.
    public static AppUpdateFragment create(int type){
        AppUpdateFragment fragment = new AppUpdateFragment();
        Bundle args = new Bundle();
        args.putInt("type",type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_carapp_update_layout, container, false);
        ListView lv = (ListView) rootView.findViewById(R.id.lv_car_app);
        showType = getArguments().getInt("type");
        vList = new ArrayList<>();
        mUpdateAdapter = new UpdateAdapter(getActivity(), vList);
        lv.setAdapter(mUpdateAdapter);
        // Loading starts as soon as the view exists, so each newly created view issues a new
        // request.
        getData();
        return rootView;
    }

    // Appends, without clearing, every entry whose isEagvisService flag matches the show type:
    // service entries for SHOW_TYPE_SERVICE, the rest for SHOW_TYPE_APP; any other show type keeps
    // nothing.
    private void classify(List<AppInfo> list){
        for (int i=0;i<list.size();i++){
            AppInfo appInfo = list.get(i);
            if (appInfo.isEagvisService() && showType == SHOW_TYPE_SERVICE){
                vList.add(appInfo);
            }else if (!appInfo.isEagvisService() && showType == SHOW_TYPE_APP){
                vList.add(appInfo);
            }
        }
    }

    private void getData(){
        String result = UserPreferences.getInstance().getVersionInfo();
        // A live vehicle connection takes precedence over the cache; offline, a non-empty cached
        // reply is parsed as if it had just arrived, and an empty one leads to the connect prompt.
        if(ClientUtils.getInstance().isConnected()){
            sendData();
        }else if (!ClientUtils.getInstance().isConnected()){
            if(!TextUtils.isEmpty(result)){
                onResult(result);
            }else{
                startWifiActivity();
            }
        }else if(!MyUtil.isNetworkAvailable() && !ClientUtils.getInstance().isConnected()){
            startWifiActivity();
        }
    }

    // Offers to open ScanEagvisActivity to connect to the vehicle; the negative button just closes
    // the dialog.
    private void startWifiActivity(){
        new AlertDialog(getContext()).builder().setMsg(getString(R.string.connect_verhice))
                .setNegativeButton(getString(R.string.cancel), null)
                .setPositiveButton(getString(R.string.connect_going), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getContext(), ScanEagvisActivity.class));
                    }
                }).show();
    }

    private void sendData(){
        beginLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Registered under "EagvisAppInfo" before the request goes out, so the listener is
                // in place when the reply arrives through onResult.
                DataSendReceive.registerListener("EagvisAppInfo", AppUpdateFragment.this);
                JSONObject jsonObject = new JSONObject();
                try {
                    // Sends this phone's address in the body; a JSONException here is only logged,
                    // leaving the body as an empty object.
                    jsonObject.put("IP", CommunicationMessage.ipAddress);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String str = jsonObject.toString();
                MessageHeaderEntity messageHeaderEntity = new MessageHeaderEntity();
                messageHeaderEntity.setMessageBodyType(EagvisEnum.MessageBodyType.JSON);
                // Routes the command to the application service on the vehicle side as a service
                // call with a JSON body.
                messageHeaderEntity.setExecutorAction("com.lannoro.vis.services.applicationservice");
                messageHeaderEntity.setExecutorCategory("android.intent.category.DEFAULT");
                messageHeaderEntity.setExecutorType(EagvisEnum.ExecutorType.SERVICE);
                messageHeaderEntity.setCommandText("EAGVIS_APP_INFO");
                messageHeaderEntity.setMessageBody(str);
                // Only logs the send progress; the answer itself comes through the registered
                // listener, not through this callback.
                IRequestProgress irequestProgress = new IRequestProgress() {
                    @Override
                    public void requestProgress(EagvisEnum.RequestProgress requestProgress, String s) {
                        EagLog.i(EagvisConstants.TAG_(this),"发送结果：" + s);
                    }
                };
                ClientUtils.getInstance().requestEagvis(messageHeaderEntity, irequestProgress);
            }
        }).start();
    }

    @Override
    public void onResult(String str) {
        Log.e(TAG, str);
        try {
            JSONObject object = new JSONObject(str);
            // Expects a top-level "data" field holding a JSON array of AppInfo objects; a missing
            // field or bad JSON lands in the catch, which only closes the dialog.
            String data = object.getString("data");
            List<AppInfo> appInfoList = new Gson().fromJson(data, new TypeToken<ArrayList<AppInfo>>(){}.getType());
            classify(appInfoList);
            // Cached only once it parsed, so a reply that fails to parse keeps the earlier cache.
            UserPreferences.getInstance(getContext()).saveVersionInfo(str);
            // Without network the classified list is shown as it came from the vehicle; with
            // network the dialog stays up while CheckUpdateThread compares versions and reports
            // back through onSuccess.
            if(!MyUtil.isNetworkAvailable()){
                mUpdateAdapter.notifyDataSetChanged(vList);
                endLoading();
            }else{
                beginLoading();
                new EagVisAppUpdate.CheckUpdateThread(vList, this).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
            endLoading();
        }
    }

    @Override
    public void onSuccess(List<AppInfo> appInfo) {
        // Replaces the classified rows with the checked ones, keeping the same list object the
        // adapter holds.
        vList.clear();
        vList.addAll(appInfo);
        mUpdateAdapter.notifyDataSetChanged(vList);
        endLoading();
    }

    // Posted to the root view so the dialog is only touched on the UI thread, whichever thread
    // calls this.
    public void endLoading(){
        rootView.post(new Runnable(){
            @Override
            public void run() {
                if(progressDialog!=null){
                    progressDialog.dismiss();
                }
            }
        });
    }

    public void beginLoading(){
        rootView.post(new Runnable(){
            @Override
            public void run() {
                // The isShowing check keeps repeated begin calls from stacking dialogs; it is
                // cancelable, so the user can dismiss it before a reply comes.
                if(progressDialog==null){
                    progressDialog = new ProgressDialog(getContext());
                }
                if(!progressDialog.isShowing()){
                    progressDialog.setMessage(getString(R.string.loading));
                    progressDialog.setCancelable(true);
                    progressDialog.show();
                }
            }
        });
    }
}
