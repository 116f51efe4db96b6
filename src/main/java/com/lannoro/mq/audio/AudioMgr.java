/*
 * Records microphone audio into AAC-in-MPEG-4 files through one shared MediaRecorder and reports
 * progress and results to one Callback. startRecord sets up the recorder and writes to a new
 * randomly named .m4a file under the app files directory in mq/voices. It also arms a 90-second
 * auto-stop timer and starts amplitude polling. stopRecord can be called by the caller or by that
 * timer; it finishes the file and reports its path and elapsed time. All recorder state lives in
 * this one singleton, so a new startRecord replaces the callback of any earlier one.
 */
package com.lannoro.mq.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class AudioMgr {
    /**
     * onRecording gets the latest max-amplitude sample, and only when it is above 1.
     */
    public interface Callback {
        void onRecording(int flag);

        void onCompleted(String path, long duration);

        void onError(Exception e);
    }

    private static AudioMgr mInstance = new AudioMgr();

    public static AudioMgr getInstance() {
        return mInstance;
    }

    /**
     * Makes stopRecord report at most once per recording, whether the timer or the caller stops
     * first; startRecord clears it.
     */
    private volatile boolean isStoped = false;


    /**
     * Holds the start time in milliseconds until stopRecord turns it into elapsed time. For
     * example, a start at 1000 and a stop at 6500 give 5500.
     */
    private long duration;
    private String tmpFile = null;
    private MediaRecorder mMediaRecorder;
    private Callback mCallback;

    private Timer timer ;


    private final Handler mHandler = new Handler();
    private final Runnable mUpdateMicStatusTimer = () -> syncAmplitude();

    private AudioMgr() {
        // no op
    }

    private void releaseRecorder() {
        if (timer != null) {
            timer.cancel();
        }
        if (mMediaRecorder != null) {
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    /**
     * Reschedules itself every 100 ms through the handler. The loop ends once the recorder field
     * is null, because no further post is made.
     */
    private synchronized void syncAmplitude() {
        if (mMediaRecorder != null) {
            int amplitude = mMediaRecorder.getMaxAmplitude();
            if (amplitude > 1 && mCallback != null) {
                mCallback.onRecording(amplitude);
            }
            mHandler.postDelayed(mUpdateMicStatusTimer, 100);
        }
    }

    public synchronized void  startRecord(Context context , Callback callback) {
        isStoped = false;
        mCallback = callback;

        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }
        try {
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            String fileName = UUID.randomUUID().toString() + ".m4a";
            String dirTmp = context.getFilesDir() + "/mq/voices/";
            File file = new File(dirTmp);
            if (!file.exists()) {
                file.mkdirs();
            }
            tmpFile = dirTmp + fileName;
            mMediaRecorder.setOutputFile(tmpFile);

             // The timer is scheduled before prepare, so each failure path goes through
             // releaseRecorder, which cancels it. 90*1000 is 90000 ms.
             timer  = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    stopRecord();
                }
            },90*1000);

            mMediaRecorder.prepare();
            duration = System.currentTimeMillis();
            mMediaRecorder.start();
            syncAmplitude();
        } catch (IllegalStateException e) {
            releaseRecorder();
            e.getMessage();
            AudioMgr.this.mCallback.onError(e);
            e.printStackTrace();
        } catch (IOException e) {
            releaseRecorder();
            e.getMessage();
            AudioMgr.this.mCallback.onError(e);
            e.printStackTrace();
        } catch (RuntimeException e) {
            releaseRecorder();
            AudioMgr.this.mCallback.onError(e);
            e.printStackTrace();
        } catch (Exception e) {
            releaseRecorder();
            AudioMgr.this.mCallback.onError(e);
            e.printStackTrace();
        }
    }

    /**
     * If stop() throws, the recorder is reset and released, the partial file is deleted and
     * onError is called instead of onCompleted; the finally nulls the recorder on every path.
     */
    public synchronized void stopRecord() {
        if (isStoped) {
            return;
        }
        isStoped = true;

        try {
            timer.cancel();
            this.mMediaRecorder.stop();
            this.mMediaRecorder.release();
            this.mMediaRecorder = null;
            mCallback.onCompleted(tmpFile, System.currentTimeMillis() - duration);
        } catch (RuntimeException e) {
            // A null recorder here leaves nothing to clean up, for example after a failed start or
            // when onCompleted threw after the release; the exception is then dropped without
            // onError.
            if (mMediaRecorder == null) {
                return;
            }
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
            File file = new File(tmpFile);
            if (file.exists()) {
                file.delete();
            }
            mCallback.onError(e);

            e.printStackTrace();
        } finally {
            mMediaRecorder = null;
        }
    }
}
