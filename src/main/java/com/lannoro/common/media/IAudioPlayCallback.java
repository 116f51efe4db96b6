/*
 * Playback lifecycle notifications from an audio player, plus a duration query.
 */
package com.lannoro.common.media;

public interface IAudioPlayCallback {
	void started();

	void stopped();

	void paused();

	void resumed();

	void seeked();

	void finished();

	int getDuration();
}
