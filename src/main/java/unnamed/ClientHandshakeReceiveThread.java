/*
 * Drives the client side of a handshake: startListen puts the listening port into the client
 * entity, wraps the entity as JSON in a "client_shake_hands" message and sends it through
 * ClientUtils. Progress of that request goes to a HandshakeProgressListener built around this
 * object, which reads its clientUtils and connectCallback fields. A completed receive is forwarded
 * to connectCallback, while receive failures and stream data are ignored.
 */
package unnamed;

import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.common.IReceiveThread;
import com.lannoro.vis.entity.ClientEntity;
import com.lannoro.vis.entity.MessageHeaderEntity;
import com.lannoro.vis.phone.ClientUtils;
import com.lannoro.vis.phone.IConnectEagvis;

/**
 * <p> 建立连接的socket接收线程 </p>
 */

public class ClientHandshakeReceiveThread implements IReceiveThread {

    public final ClientEntity clientEntity;
    public final IConnectEagvis connectCallback;
    public final ClientUtils clientUtils;

    public ClientHandshakeReceiveThread(ClientUtils clientUtils, IConnectEagvis connectCallback,
                                        ClientEntity clientEntity) {
        this.clientUtils = clientUtils;
        this.connectCallback = connectCallback;
        this.clientEntity = clientEntity;
    }

    @Override
    public void completeReceiving(String serverHelloText, MessageHeaderEntity headerEntity) {
        //回调成功
        connectCallback.completeReceiving(serverHelloText, headerEntity);
    }

    @Override
    public void failureReceiving(String exception) {
        //此处不触发失败回调
    }

    @Override
    public void onReceiveStream(String serverHelloText, MessageHeaderEntity headerEntity, int
            expected, byte[] bytes) {
    }

    @Override
    public void startListen(int listenPort) {
        //数据发送实体
        MessageHeaderEntity connectMessageHeader = new MessageHeaderEntity();
        //消息体为Json数据
        connectMessageHeader.setMessageBodyType(EagvisEnum.MessageBodyType.JSON);
        connectMessageHeader.setCommandText("client_shake_hands");
        try {
            // The port the client listens on is sent to the server inside the entity, and
            // isCurrent is cleared before serialization.
            clientEntity.setClientPort(listenPort);
            clientEntity.setIsCurrent(false);
            //数据实体
            connectMessageHeader.setMessageBody(clientEntity.toJsonObject().toString());
        } catch (Exception e) {
            e.printStackTrace();
            // A serialization failure is reported, but the request below is still sent with
            // whatever body the header already holds.
            connectCallback.failureReceiving(e.toString());
        }
        //请求连接过程进度
        HandshakeProgressListener requestProgress = new HandshakeProgressListener(this);
        //发送请求口令
        clientUtils.requestEagvis(connectMessageHeader, requestProgress);
    }
}
