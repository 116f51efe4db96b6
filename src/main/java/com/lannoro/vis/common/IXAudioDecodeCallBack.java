/*
 * XAudioDecode listener: PCM chunks, completion, and failure codes.
 */
package com.lannoro.vis.common;

public interface IXAudioDecodeCallBack {
    void onDecode(byte[] pcm);

    void onComplete();

    void onFail(int errorCode);
}
