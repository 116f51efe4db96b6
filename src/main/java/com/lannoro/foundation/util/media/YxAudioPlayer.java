/*
 * Plays one audio file through a MediaPlayer, or in silent mode plays nothing and lets a Timer
 * advance mCurrentPosition by 500 ms every 500 ms until it reaches the track duration. play,
 * resumePlay and seekTo drive the timer when mKeepSilence is set and the player otherwise, and
 * report through IAudioPlayCallback. setKeepSilence carries the position across a mode switch:
 * entering silence copies the player position into mCurrentPosition, and leaving it seeks the
 * player there so that onSeekComplete can restart it unless paused. stopPlay cancels the timer and
 * releases the player, leaving mediaPlayer null.
 */
package com.lannoro.foundation.util.media;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 音频播放 - 支持进度回调
 */
public class YxAudioPlayer implements IAudioPlayer, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnSeekCompleteListener {
    //是否暂停，与操作是否暂停无关，只是表示当前播放器属于暂停状态
    private boolean mPaused;
    //是否静音模式  如果是静音模式 用定时器来跟 没有声音来播放
    private volatile boolean mKeepSilence;
    //播放器
    private volatile MediaPlayer mediaPlayer;
    //播放器准备好的标记
    private boolean isPrepared;
    //定时器是否打开的标记
    private volatile boolean isOpenTimer;
    //记录播放位置
    private volatile long mCurrentPosition;
    //播放回调
    private IAudioPlayCallback audioPlayCallback;
    // 日志TAG
    private static final String TAG = "TAG.eaxin.YxAudioPlayer";
    //定时器
    private Timer timer = null;

    /**
     * AudioPlayer
     *
     * @param filePath         播放音频文件路径
     * @param audioPlayCallback 音频播放回调
     */
    public YxAudioPlayer(String filePath, IAudioPlayCallback audioPlayCallback) {
        this.audioPlayCallback = audioPlayCallback;
        mPaused = false;
        isPrepared = false;
        isOpenTimer = false;
        mCurrentPosition = 0;

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnPreparedListener(this);
        // reset puts the player in the idle state, the state setDataSource requires.
        mediaPlayer.reset();

        try {
            mediaPlayer.setDataSource(filePath);
            // prepare blocks until the file is ready; a failure is only printed, so the object
            // still exists with a player that cannot start.
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //开启定时器
    private void timerStart() {
        //开启定时器
        isOpenTimer = true;
        // The timer is created once and then reused: later calls only set isOpenTimer again, so
        // the same task resumes ticking from mCurrentPosition, and duration stays the value read
        // on the first call.
        if (timer == null) {
            timer = new Timer();
            //获取总时长
            final int duration = mediaPlayer.getDuration();
            //启动定时器
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // Locks the same monitor as the synchronized methods, so a tick never
                    // interleaves with seekTo, setKeepSilence, resumePlay or stopPlay.
                    synchronized (YxAudioPlayer.this) {
                        //如果定时器处于打开状态
                        if (isOpenTimer) {
                            //每次+500
                            mCurrentPosition += 500;
                            //如果当前时长大于对应时长时
                            if (mCurrentPosition >= duration) {
                                //关闭定时器
                                timerStop();
                                //修改当前时长
                                mCurrentPosition = duration;
                                if (mediaPlayer != null) {
                                    // Leaves the real player parked past the clamped end and
                                    // paused, so it makes no sound when silent mode ends.
                                    mediaPlayer.seekTo((int) mCurrentPosition + 1000);
                                    //暂停播放器
                                    mediaPlayer.pause();
                                }
                                //播放完成（与 onCompletion 一样在主线程回调）
                                if (null != audioPlayCallback) {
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

    //关闭定时器
    private void timerStop() {
        // Only clears the flag: the Timer thread keeps firing, and its ticks do nothing until
        // timerStart sets the flag again.
        isOpenTimer = false;
    }


    //播放时长
    @Override
    public int getDuration() {
        // Reads the player directly, so it must not be called after stopPlay has nulled
        // mediaPlayer.
        return mediaPlayer.getDuration();
    }

    /**
     * 获取当前播放位置
     */
    @Override
    public long getPlayingPosition() {
        //如果是静默状态
        if (mKeepSilence) {
            // In silent mode the timer-driven counter is the position, not the paused player's.
            return (int) mCurrentPosition;
        } else {  //如果不是静默状态
            if (mediaPlayer != null) {
                // Reports 0 until onPrepared has set isPrepared.
                if (isPrepared) {
                    return mediaPlayer.getCurrentPosition();
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        }
    }

    @Override
    public boolean getSilenceState() {
        return mKeepSilence;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        //播放完成
        audioPlayCallback.finished();
        // Also clears the timer flag, so a silent tick cannot report finished a second time.
        timerStop();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        isPrepared = true;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        // Only fires after setKeepSilence(false) registered this listener; leaving silent mode
        // while paused moves the player without starting it.
        if (!mPaused) {
            mediaPlayer.start();
        }
    }

    /**
     * 暂停播放
     */
    @Override
    public void pausePlay() {
        // Set first so that a seek completing later does not restart the player.
        mPaused = true;

        if (mediaPlayer.isPlaying()) {
            // Same lock that seekTo and stopPlay take on the player.
            synchronized (mediaPlayer) {
                mediaPlayer.pause();
            }
        }

        //关闭定时器
        if (timer != null) {
            timerStop();
        }

        //通知播放控制回调，播放暂停
        if (null != audioPlayCallback) audioPlayCallback.paused();
    }

    /**
     * 开始播放
     */
    @Override
    public void play() {
        try {
            // In silent mode started is still reported, although no sound plays.
            if (mKeepSilence) {
                //静默播放
                timerStart();

            } else {
                //正常播放
                mediaPlayer.start();
            }

            //回调播放开始
            if (null != audioPlayCallback) audioPlayCallback.started();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 恢复播放
     */
    @Override
    public synchronized void resumePlay() {
        if (mKeepSilence) {
            //静默播放
            timerStart();
        } else {
            // Starting only when not already playing keeps a repeated resume from affecting
            // playback.
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }

        }
        //非暂停
        mPaused = false;

        //通知播放控制回调，播放重新开始
        if (null != audioPlayCallback) audioPlayCallback.resumed();
    }

    /**
     * 跳转进度
     */
    @Override
    public synchronized void seekTo(long pos) {
        if (mKeepSilence) {
            //执行静默播放
            if (!mPaused) {
                // A silent seek while paused only stores the new position; while running it makes
                // sure ticking is on, and the next tick counts from pos.
                timerStart();
            }
        } else {
            synchronized (mediaPlayer) {
                mediaPlayer.seekTo((int) pos);
            }

        }

        //重新记录播放位置
        mCurrentPosition = pos;
    }

    /**
     * 是否静音播放
     */
    @Override
    public synchronized void setKeepSilence(boolean silence) {
        // Example: playing at 12000 ms and switching to silence pauses the player, stores 12000
        // and starts ticking; switching back later seeks the player to the counted position.
        if (silence) {
            //在打开静默播放之前记录当前的播放位置
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {

                //开启第一次静默播放，暂停媒体播放器
                mediaPlayer.pause();
                //获取播放位置
                mCurrentPosition = mediaPlayer.getCurrentPosition();

                //开始静默播放
                timerStart();

            } else if (!mKeepSilence && mediaPlayer != null && isPrepared) {
                //暂停状态下记录当前的播放位置
                mCurrentPosition = mediaPlayer.getCurrentPosition();
            }
        } else {
            //关闭静默播放定时器
            timerStop();
            //跳转到指定位置
            mediaPlayer.setOnSeekCompleteListener(this);
            // The seek is asynchronous; playback restarts in onSeekComplete, not here.
            mediaPlayer.seekTo((int) mCurrentPosition);
        }
        //是否静默标记
        mKeepSilence = silence;
    }

    /**
     * 停止播放
     */
    @Override
    public synchronized void stopPlay() {
        //关闭定时器
        if (timer != null) {
            timer.cancel();
            // Nulling the timer lets a later timerStart build a new Timer and read the duration
            // again.
            timer = null;
        }
        //关闭播放器释放资源
        if (mediaPlayer != null) {
            synchronized (mediaPlayer) {
                try {
                    // stop throws IllegalStateException in states that cannot stop, such as after
                    // a failed prepare; catching it lets release still run.
                    mediaPlayer.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                mediaPlayer.release();
            }
            // Later calls that use the player without a null check need a new instance.
            mediaPlayer = null;
        }
    }
}
