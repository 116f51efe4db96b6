/*
 * Relays progress of the handshake request: ENDING marks the shared ClientUtils as connected,
 * EXCEPTION stops the socket listener, and every progress value, including these two, is then
 * passed on to the connect callback.
 */
package unnamed;

import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.common.IRequestProgress;
import com.lannoro.vis.utils.SocketManager;

public final class HandshakeProgressListener implements IRequestProgress {

    public final ClientHandshakeReceiveThread clientHandshakeReceiveThread;

    public HandshakeProgressListener(ClientHandshakeReceiveThread
                                             clientHandshakeReceiveThread) {
        this.clientHandshakeReceiveThread = clientHandshakeReceiveThread;
    }

    @Override
    public void requestProgress(EagvisEnum.RequestProgress progress, String serverMessage) {
        switch (progress) {
            case ENDING:
                //设置连接成功
                clientHandshakeReceiveThread.clientUtils.isConnected = true;
                break;
            case EXCEPTION:
                //连接失败，关闭当前监听端口
                SocketManager.getInstance().stopListen();
                break;
        }
        clientHandshakeReceiveThread.connectCallback.onConnected(progress, serverMessage);
    }
}
