package com.lannoro.pi.socket;

/**
 * 监听回调
 */
public interface OnProgressListener {
    /**
     * 当前读取到的位置
     * @param readIndex
     */
    void onProgress(long readIndex);
}
