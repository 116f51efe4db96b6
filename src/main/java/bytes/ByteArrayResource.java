/*
 * Wraps a byte array as a Glide Resource so that bytes can pass through Glide's resource pipeline.
 */
package bytes;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

public class ByteArrayResource implements Resource<byte[]> {
    public final byte[] data;

    public ByteArrayResource(byte[] data) {
        // checkNotNull throws on a null array, so get never returns null.
        this.data = Preconditions.checkNotNull(data);
    }

    @NonNull
    @Override
    public byte[] get() {
        return data;
    }

    @Override
    public int getSize() {
        // The size is the array length in bytes, which Glide uses for memory accounting.
        return data.length;
    }

    @NonNull
    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    /**
     * Nothing to free: the array stays referenced by the field and is left to the garbage
     * collector.
     */
    @Override
    public void recycle() {
    }
}
