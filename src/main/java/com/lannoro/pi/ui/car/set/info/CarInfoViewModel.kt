/*
 * Click handlers for the car info screen: each starts a single activity with the clicked view's
 * context, and the view model keeps no state.
 */
package com.lannoro.pi.ui.car.set.info

import android.view.View
import com.lannoro.pi.basic.BaseViewModel
import com.lannoro.pi.ui.car.inspection.CarInspectionActivity
import com.lannoro.pi.ui.car.maintain.CarMaintainActivity
import com.lannoro.pi.ui.car.review.CarReviewActivity

class CarInfoViewModel : BaseViewModel() {

    fun jznsClick(view: View) {
        CarReviewActivity.start(view.context)
    }

    fun clnjClick(view: View) {
        CarInspectionActivity.start(view.context)
    }

    fun clbyClick(view: View) {
        CarMaintainActivity.start(view.context)
    }
}
