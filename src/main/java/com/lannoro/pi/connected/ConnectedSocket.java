/*
 * Singleton that starts a link with the access point for a given MobileClient: start stores the
 * client, sends a Request_Link message and then calls monitorService. Messages are built as an @#@
 * prefix followed by a JSON object and handed to sendData. handlerResult reacts to a reply string.
 * The one case it acts on, Authorize_Refuse, makes refuse remove the saved Wi-Fi configuration and
 * disconnect.
 */
package com.lannoro.pi.connected;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.lannoro.common.preferences.ConfigPreferences;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.pi.connected.general.AuthorizeX;
import com.lannoro.pi.utils.WifiAdmin;

public class ConnectedSocket {

    private Context mContext;
    private static ConnectedSocket instance;

    private MobileClient client;

    private ConnectedSocket(){}

    /**
     * Double-checked locking creates the single instance lazily on the first call.
     */
    public static ConnectedSocket getInstance(){
        if(instance==null){
            synchronized (ConnectedSocket.class){
                if(instance==null){
                    instance=new ConnectedSocket();
                }
            }
        }
        return instance;
    }
    private static final String TAG = "ClientSocketHandler";

    public void start(MobileClient mobile)
    {
        // Must be set before applyFoApLicense runs, since that method reads every field of client.
        client=mobile;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
        }

        applyFoApLicense();

        monitorService();
    }

    public void stop()
    {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
        }

    }

    private void applyFoApLicense() {

        // No request is built when ServiceIP is null or empty.
        if(TextUtils.isEmpty(client.ServiceIP)){
            return;
        }

        try{
            String realName =  client.UserName;
            String IPAdress =  client.ClientIP;
            String MAC =  client.ClientMAC;
            String User_info = realName + ";;;" + IPAdress + ";;;" + MAC;
            StringBuilder builder=new StringBuilder();
            builder.append("@#@");
            builder.append("{\"EAGVIS_AP\":\"Request_Link\"");
            builder.append(",");
            builder.append("\"data\":\"" + User_info + "\"}");
            Log.e(TAG,"发送的数据为"+builder.toString());
            sendData(builder.toString());

        }catch (Exception e){
            e.printStackTrace();
            // A failure while building or sending is handled as if the server had refused.
            handlerResult("Authorize_Refuse");
        }

    }



    private void handlerResult(String data) {
        if(TextUtils.isEmpty(data))
            return;

        Log.e(TAG,"handlerResult以执行 "+data);
        AuthorizeX.AuthorizeResult result = AuthorizeX.AuthorizeResult.RESULT_ID_CONFIRMED;
        // Any other non-empty reply is only logged.
        if("Authorize_Refuse".equals(data)){
            Log.e(TAG,"请求被拒绝");
            refuse();
        }
    }

    private void refuse()
    {
        // refuse acts on the SSID and network id stored in ConfigPreferences, not on values passed
        // in.
        String ssid = ConfigPreferences.getInstance(mContext).getSSID();
        WifiAdmin wifiAdmin=new WifiAdmin(mContext);
        wifiAdmin.removeConfigurationAp(ssid);
        wifiAdmin.disconnectWifi(ConfigPreferences.getInstance(App.getContext()).getNetworkId());
    }

    // 主动断开连接
    public void sendDisConnectMessage(String ClientIP) {
        StringBuffer sb= new StringBuffer();
        sb.append("@#@");
        sb.append("{\"EAGVIS_AP\":\"WIFI_Disconnect\"");
        sb.append(",");
        sb.append("\"ip\":\"" + ClientIP + "\"}");
        sendData(sb.toString());
    }

    private void monitorService() {
    }


    private void sendData(final String message) {
    }

}
