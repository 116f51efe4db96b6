/*
 * Drains outgoing messages from the Transport on its own thread and writes each binary payload to
 * the socket as a length-prefixed frame, flushing after each one. Messages whose payload is not a
 * BinaryPayload are dropped. A write failure stops the loop and reports the loss through the error
 * callback.
 */
package net.solvonix;

import rb.Message2;
import yb.BinaryPayload;

import java.io.BufferedOutputStream;
import java.io.IOException;

public class WriteThread extends Thread {
    public final String TAG = "TcpWriteThread";
    public volatile boolean running;
    public BufferedOutputStream outputStream;
    public Transport transport;
    public ErrorCallback errorListener;
    public WriteThread(BufferedOutputStream outputStream, Transport transport, ErrorCallback listener) {
        this.outputStream = outputStream;
        this.running = true;
        this.transport = transport;
        this.errorListener = listener;
    }

    public void send(byte[] data) {
        try {
            FramePacket fp = new FramePacket(data);
            byte[] buffer = fp.encode();
            // Null or empty bodies produce no frame and are skipped silently.
            if (buffer == null) {
                return;
            }
            outputStream.write(buffer);
            outputStream.flush();
        } catch (IOException e) {
            running = false;
            errorListener.onConnectionLost();
        }
    }

    public void stopWriting() {
        // The loop only sees the flag after transport.receive() returns.
        running = false;
        interrupt();
    }

    @Override
    public void run() {
        super.run();
        while (running) {
            Message2 msg = transport.receive();
            if (msg == null) {
                continue;
            }
            Object payload = msg.payload;
            if (payload instanceof BinaryPayload) {
                byte[] body = ((BinaryPayload) payload).getBytes();
                send(body);
            }
        }
    }
}
