/*
 * A single no-argument hook used to signal that something has finished.
 */
package com.lannoro.common.media;

public interface MediaCallback {
	void finish();
}
