/*
 * Reports a connection attempt's outcome: onConnected, or onFailue with a reason string.
 */
package com.lannoro.tools.communication.interfaces;

public interface IConnectEagvisCallback {
	void onConnected();
	void onFailue(String reason);
}
