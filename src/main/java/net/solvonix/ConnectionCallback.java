package net.solvonix;

/** What ReadThread reports: a heartbeat answered "OK", or the link lost. */
public interface ConnectionCallback {
    void onHeartbeatAck();

    void onConnectionLost();
}
