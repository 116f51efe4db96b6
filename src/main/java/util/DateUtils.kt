package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date text in a SimpleDateFormat pattern, in the device's time zone.
 */
object DateUtils {
    fun formatMillis(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    fun formatDate(date: Date, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}
