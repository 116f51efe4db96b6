/*
 * Message source and sink with lifecycle; WriteThread pulls outgoing messages through receive().
 */
package net.solvonix;

import rb.Message2;

public interface Transport {
    void setListener(ConnectListener listener);

    void setHeartbeatInterval(int mills);

    void send(Message2 mess);

    Message2 receive();

    void start();
    void stop();
}
