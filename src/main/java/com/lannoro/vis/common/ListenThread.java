package com.lannoro.vis.common;

import com.lannoro.vis.utils.EagLog;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Listens on a free port of this device. Once bound it reports the port through
 * IReceiveThread.startListen, then hands every incoming connection to its own ReceiveThread.
 */
public class ListenThread extends Thread {
    private final EagvisEnum.ListenType listenType;
    private final IReceiveThread receiveThread;
    private final ServerSocket serverSocket;
    private volatile int listenPort = -1;
    private volatile boolean listening = true;

    public ListenThread(EagvisEnum.ListenType listenType, IReceiveThread receiveThread) throws IOException {
        this.listenType = listenType;
        this.receiveThread = receiveThread;
        this.serverSocket = new ServerSocket(0);
    }

    public int getListenPort() {
        return listenPort;
    }

    @Override
    public void run() {
        listenPort = serverSocket.getLocalPort();
        EagLog.i(EagvisConstants.TAG_(this), "监听端口：" + listenPort);
        receiveThread.startListen(listenPort);
        while (listening) {
            try {
                Socket socket = serverSocket.accept();
                new ReceiveThread(listenType, socket, receiveThread).start();
            } catch (IOException e) {
                if (listening) {
                    receiveThread.failureReceiving(e.toString());
                }
                break;
            }
        }
    }

    /**
     * Closes the listening socket; true when it is closed.
     */
    public boolean stopListen() {
        listening = false;
        try {
            serverSocket.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
