package app.time

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Millisecond times as text.
 */
object DateFormatter {
    @JvmStatic
    fun format(millis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
}
