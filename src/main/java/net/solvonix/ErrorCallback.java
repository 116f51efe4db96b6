package net.solvonix;

/** What WriteThread reports when a write fails. */
public interface ErrorCallback {
    void onConnectionLost();
}
