/*
 * Callback pair reporting whether a connection attempt succeeded or failed.
 */
package net.solvonix;

public interface ConnectListener {
    void onConnected();
    void onConnectFailed();
}
