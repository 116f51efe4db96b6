/*
 * Builds one month's page: onCreateView reads the year and zero-based month from the arguments,
 * finds the grid, then fills it with a CalendarAdapter. The day list starts with zero-valued
 * placeholder cells, one for each weekday before the 1st, then has one entry per day of the month.
 * Taps go to the constructor listener or, on a re-created page, to the enclosing CalendarView's
 * date listener.
 */
package com.lannoro.pi.ui.widgets.calendarview.fragment

import adapter.CalendarAdapter
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import entity.CalendarDay
import com.lannoro.pi.R
import com.lannoro.pi.ui.widgets.calendarview.widget.CalendarView
import com.lannoro.pi.ui.widgets.calendarview.widget.WrapGridView
import java.util.Calendar

/**
 * One month page of CalendarView. The defaulted listener gives the no-argument constructor that the
 * fragment manager uses to re-create the page (rotation, process restore).
 */
class CalendarFragment(val onDateSelectCallBack: CalendarView.OnDateSelectListener? = null) : Fragment() {

    private lateinit var mView: View
    private lateinit var wgvCalendar: WrapGridView
    private var calendarAdapter: CalendarAdapter? = null
    /**
     * Zero-based, as Calendar.MONTH expects; both this and year stay 0 when the page has no
     * arguments.
     */
    private var month = 0
    private var year = 0

    companion object {

        const val YEAR = "year"
        const val MONTH = "month"

    }

    private fun getMonthMaxDay(): Int {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        // 避免当天日期超出目标月份天数时滚动到下一个月
        calendar.set(Calendar.DATE, 1)
        // Example: month 1 of a leap year gives 29.
        return calendar.getActualMaximum(Calendar.DATE)
    }

    private fun getMonthOneDayWeek(): Int {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DATE, 1)
        // Calendar.SUNDAY is 1, so this value minus one is the number of blank cells before the
        // 1st in a Sunday-first grid.
        return calendar.get(Calendar.DAY_OF_WEEK)

    }

    private fun initArguments() {
        arguments?.apply {
            year = getInt(YEAR)
            month = getInt(MONTH)
        }

    }

    private fun initData() {
        val dateArray = ArrayList<CalendarDay>()
        // Example: a month whose 1st is a Wednesday (DAY_OF_WEEK 4) gets three placeholders; one
        // starting on Sunday gets none.
        for (i in 0 until getMonthOneDayWeek() - 1) {
            dateArray.add(CalendarDay(0, 0, 0))
        }
        for (i in 0 until getMonthMaxDay()) {
            dateArray.add(CalendarDay(year, month, i + 1))
        }
        // A re-created page has no listener of its own: a tap goes to the CalendarView showing it.
        val listener = onDateSelectCallBack ?: CalendarView.OnDateSelectListener { y, m, d ->
            generateSequence(mView.parent) { it.parent }.filterIsInstance<CalendarView>().firstOrNull()?.onDateSelectCallBack?.onDateSelected(y, m, d)
        }
        calendarAdapter =
            CalendarAdapter(dateArray, context).also { it.setOnDateSelectCallBack(listener) }
        wgvCalendar.adapter = calendarAdapter
    }

    private fun initView() {
        wgvCalendar = mView.findViewById(R.id.wgvCalendar)
        wgvCalendar.selector = ColorDrawable(Color.TRANSPARENT)

    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the layout_ attributes on the layout's root are not
        // applied.
        mView = inflater.inflate(R.layout.fragment_calendar, null)
        // Order matters: year, month and the grid must be ready before initData builds the list
        // and sets the grid adapter.
        initArguments()
        initView()
        initData()
        return mView
    }

    fun refreshData() {
        // Does nothing until onCreateView has built the adapter.
        calendarAdapter?.notifyDataSetChanged()
    }

}
