package com.lannoro.vis.utils;

/**
 * Byte helpers of the socket protocol.
 */
public class SocketUtils {
    /** The first len1 bytes of b1 followed by the first len2 bytes of b2. */
    public static byte[] byteMerger(byte[] b1, int len1, byte[] b2, int len2) {
        byte[] merged = new byte[len1 + len2];
        System.arraycopy(b1, 0, merged, 0, len1);
        System.arraycopy(b2, 0, merged, len1, len2);
        return merged;
    }
}
