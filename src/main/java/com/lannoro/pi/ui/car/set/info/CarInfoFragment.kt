/*
 * Shows three reminder lines for the default car and fills them again each time the fragment
 * resumes. onResume sends three separate DeviceApi requests for the device that CarDeviceCache
 * returns as default. Each ApiCallback logs its result and, on success, updates only its own
 * TextView inside sendRefreshMessage. The two sendSurplusVehicleWarn calls differ only in their
 * type argument and target view, while the mileage request parses its JSON into CarSettingOption.
 */
package com.lannoro.pi.ui.car.set.info

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModelProvider
import device.cache.CarDeviceCache
import api.ApiCallback
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseFragment
import com.lannoro.pi.databinding.FragmentCarInfoBinding
import com.lannoro.pi.ui.car.set.CarSettingOption
import com.lannoro.vis.entity.DeviceEntity
import com.lannoro.vis.utils.EagLog
import com.lannoro.vis.utils.JsonOwnUtil
import app.device.DeviceApi

class CarInfoFragment : BaseFragment<FragmentCarInfoBinding>() {

    /**
     * Created on first access and scoped to this fragment through ViewModelProvider(this); in this
     * class it is only handed to the binding.
     */
    private val _viewModel: CarInfoViewModel by lazy {
        ViewModelProvider(this).get(CarInfoViewModel::class.java)
    }

    override fun initOnActivityCreated() {
        binding.viewModel = _viewModel
    }

    override fun layoutId() = R.layout.fragment_car_info

    override fun onResume() {
        super.onResume()
        // All three requests are sent on every resume, so the lines are fetched again whenever the
        // fragment becomes visible, for example after returning from a screen the view model
        // opened.
        queryOVehicleWarn()
        surplusOVehicleWarn()
        surplusOVehicleMileageWarn()
    }


    /**
     * 距下次年检
     */

    fun queryOVehicleWarn() {
        try {
            val device =
                CarDeviceCache.getInstance().getDefaultDevice(App.getApplication())
            // Type 1 fetches the value shown in tvYearlyInspection; the same call with type 2 in
            // surplusOVehicleWarn feeds tvAnnualReview instead.
            DeviceApi.getInstance().sendSurplusVehicleWarn(device.id, 1, object : ApiCallback {
                override fun onFailure(statusCode: Int, message: String) {
                    EagLog.i("CarWarningActivity.surplusOVehicleWarn失败", statusCode.toString() + "" + message)
                }

                @SuppressLint("SetTextI18n")
                override fun onSucceed(params: String) {
                    EagLog.i("CarWarningActivity.surplusOVehicleWarn成功", params)
                    sendRefreshMessage {
                        // Every '-' in the response is replaced by the timed_out string, so a
                        // response of -3 is shown as the timed-out text followed by 3.
                        val replace = params.replace("-", getString(R.string.timed_out))
                        binding.tvYearlyInspection.text =
                            "${getString(R.string.next_annual_inspection)}（$replace)"
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 距下次保养
     */
    fun surplusOVehicleMileageWarn() {
        val device: DeviceEntity =
            CarDeviceCache.getInstance().getDefaultDevice(App.getApplication())
        DeviceApi.getInstance().sendSurplusMileageWarn(device.id, object : ApiCallback {
            override fun onFailure(statusCode: Int, message: String) {
                EagLog.i("CarWarningActivity.surplusOVehicleMileageWarn失败", statusCode.toString() + "" + message)
            }

            @SuppressLint("SetTextI18n")
            override fun onSucceed(params: String) {
                EagLog.i("CarWarningActivity.surplusOVehicleMileageWarn成功", params)
                // The response is parsed into CarSettingOption before the UI step, and its mode
                // field is shown as the remaining distance followed by the kilometre unit.
                val carSettingOption: CarSettingOption = JsonOwnUtil.toBeanFromJson(
                    CarSettingOption::class.java,
                    params
                )
                sendRefreshMessage {
                    binding.tvMaintain.text =
                        "${getString(R.string.next_maintenance)}(${carSettingOption.mode}${getString(R.string.kilometre)})"
                }

            }
        })
    }


    /**
     * 距下次驾驶证年审
     */
    fun surplusOVehicleWarn() {
        try {
            val device =
                CarDeviceCache.getInstance().getDefaultDevice(App.getApplication())
            DeviceApi.getInstance().sendSurplusVehicleWarn(device.id, 2, object : ApiCallback {
                override fun onFailure(statusCode: Int, message: String) {
                    EagLog.i("CarWarningActivity.surplusOVehicleWarn失败", statusCode.toString() + "" + message)
                }

                @SuppressLint("SetTextI18n")
                override fun onSucceed(params: String) {
                    EagLog.i("CarWarningActivity.surplusOVehicleWarn成功", params)
                    sendRefreshMessage {
                        val replace = params.replace("-", getString(R.string.timed_out))
                        binding.tvAnnualReview.text = "距下次驾驶证年审($replace)"
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
