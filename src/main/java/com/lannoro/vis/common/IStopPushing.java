/*
 * Single no-argument callback signalling that pushing has stopped.
 */
package com.lannoro.vis.common;

public interface IStopPushing {
    void onStoped();
}
