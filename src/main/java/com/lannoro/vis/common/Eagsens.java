/*
 * Runnable that checks one address for a peer on port 20181 and learns the peer's name. When run,
 * it first removes every entry marked offline from the shared client map. It then connects with a
 * 10-second timeout and sends this device's Wi-Fi IPv4 address, unless the map already holds that
 * address. It half-closes the socket, waits 500 ms and takes the first line of the reply as the
 * peer's name. The map reference is stored as given, so the removals are seen by whoever else
 * holds it.
 */
package com.lannoro.vis.common;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.lannoro.vis.car.EagvisApplication;
import com.lannoro.vis.entity.ClientEntity;
import com.lannoro.vis.utils.EagLog;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * 连接指定 IP，发送本机 IP 并读取对方返回的名称
 */
public class Eagsens implements Runnable {

    /**
     * Raw map that is cast to Map<String, ClientEntity>; its keys are compared with plain IP
     * strings, and it is changed in place.
     */
    private Map Clients;
    private String ip;
    /**
     * Connection port; the timeout below is in milliseconds and limits both connect and each read.
     */
    private int port= 20181;
    private int timeout= 10000;
    public Eagsens(String ip, Map Clients){
        this.ip = ip;
        this.Clients = Clients;
    }

    @Override
    public void run() {
        // The name returned by getEagvisName is dropped here, so running this only prunes the map
        // and exchanges addresses.
        getEagvisName(ip, port, timeout);
    }

    /**
     * Returns the reply line, or the target IP when the reply is empty or missing, or null if any
     * step throws.
     */
    private String getEagvisName(String ip, int port, int timeout) {
        Socket socket = new Socket();
        try {
            //清除集合中已经离线的
            try {
                // Removal goes through the iterator, because removing from the map while iterating
                // its values would fail with ConcurrentModificationException.
                if (!Clients.isEmpty()) {
                    Collection<ClientEntity> entries = ((Map<String, ClientEntity>)Clients).values();

                    for (Iterator<ClientEntity> it = entries.iterator(); it.hasNext(); ) {
                        ClientEntity client = it.next();
                        if (!client.getIsOnline()) {
                            EagLog.e("scanlog", "要清除重新连接的IP：" + client.getClientIp());
                            it.remove();
                        }
                    }
                }
            }catch (Exception e){
                // A failure while pruning is caught here on its own, so the connection attempt
                // below still runs.
                e.printStackTrace();
            }

            socket.connect(new InetSocketAddress(ip, port), timeout);
            // Without this read timeout, readLine could block for as long as the peer keeps the
            // socket open.
            socket.setSoTimeout(timeout);
            String myIp = getIPAddress(EagvisApplication.getInstance());
            EagLog.e("scanlog", Clients +"连接成功，通信客户端IP为:" + ip);
            // The address is sent only to peers not yet in the map; a peer still marked online
            // gets no bytes before the half-close.
            if (Clients.isEmpty()) {
                EagLog.e("scanlog", Clients +"发送给服务端1IP：" + myIp);
                socket.getOutputStream().write(myIp.getBytes());
                socket.getOutputStream().flush();
            } else {
                if (!Clients.containsKey(ip)) {
                    EagLog.e("scanlog", Clients + "发送给服务端2IP：" + myIp);
                    socket.getOutputStream().write(myIp.getBytes());
                    socket.getOutputStream().flush();
                }
            }
            // Half-close sends end-of-stream to the peer while keeping the input side readable.
            socket.shutdownOutput();
            Thread.sleep(500);

            InputStream inputStream = socket.getInputStream();
            // readLine uses the platform charset and returns null if the peer closes without
            // sending a line.
            String res = new BufferedReader(new InputStreamReader(inputStream)).readLine();
            String deviceName =ip;
            if (!"".equals(res) && null != res) {
                deviceName = res;
            }
            socket.close();

            return deviceName;
        } catch (Exception e) {
            // The finally block closes the socket again, and closing an already closed socket has
            // no effect.
            return null;
        } finally {
            try {
                socket.close();
            } catch (Exception ignored) {
            }
        }
    }

    public static String getIPAddress(Context context) {
        {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            String result = intToIp(wifiInfo.getIpAddress());

            if ("0.0.0.0".equals(result) || "".equals(result) || null == result) {
                result = "192.168.43.1";
            }

            return result;
        }
    }

    private static String intToIp(int i) {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "."
                + (i >> 24 & 0xFF);
    }
}
