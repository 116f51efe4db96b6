/*
 * Holds the review reminder's date, interval and remaining-day text, and talks to DeviceApi for
 * the default device with type argument 2. saveClick requires an interval, converts it to Int and
 * sends it with the date. On success it shows a toast, re-queries the remaining days through
 * queryOVehicleWarn and then closes the screen. On failure it only shows an error toast.
 */
package com.lannoro.pi.ui.car.review

import android.text.TextUtils
import android.view.View
import device.cache.CarDeviceCache
import api.ApiCallback
import com.lannoro.pi.App
import com.lannoro.pi.basic.BaseViewModel
import com.lannoro.vis.utils.EagLog
import app.device.DeviceApi
import kotlinx.coroutines.flow.MutableStateFlow
import app.scope.ActivityUtil
import app.scope.errorToast
import app.scope.infoToast

class CarReviewViewModel: BaseViewModel() {
    val date = MutableStateFlow("")
    val interval = MutableStateFlow("")
    /**
     * Starts as a full-width question mark and is overwritten with the raw reply text, without the
     * '-' replacement the activity applies.
     */
    val dayCount = MutableStateFlow("？")
    fun queryOVehicleWarn() {
        // An exception while issuing the request is printed and swallowed, and a failure reply is
        // only logged, so dayCount keeps its previous text.
        try {
            val device = CarDeviceCache.instance.getDefaultDevice(App.getContext())
            DeviceApi.instance.sendSurplusVehicleWarn(device.id, 2,
                object : ApiCallback {
                    override fun onSucceed(params: String) {
                        EagLog.i("CarWarningActivity.surplusOVehicleWarn成功", params)
                        dayCount.value = params
                    }

                    override fun onFailure(code: Int, message: String) {
                        EagLog.i("CarWarningActivity.surplusOVehicleWarn失败", code.toString() + message)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun saveClick(view: View) {

        // 间隔为空时无法转换为数字
        if (TextUtils.isEmpty(interval.value)) {
            val string =
                com.lannoro.pi.App.getContext().getString(com.lannoro.pi.R.string.ensure_date_commit)
            errorToast(string)
            return
        }

        // Only the interval is checked before sending. The date flow is passed through as it
        // stands, and interval text that is not digits still makes toInt() throw.
        val device = CarDeviceCache.instance.getDefaultDevice(App.getContext())
        DeviceApi.instance.saveVehicleWarn(
            device.id,
            date.value,
            interval.value.toInt(),
            2,
            object : ApiCallback {
                override fun onSucceed(params: String) {
                    EagLog.i("CarWarningActivity.surplusOVehicleMileageWarn成功", params)

                    val string =
                        com.lannoro.pi.App.getContext().getString(com.lannoro.pi.R.string.setting_succeed)
                    infoToast(string)
                    // Finishing happens only in this success branch, so a failed save leaves the
                    // form open for another try.
                    queryOVehicleWarn()
                    ActivityUtil.finish(view.context)
                }

                override fun onFailure(code: Int, message: String) {
                    EagLog.i("CarWarningActivity.surplusOVehicleMileageWarn失败", code.toString() + message)
                    val string =
                        com.lannoro.pi.App.getContext().getString(com.lannoro.pi.R.string.setting_fail)
                    errorToast(string)
                }
            })


    }
}
