/*
 * Carries a connection state change, posted on the event bus by the connect and disconnect
 * receivers.
 */
package com.lannoro.auto.mobile

class ConnectionEvent(val connected: Boolean) {
}
