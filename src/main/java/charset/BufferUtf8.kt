/*
 * Guesses whether an okio Buffer holds text by decoding up to 16 code points from a copy of its
 * first 64 bytes, leaving the buffer itself unread.
 */
package charset

import okio.Buffer
import java.io.EOFException

internal fun Buffer.isProbablyUtf8(): Boolean {
    try {
        val prefix = Buffer()
        val byteCount = size.coerceAtMost(64)
        copyTo(prefix, 0, byteCount)
        repeat(16) {
            if (prefix.exhausted()) {
                return true
            }
            val codePoint = prefix.readUtf8CodePoint()
            // Tabs and newlines pass; any other control character marks the data as binary.
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (_: EOFException) {
        return false
    }
}
