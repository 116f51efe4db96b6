package com.lannoro.vis.phone;

import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.common.IReceiveThread;

/**
 * Callbacks of ClientUtils.connectEagvis: the listen and receive events plus the progress of the
 * handshake request.
 */
public interface IConnectEagvis extends IReceiveThread {
    void onConnected(EagvisEnum.RequestProgress progress, String message);
}
