package callback;

import com.lannoro.mq.entity.CommunicationMsgEntity;

/**
 * A screen bound to MqCommunicationService hears the MQ messages it could not turn into a
 * notification.
 */
public interface ConnectionListener {
    void onMessage(CommunicationMsgEntity message);
}
