/*
 * Lets the user pick a day on a month calendar and passes the chosen date text to a
 * ResultCallback. Listeners and the starting text are set in onResume, so each resume wires them
 * again and resets the label to today. Moving to another month clears the selection flag and shows
 * only year and month. Tapping a day sets the flag and shows year, month and day. Save hands on
 * the label text only while the flag is set.
 */
package com.lannoro.pi.ui.car.inspection

import callback.ResultCallback
import com.lannoro.pi.R
import com.lannoro.pi.databinding.CalendarDialogBinding
import com.lannoro.pi.ui.main.mine.BaseDBDialog
import com.lannoro.pi.ui.widgets.calendarview.widget.CalendarView

import toast.ToastUtil

import java.text.SimpleDateFormat
import java.util.Date

class CalendarDialog : BaseDBDialog<CalendarDialogBinding>() {
    companion object {
        fun newInstance(): CalendarDialog {
            return CalendarDialog()
        }
    }

    private var listener: ResultCallback? = null

    /**
     * Starts true because init fills the label with today's date before any month change can clear
     * it.
     */
    private var isSelected = true

    fun setListener(listener: ResultCallback) {
        this.listener = listener
    }

    override fun getLayoutId(): Int {
        return R.layout.calendar_dialog
    }

    override fun onResume() {
        super.onResume()
        clickListener()
        init()
    }

    private fun clickListener() {
        binding.cancelTv.setOnClickListener {
            dismiss()
        }
        binding.saveTv.setOnClickListener {
            if (!isSelected) {
                ToastUtil.show("请选择日期", 0)
                return@setOnClickListener
            }
            // The caller gets the label text exactly as shown, in whichever pattern last wrote it.
            listener?.onResult(binding.selectDateTv.text.toString())
            dismiss()
        }
    }

    private fun init() {
        binding.calendarView.onPageChangedCallBack = (object : CalendarView.OnPageChangedListener {
            override fun onPageChanged(year: Int, month: Int) {
                // After a month change the label holds only "year-month", so save is blocked until
                // a day is tapped again.
                isSelected = false
                binding.selectDateTv.text = "$year-${month}"
            }
        })
        binding.calendarView.onDateSelectCallBack = (object : CalendarView.OnDateSelectListener {
            override fun onDateSelected(year: Int, month: Int, day: Int) {
                isSelected = true
                binding.selectDateTv.text = "$year-$month-$day"
            }
        })

        binding.calendarView.setAdapter(this)
        val t = SimpleDateFormat("yyyy-M-dd").format(Date())
        binding.selectDateTv.text = t
        isSelected = true

        binding.lastMonthIv.setOnClickListener {
            binding.calendarView.toPreviousMonth()
        }
        binding.nextMonthIv.setOnClickListener {
            binding.calendarView.toNextMonth()
        }

    }
}
