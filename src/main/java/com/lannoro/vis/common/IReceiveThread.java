package com.lannoro.vis.common;

import com.lannoro.vis.entity.MessageHeaderEntity;

/**
 * Callbacks of a listening socket: the port it bound, each message received, stream chunks and
 * failures.
 */
public interface IReceiveThread {
    void startListen(int listenPort);

    void failureReceiving(String exception);

    void completeReceiving(String fromIp, MessageHeaderEntity headerEntity);

    /**
     * progress: 0 header, 1/2 a full buffer, -1/-2 the last chunk (2 and -2 when the header has a
     * command parameter).
     */
    void onReceiveStream(String fromIp, MessageHeaderEntity headerEntity, int progress, byte[] bytes);
}
