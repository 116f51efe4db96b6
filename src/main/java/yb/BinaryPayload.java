package yb;

/** A message payload made of raw bytes. */
public class BinaryPayload {
    private final byte[] bytes;

    public BinaryPayload(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
