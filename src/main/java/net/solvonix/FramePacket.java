/*
 * Frames a byte array for the socket by prefixing its length as four little-endian bytes.
 */
package net.solvonix;

import java.nio.ByteBuffer;

/**
 * 在数据前加上 4 字节小端长度头
 */
public class FramePacket {
    public byte[] data;
    public FramePacket(byte[] data) {
        this.data = data;
    }
    public static byte[] toLittleEndian(int i) {
        return new byte[] {
                (byte)(i),
                (byte)(i >> 8),
                (byte)(i >> 16),
                (byte)(i >> 24) };
    }

    public byte[] encode() {
        if (data == null || data.length == 0) {
            return null;
        }
        // For 300 bytes of data the header is 2C 01 00 00 and the frame is 304 bytes; null or
        // empty data yields null instead of a frame.
        ByteBuffer buffer = ByteBuffer.allocate(4 + data.length);
        buffer.put(toLittleEndian(data.length));
        buffer.put(data);
        return buffer.array();
    }
}
