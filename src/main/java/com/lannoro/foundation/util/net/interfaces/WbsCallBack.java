/*
 * Callback that receives successful results as objects, plus the inherited failure handler.
 */
package com.lannoro.foundation.util.net.interfaces;

public interface WbsCallBack extends CallNetOnFailure{

    void onSucceed(Object response);
}
