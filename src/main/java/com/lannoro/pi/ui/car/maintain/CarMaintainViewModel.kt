/*
 * Backs the mileage maintenance reminder form, whose fields are held as text in the state flows.
 * saveClick checks that the five input fields are filled and converts the four numeric ones to
 * Int. It sends them with the date to DeviceApi for the default device. SaveCallback handles the
 * reply by logging it and showing a toast, while the screen is closed as soon as the request is
 * issued.
 */
package com.lannoro.pi.ui.car.maintain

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

class CarMaintainViewModel : BaseViewModel() {
    val date = MutableStateFlow("")
    val lastMileage = MutableStateFlow("")
    val currentMileage = MutableStateFlow("")
    val interval = MutableStateFlow("")
    val intervalMileage = MutableStateFlow("")
    /**
     * These two display values start as a full-width question mark and are never read or sent by
     * saveClick.
     */
    val dayCount = MutableStateFlow("？")
    val surplusMileage = MutableStateFlow("？")

    /**
     * 设置车辆里程维护 保养提醒
     */
    fun saveClick(view: View) {

        // Each sent field must be non-empty, because an empty string would make toInt() throw
        // below. Text that is not digits passes this check and still throws NumberFormatException.
        if (TextUtils.isEmpty(currentMileage.value) || TextUtils.isEmpty(date.value)
            || TextUtils.isEmpty(lastMileage.value) || TextUtils.isEmpty(interval.value)
            || TextUtils.isEmpty(intervalMileage.value)
        ) {
            val string = App.getContext().getString(com.lannoro.pi.R.string.ensure_date_commit)
            errorToast(string)
            return
        }

        val defaultDevice =
            CarDeviceCache.instance.getDefaultDevice(App.getContext())
        DeviceApi.instance.saveVehicleMileageWarn(
            defaultDevice.id,
            currentMileage.value.toInt(),
            date.value,
            lastMileage.value.toInt(),
            interval.value.toInt(),
            intervalMileage.value.toInt(),
            SaveCallback()
        )

        // This runs right after the request is issued, not after its reply, so the user learns the
        // outcome only from SaveCallback's toast.
        ActivityUtil.finish(view.context)
    }

    private class SaveCallback : ApiCallback {
        override fun onSucceed(params: String) {
            EagLog.i("CarMaintenanceActivity.saveVehicleMileageWarn成功", params)
            val string = App.getContext().getString(com.lannoro.pi.R.string.setting_succeed)
            infoToast(string)
        }

        override fun onFailure(code: Int, message: String) {
            EagLog.i("CarMaintenanceActivity.saveVehicleMileageWarn失败", code.toString() + message)
            val string = App.getContext().getString(com.lannoro.pi.R.string.setting_fail)
            errorToast(string)
        }
    }
}
