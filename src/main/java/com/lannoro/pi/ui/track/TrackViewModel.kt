/*
 * Holds the state of the track screen in MutableStateFlows. These are the six summary values, a
 * display toggle, a start and end date range and the title text. Click handlers change that state.
 * The two date pickers write the range, a drop-down popup sets the title, route() flips the
 * toggle, and locationClick() hands the summary values to a RouteDialog.
 */
package com.lannoro.pi.ui.track

import android.view.View
import android.widget.TextView
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewModel
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import dev.DevUtils
import dev.utils.app.ScreenUtils
import util.DateUtils
import kotlinx.coroutines.flow.MutableStateFlow
import routedialog.RouteDialog
import popup.CommonPopup
import java.util.Date

class TrackViewModel : BaseViewModel() {

    /**
     * Exposes the row holder class itself, not an instance.
     */
    val viewHolder = TrackViewHolder::class.java

    /**
     * All six summary values are strings that start at "0". locationClick() reads whatever they
     * hold at the moment of the click.
     */
    val bottomTime = MutableStateFlow("0")
    val bottomDistance = MutableStateFlow("0")
    val bottomSpeed = MutableStateFlow("0")
    val bottomSpeedup = MutableStateFlow("0")
    val bottomWheel = MutableStateFlow("0")
    val bottomSlowdown = MutableStateFlow("0")

    /**
     * Starts true and changes only through route().
     */
    val display = MutableStateFlow(true)

    /**
     * The default start is 24 * 60 * 60 * 1000 = 86,400,000 ms before now, so the range first
     * covers the last day. Both defaults use minute precision, while picks made in the dialogs
     * also include seconds.
     */
    val startDate = MutableStateFlow(
        DateUtils.formatMillis(
            Date().time - 24 * 60 * 60 * 1000, "yyyy-MM-dd HH:mm"
        )
    )
    val endDate = MutableStateFlow(
        DateUtils.formatDate(
            Date(), "yyyy-MM-dd HH:mm"
        )
    )

    /**
     * Starts as the track_of_the_day text and is replaced by whichever popup entry is chosen.
     */
    val tvTitleData = MutableStateFlow(
        App.getContext().getString(R.string.track_of_the_day)
    )

    /**
     * Built anew on each click on the activity then on top, so the ViewModel keeps no dialog of a
     * screen that has been destroyed or re-created.
     */
    private val startTimePicker get() = run {
        val context = DevUtils.getTopActivity()
        CardDatePickerDialog.Builder(context).apply {
            setTitle(
                App.getContext().getString(R.string.start_time)
            )
            setBackGroundModel(context.resources.getColor(R.color.background_gray))
        }.setOnChoose {
            // it is the chosen time in milliseconds.
            startDate.value = DateUtils.formatMillis(it, "yyyy-MM-dd HH:mm:ss")
        }.build()
    }

    /**
     * Works like startTimePicker, but the choice goes to endDate.
     */
    private val endTimePicker get() = run {
        val context = DevUtils.getTopActivity()
        CardDatePickerDialog.Builder(context).apply {
            setTitle(
                App.getContext().getString(R.string.end_time)
            )
            setBackGroundModel(context.resources.getColor(R.color.background_gray))
        }.setOnChoose {
            endDate.value = DateUtils.formatMillis(it, "yyyy-MM-dd HH:mm:ss")
        }.build()
    }

    /**
     * Each click goes through the getter, so a new dialog is built before it is shown.
     */
    fun startTimeClick(view: View) {
        startTimePicker.show()
    }

    fun endTimeClick(view: View) {
        endTimePicker.show()
    }

    /**
     * A new full-screen-width popup is built on each click. Each of its three entries sets the
     * title and then closes the popup.
     */
    fun titleClick(view: View) {
        val trajectoryPopup = CommonPopup(view.context)
            .setContentView(R.layout.pop_track_title)
            .setFocusAndOutsideEnable(true)
            .setWidth(ScreenUtils.getScreenWidth())
            .create()
        trajectoryPopup?.findViewById<TextView>(R.id.dayTrajectoryTv)?.setOnClickListener {
            tvTitleData.value = App.getContext().getString(R.string.daily_trajectory)
            trajectoryPopup.dismiss()
        }
        trajectoryPopup?.findViewById<TextView>(R.id.weekTrajectoryTv)?.setOnClickListener {
            tvTitleData.value = App.getContext().getString(R.string.weekly_trajectory)
            trajectoryPopup.dismiss()
        }
        trajectoryPopup?.findViewById<TextView>(R.id.monthTrajectoryTv)?.setOnClickListener {
            tvTitleData.value = App.getContext().getString(R.string.lunar_trajectory)
            trajectoryPopup.dismiss()
        }
        // The popup is anchored below the tapped view.
        trajectoryPopup.showAsDropDown(view)
    }

    /**
     * Each call inverts the flag, so true becomes false and then true again.
     */
    fun route(view: View) {
        display.value = !display.value
    }

    /**
     * Passes a snapshot of the current string values, so an open dialog does not follow later
     * changes to the flows.
     */
    fun locationClick(view: View) {
        val routeDialog = RouteDialog(
            bottomTime.value,
            bottomDistance.value,
            bottomSpeed.value,
            bottomSpeedup.value,
            bottomWheel.value,
            bottomSlowdown.value,
            view.context
        )
        routeDialog.show()
    }

}
