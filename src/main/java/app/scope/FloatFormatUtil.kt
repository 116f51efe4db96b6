/*
 * Formats a Float with a fixed number of decimal places.
 */
package app.scope

import java.text.DecimalFormat

//保留小数位数为 count count=2 这时返回的就是0.00 这样的格式
fun Float.formatFloat(count: Int): String {
    // A count of 2 builds "0.00", so 3.14159f gives "3.14". A count of zero or below builds "0",
    // with no decimals.
    val pattern = StringBuffer(if (count > 0) "0." else "0")
    repeat(count) {
        pattern.append("0")
    }
    val df = DecimalFormat(pattern.toString())
    return df.format(this).toString()
}
