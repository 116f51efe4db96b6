package ioutils

import java.io.Closeable
import java.io.IOException

/**
 * Closing without throwing.
 */
object CloseUtils {
    /**
     * Null is skipped; an IOException while closing is printed, not thrown.
     */
    fun close(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
