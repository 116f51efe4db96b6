/*
 * Client-side gateway to a separate communication service reached through AIDL. The constructor
 * only starts an asynchronous bind, so comServiceAidl, which registerReceiver and requestClient
 * call directly, cannot be relied on right away. getEagvisClients reads clients from the service
 * when comServiceAidl is set, and otherwise from that service package's shared preferences.
 * requestClient gets a client's port from the service, sends the header through SocketManager, and
 * then keeps the caller's callback in iCommunicationGagesMap, keyed by app name plus command text.
 */
package com.lannoro.vis.car;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.RemoteException;

import com.lannoro.vis.car.communication.ICommunicationService;
import com.lannoro.vis.common.EagvisConstants;
import com.lannoro.vis.entity.MessageHeaderEntity;
import com.lannoro.vis.utils.EagLog;
import com.lannoro.vis.utils.SocketManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CommandReceiver;
import unnamed.CommunicationServiceConnection;
import unnamed.RemoteReceiveCallbackImpl;
import unnamed.RequestProgressForwarder;

public class CommunicationGates{
    public ICommunicationService comServiceAidl;
    public ICommunicationGages appRecCall = null;
    public Map iCommunicationGagesMap = new HashMap();

    public ICommunicationGages iCommunicationGages = null;

    /**
     * bindService returns before the connection exists; the CommunicationServiceConnection is
     * given this gateway, the parse key and the app name.
     */
    public CommunicationGates(String parseKey, String appName,ICommunicationGages appRecCall) {

        // This CommandReceiver is separate from the appRecCall argument, which is stored as given.
        iCommunicationGages = new CommandReceiver(this);

        int sysVer = Build.VERSION.SDK_INT;

        EagLog.e(EagvisConstants.TAG_(this),"当前的系统版本号为："+sysVer);

        this.appRecCall = appRecCall;

        Intent intent = new Intent();
        // The package may be replaced by this app's process name, depending on its
        // eagvis_version_type metadata; see convertComponetName.
        intent.setComponent(EagvisApplication.getInstance().convertComponetName("com.lannoro.vis.services.communicationservice",
                "com.lannoro.vis.services.communicationservice.CommunicationService"));

        ServiceConnection serviceConnection = new CommunicationServiceConnection(this, parseKey, appName);

        EagvisApplication.getInstance().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

    }

    public final void registerReceiver(String process, String appPort, ICommunicationGages iCommunicationGages) {

        RemoteReceiveCallbackImpl remoteReceiveCallbackImpl = new RemoteReceiveCallbackImpl(this,iCommunicationGages);

        try {
            // Needs comServiceAidl set; only RemoteException is caught, so any other failure
            // reaches the caller.
            comServiceAidl.registerReceiver(process, appPort, remoteReceiveCallbackImpl);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null only when the remote reply cannot be parsed; the preferences path returns an
     * object that may be empty or only partly filled.
     */
    public JSONObject getEagvisClients() {
        EagLog.e(EagvisConstants.TAG_(this),"获取客户端，getEagvisClients()");
        JSONObject result = null;
        String resultStr = "";
        try {
            if (comServiceAidl == null) {
                EagLog.e(EagvisConstants.TAG_(this), "数据来源-共享内存");
                result = new JSONObject();

            } else {
                EagLog.e(EagvisConstants.TAG_(this), "数据来源-远程服务：" + comServiceAidl);
                try {
                    // If this call throws, resultStr keeps its initial value, parsing then fails,
                    // and the outer catch leaves result null.
                    resultStr = comServiceAidl.getEagvisClients();
                } catch (Exception e) {
                    EagLog.e(EagvisConstants.TAG_(this), "远程服务获取客户端异常：" + e);
                }
                // Remote exceptions are logged above; a JSONException from parsing is caught
                // below and null is returned.
                return new JSONObject(resultStr);
            }

            try {
                // Creating the service package's context lets its preference file be read; any
                // failure here is only logged.
                Context remoteContext = EagvisApplication.getInstance().createPackageContext("com.lannoro.vis.services.communicationservice", Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
                SharedPreferences onLineClients = remoteContext.getSharedPreferences("onlineClients", Context.MODE_MULTI_PROCESS);

                Map<String, Object> tmpAppsInfo = new HashMap<>();

                Map<String, ?> allClients = onLineClients.getAll();
                for (Map.Entry<String, ?> client : allClients.entrySet()) {
                    // Every value goes in through toString, so an int 3 stored in preferences
                    // comes back as the string "3".
                    String value = client.getValue().toString();
                    result.put(client.getKey().toString(),value);
                }
            } catch (Exception e) {
                EagLog.e("newClient-"+getClass().getName(),"创建 remoteContext 异常："+e);
            }

        } catch (JSONException e) {
            EagLog.e(EagvisConstants.TAG_(this),e.toString());
        }

        return result;
    }

    public void requestClient(String appName,MessageHeaderEntity requestHeader,ICommunicationGages iCommunicationGages) {

        try   {
            RequestProgressForwarder rpf = new RequestProgressForwarder(this,iCommunicationGages);
            EagLog.e(EagvisConstants.TAG_(this),appName+"   :   "+requestHeader.getCommandText());
            // Needs comServiceAidl set; a null service or any send failure is caught below, and
            // the callback is then not stored.
            SocketManager.getInstance().send(appName,comServiceAidl.getClientPort(appName), requestHeader,rpf);

            // The key is the app name followed directly by the command text, so "nav" and "start"
            // give "navstart"; a later request with the same key replaces the earlier callback.
            iCommunicationGagesMap.put(appName + requestHeader.getCommandText(),iCommunicationGages);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
