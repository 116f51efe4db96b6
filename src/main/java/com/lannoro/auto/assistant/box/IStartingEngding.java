/*
 * Callback with a start notification and a finish notification.
 */
package com.lannoro.auto.assistant.box;

public interface IStartingEngding {
    void start();
    void finish();
}
