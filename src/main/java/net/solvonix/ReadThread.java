/*
 * Polls the socket input every 500 ms for a two-byte heartbeat reply on its own thread. An "OK"
 * reply is reported as an acknowledgement and clears the miss counter; any other two bytes, or ten
 * read failures without an intervening OK, stop the loop and report the connection lost.
 */
package net.solvonix;

import android.os.SystemClock;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.IOException;

public class ReadThread extends Thread {
    public static final String TAG = "TcpReadThread";
    public BufferedInputStream inputStream;
    public ConnectionCallback listener;
    public int missedCount = 0;
    public volatile boolean running;
    public ReadThread(BufferedInputStream inputStream, ConnectionCallback listener) {
        this.inputStream = inputStream;
        this.listener = listener;
        this.running = true;
    }

    public void checkHeartbeat() throws IOException {
        if (listener == null) {
            return;
        }
        // Nothing is read until both bytes are buffered, so a partial reply waits for the next
        // poll and does not count as a miss.
        int count = inputStream.available();
        if (count < 2) {
            return;
        }
        byte[] data = new byte[2];
        inputStream.read(data);
        String str = new String(data);
        if (TextUtils.isEmpty(str)) {
            return;
        }
        if (TextUtils.equals(str, "OK")) {
            listener.onHeartbeatAck();
            missedCount = 0;
        } else {
            // 心跳挂了
            running = false;
            listener.onConnectionLost();
        }
    }

    public void stopReading() {
        running = false;
        interrupt();
    }

    public final void countMissed() {
        missedCount++;
        // 连续十次读取异常，通知已经断开
        if (missedCount == 10) {
            running = false;
            listener.onConnectionLost();
        }
    }

    @Override
    public void run() {
        super.run();
        while (running) {
            // 每 500ms 检查一次心跳回应，连续十次读取异常则断开连接
            SystemClock.sleep(500);
            try {
                checkHeartbeat();
            } catch (IOException e) {
                countMissed();
            }
        }
    }
}
