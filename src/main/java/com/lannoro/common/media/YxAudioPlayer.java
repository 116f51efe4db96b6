/*
 * Plays one audio file through MediaPlayer and keeps a counted position while in silent mode. The
 * constructor prepares the player synchronously. play, pausePlay, resumePlay and seekTo each
 * branch on mKeepSilence: they either drive the real player or a 500 ms Timer that advances
 * mCurrentPosition. setKeepSilence hands the position across: muting copies the player's position
 * into mCurrentPosition, and unmuting seeks the player back to it, after which onSeekComplete
 * restarts playback unless paused. stopPlay must be the last call, since it cancels the timer,
 * releases the player and nulls the field.
 */
package com.lannoro.common.media;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class YxAudioPlayer implements IAudioPlayer, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener {

	private static final String TAG = "TAG." + "eaxin" + "." + YxAudioPlayer.class.getSimpleName();
	private IAudioPlayCallback audioPlayCallback;

	private boolean mPaused;
	private boolean isPrepared;
	private boolean isOpenTimer;
	private long mCurrentPosition;
	private MediaPlayer mediaPlayer;
	/**
	 * Volatile because getPlayingPosition and getSilenceState read it without a lock, while
	 * setKeepSilence writes it under the instance lock.
	 */
	private volatile boolean mKeepSilence;
	/**
	 * Created by the first timerStart and kept until stopPlay; timerStop only clears isOpenTimer,
	 * so the task keeps ticking but does nothing.
	 */
	private Timer timer = null;


	public YxAudioPlayer(String path, IAudioPlayCallback mAudioPlayerCallback) {
		this.audioPlayCallback = mAudioPlayerCallback;

		mPaused = false;
		isPrepared = false;
		isOpenTimer = false;
		mCurrentPosition = 0;

		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.reset();
		try {
			mediaPlayer.setDataSource(path);
			// prepare() blocks until the file is ready; a bad path or unreadable file is only
			// printed, which leaves the player unprepared.
			mediaPlayer.prepare();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		isPrepared = true;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		audioPlayCallback.finished();
		timerStop();
	}

	/**
	 * While muted, the playing position is advanced by a timer instead of the player.
	 */
	private void timerStart() {
		isOpenTimer = true;
		// A later timerStart only reopens the flag; the existing task and the duration it captured
		// are reused.
		if (timer == null) {
			timer = new Timer();
			final int duration = mediaPlayer.getDuration();
			timer.scheduleAtFixedRate(new TimerTask() {
				@Override
				public void run() {
					synchronized (YxAudioPlayer.this) {
						if (isOpenTimer) {
							// Worked example: with a duration of 1200 ms, the ticks give 500, then
							// 1000, then 1500, which is clamped to 1200, stops counting and
							// reports finished once.
							mCurrentPosition += 500;
							if (mCurrentPosition >= duration) {
								timerStop();
								mCurrentPosition = duration;
								if (mediaPlayer != null) {
									mediaPlayer.seekTo((int) mCurrentPosition + 1000);
									mediaPlayer.pause();
								}
								// Called back on the main thread, as onCompletion is.
								if (audioPlayCallback != null) {
									new Handler(Looper.getMainLooper()).post(new Runnable() {
										@Override
										public void run() {
											audioPlayCallback.finished();
										}
									});
								}
							}
						}
					}
				}
			}, new Date(System.currentTimeMillis()), 500);
		}
	}

	private void timerStop() {
		isOpenTimer = false;
	}

	@Override
	public int getDuration() {
		return mediaPlayer.getDuration();
	}

	@Override
	public void play() {
		try {
			if (mKeepSilence) {
				// In silent mode the player stays paused and only the timer moves the position.
				timerStart();
			} else {
				mediaPlayer.start();
			}
			if (audioPlayCallback != null) {
				audioPlayCallback.started();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void seekTo(long position) {
		if (mKeepSilence) {
			// A silent seek only moves mCurrentPosition; the timer is reopened unless the user
			// paused, so a paused position stays still.
			if (!mPaused) {
				timerStart();
			}
		} else {
			synchronized (mediaPlayer) {
				mediaPlayer.seekTo((int) position);
			}
		}
		// Locked on this so that a timer tick's read-and-add cannot interleave with this write.
		synchronized (this) {
			mCurrentPosition = position;
		}
	}

	@Override
	public void pausePlay() {
		mPaused = true;
		if (mediaPlayer.isPlaying()) {
			synchronized (mediaPlayer) {
				mediaPlayer.pause();
			}
		}
		// Pausing only closes the flag; the timer object survives so that resumePlay can reopen
		// it.
		if (timer != null) {
			timerStop();
		}
		if (audioPlayCallback != null) {
			audioPlayCallback.paused();
		}
	}

	@Override
	public long getPlayingPosition() {
		if (mKeepSilence) {
			// In silent mode the position comes from the timer count, not the player, so it moves
			// in 500 ms steps.
			return (int) mCurrentPosition;
		} else {
			// Before preparation or after stopPlay the position reads as 0.
			if (mediaPlayer == null || !isPrepared) {
				return 0;
			} else {
				return mediaPlayer.getCurrentPosition();
			}
		}
	}

	@Override
	public void stopPlay() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (mediaPlayer != null) {
			synchronized (mediaPlayer) {
				mediaPlayer.stop();
				mediaPlayer.release();
			}
			mediaPlayer = null;
		}
	}

	@Override
	public synchronized void resumePlay() {
		if (mKeepSilence) {
			timerStart();
		} else {
			if (!mediaPlayer.isPlaying()) {
				mediaPlayer.start();
			}
		}
		mPaused = false;
		if (audioPlayCallback != null) {
			audioPlayCallback.resumed();
		}
	}

	@Override
	public boolean getSilenceState() {
		return mKeepSilence;
	}

	@Override
	public synchronized void setKeepSilence(boolean bSilence) {
		if (bSilence) {
			if (mediaPlayer != null) {
				// Muting while playing pauses the real player, takes over its position and lets
				// the timer count on from there.
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.pause();
					mCurrentPosition = mediaPlayer.getCurrentPosition();
					timerStart();
				} else if (!mKeepSilence) {
					mCurrentPosition = mediaPlayer.getCurrentPosition();
				}
			}
		} else {
			timerStop();
			// The seek listener is registered only here, so onSeekComplete's restart applies only
			// after the first unmute; from then on any completed seek resumes playback unless
			// paused.
			mediaPlayer.setOnSeekCompleteListener(this);
			mediaPlayer.seekTo((int) mCurrentPosition);
		}
		mKeepSilence = bSilence;

	}

	@Override
	public void onSeekComplete(MediaPlayer mp) {
		// mPaused stops an unmute made during a pause from starting playback.
		if (!mPaused) {
			mediaPlayer.start();
		}
	}

}
