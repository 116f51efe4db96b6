package com.lannoro.pi.ui.widgets.calendarview.adapter

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lannoro.pi.ui.widgets.calendarview.fragment.CalendarFragment

/**
 * Month pages of CalendarView, hosted by the dialog that shows the calendar; the list may grow
 * (CalendarView adds later months and calls notifyDataSetChanged).
 */
class CalendarFragmentAdapter(dialogFragment: DialogFragment, private val fragments: List<CalendarFragment>) :
    FragmentStateAdapter(dialogFragment) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
