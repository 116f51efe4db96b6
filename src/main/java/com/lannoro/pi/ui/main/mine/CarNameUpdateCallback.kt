/*
 * Receives the result of a car rename request. A failure shows a toast. A success renames the
 * cached default device, announces the new name on the "update_car_name_success" channel and shows
 * a success toast.
 */
package com.lannoro.pi.ui.main.mine

import api.ApiCallback
import device.cache.CarDeviceCache
import com.lannoro.pi.R
import com.lannoro.pi.utils.LiveDataBus
import com.lannoro.vis.entity.AutoDeviceEty
import app.scope.failToast
import app.scope.successToast
import app.scope.toContext

class CarNameUpdateCallback(
    private val activity: SetNickNameActivity,
    private val name: String,
    private val carId: String?
) : ApiCallback {
    override fun onFailure(code: Int, message: String) {
        val text = activity.getString(R.string.modification_failed)
        failToast(text)
    }

    override fun onSucceed(params: String) {
        val dev: AutoDeviceEty = CarDeviceCache.instance.getDefaultDevice(toContext(activity))
        if (dev.id != null) {
            dev.setSettingName(name)
            // The name is set on the loaded default device in every case, but it is only saved
            // back when the renamed car is that device.
            if (carId == dev.id) {
                CarDeviceCache.instance.saveDefaultDevice(toContext(activity), dev)
            }
        }
        LiveDataBus.with("update_car_name_success").postValue(name)
        val message = activity.getString(R.string.modified_successfully)
        successToast(message)
    }
}
