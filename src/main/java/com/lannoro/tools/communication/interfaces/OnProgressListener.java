/*
 * Receives progress updates as a single long value.
 */
package com.lannoro.tools.communication.interfaces;

public interface OnProgressListener {
    void onProgress(long progress);
}
