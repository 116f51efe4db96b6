package net.solvonix;

/** States of a TcpConnection, for its user. */
public interface ConnectionObserver {
    void onSocketConnected();

    void onConnected();

    void onConnectError();

    void onStreamError();

    void onDisconnected();
}
