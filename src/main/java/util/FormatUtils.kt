package util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Sizes for people to read.
 */
object FormatUtils {

    /**
     * size in bytes as B, KB, MB, GB or TB (steps of 1024) with precision decimals, e.g.
     * (2, 1536.0) gives "1.50KB". A negative size gives "0B".
     */
    @JvmStatic
    fun formatByteMemorySize(precision: Int, size: Double): String {
        if (size < 0) return "0B"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = size
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return BigDecimal(value).setScale(precision, RoundingMode.HALF_UP).toPlainString() + units[unit]
    }
}
