/*
 * Date helpers that compare epoch-millisecond values by calendar day, via their yyyyMMdd
 * formatting, find which group of dates holds a given day, and format lists of dates to strings.
 */
package app.dates

import app.time.DateFormatter
import java.util.Calendar

fun List<Long>.containsDate(date: Long) : Boolean {
    forEach { if( DateFormatter.format(it,"yyyyMMdd") == DateFormatter.format(date,"yyyyMMdd") ){return true } }
    return false
}
fun List<List<Long>>.indexOfDate( date : Long? ) : Int{
    var value = date
    // Zero stands for the current moment, so the search uses today.
    if( date == 0L ){ value = Calendar.getInstance().timeInMillis }
    if( this.isEmpty() || value == null){ return -1; }
    val size = this.size

    var index = 0

    if( size > 0 ){
        do{
            val group = this[index]
            if( group.containsDate(value) ){ return index; }
            index++
        }while( index < size )
    }

    return 0;

}
fun List<Long>.formatDates( format: String = "yyyy-MM-dd" ) : List<String>{
    val list = arrayListOf<String>()
    this.forEach { list += DateFormatter.format(it, format) }
    return list;
}
