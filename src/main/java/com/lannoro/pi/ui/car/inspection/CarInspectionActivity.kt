/*
 * Shows and edits the annual inspection setting for the default cached device. On create it binds
 * the view model to the layout and builds a year-month-day wheel picker that writes its choice
 * into viewModel.date. It then sends two device queries. The first parses its JSON reply into
 * CarSetting and puts label and code into date and interval. The second puts the remaining-count
 * text into dayCount, with each "-" replaced by the timed-out string. Both callbacks update the
 * fields inside sendRefreshMessage, and the save call lives in the view model.
 */
package com.lannoro.pi.ui.car.inspection

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.databinding.ActivityCarInspectionBinding
import com.lannoro.pi.ui.car.set.CarSetting
import com.lannoro.vis.entity.DeviceEntity
import com.lannoro.vis.utils.EagLog
import com.lannoro.vis.utils.JsonOwnUtil

import app.device.DeviceApi
import device.cache.CarDeviceCache
import api.ApiCallback

import java.text.SimpleDateFormat
import java.util.Calendar

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener

import com.bigkoo.pickerview.view.TimePickerView

class CarInspectionActivity : BaseActivity<ActivityCarInspectionBinding>() {
    override fun layoutId(): Int {
        return R.layout.activity_car_inspection
    }

    /**
     * Assigned once by initCustomTimePicker; the finish and cancel handlers use !! because they
     * can only be clicked after build has returned and the field is set.
     */
    private var pvTimePicker: TimePickerView? = null

    private val viewModel by lazy { ViewModelProvider(this)[CarInspectionViewModel::class.java] }

    //年检时间
    private fun initCustomTimePicker() {
        val cal: Calendar = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        // Kotlin's indexed assignment calls Calendar.set(year, month, day) with a zero-based
        // month, so this is 1 January 2015.
        startDate[2015, 0] = 1
        val endDate = Calendar.getInstance()
        // Likewise set(2050, 11, 31), i.e. 31 December 2050, the last day the wheels allow.
        endDate[2050, 11] = 31
        pvTimePicker = TimePickerBuilder(
            this,
            OnTimeSelectListener { date, _ ->
                val format = SimpleDateFormat("yyyy-MM-dd").format(date)
                // Months and days are zero-padded here, so the stored text can differ in form from
                // what the status query later puts into date.
                viewModel.date.value = format
            })
            .setDate(cal)
            .setRangDate(startDate, endDate)
            .setLayoutRes(R.layout.pickerview_custom_time) { v ->
                val tvTitle: TextView = v.findViewById(R.id.titleTv)
                val tvFinish: TextView = v.findViewById(R.id.tv_finish)
                val tvCancel: TextView = v.findViewById(R.id.tv_cancel)
                tvTitle.text = getString(R.string.start_time)
                tvTitle.setTextColor(Color.WHITE)
                tvFinish.setOnClickListener {
                    // returnData hands the wheels' current date to the OnTimeSelectListener above,
                    // and only then is the picker closed.
                    pvTimePicker!!.returnData()
                    pvTimePicker!!.dismiss()
                }
                tvCancel.setOnClickListener {
                    pvTimePicker!!.dismiss()
                }
            }
            .setContentTextSize(18)
            .setBgColor(0xFF3B4B61.toInt())
            .setTextColorCenter(Color.WHITE)
            .setTextColorOut(0xFF999999.toInt())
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
            .setTextXOffset(0, 0, 0, 40, 0, -40) // 设置间距
            .isCenterLabel(false)
            .setDividerColor(Color.parseColor("#FF24AD9D"))
            .setDecorView(window.decorView.findViewById(android.R.id.content))
            .build()
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        initCustomTimePicker()
        // The picker is only shown here, so the date row is the sole way to change date from this
        // screen.
        binding.carDateXUILl.setOnClickListener {
            pvTimePicker?.show()
        }
        // Runs on every create, so reopening the screen reloads the stored setting over any
        // unsaved pick.
        queryOVehicleWarn()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CarInspectionActivity::class.java))
        }
    }

    /**
     * 查询自动年检状态
     */
    fun queryOVehicleWarn() {
        // Assigning the result to the non-null DeviceEntity type throws NullPointerException if no
        // default device is returned. That exception, like any thrown while starting the requests,
        // is printed, and neither query is sent.
        try {
            val bleDevice: DeviceEntity =
                CarDeviceCache.getInstance().getDefaultDevice(App.getContext())
            //查询自动检测状态
            DeviceApi.getInstance()
                .queryOVehicleWarn(bleDevice.id, 1, object : ApiCallback {
                    override fun onFailure(code: Int, msg: String) {
                        EagLog.i("CarDetectionActivity.queryOVehicleWarn失败", code.toString() + msg)
                    }

                    override fun onSucceed(data: String) {
                        EagLog.i("CarDetectionActivity.queryOVehicleWarn成功", data)
                        // label becomes the shown start date and code the interval; code is turned
                        // into text because interval holds strings.
                        val carSetting = JsonOwnUtil.toBeanFromJson(CarSetting::class.java, data)
                        val label = carSetting.label
                        val code = carSetting.code.toString() + ""

                        // Both fields change inside one refresh block, so the date and interval
                        // update together.
                        sendRefreshMessage {
                            viewModel.date.value = label
                            viewModel.interval.value = code
                        }
                    }
                })

            //查询阈值剩余量
            DeviceApi.getInstance()
                .sendSurplusVehicleWarn(bleDevice.id, 1, object : ApiCallback {
                    override fun onSucceed(data: String) {
                        EagLog.i("CarWarningActivity.surplusOVehicleWarn成功", data)
                        sendRefreshMessage {
                            // A reply of "-" is shown as the timed-out text; any other reply is
                            // kept as it is, e.g. a number of days.
                            val d = data.replace("-", getString(R.string.timed_out))
                            viewModel.dayCount.value = d
                        }
                    }

                    override fun onFailure(code: Int, msg: String) {
                        EagLog.i("CarWarningActivity.surplusOVehicleWarn失败", code.toString() + msg)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
