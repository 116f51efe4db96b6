package api;

import com.lannoro.mq.interfaces.Callback;

/**
 * Outcome of a back-end call: the response text, or an error code with a message. The same
 * contract as the MQ client's Callback, so one object serves both.
 */
public interface ApiCallback extends Callback {
}
