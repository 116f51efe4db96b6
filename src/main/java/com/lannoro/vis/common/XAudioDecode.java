/*
 * Decodes one file's audio to PCM with MediaExtractor and MediaCodec. Configure it with the
 * chained setters, then call startAsync to mark it decoding and run an AudioDecodeRunnable.
 * initMediaDecodec must succeed before decodeAudioToPCM is called. Each decodeAudioToPCM call
 * feeds at most one sample and drains at most one output buffer. It releases everything as soon as
 * decodeState is no longer decoding.
 */
package com.lannoro.vis.common;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

import unnamed.AudioDecodeRunnable;

/**
 * Decodes the first audio track of a file to PCM on its own thread and hands each chunk to the
 * listener. Decode state: 0 ready, 1 decoding, 2 end of stream, 255 stopped, other values errors.
 */
public class XAudioDecode {
    public static final int STATE_READY = 0;
    public static final int STATE_DECODING = 1;
    public static final int STATE_END = 2;
    public static final int STATE_STOPPED = 255;
    public static final int STATE_ERROR = 3;

    /** Start position in milliseconds, -1 for the beginning. */
    public long mDecodeTime = -1;
    /** Length of the audio in milliseconds, known after initMediaDecodec. */
    public long mAudioTime = Long.MAX_VALUE;

    private String audioPath;
    private IXAudioDecodeCallBack listener;
    /**
     * volatile because stop() may run on another thread while the decode thread reads it.
     */
    private volatile int decodeState = STATE_READY;
    private MediaExtractor extractor;
    private MediaCodec decoder;
    private boolean inputDone = false;

    public static XAudioDecode newInstance() {
        return new XAudioDecode();
    }

    public XAudioDecode setAudioPath(String audioPath) {
        this.audioPath = audioPath;
        return this;
    }

    public XAudioDecode seekTo(int timeMs) {
        this.mDecodeTime = timeMs;
        return this;
    }

    public XAudioDecode setDecodeLiListener(IXAudioDecodeCallBack listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The state is set before the thread starts; otherwise the first decode step would see
     * STATE_READY and release at once.
     */
    public XAudioDecode startAsync() {
        decodeState = STATE_DECODING;
        new Thread(new AudioDecodeRunnable(this)).start();
        return this;
    }

    /**
     * Releases nothing itself; the next decodeAudioToPCM call sees the state and releases.
     */
    public void stop() {
        decodeState = STATE_STOPPED;
    }

    public int getDecodeState() {
        return decodeState;
    }

    /** Opens the file and the decoder of its first audio track; false when that fails. */
    public boolean initMediaDecodec() {
        try {
            extractor = new MediaExtractor();
            extractor.setDataSource(audioPath);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio")) {
                    extractor.selectTrack(i);
                    if (format.containsKey(MediaFormat.KEY_DURATION)) {
                        // KEY_DURATION is in microseconds, so 180000000 becomes 180000 ms.
                        mAudioTime = format.getLong(MediaFormat.KEY_DURATION) / 1000;
                    }
                    // A start of 0, -1, or past the end skips the seek. seekTo takes microseconds
                    // and lands on the sync sample at or before that point, so 5000 ms seeks near
                    // 5000000 µs and decoding may begin slightly early.
                    if (mDecodeTime > 0 && mDecodeTime < mAudioTime) {
                        extractor.seekTo(mDecodeTime * 1000, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                    }
                    decoder = MediaCodec.createDecoderByType(mime);
                    decoder.configure(format, null, null, 0);
                    decoder.start();
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on exceptions and also when no track has an audio MIME type, so a file without
        // audio returns false.
        release();
        return false;
    }

    /** One decode step: feeds one sample and passes out whatever PCM is ready. */
    public void decodeAudioToPCM() {
        if (decodeState != STATE_DECODING) {
            release();
            return;
        }
        try {
            if (!inputDone) {
                // Waits up to 10 ms for a free input buffer; a negative index just skips feeding
                // this step.
                int inIndex = decoder.dequeueInputBuffer(10000);
                if (inIndex >= 0) {
                    ByteBuffer in = decoder.getInputBuffer(inIndex);
                    int size = extractor.readSampleData(in, 0);
                    // A negative size means no samples remain; an empty buffer flagged
                    // end-of-stream makes the codec flush.
                    if (size < 0) {
                        decoder.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputDone = true;
                    } else {
                        decoder.queueInputBuffer(inIndex, 0, size, extractor.getSampleTime(), 0);
                        extractor.advance();
                    }
                }
            }
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int outIndex = decoder.dequeueOutputBuffer(info, 10000);
            if (outIndex >= 0) {
                ByteBuffer out = decoder.getOutputBuffer(outIndex);
                // The bytes are copied out before releaseOutputBuffer, since the codec reuses that
                // buffer afterwards.
                byte[] pcm = new byte[info.size];
                out.position(info.offset);
                out.get(pcm, 0, info.size);
                decoder.releaseOutputBuffer(outIndex, false);
                if (listener != null) {
                    listener.onDecode(pcm);
                }
                // The final buffer's PCM is still delivered before the state moves to STATE_END.
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    decodeState = STATE_END;
                    release();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            decodeState = STATE_ERROR;
            release();
        }
    }

    public void callBackComplete() {
        if (listener != null) {
            listener.onComplete();
        }
    }

    public void callBackError(int errorCode) {
        if (listener != null) {
            listener.onFail(errorCode);
        }
    }

    /**
     * Both references are nulled, so a second call does nothing; codec stop errors are swallowed
     * so the extractor still gets released.
     */
    private void release() {
        try {
            if (decoder != null) {
                decoder.stop();
                decoder.release();
            }
        } catch (Exception ignored) {
        }
        decoder = null;
        if (extractor != null) {
            extractor.release();
            extractor = null;
        }
    }
}
