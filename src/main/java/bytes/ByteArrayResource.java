package bytes;

import androidx.annotation.NonNull;

import b7.k_2;

import g6.v_2;

/**
 * Holds a byte array as a resource with nothing to release.
 */
public class ByteArrayResource implements v_2<byte[]> {
    public final byte[] data;

    public ByteArrayResource(byte[] data) {
        this.data = k_2.d(data);
    }

    @NonNull
    @Override
    public byte[] get() {
        return data;
    }

    @Override
    public int b() {
        return data.length;
    }

    @NonNull
    @Override
    public Class<byte[]> c() {
        return byte[].class;
    }

    @Override
    public void recycle() {
    }
}
