/*
 * Finds an image's orientation or type by asking each ImageHeaderParser in the list in turn and
 * taking the first answer that is not the "unknown" value (-1 for orientation, UNKNOWN for type).
 * The image can come from a rewindable file descriptor, an InputStream or a ByteBuffer. Each
 * source gets a callback that hands the parser the data from its start and then rewinds the
 * source, so the next parser sees the same bytes. Streams without mark support are wrapped in a
 * RecyclableBufferedInputStream built with the ArrayPool and marked before parsing.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class a_2 {
    /**
     * 5242880 bytes is 5 * 1024 * 1024. It is the same value b and e pass to mark as a literal.
     */
    public static final int a = 5242880;

    /**
     * Orientation from a file descriptor. For each parser it rewinds the descriptor, opens a fresh
     * FileInputStream on it, reads through a pooled buffer, then closes the stream and rewinds
     * again.
     */
    @RequiresApi(21)
    public static int a(@NonNull List<ImageHeaderParser> list, @NonNull final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, @NonNull final ArrayPool byteArrayPool) throws IOException {
        return c(list, new f_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream poolBackedInputStream = null;
                try {
                    // A new stream per parser is needed because the previous parser's stream was
                    // closed in its finally block.
                    poolBackedInputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    int orientation = imageHeaderParser.getOrientation(poolBackedInputStream, byteArrayPool);
                    return orientation;
                } finally {
                    if (poolBackedInputStream != null) {
                        try {
                            // A failed close is swallowed so it cannot replace the parser's result
                            // or its exception.
                            poolBackedInputStream.close();
                        } catch (IOException e) {
                        }
                    }
                    // Rewind the descriptor so the next parser starts at the beginning
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * A null stream gives -1 without calling any parser.
     */
    public static int b(@NonNull List<ImageHeaderParser> list, @Nullable InputStream inputStream, @NonNull final ArrayPool byteArrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // A stream that already supports mark is used as is, and only other streams are wrapped,
        // so reset can rewind it.
        InputStream poolBackedInputStream = !inputStream.markSupported() ? new RecyclableBufferedInputStream(inputStream, byteArrayPool) : inputStream;
        // Reset returns to this point only if no parser reads past 5242880 bytes. Past that limit
        // the mark may be invalid and reset may throw IOException.
        poolBackedInputStream.mark(5242880);
        final InputStream inputStream2 = poolBackedInputStream;
        return c(list, new f_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    int orientation = imageHeaderParser.getOrientation(inputStream2, byteArrayPool);
                    return orientation;
                } finally {
                    // The reset runs in finally, so the next parser starts from the mark.
                    inputStream2.reset();
                }
            }
        });
    }

    /**
     * Returns the first result other than -1, and later parsers are not called. For results -1, 6,
     * the answer is 6. An empty list, or all -1, gives -1, and an IOException from any parser
     * stops the loop.
     */
    public static int c(@NonNull List<ImageHeaderParser> list, f_2 intParserCallback) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int parseOrientation = intParserCallback.a(list.get(i));
            if (parseOrientation != -1) {
                return parseOrientation;
            }
        }
        return -1;
    }

    /**
     * Works like a, but asks each parser for the image type. Note that getType here takes no
     * ArrayPool.
     */
    @NonNull
    @RequiresApi(21)
    public static ImageHeaderParser.ImageType d(@NonNull List<ImageHeaderParser> list, @NonNull final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, @NonNull final ArrayPool byteArrayPool) throws IOException {
        return g(list, new g_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream poolBackedInputStream = null;
                try {
                    poolBackedInputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    ImageHeaderParser.ImageType type = imageHeaderParser.getType(poolBackedInputStream);
                    return type;
                } finally {
                    if (poolBackedInputStream != null) {
                        try {
                            poolBackedInputStream.close();
                        } catch (IOException e) {
                        }
                    }
                    // Rewind the descriptor so the next parser starts at the beginning
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * A null stream gives UNKNOWN. Otherwise it marks and resets exactly as b does.
     */
    @NonNull
    public static ImageHeaderParser.ImageType e(@NonNull List<ImageHeaderParser> list, @Nullable final InputStream inputStream, @NonNull ArrayPool byteArrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        InputStream poolBackedInputStream = !inputStream.markSupported() ? new RecyclableBufferedInputStream(inputStream, byteArrayPool) : inputStream;
        poolBackedInputStream.mark(5242880);
        final InputStream inputStream2 = poolBackedInputStream;
        return g(list, new g_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    ImageHeaderParser.ImageType type = imageHeaderParser.getType(inputStream2);
                    return type;
                } finally {
                    inputStream2.reset();
                }
            }
        });
    }

    /**
     * Buffer variant. Only the buffer's position is saved and restored, so a parser's changes to
     * the limit or mark are not undone.
     */
    @NonNull
    public static ImageHeaderParser.ImageType f(@NonNull List<ImageHeaderParser> list, @Nullable final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // The same buffer goes to every parser, and its position is restored after each one so
        // every parser starts at the same place.
        return g(list, new g_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                int position = byteBuffer.position();
                try {
                    return imageHeaderParser.getType(byteBuffer);
                } finally {
                    byteBuffer.position(position);
                }
            }
        });
    }

    /**
     * Returns the first type other than UNKNOWN. An empty list, or UNKNOWN from every parser,
     * gives UNKNOWN.
     */
    @NonNull
    public static ImageHeaderParser.ImageType g(@NonNull List<ImageHeaderParser> list, g_2 imageTypeParserCallback) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType parseImageType = imageTypeParserCallback.a(list.get(i));
            if (parseImageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return parseImageType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Applies one parser to the source the callback captured. It returns -1 when that parser finds
     * no orientation.
     */
    public interface f_2 {
        int a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Applies one parser to the captured source. It returns UNKNOWN when that parser cannot tell
     * the type.
     */
    public interface g_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException;
    }
}
