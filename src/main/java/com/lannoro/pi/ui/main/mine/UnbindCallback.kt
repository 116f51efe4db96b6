/*
 * Handles the delete-device result for MyBindCarFragment. On success it clears the cached default
 * device if that was the one removed, then posts unbind_car_success on LiveDataBus.
 */
package com.lannoro.pi.ui.main.mine

import com.lannoro.pi.utils.LiveDataBus
import com.lannoro.vis.entity.AutoDeviceEty
import device.cache.CarDeviceCache
import api.ApiCallback

class UnbindCallback(private val fragment: MyBindCarFragment) : ApiCallback {

    override fun onFailure(code: Int, msg: String?) {
    }

    override fun onSucceed(result: String?) {
        // 如果刚才删除的是当前设备先还原为空对象
        if (CarDeviceCache.getInstance().getDefaultDevice(fragment.activity).id == fragment.autoDeviceEty!!.id) {
            val emptyCar = AutoDeviceEty()
            CarDeviceCache.getInstance().saveDefaultDevice(fragment.activity, emptyCar)
        }
        LiveDataBus.with("unbind_car_success").postValue("")
    }
}
