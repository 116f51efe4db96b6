/*
 * Callback pair: one success notification and one failure notification carrying a message.
 */
package com.lannoro.auto.assistant.box;

public interface IConnectEagvisCallback {
    void onConnected();
    void onFailue(String msg);
}
