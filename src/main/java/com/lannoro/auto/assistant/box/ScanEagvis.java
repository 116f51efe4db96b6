/*
 * Probes one slice of a /24 subnet for devices answering on TCP port 2017, starting one thread per
 * address. Each thread connects, reads one line as the device name, and reports a hit through
 * IScanCallback.FoundOneEagvis. It then bumps a shared finished counter. Once every address in
 * startIp..endIp has reported, EndofThread fires with the ScanWlanHost recorded by
 * run(ScanWlanHost). Calling plain run() leaves that host null.
 */
package com.lannoro.auto.assistant.box;

import com.lannoro.tools.commonbean.EagvisBean;
import com.lannoro.auto.assistant.bean.ScanWlanHost;
import com.lannoro.vis.utils.EagLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;

public class ScanEagvis implements Runnable {
    private String TAG = ScanEagvis.class.getSimpleName();
    private IScanCallback callback;
    private int startIp = 0;
    private int endIp = 255;
    private ScanWlanHost scanHost;
    private String ipBlock;
    /**
     * Completed probes in this slice, changed only inside the synchronized threadsFinishedCount.
     */
    private volatile int finishedCount = 0;

    public ScanEagvis(int startIp, int endIp, String ipBlock, IScanCallback callback) {
        this.startIp = startIp;
        this.endIp = endIp;
        this.ipBlock = ipBlock;
        this.callback = callback;
    }

    public ScanWlanHost getScanHost() {
        return scanHost;
    }

    /**
     * Records the host before spawning, so every callback from this slice carries it.
     */
    public void run(ScanWlanHost host) {
        this.scanHost = host;
        this.run();
    }

    /**
     * Fires after all endIp-startIp+1 probes finish; for 1..50, the 50th completion makes the
     * count 50 > 49.
     */
    private synchronized void threadsFinishedCount() {
        finishedCount++;
        if (finishedCount > endIp-startIp) {
            EagLog.i("ScanHenry", "循环线程结束，准备回调,ip="+endIp);
            callback.EndofThread(getScanHost());
        }
    }

    @Override
    public void run() {

        //遍历
        synchronized (this) {

            for (int i = startIp; i <= endIp; i++) {
                final int finalI = i;
                Thread t = new Thread(new Runnable() {
                    @Override
                    public synchronized void run() {
                        String hostIp = ipBlock + "." + Integer.toString(finalI);
                        hostIp.contains("234");
                        // Uses a 10000 ms limit for both the connect and the read; raw false asks
                        // for the name line.
                        String hostName = getEagvisName(hostIp, 2017, 10000, false);
                        // Null means the connect or read failed, so nothing is reported; the
                        // counter is bumped either way so the slice can still complete.
                        if (hostName != null) {
                            EagvisBean bean = new EagvisBean();
                            bean.setIpAddress(hostIp);
                            bean.setNameExt(hostName);
                            callback.FoundOneEagvis(bean, getScanHost());
                        }
                        threadsFinishedCount();
                    }
                });
                t.start();
            }
        }

    }

    /**
     * Returns the first line the peer sends, falls back to the IP when that line is empty or
     * absent or raw is true, and returns null on any IOException, timeouts included.
     */
    private String getEagvisName(final String ip, int port, int timeout, boolean raw) {
        //raw为true时，方法会直接返回ip地址
        String hoststr = ip;
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(ip, port), timeout);
            socket.setSoTimeout(timeout);
            // Half-closes our side so the peer sees end of input; nothing is written before
            // reading.
            socket.shutdownOutput();
            if (raw) {
                return ip;
            }
            InputStream inputStream = socket.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String name = bufferedReader.readLine();
            if (!"".equals(name) && name != null) {
                hoststr = name;
            }
            socket.close();
        } catch (IOException e) {
            // 连接失败时返回null
            hoststr = null;
        } finally {
            // This close also covers the early raw return and the failure path.
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        return hoststr;
    }
}
