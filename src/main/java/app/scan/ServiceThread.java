/*
 * Listens on a fixed TCP port for JSON messages describing a device, one short message per
 * connection. A message that parses as an AutoDeviceEty shuts down MusicPlayerClient and starts a
 * notification for that device. Three seconds later it reruns ScanHenry's scan with the stored
 * context and listener, and starts HeartbeatChecker if its flag is off. The static running flag is
 * shared by every instance and is checked only before each accept.
 */
package app.scan;

import android.content.Context;

import com.lannoro.service.NotificationService;
import com.lannoro.vis.common.EagvisConstants;
import com.lannoro.vis.entity.AutoDeviceEty;
import com.lannoro.vis.utils.EagLog;
import com.lannoro.vis.utils.JsonOwnUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Timer;
import java.util.TimerTask;

public class ServiceThread extends Thread {
    public ServerSocket serverSocket = null;
    public Context context = null;
    public ScanListener scanWlan = null;

    public static volatile boolean running = true;

    /**
     * If binding the port fails, the exception is only printed and serverSocket stays null, so
     * run() returns at once.
     */
    public ServiceThread(Context ctx,ScanListener scanCallback) {
        context = ctx;
        scanWlan = scanCallback;
        try {
            if (serverSocket == null) {
                serverSocket = new ServerSocket(EagvisConstants.PhoneServicePort);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Context getContext(ServiceThread thread) { return thread.context;}
    public static ScanListener getScanWlan(ServiceThread thread) { return thread.scanWlan;}

    @Override
    public void run() {
        Socket client = null;
        String readLine = null;
        InputStream stream = null;
        BufferedReader reader = null;
        if (serverSocket == null) {
            return;
        }
        try {
            while (running) {
                client = serverSocket.accept();
                try {
                stream = client.getInputStream();
                // One read() call fills at most 1024 chars; trim() strips the trailing NUL padding
                // of the unused part as well as whitespace.
                char[] chars = new char[1024];
                reader = new BufferedReader(new InputStreamReader(stream));
                reader.read(chars);
                readLine = new String(chars).trim();
                EagLog.d("luoxiong111", "ServiceThread 车机IP："+readLine);

                // A message that yields no bean skips all actions, and the connection is still
                // closed in the finally block.
                AutoDeviceEty eagvisBean = (AutoDeviceEty) JsonOwnUtil.toBeanFromJson(AutoDeviceEty.class, readLine);
                if (eagvisBean != null) {
                    MusicPlayerClient.getInstance().shutdown(context);
                    // A fresh one-shot Timer is made per message; cancelling it inside the task
                    // ends its thread after the single run.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            ScanHenry.getInstance().startScan(context,scanWlan);
                            // The flag is set before start, so later messages do not start the
                            // checker again while the flag stays true.
                            if (!HeartbeatChecker.running) {
                                HeartbeatChecker.running = true;
                                HeartbeatChecker.getInstance().start(context);
                            }
                            timer.cancel();
                        }
                    }, 3000);

                    // The notification gets a new bean carrying only the sender's alias, as
                    // setting name, and its id.
                    AutoDeviceEty defaultEagvisBean = new AutoDeviceEty();
                    defaultEagvisBean.setSettingName(eagvisBean.getAlias());
                    defaultEagvisBean.setId(eagvisBean.getId());
                    NotificationService.start(context,defaultEagvisBean);
                    EagLog.d("luoxiong111", "已经连接过");
                }
                stream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        client.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                serverSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
