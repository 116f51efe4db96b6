/*
 * Failure callback that receives a numeric error code and a message.
 */
package com.lannoro.foundation.util.net.interfaces;

public interface CallNetOnFailure {

    void onFailure(int errorCode, String errorMsg);
}
