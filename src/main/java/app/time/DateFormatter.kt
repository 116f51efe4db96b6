package app.time

import util.DateUtils

/**
 * Millisecond times as text.
 */
object DateFormatter {
    @JvmStatic
    fun format(millis: Long, pattern: String): String = DateUtils.formatMillis(millis, pattern)
}
