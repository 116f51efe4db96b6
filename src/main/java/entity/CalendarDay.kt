package entity

/**
 * One cell of the month grid: month is zero-based as in java.util.Calendar; (0, 0, 0) is an empty
 * cell before the first day of the month.
 */
data class CalendarDay(val year: Int, val month: Int, val day: Int)
