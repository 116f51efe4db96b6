/*
 * Probes every address ipBlock.startIp to ipBlock.endIp inclusive on a fixed port, one thread per
 * address, and parses each one-line reply as an AutoDeviceEty JSON object reported through
 * HostScanCallback. A counter bumped as each probe thread ends fires onScanFinished once every
 * address has been tried. start(host) stores the host before running, so callbacks carry it.
 */
package app.scan;

import com.lannoro.vis.common.EagvisConstants;
import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.entity.AutoDeviceEty;
import com.lannoro.vis.utils.EagLog;
import com.lannoro.vis.utils.JsonOwnUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;

public class IpRangeScanner implements Runnable {
    public HostScanCallback callback;
    public String tag = "ScanEagvis";
    public String ipBlock;
    public ScanHost host;
    public int startIp = 0;
    public int endIp = 255;
    public volatile int finishedCount = 0;

    /**
     * @param startIp  startingIP
     * @param endIp    EndingIP
     * @param ipBlock  IPSegment
     * @param callback callback
     */
    public IpRangeScanner(int startIp, int endIp, String ipBlock,
                   HostScanCallback callback) {
        this.startIp = startIp;
        this.endIp = endIp;
        this.ipBlock = ipBlock;
        this.callback = callback;
    }

    /**
     * Returns null on any connect or read failure. With autoConnect set it returns the address
     * itself; otherwise it returns the first reply line, or null if the peer closes first. The
     * finally block closes the socket on every path.
     */
    public final String probeHost(String ipAddress, int port, int timeout, boolean autoConnect) {
        Socket socket = new Socket();
        String platformResponse = null;
        try {
            socket.connect(new InetSocketAddress(ipAddress, port), timeout);
            // Half-closes the connection, so the peer sees end of input while the reply can still
            // be read.
            socket.shutdownOutput();
            if (autoConnect) {
                return ipAddress;
            }
            socket.setSoTimeout(timeout);
            InputStream inputStream = socket.getInputStream();
            BufferedReader in = new BufferedReader(new InputStreamReader(
                    inputStream));
            platformResponse = in.readLine();
        } catch (IOException e) {
            return null;
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        return platformResponse;
    }

    public ScanHost getHost() {
        return host;
    }

    public void start(ScanHost host) {
        this.host = host;
        run();
    }

    /**
     * Fires once the count exceeds endIp - startIp, that is after all endIp - startIp + 1 probes;
     * for 1 to 254 that is the 254th.
     */
    public final synchronized void onProbeFinished() {
        finishedCount++;
        if (finishedCount > endIp - startIp) {
            EagLog.i("ScanHenry", "循环线程结束，准备回调,ip=" + endIp);
            callback.onScanFinished(getHost());
        }
    }

    @Override
    public void run() {
        // Finishing probes wait on this lock in onProbeFinished until every thread has been
        // launched.
        synchronized (this) {
            for (int i = startIp; i <= endIp; i++) {
                final int lastOctet = i;
                new Thread(new Runnable() {
                    @Override
                    public synchronized void run() {
                        try {
                            String s = ipBlock + "."
                                    + Integer.toString(lastOctet);
                            AutoDeviceEty device = JsonOwnUtil.toBeanFromJson(
                                    AutoDeviceEty.class,
                                    probeHost(s, EagvisConstants.ProbePort, 10000, false));
                            device.setWlanIp(s);
                            device.setConnectionMode(EagvisEnum.ConnectionMode.WIFIHOT);
                            callback.onHostFound(device, getHost());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs after the catch, so failed probes still count toward completion.
                        onProbeFinished();
                    }
                }).start();
            }
        }
    }
}
