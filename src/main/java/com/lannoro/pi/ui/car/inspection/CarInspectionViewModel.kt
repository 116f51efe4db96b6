/*
 * Holds the three text states the inspection screen binds to as MutableStateFlows: start date,
 * interval and remaining count. They start empty, except the count, which starts with a
 * placeholder. saveClick sends date and interval, parsed as Int, for the default cached device. On
 * success it shows a success message, re-queries the remaining count and finishes the activity of
 * the clicked view. On failure or a thrown exception it shows the failure message. Its
 * queryOVehicleWarn stores the raw count reply, without the "-" replacement the activity applies.
 */
package com.lannoro.pi.ui.car.inspection

import android.view.View

import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewModel
import com.lannoro.vis.entity.DeviceEntity
import com.lannoro.vis.utils.EagLog

import app.device.DeviceApi
import device.cache.CarDeviceCache
import app.scope.ActivityUtil
import app.scope.showError
import app.scope.showSuccess

import api.ApiCallback

import kotlinx.coroutines.flow.MutableStateFlow

class CarInspectionViewModel: BaseViewModel() {
    /**
     * Written both by the activity's picker and by its status query, whichever runs last.
     */
    val date = MutableStateFlow("")//开启时间
    val interval = MutableStateFlow("") //间隔
    val dayCount = MutableStateFlow("？")//剩余天数

    /**
     * 查询自动年检状态
     */
    fun queryOVehicleWarn() {
        try {
            val bleDevice: DeviceEntity =
                CarDeviceCache.getInstance().getDefaultDevice(App.getContext())

            //查询阈值剩余量
            DeviceApi.getInstance()
                .sendSurplusVehicleWarn(bleDevice.id, 1, object : ApiCallback {
                    override fun onSucceed(data: String) {
                        EagLog.i("CarWarningActivity.surplusOVehicleWarn成功", data)
                        dayCount.value = data
                    }

                    override fun onFailure(code: Int, msg: String) {
                        EagLog.i("CarWarningActivity.surplusOVehicleWarn失败", code.toString() + msg)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 保存
     */
    fun saveClick(view: View) {
        // Fetched before the try, so an exception from getDefaultDevice leaves saveClick without
        // reaching the catch or showing the failure message.
        val bleDevice =
            CarDeviceCache.getInstance().getDefaultDevice(App.getContext())
        try {
            // toInt throws while interval is still empty or not numeric. The catch below then
            // prints it and shows the error toast, so nothing is sent.
            DeviceApi.getInstance().saveVehicleWarn(bleDevice.id, date.value, interval.value.toInt(), 1, object : ApiCallback {
                override fun onSucceed(data: String) {
                    EagLog.i("CarWarningActivity.surplusOVehicleMileageWarn成功", data)
                    showSuccess(App.getContext().getString(R.string.setting_succeed))
                    // Refreshes dayCount so the remaining count reflects the newly saved setting.
                    queryOVehicleWarn()
                    // Uses the clicked view's context to close its activity after a successful
                    // save only; on failure the screen stays open.
                    ActivityUtil.finish(view.context)
                }

                override fun onFailure(code: Int, msg: String) {
                    EagLog.i("CarWarningActivity.surplusOVehicleMileageWarn失败", code.toString() + msg)
                    showError(App.getContext().getString(R.string.setting_fail))
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            showError(App.getContext().getString(R.string.setting_fail))
        }
    }
}
