/*
 * Converts a Serializable to one line of Base64 and back; this is the string form that
 * PreferenceUtil and PreferenceStore keep.
 */
package app.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Turns a Serializable into a Base64 string for SharedPreferences and back.
 */
public final class SerialCodec {
    private SerialCodec() {
    }

    public static String encode(Serializable value) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream flushes its buffered data into bytes, so toByteArray must run only
        // after the try block ends.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        // NO_WRAP leaves out line breaks; decode must use the same flag.
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Null for a missing or unreadable value.
     */
    @SuppressWarnings("unchecked")
    public static <T> T decode(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        // Malformed Base64 raises IllegalArgumentException from Base64.decode, which the catch
        // below turns into null.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return (T) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException | IllegalArgumentException e) {
            return null;
        }
    }
}
