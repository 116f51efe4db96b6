/*
 * Each cell binds one CalendarDay from the list, and cells whose day is 0 are blank padding that
 * take no taps. A tap stores the day in a field shared by all adapter instances, redraws this page
 * and calls the listener if one is set. Today is found by comparing with CalendarView's
 * current-date fields, which use the same month numbering as the stored days.
 */
package adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.lannoro.pi.databinding.ItemCalendarBinding
import com.lannoro.pi.ui.widgets.calendarview.widget.CalendarView
import entity.CalendarDay

/**
 * Day cells of one month page of CalendarView. Today is drawn bold, the tapped day highlighted;
 * a tap reports year, month (1-12) and day to the listener.
 */
class CalendarAdapter(private val days: List<CalendarDay>, private val context: Context?) : BaseAdapter() {

    /**
     * The listener is optional; a tap with no listener set still moves the highlight.
     */
    private var onDateSelectCallBack: CalendarView.OnDateSelectListener? = null

    fun setOnDateSelectCallBack(listener: CalendarView.OnDateSelectListener) {
        onDateSelectCallBack = listener
    }

    override fun getCount(): Int = days.size

    override fun getItem(position: Int): Any = days[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Views are recycled through convertView, so each branch below resets text, bold,
        // background and click listener rather than relying on defaults.
        val binding = if (convertView == null) {
            ItemCalendarBinding.inflate(LayoutInflater.from(context ?: parent.context), parent, false)
        } else {
            ItemCalendarBinding.bind(convertView)
        }
        val item = days[position]
        if (item.day == 0) {
            binding.tvDate.text = ""
            binding.tvDate.paint.isFakeBoldText = false
            binding.flItemContainer.setBackgroundColor(Color.TRANSPARENT)
            // Clearing the listener keeps a recycled blank cell from reporting the day it showed
            // before.
            binding.root.setOnClickListener(null)
            return binding.root
        }
        binding.tvDate.text = item.day.toString()
        val isToday = item.year == CalendarView.currentYear && item.month == CalendarView.currentMonth &&
                item.day == CalendarView.currentDay
        binding.tvDate.paint.isFakeBoldText = isToday
        binding.tvDate.setTextColor(if (item == selected) Color.WHITE else Color.BLACK)
        binding.flItemContainer.setBackgroundColor(if (item == selected) Color.parseColor("#FF24AD9D") else Color.TRANSPARENT)
        binding.root.setOnClickListener {
            selected = item
            notifyDataSetChanged()
            // Stored months count from 0, so a day stored with month 0 is reported as month 1.
            onDateSelectCallBack?.onDateSelected(item.year, item.month + 1, item.day)
        }
        return binding.root
    }

    companion object {
        /** The day last tapped on any page, so only one day shows as chosen. */
        private var selected: CalendarDay? = null
    }
}
