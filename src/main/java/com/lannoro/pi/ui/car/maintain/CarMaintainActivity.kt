/*
 * Shows a vehicle's maintenance status and lets the user pick a maintenance date. On create it
 * builds a year-month-day picker, starts one coroutine per view-model flow, then asks DeviceApi
 * for the default device's mileage warning. A successful reply is parsed into a MileageWarnBean
 * whose values are written into the view model. The collectors copy the three mileage strings into
 * activity fields, and once all three are non-empty updateSurplus stores last plus interval minus
 * current, at two decimals, in surplusMileage.
 */
package com.lannoro.pi.ui.car.maintain

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.databinding.ActivityCarMaintainBinding
import com.lannoro.pi.ui.car.set.MileageWarnBean
import com.lannoro.vis.entity.DeviceEntity
import com.lannoro.vis.utils.EagLog
import com.lannoro.vis.utils.JsonOwnUtil

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import app.device.DeviceApi
import device.cache.CarDeviceCache
import api.ApiCallback

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.bigkoo.pickerview.listener.OnTimeSelectListener

class CarMaintainActivity : BaseActivity<ActivityCarMaintainBinding>() {
    /**
     * These keep the last non-empty value each collector received; they start empty and an empty
     * or null emission never clears them.
     */
    var lastMileage: String? = ""           //上次保养里程
    var intervalMileage: String? = ""     //保养间隔里程
    var currentMileage: String? = ""        //当前里程

    private var pvTimePicker: TimePickerView? = null


    @SuppressLint("SimpleDateFormat")
    private fun initCustomTimePicker() {
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        // 日月默认时间
        val selectedDate = Calendar.getInstance()
        //时间范围
        val startDate = Calendar.getInstance()
        // Calendar's indexed set takes year, zero-based month and day, so the selectable range
        // runs from the first day of the first year to the last day of the last year.
        startDate[2015, 0] = 1
        val endDate = Calendar.getInstance()
        endDate[2050, 11] = 31
        val parent = this
        //时间选择器 ，自定义布局
        pvTimePicker = TimePickerBuilder(this, OnTimeSelectListener { date, v ->//选中事件回调
            val format = SimpleDateFormat("yyyy-MM-dd")
            // The chosen date becomes a four-digit year, two-digit month and two-digit day string,
            // the same date field that populateMileage fills from the server.
            val ti = format.format(date)
            _viewModel.date.value = ti
        })
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLayoutRes(
                R.layout.pickerview_custom_time,
                { v: View ->
                    val tvTitle = v.findViewById<TextView>(R.id.titleTv)
                    val tvSubmit: TextView = v.findViewById(R.id.tv_finish)
                    val tvCancel: TextView = v.findViewById(R.id.tv_cancel)
                    tvTitle.text=parent.getString(R.string.start_time)
                    tvTitle.setTextColor( Color.WHITE)
                    tvSubmit.setOnClickListener(View.OnClickListener {
                        // returnData fires the OnTimeSelectListener above with the wheel values
                        // before the picker is closed; the picker can only be shown after build
                        // has assigned pvTimePicker.
                        pvTimePicker!!.returnData()
                        pvTimePicker!!.dismiss()
                    })
                    tvCancel.setOnClickListener(View.OnClickListener { pvTimePicker!!.dismiss() })
                }
            )
            .setContentTextSize(18)
            .setBgColor(-0xc4b49f)
            .setTextColorCenter(Color.WHITE)
            .setTextColorOut(-0x666667)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel(
                getString(R.string.year), getString(R.string.month), getString(
                    R.string.day
                ), getString(R.string.hour), getString(R.string.branch), getString(R.string.second)
            )
            .setLineSpacingMultiplier(1.4f)
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .isCenterLabel(false)
            .setDividerColor(Color.parseColor("#FF24AD9D"))
            .setDecorView(window.decorView.findViewById<ViewGroup>(android.R.id.content))
            .build()
    }

    /**
     * The view model is created on first use and belongs to this activity's ViewModelProvider.
     */
    private val _viewModel : CarMaintainViewModel by lazy { ViewModelProvider(this)[CarMaintainViewModel::class.java] }

    /**
     * 2个数相加
     *
     * @param v1    第一个被加数
     * @param v2    第二个被加数
     * @param scale 保留scale 位小数
     * @return 两个参数的和
     */
    fun add(v1: String?, v2: String?, scale: Int): String? {
        // A negative scale is rejected. Example: add("1200.5", "5000", 2) gives "6200.50", and
        // HALF_UP rounds 0.125 to 0.13 at scale 2.
        if (scale < 0) {
            throw IllegalArgumentException(
                "The scale must be a positive integer or zero"
            )
        }
        val b1 = BigDecimal(v1)
        val b2 = BigDecimal(v2)
        return b1.add(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString()
    }

    /**
     * 2个数相减
     *
     * @param v1    被减数
     * @param v2    减数
     * @param scale 保留scale 位小数
     * @return 两个参数的差
     */
    fun sub(v1: String?, v2: String?, scale: Int): String? {
        if (scale < 0) {
            throw IllegalArgumentException(
                "The scale must be a positive integer or zero"
            )
        }
        // Same checks and rounding as add; the result can be negative, e.g. sub("6200.50", "7000",
        // 2) gives "-799.50".
        val b1 = BigDecimal(v1)
        val b2 = BigDecimal(v2)
        return b1.subtract(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString()
    }

    private class DayCountCollector(private val activity: CarMaintainActivity) : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            updateDayCount(value)
        }

        private fun updateDayCount(value: String?) {
            // The interval is multiplied by 30 and truncated, so "6" gives 180 and "1.5" gives 45;
            // null or empty shows "?".
            val dayCount = if (value.isNullOrEmpty()) {
                "?"
            } else {
                (value.toDouble() * 30).toInt().toString()
            }
            activity._viewModel.dayCount.value = dayCount.toString()
        }
    }

    private class LastMileageCollector(private val activity: CarMaintainActivity) : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            updateLastMileage(value)
        }

        private fun updateLastMileage(value: String?) {
            // Empty emissions are ignored, so the previous mileage stays in place.
            if (!value.isNullOrEmpty()) {
                activity.lastMileage = value
            }
            // Surplus is recomputed only once all three mileages are known, whichever of the three
            // flows arrives last.
            if (!activity.lastMileage.isNullOrEmpty() && !activity.intervalMileage.isNullOrEmpty() && !activity.currentMileage.isNullOrEmpty()) {
                activity.updateSurplus()
            }
        }
    }

    private class IntervalMileageCollector(private val activity: CarMaintainActivity) : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            updateIntervalMileage(value)
        }

        private fun updateIntervalMileage(value: String?) {
            if (!value.isNullOrEmpty()) {
                activity.intervalMileage = value
            }
            if (!activity.lastMileage.isNullOrEmpty() && !activity.intervalMileage.isNullOrEmpty() && !activity.currentMileage.isNullOrEmpty()) {
                activity.updateSurplus()
            }
        }
    }

    private class CurrentMileageCollector(private val activity: CarMaintainActivity) : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            updateCurrentMileage(value)
        }
        /**
         * Mirrors the other two mileage collectors, updating only currentMileage.
         */
        private fun updateCurrentMileage(value: String?) {
            if (!value.isNullOrEmpty()) {
                activity.currentMileage = value
            }
            if (!activity.lastMileage.isNullOrEmpty() && !activity.intervalMileage.isNullOrEmpty() && !activity.currentMileage.isNullOrEmpty()) {
                activity.updateSurplus()
            }
        }
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        binding.viewModel = _viewModel

        // 选择时间
        initCustomTimePicker()
        // Tapping the date row opens the picker built just above.
        binding.carDateXUILl.setOnClickListener {
            pvTimePicker?.show()
        }
        // Each flow gets its own coroutine in lifecycleScope, so collection ends when the
        // activity's lifecycle is destroyed.
        lifecycleScope.launch {
            _viewModel.interval.collect(DayCountCollector(this@CarMaintainActivity))
        }

        lifecycleScope.launch {
            _viewModel.lastMileage.collect(LastMileageCollector(this@CarMaintainActivity))
        }

        lifecycleScope.launch {
            _viewModel.intervalMileage.collect(IntervalMileageCollector(this@CarMaintainActivity))
        }

        lifecycleScope.launch {
            _viewModel.currentMileage.collect(CurrentMileageCollector(this@CarMaintainActivity))
        }

        // The request is sent after all four collectors have been launched.
        queryOVehicleMileageWarn()
    }

    override fun layoutId(): Int {
        return R.layout.activity_car_maintain
    }

    companion object {
        /**
         * 供外部用于打开界面的静态方法
         */
        @JvmStatic
        fun start(context : Context) {
            // Opens this screen with a plain explicit intent and no extras.
            context.startActivity(Intent(context, CarMaintainActivity::class.java))
        }
    }

    /**
     * 查询保养提示
     */
    fun queryOVehicleMileageWarn() {
        // The cached default device supplies the id that the warning query is keyed on.
        val entity: DeviceEntity = CarDeviceCache.getInstance().getDefaultDevice(App.getContext())
        DeviceApi.getInstance().queryOVehicleMileageWarn(
            entity.id,
            object : ApiCallback{
                override fun onFailure(code: Int, message: String) {
                    // A failure is only logged; the view model keeps whatever it already held.
                    EagLog.i("CarMaintenanceActivity.queryOVehicleMileageWarn", "$code$message")
                }

                override fun onSucceed(params: String) {
                    EagLog.i("CarMaintenanceActivity.queryOVehicleMileageWarn", params)
                    // The JSON reply is mapped onto MileageWarnBean and cast, then the view-model
                    // update is handed to sendRefreshMessage.
                    val bean = JsonOwnUtil.toBeanFromJson(MileageWarnBean::class.java, params) as MileageWarnBean
                    this@CarMaintainActivity.sendRefreshMessage{
                        populateMileage(this@CarMaintainActivity, bean)
                    }
                }
            }
        )
    }

    private fun populateMileage(activity: CarMaintainActivity, bean: MileageWarnBean) {
        // lastTime goes into the same date field the picker writes, so either source can overwrite
        // the other.
        val v = bean.lastTime
        activity._viewModel.date.value = v

        // Each numeric bean value is turned into a string because the collectors and the
        // BigDecimal helpers work on strings.
        activity._viewModel.lastMileage.value = bean.lastMileage.toString()

        activity._viewModel.currentMileage.value = bean.currentMileage.toString()

        // interval feeds DayCountCollector, which shows it times 30 as a day count.
        activity._viewModel.interval.value = bean.interval.toString()

        activity._viewModel.intervalMileage.value = bean.intervalMileage.toString()

    }

    /**
     * The guard repeats the collectors' check so this can be called alone. Example: last 10000,
     * interval 5000 and current 12345.6 give a sum of "15000.00" and a surplus of "2654.40".
     */
    private fun updateSurplus() {
        // 设置保养剩余里程
        if (!lastMileage.isNullOrEmpty() && !intervalMileage.isNullOrEmpty() && !currentMileage.isNullOrEmpty()) {
            // 剩余里程 = 上次保养里程 + 间隔保养里程 - 当前里程
            val sum = this.add(lastMileage, intervalMileage, 2)
            val surplus = this.sub(sum, currentMileage, 2)
            _viewModel.surplusMileage.value = surplus.toString() + ""
        }
    }
}
