/*
 * Opens a TCP socket, buffers its streams and runs one ReadThread and one WriteThread over them,
 * reporting progress to a ConnectionObserver. The threads report back through onHeartbeatAck and
 * onConnectionLost, and loss is forwarded to the observer. The transport must be set before
 * connect(), since WriteThread receives the value held at that moment, and disconnect() hands the
 * current resources to a background thread for teardown.
 */
package net.solvonix;

import com.blankj.utilcode.util.LogUtils;
import ob.ConnectionParams;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class TcpConnection implements ConnectionCallback, ErrorCallback {
    public static final String TAG = "TcpConnection";
    public enum State {
        INIT,
        CONNECTING,
        LIVING
    }
    /**
     * Set to LIVING only once both threads have started, and back to INIT as soon as disconnect()
     * is called, before teardown finishes.
     */
    public State state = State.INIT;
    public Socket socket;
    public BufferedInputStream inputStream;
    public BufferedOutputStream outputStream;
    public Transport transport;
    public WriteThread writeThread;
    public ReadThread readThread;
    public ConnectionObserver callback;
    public int receiveTimeout;
    public int sendInterval;
    public int retryInterval;
    public int maxRetries;
    public byte[] pendingData;

    /**
     * Blocks the caller for up to 20 seconds while connecting, and later socket reads throw after
     * 60 seconds without data. With no callback set, no streams or threads are created and nothing
     * is reported, so setCallback must come first.
     */
    public  void connect(String addr, int port) {
        socket = new Socket();
        InetSocketAddress socketAddress = new InetSocketAddress(addr, port);
        try {
            socket.connect(socketAddress, 20 * 1000);
            socket.setSoTimeout(60 * 1000);
        } catch (IOException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onConnectError();
                return;
            }
        }
        if (callback != null) {
            callback.onSocketConnected();
        }
        if (callback != null && socket != null && socket.isConnected()) {
            try {
                inputStream = new BufferedInputStream(socket.getInputStream());
                outputStream = new BufferedOutputStream(socket.getOutputStream());
                // Both threads get this object as their callback, so their failures come back
                // through onConnectionLost.
                writeThread = new WriteThread(outputStream, transport, this);
                readThread = new ReadThread(inputStream, this);
                readThread.start();
                writeThread.start();
                state = State.LIVING;
                callback.onConnected();
            } catch (IOException e) {
                e.printStackTrace();
                callback.onStreamError();
            }
        } else if (callback != null) {
            callback.onConnectError();
        }
    }

    public State getState() {
        return state;
    }

    public void setCallback(ConnectionObserver callback) {
        this.callback = callback;
    }

    public void setTransport(Transport transport) {
        this.transport = transport;
    }

    public void setPendingData(byte[] pendingData) {
        this.pendingData = pendingData;
    }

    public void setParams(ConnectionParams params) {
        this.sendInterval = params.sendInterval;
        this.receiveTimeout = params.receiveTimeout;
        this.retryInterval = params.retryInterval;
        this.maxRetries = params.maxRetries;
    }

    /**
     * Snapshots the fields so teardown closes this connection's resources even if connect()
     * replaces them later; the fields themselves are not cleared. Threads are flagged first, then
     * the streams are closed so blocking calls fail, then the socket.
     */
    public void disconnect() {
        final WriteThread oldWriteThread = writeThread;
        final ReadThread oldReadThread = readThread;
        final BufferedOutputStream oldOutputStream = outputStream;
        final BufferedInputStream oldInputStream = inputStream;
        final Socket oldSocket = socket;
        new Thread() {
            @Override
            public void run() {
                super.run();
                if (oldWriteThread != null) {
                    oldWriteThread.stopWriting();
                }
                if (oldReadThread != null) {
                    oldReadThread.stopReading();
                }
                try {
                    if (oldOutputStream != null) {
                        oldOutputStream.close();
                    }
                    if (oldInputStream != null) {
                        oldInputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (oldSocket != null && oldSocket.isConnected()) {
                    try {
                        oldSocket.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
        state = State.INIT;
    }

    /**
     * Clears the field only after a successful close; an unconnected socket or a failed close
     * leaves it set.
     */
    public final void closeSocket() {
        if (socket != null && socket.isConnected()) {
            try {
                socket.close();
                socket = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onHeartbeatAck() {
        LogUtils.d(TAG, "connect success");
    }

    /**
     * Runs on whichever worker thread saw the failure, so the observer is notified on that thread.
     */
    @Override
    public void onConnectionLost() {
        callback.onDisconnected();
    }
}
