/*
 * Receives a call's outcome: onSucceed gets the response, onFailure a numeric code and a message.
 */
package app.webservice;

/**
 * 异步调用接口时自动分解报文错误信息
 */
public interface ResultCallback {
	public void onSucceed(Object output);

	public void onFailure(int errorCode, String message);
}
