/*
 * AsyncTask that scans ipBlock + "." + startIp through endIp inclusive. Its background step starts
 * one thread named "join-" plus the host number for every address in the range, each running a
 * ProbeTaskRunnable handed this task and the number. It returns "" as soon as all threads are
 * started, without waiting for them. The class also carries a peer-name probe and a Wi-Fi address
 * helper, and it stores the shared client map and an IScanCallback.
 */
package com.lannoro.vis.common;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;

import com.lannoro.vis.car.EagvisApplication;
import com.lannoro.vis.utils.EagLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Map;

import unnamed.ProbeTaskRunnable;

/**
 * @function: 异步搜索
 */
public class ScanLannoroTask extends AsyncTask<Integer, Integer, String> {

    public String TAG = "ScanEagvis";
    //扫描范围
    private int startIp;
    private int endIp;
    public String ipBlock;
    private Map Clients;
    public IScanCallback callback;

    public ScanLannoroTask(int startIp, int endIp, String ipBlock, Map Clients, IScanCallback callback) {
        this.startIp = startIp;
        this.endIp = endIp;
        this.ipBlock = ipBlock;
        this.Clients = Clients;
        this.callback = callback;
    }

    /**
     * Sends this device's address only to hosts that are not yet keys in Clients; either way the
     * output is half-closed and one reply line is read.
     */
    public final String getEagvisName(String hostIp, int targetServerProt, int timeout) {
        String deviceName;
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(hostIp, targetServerProt), timeout);
            String myIp = getIPAddress(EagvisApplication.getInstance());
            if (!Clients.containsKey(hostIp)) {
                EagLog.e("scanlog", "发送给服务端IP：" + myIp);
                socket.getOutputStream().write(myIp.getBytes());
                socket.getOutputStream().flush();
            }
            socket.shutdownOutput();
            Thread.sleep(500);

            InputStream inputStream = socket.getInputStream();
            String res = new BufferedReader(new InputStreamReader(inputStream)).readLine();
            deviceName = hostIp;
            if (!"".equals(res) && null != res) {
                deviceName = res;
            }
            socket.close();
        } catch (IOException e) {
            // An IOException returns null straight away, while the finally block still closes the
            // socket.
            deviceName = null;
            return deviceName;
        } catch (InterruptedException e) {
            // On interruption during the 500 ms wait, the name is null and the stack trace is
            // printed.
            deviceName = null;
            e.printStackTrace();
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        // Null on failure, otherwise the reply line or hostIp when the reply was empty.
        return deviceName;
    }

    public static String getIPAddress(Context context) {

        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String result = intToIp(wifiInfo.getIpAddress());

        if ("0.0.0.0".equals(result) || "".equals(result) || null == result) {
            result = "192.168.43.1";
        }

        return result;
    }

    private static String intToIp(int i) {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "."
                + (i >> 24 & 0xFF);
    }

    @Override
    public String doInBackground(Integer... devicesSize) {
        new StringBuilder("正在检索：").append(ipBlock).append(".").append(startIp)
                .append(" 到 ").append(ipBlock).append(".").append(endIp).append(" 的IP地址");
        // Unlike ScanLannoro.run, every address in the range gets a thread here, including ones
        // already in Clients.
        for (int i = startIp; i <= endIp; i++) {
            new Thread(new ProbeTaskRunnable(this, i), "join-" + i).start();
        }

        // The threads keep running after this returns.
        return "";
    }

}
