/*
 * Gives Glide a rewinder for ByteBuffer data, so each consumer that asks for the buffer reads it
 * from its first byte; Factory is how Glide builds one per buffer.
 */
package bytes;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferWrapper implements DataRewinder<ByteBuffer> {
    public final ByteBuffer buffer;

    public ByteBufferWrapper(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * Holds no resources of its own to release.
     */
    @Override
    public void cleanup() {
    }

    /**
     * Returns the same buffer with only its position reset to 0, leaving limit and mark unchanged.
     * The cast binds the call to Buffer.position, which avoids a NoSuchMethodError when code built
     * on newer JDKs, where ByteBuffer overrides position, runs on older runtimes.
     */
    @NonNull
    @Override
    public ByteBuffer rewindAndGet() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    /**
     * Used by Glide for ByteBuffer data; build wraps the given buffer by reference.
     */
    public static class Factory implements DataRewinder.Factory<ByteBuffer> {
        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @NonNull
        @Override
        public DataRewinder<ByteBuffer> build(ByteBuffer data) {
            return new ByteBufferWrapper(data);
        }
    }
}
