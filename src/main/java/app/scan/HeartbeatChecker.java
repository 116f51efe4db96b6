/*
 * Runs a background loop that checks whether the selected device still accepts TCP connections on
 * EagvisConstants.ProbePort. A successful probe while ClientUtils reports no connection broadcasts
 * the connect action, which ConnectManager's receiver turns into a reconnect. A failed probe stops
 * the loop, tears down through MusicPlayerClient.shutdown and broadcasts the disconnect action.
 * The static running flag is the loop's stop signal and is shared with ConnectManager.start, which
 * sets it before calling start.
 */
package app.scan;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lannoro.vis.common.EagvisConstants;
import com.lannoro.vis.entity.AutoDeviceEty;
import com.lannoro.vis.phone.ClientUtils;
import com.lannoro.vis.utils.EagLog;

import java.net.InetSocketAddress;
import java.net.Socket;

import holder.EagVisHolder;

public class HeartbeatChecker {
    public Context context;
    public static HeartbeatChecker instance;
    public static String TAG = "ConectHeartbeat";
    /**
     * Volatile so the loop thread sees a false written by another thread and exits after its
     * current iteration.
     */
    public static volatile boolean running = false;

    public static HeartbeatChecker getInstance() {
        if (instance == null) {
            instance = new HeartbeatChecker();
        }
        return instance;
    }

    // Every 3 seconds probes port 2017 of the selected device; on failure stops and broadcasts a disconnect
    public static void heartbeatLoop(final Context context) {
        while (running) {
            EagLog.e(TAG,"我在一直循环");
            // The device is captured before sleeping, so each probe targets the selection as it
            // stood up to three seconds earlier.
            final AutoDeviceEty selecteddevice = EagVisHolder.devices != null ? EagVisHolder.devices.getValue() : null;
            try {
                long sleepTime = 3 * 1000;//数据这里可以根据自己的需求来变动时间比如：5秒就是5*1000,60秒就是60*1000
                // An InterruptedException here clears the thread's interrupt status, so the
                // Thread.interrupted checks below do not see that interrupt.
                Thread.sleep(sleepTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // With no selected device or a null or empty IP, probing is skipped but the loop keeps
            // running; because of this, selecteddevice is non-null inside the catch block below.
            if (selecteddevice == null || "".equals(selecteddevice.getWlanIp()) || selecteddevice.getWlanIp() == null) {
                continue;
            }
            try {
                Socket socket = new Socket();
                // Thread.interrupted clears the flag as it tests it; either check ends the loop
                // without changing running.
                if (Thread.interrupted()) {
                    return;
                }
                // Uses a 10000 ms timeout; a refused, unreachable or timed-out connect throws into
                // the failure branch.
                socket.connect(new InetSocketAddress(selecteddevice.getWlanIp(), EagvisConstants.ProbePort), 10000);
                if (Thread.interrupted()) {
                    return;
                }
                EagLog.e(TAG, selecteddevice.getWlanIp() + " 通信正常----");
                // The socket only proves reachability and is closed at once, with no data
                // exchanged.
                socket.close();
                // Reachable but not connected at the client level, so ask ConnectManager's
                // receiver to reconnect; this repeats each iteration until ClientUtils reports
                // connected.
                if (!ClientUtils.getInstance().isConnected()) {
                    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
                    String action = context.getApplicationInfo().packageName + BroadcastActions.ActionSuffixes.CONNECT_ACTION_SUFFIX;
                    Intent actionIntent = new Intent(action);
                    localBroadcastManager.sendBroadcast(actionIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Clearing running ends this loop after the iteration and lets
                // ConnectManager.start launch a fresh one later.
                running = false;
                // shutdown stops the notification service, disconnects the client, clears the
                // selected device and persists the fallback IP before the disconnect action goes
                // out.
                MusicPlayerClient.getInstance().shutdown(context);
                EagLog.e(TAG, selecteddevice.getWlanIp() + " 通信中断----");
                LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
                String action = context.getApplicationInfo().packageName + BroadcastActions.ActionSuffixes.DISCONNECT_ACTION_SUFFIX;
                Intent actionIntent = new Intent(action);
                localBroadcastManager.sendBroadcast(actionIntent);
            }
        }
    }

    public void start(final Context context) {
        this.context = context;
        // Does not set running; if it is false the new thread returns at once, so callers set it
        // first, as ConnectManager.start does. Each call starts another thread.
        new Thread(() -> heartbeatLoop(context)).start();
    }
}
