/*
 * Runnable that covers one slice of a subnet, ipBlock + "." + startIp through endIp inclusive. It
 * starts one IpProbeRunnable thread, handed this object and the host number, for each address not
 * yet a key in the shared Clients map. It also provides getEagvisName, which connects, always
 * sends this device's Wi-Fi address, half-closes, waits 500 ms and reads one line as the peer's
 * name, and a helper that reads the local Wi-Fi address.
 */
package com.lannoro.vis.common;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.lannoro.vis.car.EagvisApplication;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Map;

import unnamed.IpProbeRunnable;

/**
 * @function: 并发搜索
 */
public class ScanLannoro implements Runnable {

    public String TAG = "ScanEagvis";
    //扫描范围
    private int startIp;
    private int endIp;
    public String ipBlock;
    private Map Clients;

    public ScanLannoro(int startIp, int endIp, String ipBlock,  Map Clients) {
        this.startIp = startIp;
        this.endIp = endIp;
        this.ipBlock = ipBlock;
        this.Clients = Clients;
    }

    @Override
    public void run() {
        new StringBuilder("正在检索：").append(ipBlock).append(".").append(startIp)
                .append(" 到 ").append(ipBlock).append(".").append(endIp).append(" 的IP地址");
        synchronized (this) {
            // The range is inclusive: startIp 1 and endIp 254 start up to 254 threads at once.
            for (int i = startIp; i <= endIp; i++) {
                // Map keys are full addresses, so host 5 is looked up as ipBlock + ".5".
                if (Clients.isEmpty() || !Clients.containsKey(ipBlock + "." + i)) {
                    new Thread(new IpProbeRunnable(this, i)).start();//唯一性，一个IP仅且一个线程进行处理，IP地址的尾数作为标记
                }
            }
        }
        // System.gc only requests a collection; the JVM may ignore it.
        System.gc();//启动垃圾回收
    }

    /**
     * Returns the reply line, or hostIp when the reply is empty, or null on any exception. No read
     * timeout is set here, so readLine can wait until the peer sends a line or closes.
     */
    public final String getEagvisName(String hostIp, int targetServerProt, int timeout) {
        String deviceName;
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(hostIp, targetServerProt), timeout);
            String myIp = getIPAddress(EagvisApplication.getInstance());
            new StringBuilder().append(Clients).append("连接成功，通信客户端IP为:").append(hostIp);
            new StringBuilder().append(Clients).append("发送给服务端1IP：").append(myIp);
            socket.getOutputStream().write(myIp.getBytes());
            socket.getOutputStream().flush();
            // Half-close tells the peer the address is complete while keeping the input side open
            // for its reply.
            socket.shutdownOutput();
            Thread.sleep(500);

            InputStream inputStream = socket.getInputStream();
            String res = new BufferedReader(new InputStreamReader(inputStream)).readLine();
            deviceName = hostIp;
            if (!"".equals(res) && null != res) {
                deviceName = res;
            }
            socket.close();
        } catch (Exception e) {
            deviceName = null;
        } finally {
            try {
                socket.close();
            } catch (Exception ignored) {
            }
        }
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

}
