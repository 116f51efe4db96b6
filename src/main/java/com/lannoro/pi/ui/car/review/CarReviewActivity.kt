/*
 * Shows and edits the periodic review reminder for the default device, with CarReviewViewModel
 * bound as the layout's view model. On creation it builds a year-month-day picker that writes the
 * chosen day into the view model's date flow. It then requests the saved reminder settings and the
 * remaining day count, both with type argument 2. Each reply is logged and passed to
 * sendRefreshMessage, which applies refreshInterval or refreshDayCount to the view model's flows.
 * Saving is left to the view model's saveClick.
 */
package com.lannoro.pi.ui.car.review

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import device.cache.CarDeviceCache
import api.ApiCallback
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.databinding.ActivityCarReviewBinding
import com.lannoro.pi.ui.car.set.CarSetting
import com.lannoro.vis.utils.EagLog
import com.lannoro.vis.utils.JsonOwnUtil
import app.device.DeviceApi
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import java.text.SimpleDateFormat
import java.util.Calendar

class CarReviewActivity : BaseActivity<ActivityCarReviewBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, CarReviewActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * This is built once in initCustomTimePicker. The finish and cancel handlers dereference it
     * with !!, so they depend on that build having run first.
     */
    private var pvTimePicker: TimePickerView? = null
    private val _viewModel: CarReviewViewModel by lazy {
        ViewModelProvider(this).get(CarReviewViewModel::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.activity_car_review
    }

    /**
     * 自定义布局的日期选择器，只选年月日
     */
    private fun initCustomTimePicker() {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        // Indexed assignment calls Calendar.set(year, month, day) with months counted from zero.
        // The two calendars bound the range the picker's wheels can scroll to.
        startDate[2015, 0] = 1
        val endDate = Calendar.getInstance()
        endDate[2050, 11] = 31
        pvTimePicker = TimePickerBuilder(
            this,
            OnTimeSelectListener { date, view ->
                @SuppressLint("SimpleDateFormat")
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                // The picked day is formatted as yyyy-MM-dd and stored in the date flow, which the
                // layout sees through binding.viewModel.
                val format = sdf.format(date)
                _viewModel.date.value = format
            }
        )
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLayoutRes(
                R.layout.pickerview_custom_time
            ) { v ->
                val titleTv = v.findViewById<TextView>(R.id.titleTv)
                titleTv.setText(getString(R.string.start_time))
                titleTv.setTextColor(Color.WHITE)
                val tv_finish = v.findViewById<TextView>(R.id.tv_finish)
                val tv_cancel = v.findViewById<TextView>(R.id.tv_cancel)
                tv_finish.setOnClickListener {
                    // returnData() makes the picker deliver its current wheel value to the
                    // OnTimeSelectListener above. Without this call, finish would close the picker
                    // without saving a date.
                    pvTimePicker!!.returnData()
                    pvTimePicker!!.dismiss()
                }
                tv_cancel.setOnClickListener {
                    pvTimePicker!!.dismiss()
                }
            }
            .setContentTextSize(18)
            .setBgColor(-0xc4b49f)
            .setTextColorCenter(Color.WHITE)
            .setTextColorOut(-0x666667)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel(
                getString(R.string.year),
                getString(R.string.month),
                getString(R.string.day),
                getString(R.string.hour),
                getString(R.string.branch),
                getString(R.string.second)
            )
            .setLineSpacingMultiplier(1.4f)
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .isCenterLabel(false)
            .setDividerColor(Color.parseColor("#FF24AD9D"))
            .setDecorView(window.decorView.findViewById<ViewGroup>(android.R.id.content))
            .build()
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        binding.viewModel = _viewModel
        // The picker is built before the click listener can show it. The query then fills the
        // date, interval and day count from the server.
        initCustomTimePicker()
        binding.carDateXUILl.setOnClickListener {
            pvTimePicker?.show()
        }

        queryOVehicleWarn()
    }

    /**
     * Issues two separate requests for the default device, one for the stored reminder settings
     * and one for the remaining days, and each reply updates its own flows. Failures are only
     * logged. An exception thrown while issuing either request is printed and otherwise ignored.
     */
    fun queryOVehicleWarn() {
        try {
            // 获取默认设备
            val device = CarDeviceCache.instance.getDefaultDevice(App.getContext())
            DeviceApi.instance.queryOVehicleWarn(
                device.id,
                2,
                object : ApiCallback {
                    override fun onSucceed(params: String) {
                        EagLog.i("CarDetectionActivity.queryOVehicleWarn成功", params)
                        // CarSetting's label is used as the last review date, and its numeric code
                        // as the interval, which is turned into text for the interval flow.
                        val carSetting =
                            JsonOwnUtil.toBeanFromJson(CarSetting::class.java, params) as CarSetting
                        val lastTime = carSetting.label
                        val interval = carSetting.code.toString() + ""
                        sendRefreshMessage {
                            refreshInterval(this@CarReviewActivity, lastTime, interval)
                        }
                    }

                    override fun onFailure(code: Int, message: String) {
                        EagLog.i("CarDetectionActivity.queryOVehicleWarn失败", code.toString() + message)
                    }
                })

            DeviceApi.instance
                .sendSurplusVehicleWarn(device.id, 2, object : ApiCallback {
                        override fun onSucceed(params: String) {
                            EagLog.i("CarWarningActivity.surplusOVehicleWarn成功", params)
                            sendRefreshMessage {
                                refreshDayCount(params, this@CarReviewActivity)
                            }
                        }

                        override fun onFailure(code: Int, message: String) {
                            EagLog.i("CarWarningActivity.surplusOVehicleWarn失败", code.toString() + message)
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes the reply's date and interval into the view model's flows, replacing whatever the
     * picker or the user had set.
     */
    private fun refreshInterval(self: CarReviewActivity, lastTime: String, interval: String) {
        self._viewModel.date.value = lastTime
        self._viewModel.interval.value = interval
    }

    private fun refreshDayCount(old: String, self: CarReviewActivity) {
        val valueDefault = self.getString(R.string.timed_out)
        // Every '-' is replaced by the timed_out string. A reply of -3 therefore shows as that
        // string followed by 3, and a reply without '-' is shown unchanged.
        val valueReplace = old.replace("-", valueDefault)
        self._viewModel.dayCount.value = valueReplace
    }

}
