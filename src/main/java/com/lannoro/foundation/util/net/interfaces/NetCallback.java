/*
 * Callback that receives successful SOAP results as strings, plus the inherited failure handler.
 */
package com.lannoro.foundation.util.net.interfaces;

public interface NetCallback extends CallNetOnFailure{

    void onSucceed(String response);
}
