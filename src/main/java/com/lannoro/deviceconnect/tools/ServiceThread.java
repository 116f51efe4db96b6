/*
 * Runs a blocking TCP listener on port 20181 and treats each incoming connection as one short text
 * message. Each connection is read once, trimmed, and, unless the text is empty or "test", the
 * current device connection is destroyed. If no client connection remains after that, a rescan
 * through ScanWlan is scheduled three seconds later. The loop runs while the static flag is true,
 * and the server socket is closed however run exits.
 */
package com.lannoro.deviceconnect.tools;

import android.content.Context;

import com.lannoro.auto.assistant.CommunicationMessage;
import com.lannoro.tools.communication.interfaces.IScanWlan;
import com.lannoro.vis.phone.ClientUtils;
import com.lannoro.vis.utils.EagLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Timer;
import java.util.TimerTask;

public class ServiceThread extends Thread {
    /**
     * Bound in the constructor; it stays null if binding fails, and then context and iScanWlan
     * stay unset as well.
     */
    public ServerSocket serverSocket;

    /**
     * Static and volatile, so it is shared by all instances and a change is seen by the listening
     * thread; once false, any later thread skips the loop and just closes its socket.
     */
    public static volatile boolean flag=true;

    private IScanWlan iScanWlan;
    private Context context;

    public ServiceThread(Context context,IScanWlan iScanWlan) { // 在构造函数中定义好服务端套接字serverSocket ,并指定监听20181端口
        try {
            if (serverSocket == null) {
                serverSocket = new ServerSocket(20181);

                this.context = context;
                this.iScanWlan = iScanWlan;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void run() { // 重写run()函数
        try {
            try {

                // The flag is checked only between connections; a thread blocked in accept keeps
                // waiting until a client connects or the socket closes.
                while (flag) {
                    Socket socket = serverSocket.accept(); // 调用accept()函数在这里会阻塞，直到有客户端发起连接
                    try {
                    InputStream inputStream = socket.getInputStream();
                    char[] b1 = new char[1024];
                    BufferedReader read = new BufferedReader(new InputStreamReader(inputStream));
                    read.read(b1);
                    String host = new String(b1);
                    host = host.trim();
                    EagLog.d("luoxiong111", "ServiceThread " + "车机IP：" + host);
                    // Empty reads and "test" are ignored, so a probe connection leaves the link
                    // alone.
                    if (!"".equals(host) && !"test".equals(host)) {

                        CommunicationMessage.getInstance().destroyConnectedEagvis();

                        if(!ClientUtils.getInstance().isConnected()){
                            // One Timer per message; cancelling it in finally ends its thread
                            // after the single run, even if go throws.
                            final Timer timer = new Timer();
                            //延迟3秒后重新扫描
                            timer.schedule(new TimerTask() {

                                @Override
                                public void run() {
                                    try {
                                        ScanWlan.getInstance().go(context, iScanWlan);
                                    } finally {
                                        timer.cancel();
                                    }
                                }
                            }, 3000);
                        }else {
                            EagLog.d("luoxiong111", "ServiceThread " + "车机IP：" + "123");
                        }
                    }
                    inputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            // The socket is closed on every path, including a failed read.
                            socket.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }
            } catch (Exception e) {
                // Any exception from accept, including a closed socket, leaves the loop and stops
                // listening for good.
                e.printStackTrace();
            }
        } finally {
            // Null when binding failed in the constructor.
            if (serverSocket != null) {
                try {
                    serverSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
