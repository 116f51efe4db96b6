/*
 * Holds only StopCallback, which reports a stop request's success or failure for a given task id.
 */
package com.lannoro.tools.communication.interfaces;

/**
 * 传输过程控制器接口
 */

public interface TransmissionControllable {

    interface StopCallback {

        void onSucceed(String taskId);

        void onFailure(String msg, String taskId);
    }
}
