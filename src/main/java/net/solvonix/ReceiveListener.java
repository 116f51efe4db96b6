/*
 * Callback receiving data bytes with an errno value, plus start/stop hooks.
 */
package net.solvonix;

/**
 * 接收数据的回调
 */
public interface ReceiveListener {
    void onReceive(byte[] data, int errno);
    void start();
    void stop();
}
