/*
 * Shows months as ViewPager2 pages of CalendarFragment. The constructor builds monthSpan past
 * months, the current month and five more, then starts on the current month. The fragments list
 * and currentPosition stay in step. Paging updates currentPosition, reports the shown year and
 * 1-based month, refreshes that page, appends a month near the end and resizes the pager to the
 * page's height. Date taps on any page are forwarded to onDateSelectCallBack as it is at tap time,
 * so that listener can be set after the pages are built.
 */
package com.lannoro.pi.ui.widgets.calendarview.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.ui.widgets.calendarview.adapter.CalendarFragmentAdapter
import com.lannoro.pi.ui.widgets.calendarview.fragment.CalendarFragment
import toast.ToastUtil as ToastUtils
import java.util.Calendar

class CalendarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private lateinit var viewPager: ViewPager2
    private var adapter: CalendarFragmentAdapter? = null


    companion object {
        /**
         * Today's year, zero-based month and day, set on each initFragments call and shared by
         * every CalendarView instance.
         */
        var currentYear = 0
        var currentMonth = 0
        var currentDay = 0
    }

    var onPageChangedCallBack: OnPageChangedListener? = null
        set(value) {
            // Assigning a listener reports the real current month at once, 1-based, whichever page
            // is shown.
            val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)

            field = value
            field?.onPageChanged(currentYear, currentMonth + 1)
        }


    var onDateSelectCallBack: OnDateSelectListener? = null


    /**
     * Index into fragments of the shown page; initFragments puts it on the current month.
     */
    private var currentPosition = 0

    private val fragments = ArrayList<CalendarFragment>()


    /**
     * Number of pages created before the current month.
     */
    private val monthSpan = 200


    init {
        inflate(context, R.layout.view_calendar, this)
        initViewPager()
        initFragments()
        registerPageListener()
    }


    private fun addNextMonths() {

        // Continues from the last page's arguments, wrapping month 11 to month 0 of the next year;
        // nothing is added if that page has no arguments.
        fragments[fragments.size - 1].arguments?.apply {
            var year = getInt(CalendarFragment.YEAR)
            var month = getInt(CalendarFragment.MONTH)

            (month + 1..month + 1).forEach {
                if (it > 11) {
                    month = it - 12
                    year += 1
                } else {
                    month = it
                }

                val calendarFragment = CalendarFragment(object : OnDateSelectListener {
                    override fun onDateSelected(year: Int, month: Int, day: Int) {
                        onDateSelectCallBack?.onDateSelected(year, month, day)
                    }
                }).apply {
                    Bundle().apply {
                        putInt(CalendarFragment.YEAR, year)
                        putInt(CalendarFragment.MONTH, month)
                    }.also {
                        arguments = it
                    }
                }
                fragments.add(calendarFragment)
            }
            adapter?.notifyDataSetChanged()
        }
    }


    fun toPreviousMonth() {
        // Position 0 is the oldest page built, so a toast is shown instead of moving.
        if (currentPosition == 0) {
            ToastUtils.showToast(App.context.getString(R.string.current_month), 0)
        } else {
            viewPager.setCurrentItem(--currentPosition, false)
        }
    }

    fun toNextMonth() {
        viewPager.setCurrentItem(++currentPosition, false)

    }

    private fun initFragments() {
        fragments.clear()

        var currentYear = Calendar.getInstance().get(Calendar.YEAR)
        var currentMonth = Calendar.getInstance().get(Calendar.MONTH)
        val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        Companion.currentYear = currentYear
        Companion.currentMonth = currentMonth
        Companion.currentDay = currentDay


        /**
         * 添加[monthSpan]个月前的日历
         */

        (currentMonth - monthSpan until currentMonth).forEach {
            val year: Int
            val month: Int

            // Example, with currentMonth 3: the first it is -197, giving month 7 (-197 mod 12)
            // seventeen years back (floorDiv -17); it = -1 gives month 11 of last year.
            if (it < 0) {
                // 负的月份偏移可能跨越多年，按整年向前折算
                month = it.mod(12)
                year = currentYear + it.floorDiv(12)
            } else {
                // Values 0 until currentMonth are the earlier months of this year.
                month = it
                year = currentYear
            }

            val calendarFragment = CalendarFragment(object : OnDateSelectListener {
                override fun onDateSelected(year: Int, month: Int, day: Int) {
                    onDateSelectCallBack?.onDateSelected(year, month, day)
                }
            }).apply {
                Bundle().apply {
                    putInt(CalendarFragment.YEAR, year)
                    putInt(CalendarFragment.MONTH, month)
                }.also {
                    arguments = it
                }
            }
            fragments.add(calendarFragment)
        }

        /**
         * 未来半年的日历
         */

        (currentMonth..currentMonth + 5).forEach {
            val year: Int
            val month: Int
            // Six pages, the current month first; it is at most 16, so a single year of rollover
            // is enough.
            if (it > 11) {
                month = it - 12
                year = currentYear + 1
            } else {
                month = it
                year = currentYear
            }

            val calendarFragment = CalendarFragment(object : OnDateSelectListener {
                override fun onDateSelected(year: Int, month: Int, day: Int) {
                    onDateSelectCallBack?.onDateSelected(year, month, day)
                }
            }).apply {
                Bundle().apply {
                    putInt(CalendarFragment.YEAR, year)
                    putInt(CalendarFragment.MONTH, month)
                }.also {
                    arguments = it
                }
            }
            fragments.add(calendarFragment)
        }

        // The past loop added monthSpan pages, so this is index 200, the current month.
        currentPosition = fragments.size - 6


        if ((context as Any) is DialogFragment) {
            adapter =
                    CalendarFragmentAdapter(context as DialogFragment, fragments)
            viewPager.adapter = adapter
            viewPager.setCurrentItem(currentPosition, false)
        }


    }

    private fun registerPageListener() {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Keeps currentPosition in step with swipes as well as with toPreviousMonth and
                // toNextMonth.
                currentPosition = position
                fragments[currentPosition].arguments?.apply {
                    val year = getInt(CalendarFragment.YEAR)
                    val month = getInt(CalendarFragment.MONTH)
                    // Converted to a 1-based month for the listener, matching what the setter
                    // reports.
                    onPageChangedCallBack?.onPageChanged(year, month + 1)
                    fragments[currentPosition].refreshData()
                }
                fragments[currentPosition].refreshData()
                // Appends when the shown page is one of the last two: with 206 pages, position 204
                // triggers it (207 > 206), 203 does not.
                if (currentPosition + 3 > fragments.size) {
                    addNextMonths()
                }

                /**
                 * 通过 ViewPager2+Fragment 实现切换月份视图时重设 ViewPager2 的高度
                 */
                fragments[currentPosition].view?.let {
                    // Only a page whose view already exists is measured.
                    postPagerHeightSync(it, viewPager)
                }
            }
        })

    }


    private fun initViewPager() {
        viewPager = findViewById(R.id.vpContainer)

    }


    /**
     * A fun interface, so CalendarFragment can pass a lambda.
     */
    fun interface OnDateSelectListener {

        fun onDateSelected(year: Int, month: Int, day: Int)
    }

    fun interface OnPageChangedListener {
        fun onPageChanged(year: Int, month: Int)
    }


    /**
     * Binds the fragments list to a DialogFragment host and jumps to currentPosition without
     * animation.
     */
    fun setAdapter(dialogFragment: DialogFragment) {
        adapter =
                CalendarFragmentAdapter(dialogFragment, fragments)
        viewPager.adapter = adapter
        viewPager.setCurrentItem(currentPosition, false)
    }


    /**
     * 通过 ViewPager2+Fragment 实现切换月份视图时重设 ViewPager2 的高度
     */

    private fun postPagerHeightSync(child: View, pager: ViewPager2) {
        // Posted so that the page has been laid out and child.width is known.
        child.post {
            // Exact width and unspecified height give the height the content needs, for example
            // more for a month with six week rows than for one with five.
            child.measure(
                    MeasureSpec.makeMeasureSpec(child.width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            // Changed only when it differs, so a swipe between months of equal height requests no
            // new layout.
            if (pager.layoutParams.height != child.measuredHeight) {
                val lp = pager.layoutParams
                lp.height = child.measuredHeight
                pager.layoutParams = lp
            }
        }
    }

}
