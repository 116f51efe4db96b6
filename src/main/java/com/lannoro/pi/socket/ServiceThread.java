/*
 * Listens on TCP port 20181 for peers that send an IP address string, and on each usable address
 * tears down the current Eagvis connection and, if the client is not connected, starts a WLAN scan
 * three seconds later. The constructor binds the server socket, and run() then serves one
 * connection at a time until the static flag is cleared. If binding fails the error is only
 * printed, and context and iScanWlan stay unset.
 */
package com.lannoro.pi.socket;

import android.content.Context;

import com.lannoro.auto.assistant.CommunicationMessage;
import com.lannoro.auto.assistant.box.IScanWlan;
import com.lannoro.auto.assistant.box.ScanWlan;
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

/**
 * 连接网络时，接收返回IP地址的线程
 * <p>
 * 监听Service线程
 */

public class ServiceThread extends Thread {

    public ServerSocket serverSocket;
    private Context context;
    private IScanWlan iScanWlan;
    public ServiceThread(Context context,IScanWlan iScanWlan){
        try {
            if(serverSocket == null){
                serverSocket = new ServerSocket(20181);//设备SocketServer端口号
                this.context = context;
                this.iScanWlan = iScanWlan;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {

        try {
            // flag is static and checked before each accept, so clearing it ends the loop only
            // after the blocking accept returns.
            while(flag){
                Socket socket = serverSocket.accept();
                try {
                InputStream is = socket.getInputStream();
                char[] buffer = new char[1024];
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                // A single read takes at most 1024 chars; unfilled slots hold zero chars, which
                // trim() removes along with whitespace.
                br.read(buffer);
                final String ip = new String(buffer).trim();
                EagLog.d("luoxiong111", "ServiceThread 车机IP："+ip);
                // Empty text and the literal "test" are ignored, so neither tears down the
                // connection.
                if (!"".equals(ip)&&!"test".equals(ip)){//接收IP地址 ，开始扫描车机IP地址
                    CommunicationMessage.getInstance().destroyConnectedEagvis();//接回IP之后，我们需要先关闭Eagvis连接，然后再打开，每次只链接最后一次的IP
                    if(!ClientUtils.getInstance().isConnected()){//这里面保护 如果已经连接上车机了，就不再通讯了。
                        // The scan starts 3000 ms later on a new Timer thread, which then ends.
                        final Timer timer = new Timer();
                        timer.schedule(new TimerTask() {//延迟 一定时间后，再进行扫描IP，
                                @Override
                                public void run() {
                                    ScanWlan.getInstance().go(context,iScanWlan);//连接最后一次接收的IP
                                    timer.cancel();
                                }
                        },3000);
                    }else{
                        EagLog.d("luoxiong111", "ServiceThread 车机IP："+"123");
                    }
                }
                is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        // Each client socket is closed whether or not handling succeeded.
                        socket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }  catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // The server socket is closed when the loop ends or accept throws, freeing the
                // port.
                if (serverSocket != null) serverSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    //停止标记
    public static volatile boolean flag = true;

}
