/*
 * Sends command messages to a device over TCP and listens for incoming messages through one shared
 * instance. send connects on a new thread and, depending on the header's body type, writes the
 * header alone, hands the open socket to a PushStreamThread that streams a file, or starts an
 * audio decoder whose output is written to the socket. Progress and errors go back through
 * IRequestProgress. A static ListenThread is started once by startListen and cleared by
 * stopListen. Stopping a file push is a handshake between stopPush and the pushing thread through
 * the stop flag and PushingStatus.
 */
package com.lannoro.vis.utils;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.lannoro.vis.common.EagvisConstants;
import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.common.EagvisEnum.RequestProgress;
import com.lannoro.vis.common.IReceiveThread;
import com.lannoro.vis.common.IRequestProgress;
import com.lannoro.vis.common.IStopPushing;
import com.lannoro.vis.common.IXAudioDecodeCallBack;
import com.lannoro.vis.common.ListenThread;
import com.lannoro.vis.common.XAudioDecode;
import com.lannoro.vis.entity.MessageHeaderEntity;
import com.google.gson.Gson;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class SocketManager {
    /**
     * Static, so one listener is shared by every caller; null means no listener is running.
     */
    private static ListenThread listenThread;
    /**
     * Holds the most recently started file push; each FILE send replaces it, so callers stop a
     * push through this reference.
     */
    public PushStreamThread pushStreamThread;
    /**
     * The latest decoder started for a STREAM send; it is stopped before a new one starts so only
     * one decoder writes at a time.
     */
    public XAudioDecode xAudioDecode;

    /**
     * Private so the only instance is the one held by InstanceHolder.
     */
    private SocketManager() {
    }

    /**
     * Used on error paths, where a failing close should not hide the original error; it only
     * prints the close failure.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static synchronized SocketManager getInstance() {
        return InstanceHolder.getInstance3();
    }

    /**
     * 音频解码并发送
     *
     * @param message
     * @param socket
     */
    public final void xAudioDecodeIng(MessageHeaderEntity message, Socket socket) {
        // A numeric parameter becomes the decoder's seek value, for example " 30 " is trimmed to
        // "30" and gives seekTo(30); anything else seeks to 0.
        String trim = message.getCommandParameter().trim();
        int time = 0;
        if (EagvisUtils.isNumeric(trim)) {
            time = Integer.parseInt(trim);
        }
        // The header goes out before any decoded audio; if this write fails it is only logged and
        // decoding still starts.
        try {
            socket.getOutputStream().write(message.toBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Each decoded chunk is written and flushed straight to the socket; the socket is closed
        // on completion or on failure, so the decoder owns it from here.
        xAudioDecode = XAudioDecode.newInstance()
                .setAudioPath(message.getFileName())
                .seekTo(time)
                .setDecodeLiListener(new IXAudioDecodeCallBack() {
                    @Override
                    public void onDecode(byte[] bytes) {
                        if (bytes.length > 0) {
                            try {
                                socket.getOutputStream().write(bytes);
                                socket.getOutputStream().flush();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            EagLog.e("tracer2", "发送结束标识-2");
                            socket.getOutputStream().close();
                            socket.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(int errorCode) {
                        EagLog.e(EagvisConstants.TAG_(this), "解码失败");
                        closeQuietly(socket);
                    }
                })
                .startAsync();
    }

    /**
     * 发送指令消息
     *
     * @param deviceIP
     * @param commandPort
     * @param header
     * @param callback
     */
    public void send(final String deviceIP, final int commandPort, final MessageHeaderEntity header, final IRequestProgress callback) {
        // This check runs on the caller's thread and calls callback without a null check, unlike
        // the checks inside the worker thread.
        if (header.getCommandText().trim().isEmpty()) {
            callback.requestProgress(RequestProgress.EXCEPTION, "指令不能为空！请使用 setCommandText() 设置。");
            return;
        }
        new Thread(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                // A new socket per send; each branch below either closes it or passes it to a
                // pusher or decoder that closes it.
                Socket socket = new Socket();
                try {
                    // Connection waits up to 60000 ms; a timeout lands in the
                    // SocketTimeoutException handler, which is placed before IOException because
                    // it is a subclass.
                    socket.connect(new InetSocketAddress(deviceIP, commandPort), 60000);//请求设备连接，连接超时时间：1min
                    if (callback != null)
                        callback.requestProgress(RequestProgress.LOCAL_ADDRESS, socket.getLocalAddress().getHostAddress());

                    switch (header.getMessageBodyType()) {
                        case ONLY_HEADER:
                            socket.getOutputStream().write(header.toBytes());
                            socket.getOutputStream().close();
                            socket.close();
                            break;
                        // Same bytes as ONLY_HEADER; the only difference is that the header is
                        // logged as JSON first.
                        case JSON:
                            EagLog.i("clientSocket", new Gson().toJson(header));
                            socket.getOutputStream().write(header.toBytes());
                            socket.getOutputStream().close();
                            socket.close();
                            break;
                        case FILE:
                            // start() returns at once, so the file is still being sent when ENDING
                            // is reported below.
                            pushStreamThread = new PushStreamThread(socket, header, callback);
                            pushStreamThread.start();
                            break;
                        case STREAM:
                            // Locking on the manager keeps concurrent STREAM sends from
                            // interleaving the stop of the old decoder with the start of a new
                            // one.
                            synchronized (SocketManager.this) {
                                if (null != xAudioDecode) {
                                    xAudioDecode.stop();
                                }

                                xAudioDecodeIng(header, socket);
                            }
                            break;
                    }
                    // Reached after every branch, so for FILE and STREAM the success report only
                    // means the transfer was handed off.
                    EagLog.i("clientSocket", "socket 数据发送成功");
                    if (callback != null)
                        callback.requestProgress(RequestProgress.ENDING, "成功！");
                } catch (SocketTimeoutException tex) {
                    tex.printStackTrace();
                    closeQuietly(socket);
                    String error = tex.toString();
                    if (callback != null)
                        callback.requestProgress(RequestProgress.TIME_OUT, error);
                } catch (IOException e) {
                    e.printStackTrace();
                    closeQuietly(socket);
                    String error = e.toString();
                    if (callback != null)
                        callback.requestProgress(RequestProgress.EXCEPTION, error);
                } catch (Exception e) {
                    String error = e.toString();
                    e.printStackTrace();
                    if (callback != null)
                        callback.requestProgress(RequestProgress.EXCEPTION, error);
                }
            }
        }).start();
    }

    /**
     * 开始监听信息
     *
     * @param receiveCallBack
     */
    public void startListen(final EagvisEnum.ListenType listenType, final IReceiveThread receiveCallBack) {
        // On the first call a listener is created with the given type and callback; later calls
        // ignore listenType and only report the existing port to the new callback when it is at
        // least 0.
        try {
            if (listenThread == null) {
                listenThread = new ListenThread(listenType, receiveCallBack);
                listenThread.start();
            } else if (listenThread.getListenPort() > -1) {
                receiveCallBack.startListen(listenThread.getListenPort());
            }
        } catch (IOException e) {
            e.printStackTrace();
            receiveCallBack.failureReceiving(e.toString());
        } catch (Exception e) {
            e.printStackTrace();
            receiveCallBack.failureReceiving(e.toString());
        }
    }

    /**
     * 停止监听消息
     */
    public boolean stopListen() {
        // Returns true when nothing is listening; otherwise the result of the thread's own stop.
        boolean boo = true;
        if (listenThread != null) {
            boo = listenThread.stopListen();
            // Cleared even if the stop reported failure, so the next startListen creates a fresh
            // listener.
            listenThread = null;
        }
        return boo;
    }

    /**
     * 推流线程
     */
    public static class PushStreamThread extends Thread {
        private Socket socket;
        private MessageHeaderEntity header;
        private IRequestProgress sendCallback;
        /**
         * Set by stopPush from another thread and polled before and during each chunk, hence
         * volatile.
         */
        private volatile boolean stop = false;
        private volatile IStopPushing iStopPushing;
        /**
         * Moves from PREPARING to PUSHING when sending begins and to PUSHING_FINISHED once sending
         * ends; stopPush reads it to decide who calls onStoped.
         */
        private volatile PushingStatus pushingStatus = PushingStatus.PREPARING;

        public PushStreamThread(Socket socket, MessageHeaderEntity header, IRequestProgress sendCallback) {
            this.socket = socket;
            this.header = header;
            this.sendCallback = sendCallback;
        }

        private void pushFileBytes(Socket socket, MessageHeaderEntity message, IRequestProgress callback) {

            Gson gson = new Gson();
            String json = gson.toJson(message);

            EagLog.e("newClient","流 指令JSON信息："+json);

            this.pushingStatus = PushingStatus.PUSHING;
            // A stop requested before sending starts reports ENDING, closes the socket without
            // writing anything and notifies the stopper directly.
            if (this.stop) {
                if (callback != null) {
                    callback.requestProgress(RequestProgress.ENDING, "OK");
                }

                try {
                    socket.getOutputStream().close();
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                EagLog.i("tracer", "1.pushFileBytes 停止状态:" + this.stop + "  iStopPushing=" +iStopPushing);
                iStopPushing.onStoped();
                return;
            }
            String filePath = message.getFileName();
            File file = new File(filePath);
            String TAG = EagvisConstants.TAG_(this);
            FileInputStream fis = null;
            try {
                EagLog.e(TAG, "文件路径：" + file.getAbsolutePath() + File.separatorChar);
                EagLog.e(TAG, file.getName());
                EagLog.e(TAG, "缓冲流媒体到 Eagvis 文件:"+file.getName());
                //获取文件，并传输
                if (file.exists()) {
                    fis = new FileInputStream(file);
                    EagLog.e(TAG, "文件名字节长度：" + file.getName().getBytes().length);
                    EagLog.e(TAG, "文件长度：" + file.length());
                    EagLog.e(TAG, "开始传输文件");
                    //send a file
                    byte[] bufferBody = new byte[EagvisConstants.SOCKET_STREAM_LENGTH];
                    long chongsum = file.length();

                    long firstpoint = 0;

                    // The parameter is a percentage of the file: "25" on a 4000-byte file gives p
                    // = 0.25 and a start offset of 1000; values above 100 clamp to the end, so the
                    // first read returns -1 and nothing, not even the header, is sent.
                    if (EagvisUtils.isNumeric(message.getCommandParameter().trim())) {
                        float p = Float.valueOf(message.getCommandParameter()) / 100;
                        if (p > 1) p = 1;
                        firstpoint = (long) (p * chongsum);

                        EagLog.i(TAG, "播放位置：" + message.getCommandParameter() + "%,第 " + firstpoint + " 个字节处。");
                    }
                    long sum = 0;
                    System.currentTimeMillis();

                    fis.skip(firstpoint);

                    int length = 0;
                    int chongci = 0;
                    // Each loop iteration sends one chunk of at most SOCKET_STREAM_LENGTH bytes,
                    // checking the stop flag first so a stop takes effect between chunks.
                    while ((length = fis.read(bufferBody)) != -1) {//把文件内容传过去
                        if (this.stop) {
                            EagLog.i("tracer", "2.pushFileBytes 停止状态:" + this.stop);
                            break;
                        }

                        // On a short read the buffer is replaced by a copy of exactly length
                        // bytes, so no stale bytes from the previous chunk are sent.
                        if (length < bufferBody.length) { //已经读到文件尾（最后一帧）
                            byte[] realBufferBody = new byte[length];
                            System.arraycopy(bufferBody, 0, realBufferBody, 0, length);
                            bufferBody = realBufferBody;

                            EagLog.e(TAG, "bufferBody:" + bufferBody.length + ",realSize:" + length);
                        }
                        sum = sum + length;
                        EagLog.e(TAG, "总长：" + chongsum + ",累计：" + sum + "，次数：" + chongci + ",本次实际大小：" + length + ",缓存大小：" + bufferBody.length);

                        // The first write sends the result of byteMerger over the header bytes and
                        // the first chunk; later writes send chunk bytes alone.
                        if (chongci == 0) {
                            byte[] filehead_bufferbody = SocketUtils.byteMerger(header.toBytes(), header.toBytes().length, bufferBody, bufferBody.length);
                            socket.getOutputStream().write(filehead_bufferbody);//firstSend
                        } else
                            socket.getOutputStream().write(bufferBody);
                        socket.getOutputStream().flush();
                        chongci = chongci + 1;
                        if (callback != null) {
                            // Progress carries the cumulative byte count as text, counted from the
                            // start offset rather than from byte 0.
                            callback.requestProgress(RequestProgress.STARTING, String.valueOf(sum));
                        }
                    }
                    System.currentTimeMillis();
                    // Also reached after a stop breaks the loop, so a stopped push still reports
                    // ENDING before the stop handling below.
                    socket.getOutputStream().close();
                    socket.close();

                    fis.close();
                    if (callback != null) {
                        callback.requestProgress(RequestProgress.ENDING, "OK");
                    }
                } else {
                    EagLog.e(TAG, "文件不存在");
                    closeQuietly(socket);
                    callback.requestProgress(RequestProgress.EXCEPTION, "文件不存在，注意权限。");
                }
            } catch (Exception e) {
                e.printStackTrace();
                closeQuietly(fis);
                closeQuietly(socket);
                if (callback != null) {
                    callback.requestProgress(RequestProgress.EXCEPTION, e.toString());
                }
                EagLog.e(TAG, "传输异常：" + e);
            }
            boolean stopped;
            // Status and stop are read and written under the same lock as stopPush, so for one
            // stop request exactly one side sees the other's change and calls onStoped.
            synchronized (this) {
                this.pushingStatus = PushingStatus.PUSHING_FINISHED;
                stopped = this.stop;
            }

            // Closing again here may throw on an already closed socket; that is caught and only
            // logged.
            if (stopped) {
                try {
                    socket.getOutputStream().close();
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                EagLog.i("tracer", "3.pushFileBytes 停止状态:" + this.stop);
                iStopPushing.onStoped();
            }
        }

        @Override
        public void run() {
            pushFileBytes(socket, header, sendCallback);
        }

        /**
         * If pushing has already finished, the stopper is notified here; otherwise the pushing
         * thread notifies it when it sees the flag.
         */
        public void stopPush(IStopPushing iStopPushing) {
            boolean finished;
            synchronized (this) {
                this.iStopPushing = iStopPushing;
                this.stop = true;
                finished = pushingStatus.equals(PushingStatus.PUSHING_FINISHED);
            }
            if (finished) {
                this.iStopPushing.onStoped();
            }
                EagLog.i("tracer", "iStopPushing=" +iStopPushing);
        }
    }

    public enum PushingStatus {
        PREPARING,
        PUSHING,
        PUSHING_FINISHED,
        PUSHING_STOPED
    }

    /**
     * The instance is created when this holder class is first used, which happens on the first
     * getInstance call.
     */
    public static class InstanceHolder {
        public static final SocketManager instance = new SocketManager();

        /**
         * 获取实例
         */
        public static SocketManager getInstance3() {
            return instance;
        }
    }
}
