/*
 * Shows a vehicle's recorded track on an AMap map, with a list of trips and totals for the chosen
 * period. The user picks a day, week, month or custom range through the title popup or two time
 * pickers, and each choice clears the map and asks DeviceApi for the positions of the cached
 * default device. jsonHandle parses the reply into beanList and sends a 200, 400 or 404 status
 * through sendRefreshMessage. On success, that draws every point, builds trips from boundary
 * points and fills the bottom totals in the view model, and tapping a trip redraws only its index
 * range. The activity is its map's LocationSource; it forwards the map view's lifecycle calls and
 * starts and stops the location client with the activity.
 */
package com.lannoro.pi.ui.track

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.basic.TrackAdapter
import com.lannoro.pi.databinding.ActivityTrackBinding
import com.lannoro.pi.model.PositionBean
import com.lannoro.pi.model.RouteBean
import com.lannoro.vis.utils.EagLog
import com.google.gson.Gson
import app.device.DeviceApi
import app.scope.showToast
import app.webservice.ResultCallback
import device.cache.CarDeviceCache
import dev.utils.app.ScreenUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.acos
import kotlin.math.atan
import kotlin.math.sqrt
import org.json.JSONObject
import com.zyyoona7.popup.EasyPopup
import timber.log.Timber
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView

/**
 *
 * 轨迹
 */
class TrackActivity : BaseActivity<ActivityTrackBinding>(), LocationSource {
    /**
     * Set by activate and cleared by deactivate. Location fixes and the stored first fix reach the
     * map's location layer only while it is non-null.
     */
    private var mListener: LocationSource.OnLocationChangedListener? = null
    private var mLocationOption: AMapLocationClientOption? = null
    private var aMap: AMap? = null
    /**
     * Created in setUpMap, stopped and restarted with the activity, then destroyed and set to null
     * in deactivate, so later ?. calls on it do nothing.
     */
    private var mlocationClient: AMapLocationClient? = null
    /**
     * Holds only the first successful fix, because of the isOne gate. addMarkersToMap re-sends
     * this fix after clearing the map.
     */
    private var aMapLocation: AMapLocation? = null

    // 标记的对象
    private var nowmarker: Marker? = null
    private var polyline: Polyline? = null
    /**
     * True until the first successful fix moves the camera. It is never reset, so later fixes only
     * update the location layer.
     */
    private var isOne = true
    /**
     * Points of the polyline being drawn. drawMarkers appends one per index and both
     * addMarkersToMap versions clear it first, so it matches the last drawn range.
     */
    private val list: MutableList<LatLng> = ArrayList()
    /**
     * Within this class it is attached to the location client only in the 400 and 404 branches of
     * sendRefreshMessage. So the first-fix camera move happens only after a request fails or
     * returns no points.
     */
    private var aMapLocationListener: AMapLocationListener? = null
    private var pvStartTimePicker //开始日期
            : TimePickerView? = null
    private var pvEndTimePicker //结束日期
            : TimePickerView? = null
    /**
     * Trips derived by setDataAndShowChage. The same list object is handed to TrackAdapter and
     * item clicks index into it, so it must stay in step with the adapter's rows.
     */
    private val routeBeanList: MutableList<RouteBean> = ArrayList()
    /**
     * Raw positions from the last reply, in reply order. RouteBean.listIndexStar and listIndexEnd
     * are indices into this list, so it must not change between building trips and handling a trip
     * click.
     */
    private val beanList: MutableList<PositionBean> = ArrayList()
    var trackAdapter: TrackAdapter? = null


    /**
     * Created on first access, which happens in initOnCreate when it is bound to the layout.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(TrackViewModel::class.java) }

    /**
     * Order matters here: the privacy flags are set before the map view is created, and the
     * pickers are built before their click listeners can show them. setUpMap runs before
     * setTodayDate because the query dereferences and clears aMap.
     */
    override fun initOnCreate(savedInstanceState: Bundle?) {
        Timber
            .tag("Qttx_Activity")
            .d("activity enter ==> " + TrackActivity::class.java.name)
        binding.viewModel = viewModel
        // Both privacy calls come before binding.map.onCreate and before setUpMap creates the
        // location client.
        MapsInitializer.updatePrivacyShow(this, true, true)
        MapsInitializer.updatePrivacyAgree(this, true)
        // The MapView needs this onCreate and the lifecycle calls forwarded below in order to
        // render.
        binding.map.onCreate(savedInstanceState)
        initStartCustomTimePicker()
        initEndCustomTimePicker()

        // 设置start time
        binding.startTimeTv.setOnClickListener { pvStartTimePicker?.show() }

        // 设置end time
        binding.endTimeTv.setOnClickListener { pvEndTimePicker?.show() }
        // setOnClickListener makes a view clickable, so these lines come after it. They keep both
        // time fields inert until the more-tracks option turns them back on.
        binding.startTimeTv.isClickable = false
        binding.endTimeTv.isClickable = false

        setUpMap()
        // Loads today's track as the first view.
        setTodayDate()

        // 切换日、周、月轨迹
        binding.tvTitle.setOnClickListener { v ->
            val popupWindow =
                EasyPopup.create(v.context)
                    .setContentView(R.layout.pop_track_title)
                    .setFocusAndOutsideEnable(true)
                    .setWidth(
                        ScreenUtils.getScreenWidth()
                    )
                    .apply()
            // Each option writes the title into the view model, sets whether the time fields are
            // clickable and dismisses the popup. The day, week and month options also start a new
            // query.
            val dayTrajectoryTv = popupWindow?.findViewById<View>(R.id.dayTrajectoryTv) as TextView?
            dayTrajectoryTv?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    viewModel.tvTitleData.value = App.context.getString(R.string.daily_trajectory)
                    binding.startTimeTv.isClickable = false
                    binding.endTimeTv.isClickable = false
                    setTodayDate()
                    popupWindow.dismiss()
                }
            })
            val weekTrajectoryTv = popupWindow?.findViewById<View>(R.id.weekTrajectoryTv) as TextView?
            weekTrajectoryTv?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    viewModel.tvTitleData.value = App.context
                        .getString(R.string.weekly_trajectory)
                    binding.startTimeTv.isClickable = false
                    binding.endTimeTv.isClickable = false
                    setWeekate()
                    popupWindow.dismiss()
                }
            })
            val monthTrajectoryTv = popupWindow?.findViewById<View>(R.id.monthTrajectoryTv) as TextView?
            monthTrajectoryTv?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    viewModel.tvTitleData.value = App.context
                        .getString(R.string.lunar_trajectory)
                    binding.startTimeTv.isClickable = false
                    binding.endTimeTv.isClickable = false
                    setMouthDate()
                    popupWindow.dismiss()
                }
            })
            val moreTrajectoryTv = popupWindow?.findViewById<View>(R.id.moreTrajectoryTv) as TextView?
            moreTrajectoryTv?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // No query starts here. The track reloads only when a picker confirms a time,
                    // using the other date still held in the view model.
                    viewModel.tvTitleData.value = getString(R.string.more_tracks)
                    binding.startTimeTv.isClickable = true
                    binding.endTimeTv.isClickable = true
                    binding.startTimeTv.text = getString(R.string.select_start_time)
                    binding.endTimeTv.text = getString(R.string.select_end_time)
                    popupWindow.dismiss()
                }
            })
            // The popup and its listeners are built again on every title tap, so each listener
            // dismisses the popup it belongs to.
            popupWindow.showAsDropDown(v)
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_track
    }

    // 日轨迹
    private fun setTodayDate() {
        // Type 1 asks for the current day; setWeekate and setMouthDate pass 2 and 3 for week and
        // month.
        getQueryPositionsType(1)
    }

    // 周轨迹
    private fun setWeekate() {
        getQueryPositionsType(2)
    }

    // 月轨迹
    private fun setMouthDate() {
        getQueryPositionsType(3)
    }

    /**
     * 初始化地图
     */
    private fun setUpMap() {
        // Every later aMap!! in this class relies on setUpMap having run during creation.
        aMap = binding.map.map
        // Registering this activity as the LocationSource makes the map call activate, which
        // supplies mListener, and deactivate when the location layer is turned off.
        aMap!!.setLocationSource(this) // 设置定位监听
        aMap!!.getUiSettings().setMyLocationButtonEnabled(true) // 设置默认定位按钮是否显示
        aMap!!.setMyLocationEnabled(true) // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // Starts at zoom 12 until the first fix or a drawn track moves the camera.
        aMap!!.moveCamera(CameraUpdateFactory.zoomTo(12f))
        aMap!!.setMyLocationStyle(
            MyLocationStyle()
                .myLocationType(
                    0
                )
        )


        //初始化定位
        mlocationClient = AMapLocationClient(this)
        //初始化定位参数
        mLocationOption = AMapLocationClientOption()
        //设置定位监听
        aMapLocationListener = AMapLocationListener { amapLocation ->
            if (mListener != null && amapLocation != null) {
                // Only fixes with error code 0 reach the map; the rest are dropped without a
                // message.
                if (amapLocation != null && amapLocation.errorCode == 0) {
                    mListener!!.onLocationChanged(amapLocation) // 显示系统小蓝点
                    if (isOne) {                        //地图第一次进来设置定位点和移动到当前点
                        aMapLocation = amapLocation
                        //将地图移动到定位点
                        aMap!!.moveCamera(
                            CameraUpdateFactory.changeLatLng(
                                LatLng(
                                    amapLocation.latitude,
                                    amapLocation.longitude
                                )
                            )
                        )
                        EagLog.i("获取数据承认地图初始话", "1111")
                        isOne = false
                    }
                }
            }
        }

        //设置为高精度定位模式
        mLocationOption!!.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        //设置定位参数
        mlocationClient!!.setLocationOption(mLocationOption)
        // The client starts here with no listener yet. One is attached only in sendRefreshMessage,
        // so fixes before that reach no code in this class.
        mlocationClient!!.startLocation()
        // nowmarker is the last marker the user tapped, and tapping the map hides that marker's
        // info window.
        aMap!!.setOnMapClickListener { latLng ->
            nowmarker?.hideInfoWindow() // 影藏气泡窗口
        }
        // Returning false leaves the click unconsumed, so the map's default marker handling still
        // runs.
        aMap!!.setOnMarkerClickListener { marker ->
            nowmarker = marker
            false
        }
    }

    /**
     * 添加标记铺满全屏
     */
    private fun addMarkersToMap() {
        EagLog.i("获取数据承认4", "json" + beanList.size)
        // Nothing is drawn for an empty reply, so the map stays as the query left it after
        // clearing it.
        if (beanList.isEmpty() || beanList.size <= 0) {
            return
        }
        // The point list and all map overlays are reset, so a redraw never mixes with an earlier
        // range.
        list.clear()
        aMap!!.clear()
        //首先获取经度和纬度
        val bounds = LatLngBounds.builder()
        val size = beanList.size
        // Every index is visited, so all points extend the bounds and the polyline even when they
        // get no marker.
        for (i in 0 until size) {
            drawMarkers(i, bounds)
        }

        //绘制航线
        polyline = aMap!!.addPolyline(
            PolylineOptions()
                .addAll(list)
                .width(10f)
                .color(Color.parseColor("#537edc"))
        )
        // Fits the camera to every drawn point with 5 pixels of padding.
        aMap!!.moveCamera(
            CameraUpdateFactory.newLatLngBounds(
                bounds.build(),
                5
            )
        ) //第二个参数为四周留空宽度
        // aMapLocation holds only the first fix, so after the clear this re-sends that fix to the
        // location layer rather than the newest one.
        if (mListener != null && aMapLocation != null) {
            mListener!!.onLocationChanged(aMapLocation) //添加图钉
        }
    }

    /**
     * 添加标记指定范围
     *
     * @param star
     * @param end
     */
    private fun addMarkersToMap(star: Int, end: Int) {
        // Draws only the inclusive range from star to end. Callers pass a trip's listIndexStar and
        // listIndexEnd, which must lie within beanList.
        if (beanList.isEmpty() || beanList.size <= 0) {
            return
        }
        list.clear()
        aMap!!.clear()

        //首先获取经度和纬度
        val bounds = LatLngBounds.builder()
        // The do-while runs from star through end inclusive. For star = 3 and end = 5 it draws
        // indices 3, 4 and 5, and when star is greater than end it draws nothing.
        var i = star
        if (i <= end) {
            do {
                drawMarkers(i, bounds, star, end)
                i++
            } while (i != end + 1)
        }

        //绘制航线
        polyline = aMap!!.addPolyline(
            PolylineOptions()
                .addAll(list)
                .width(10f)
                .color(Color.parseColor("#537edc"))
        )
        // Same camera fit as the full draw, but over the trip's points only.
        aMap!!.moveCamera(
            CameraUpdateFactory.newLatLngBounds(
                bounds.build(),
                5
            )
        ) //第二个参数为四周留空宽度
        if (mListener != null && aMapLocation != null) {
            mListener!!.onLocationChanged(aMapLocation) //添加图钉
        }
    }


    /**
     * 添加单个标记点
     *
     * @param latlng
     */
    private fun addMarker(latlng: LatLng, adress: String, time: String): Marker {
        // Hue 210 sets the default pin's colour. The title holds the formatted time and the
        // snippet holds the address.
        return aMap!!.addMarker(
            MarkerOptions()
                .position(latlng)
                .title(time)
                .snippet(adress)
                .icon(BitmapDescriptorFactory.defaultMarker(210f))
                .draggable(true)
        )
    }

    /**
     * 绘制标记点
     *
     * @param i
     * @param bounds
     */
    private fun drawMarkers(i: Int, bounds: LatLngBounds.Builder) {
        // Every point goes into the bounds and the list. Only the first point, the last point and
        // points with stopped == 6 get a marker.
        val latLng = LatLng(beanList.get(i).latitude, beanList.get(i).longitude)
        // The first point in reply order gets the ic_end icon and the last gets ic_star. With a
        // single point, only the first branch runs.
        if (i == 0) {
            aMap!!.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_end))
            )
        } else if (i == beanList.size - 1) {
            aMap!!.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_star))
            )
        } else if (beanList.get(i).stopped == 6) {
            // Intermediate points whose stopped value is 6 get a marker carrying the time and
            // address.
            addMarker(
                latLng, beanList[i].address, getString(R.string.time) + "：" + getTime(
                    beanList[i].updateTime
                )
            )
        }
        bounds.include(latLng)
        list.add(latLng)
    }

    /**
     * 绘制标记点
     *
     * @param i
     * @param bounds
     * @param star
     * @param end
     */
    private fun drawMarkers(i: Int, bounds: LatLngBounds.Builder, star: Int, end: Int) {
        // In this range version the star and end markers carry the time and address. Intermediate
        // points need stopped == 4 to get a marker, unlike the stopped == 6 rule of the full draw.
        val latLng = LatLng(beanList[i].latitude, beanList[i].longitude)
        if (i == star) {
            aMap!!.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .title(getString(R.string.time) + "：" + getTime(beanList.get(i).updateTime))
                    .snippet(beanList.get(i).address)
                    .icon(
                        BitmapDescriptorFactory
                            .fromResource(R.mipmap.ic_end)
                    )
            )
        } else if (i == end) {
            aMap!!.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .title(getString(R.string.time) + "：" + getTime(beanList.get(i).updateTime))
                    .snippet(beanList.get(i).address)
                    .icon(
                        BitmapDescriptorFactory
                            .fromResource(R.mipmap.ic_star)
                    )
            )
        } else if (beanList.get(i).stopped == 4) {
            addMarker(
                latLng, beanList[i].address, getString(R.string.time) + "：" + getTime(
                    beanList[i].updateTime
                )
            )
        }
        bounds.include(latLng)
        list.add(latLng)
    }

    /**
     * Used when no trips were found; it sets all six bottom figures to the string 0.
     */
    private fun setUselessData() {
        viewModel.bottomTime.value = "0"
        viewModel.bottomDistance.value = "0"
        viewModel.bottomSpeed.value = "0"
        viewModel.bottomSpeedup.value = "0"
        viewModel.bottomWheel.value = "0"
        viewModel.bottomSlowdown.value = "0"
    }

    /**
     * 激活定位
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        // Fixes passed to this listener are drawn by the map's location layer.
        mListener = listener

    }

    /**
     * 停止定位
     */
    override fun deactivate() {
        // Called when the map turns off the location layer and from onDestroy. The client is
        // stopped, destroyed and set to null.
        mListener = null
        if (mlocationClient != null) {
            mlocationClient!!.stopLocation()
            mlocationClient!!.onDestroy()
        }
        mlocationClient = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map view keeps its own state in the same bundle.
        binding.map.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()
        binding.map.onPause()
        // Location stops while the activity is paused and restarts in onResume. Once deactivate
        // has set the client to null, both calls do nothing.
        mlocationClient?.stopLocation()
    }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()
        mlocationClient?.startLocation()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.map.onDestroy()
        // Uses the same path as the map's own deactivate to stop and release the location client.
        deactivate()
    }


    private fun getDoubleString(str: Double): String {
        // Formats with one decimal place in the default locale; for example, 12.345 gives 12.3.
        return String.format("%.1f", str)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // No extras are passed, so the screen always opens on today's track.
            context.startActivity(Intent(context, TrackActivity::class.java))
        }
    }

    /**
     * 时间选择器起始
     */
    private fun initStartCustomTimePicker() {
        // The picker opens at the current time and is limited to the range from 2015-01-01 to
        // 2050-12-31.
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        // This indexed assignment calls Calendar.set(year, month, day). Months are zero-based, so
        // 0 is January and the 11 below is December.
        startDate[2015, 0] = 1
        val endDate = Calendar.getInstance()
        endDate[2050, 11] = 31
        // 时间选择器 ，自定义布局
        pvStartTimePicker =
            TimePickerBuilder(
                this
            ) { date, _ -> // 选中事件回调
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
                // Stores the picked start, restores the end field's text from the view model and
                // queries with both dates. endDate must already be non-null, which jsonHandle
                // ensures after every successful reply.
                viewModel.startDate.value = sdf.format(date)
                binding.endTimeTv.text = viewModel.endDate.value
                val startTime = viewModel.startDate.value!!
                val endTime = viewModel.endDate.value!!
                getQueryPositionTimes(startTime, endTime)
            }
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(
                    R.layout.pickerview_custom_time
                ) { v -> //标题
                    //自定义布局中的控件初始化及事件处理
                    val title =
                        v.findViewById<View>(R.id.titleTv) as TextView
                    val confirmTv =
                        v.findViewById<View>(R.id.tv_finish) as TextView
                    val cancelTv =
                        v.findViewById<View>(R.id.tv_cancel) as TextView
                    title.text = getString(R.string.start_time)
                    title.setTextColor(Color.WHITE)
                    confirmTv.setOnClickListener {
                        // returnData hands the wheel's current selection to the callback above
                        // before the picker closes; cancel closes without it.
                        pvStartTimePicker!!.returnData()
                        pvStartTimePicker!!.dismiss()
                    }
                    cancelTv.setOnClickListener { pvStartTimePicker!!.dismiss() }
                }
                .setContentTextSize(18)
                .setBgColor(-12891295)
                .setTextColorCenter(Color.WHITE)
                .setTextColorOut(0xFF999999.toInt())
                .setType(
                    booleanArrayOf(
                        true,
                        true,
                        true,
                        true,
                        true,
                        false
                    )
                )
                .setLabel(
                    getString(R.string.year),
                    getString(R.string.month),
                    getString(R.string.day),
                    getString(R.string.hour),
                    getString(R.string.branch),
                    getString(R.string.second)
                )
                .setLineSpacingMultiplier(1.4f)
                .setTextXOffset(
                    0,
                    0,
                    0,
                    40,
                    0,
                    -40
                )
                .isCenterLabel(
                    false
                )
                .setDividerColor(
                    Color.parseColor("#FF24AD9D")
                )
                .setDecorView(
                    window.decorView.findViewById<ViewGroup>(
                        android.R.id.content
                    )
                )
                .build()
    }

    /**
     * Mirrors the start picker: it writes endDate, restores the start field's text and queries
     * with both dates, so startDate must already be set.
     */
    private fun initEndCustomTimePicker() {
        // 结束时间：
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        startDate[2015, 0] = 1
        val endDate = Calendar.getInstance()
        endDate[2050, 11] = 31
        // 时间选择器 ，自定义布局
        pvEndTimePicker =
            TimePickerBuilder(
                this
            ) { date, _ -> // 选中事件回调
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
                viewModel.endDate.value = sdf.format(date)
                binding.startTimeTv.text = viewModel.startDate.value
                val startTime = viewModel.startDate.value!!
                val endTime = viewModel.endDate.value!!
                getQueryPositionTimes(startTime, endTime)
            }
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(
                    R.layout.pickerview_custom_time
                ) { v ->

                    // 标题
                    //自定义布局中的控件初始化及事件处理
                    val title =
                        v.findViewById<View>(R.id.titleTv) as TextView
                    val confirmTv =
                        v.findViewById<View>(R.id.tv_finish) as TextView
                    val cancelTv =
                        v.findViewById<View>(R.id.tv_cancel) as TextView
                    title.text = getString(R.string.end_time)
                    title.setTextColor(Color.WHITE)
                    confirmTv.setOnClickListener {
                        pvEndTimePicker!!.returnData()
                        pvEndTimePicker!!.dismiss()
                    }
                    cancelTv.setOnClickListener { pvEndTimePicker!!.dismiss() }
                }
                .setContentTextSize(18)
                .setBgColor(-12891295)
                .setTextColorCenter(Color.WHITE)
                .setTextColorOut(0xFF999999.toInt())
                .setType(
                    booleanArrayOf(
                        true,
                        true,
                        true,
                        true,
                        true,
                        false
                    )
                )
                .setLabel(
                    getString(R.string.year),
                    getString(R.string.month),
                    getString(R.string.day),
                    getString(R.string.hour),
                    getString(R.string.branch),
                    getString(R.string.second)
                )
                .setLineSpacingMultiplier(1.4f)
                .setTextXOffset(
                    0,
                    0,
                    0,
                    40,
                    0,
                    -40
                )
                .isCenterLabel(
                    false
                )
                .setDividerColor(
                    Color.parseColor("#FF24AD9D")
                )
                .setDecorView(
                    window.decorView.findViewById<ViewGroup>(
                        android.R.id.content
                    )
                )
                .build()
    }


    /**
     * 年月日指定时间段位置查询
     *
     * @param startTime
     * @param endTime
     */
    private fun getQueryPositionTimes(startTime: String, endTime: String) {
        // display is set and the map cleared before the request, so the old track disappears while
        // loading.
        viewModel.display.value = true
        list.clear()
        aMap!!.clear()
        showLoading()
        // Every query uses the id of the cached default device.
        val device = CarDeviceCache.instance.getDefaultDevice(App.application)
        // The picked times already carry hours and minutes ("yyyy-MM-dd HH:mm") and are sent as
        // they are.
        DeviceApi.instance.queryPositionTimesNew(
            device.id, startTime, endTime,
            object : ResultCallback {
                override fun onSucceed(`object`: Any) {
                    jsonHandle(`object`.toString())
                }

                // Any failure, whatever its code, becomes status 404.
                override fun onFailure(error: Int, message: String) {
                    sendRefreshMessage(404)

                }

            }
        )
    }

    /**
     * 一，本周，本月设备的
     *
     * @param type
     */
    private fun getQueryPositionsType(type: Int) {
        // Same sequence as the custom-range query. The callers pass type 1, 2 or 3 for day, week
        // or month.
        viewModel.display.value = true
        list.clear()
        aMap!!.clear()
        showLoading()
        val device = CarDeviceCache.instance.getDefaultDevice(App.application)
        DeviceApi.instance.queryPositionsTypeNew(
            device.id,
            type,
            object : ResultCallback {
                override fun onSucceed(`object`: Any) {

                    jsonHandle(`object`.toString())
                }

                override fun onFailure(error: Int, message: String) {
                    sendRefreshMessage(404)
                }

            }
        )
    }

    /**
     * 数据处理
     *
     * @param str
     */
    private fun jsonHandle(str: String) {
        // Expects an object with timestampStart and timestampEnd as epoch-millisecond strings and
        // a list array; a missing list makes getJSONArray throw. Each element is turned into a
        // PositionBean with Gson.
        var status = -1
        val jsonObjectPacket = JSONObject(str)
        val startTime = jsonObjectPacket.optString("timestampStart")
        val endTime = jsonObjectPacket.optString("timestampEnd")
        val array = jsonObjectPacket.getJSONArray("list")
        // beanList is replaced whole, so trip indices from the previous reply stop being valid at
        // this point.
        beanList.clear()
        val arraySize = array.length()
        for (i in 0 until arraySize) {
            val obj = array.getJSONObject(i)
            val gson = Gson()
            val positionBean: PositionBean = gson.fromJson(obj.toString(), PositionBean::class.java)
            beanList.add(positionBean)
        }
        // 200 means at least one position and 400 means an empty list. The range timestamps are
        // applied in both cases.
        status = if (array.length() > 0) {
            200
        } else {
            400
        }
        sendRefreshMessage(status)
        // The reported range replaces both view-model dates and field texts, in the same
        // yyyy-MM-dd HH:mm form the pickers write. A later change in one picker therefore queries
        // against this range.
        sendRefreshMessage {
            viewModel.startDate.value = getTime(startTime)
            viewModel.endDate.value = getTime(endTime)
            binding.startTimeTv.text = getTime(startTime)
            binding.endTimeTv.text = getTime(endTime)
        }
    }

    /**
     * @param type 处理数据
     *             200 请求数据成功
     *             400 没有数据
     *             404 请求数据失败
     */
    private fun sendRefreshMessage(type: Int) {
        // 200 draws the track, rebuilds the adapter, then derives trips and totals. 400 also shows
        // a no-data toast, and 404 only ends the loading state. Both 400 and 404 attach the
        // location listener.
        when (type) {
            200 -> sendRefreshMessage {
                dismissLoading()
                // A new adapter is created on each success over the same routeBeanList, which
                // setDataAndShowChage fills after the adapter is attached.
                trackAdapter = TrackAdapter(
                    R.layout.item_track, routeBeanList
                )
                binding.rv.adapter = trackAdapter
                trackAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                    val bean = routeBeanList[position]
                    // Tapping a child view in a trip row redraws only that trip's index range.
                    addMarkersToMap(bean.listIndexStar, bean.listIndexEnd)
                }
                // The full track is drawn before trips are derived; setDataAndShowChage only reads
                // beanList.
                addMarkersToMap()
                setDataAndShowChage()
            }
            404 -> sendRefreshMessage {
                dismissLoading()
                // Attaching the listener here lets later fixes reach the map, and the first of
                // them moves the camera to the device.
                mlocationClient?.setLocationListener(aMapLocationListener)

            }
            400 -> sendRefreshMessage {
                dismissLoading()
                val tipString = getString(R.string.no_data_time)
                showToast(tipString)
                mlocationClient?.setLocationListener(aMapLocationListener)
            }
            else -> sendRefreshMessage(null)
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun getTime(Timestamp: Date): String {
        // Date-only form, yyyy-MM-dd.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(Timestamp)
    }

    @SuppressLint("SimpleDateFormat")
    private fun getTime(Timestamp: String): String {
        // Takes epoch milliseconds as a decimal string and formats them in the device's time zone.
        // A non-numeric string makes toLong throw.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val date = Date(Timestamp.toLong())
        return sdf.format(date)
    }

    @SuppressLint("SimpleDateFormat")
    private fun getTimeHours(Timestamp: String): String {
        // Time-of-day form, used for a trip's timeHours.
        val sdf = SimpleDateFormat("HH:mm:ss")
        val date = Date(Timestamp.toLong())
        return sdf.format(date)
    }

    /**
     * 计算时间
     *
     * @param star
     * @param end
     * @return
     */
    private fun getTimeUse(star: String, end: String): Int {
        //先将String类型转换成Long
        val startTime = star.toLong()
        val newTime = end.toLong()
        //求时间差
        val time: Long = startTime - newTime
        // Gives the absolute difference in whole minutes, truncated, so argument order does not
        // matter. For example, 1000000 and 1150000 ms differ by 150 s, which gives 2.
        return Math.abs((time / 1000 / 60).toInt())
    }

    /**
     * 转角度
     *
     * @param pcx
     * @param pcy
     * @param pnx
     * @param pny
     * @return
     */
    private fun getRotateDegrees(pcx: Double, pcy: Double, pnx: Double, pny: Double): Int {
        // Heading from the current point to the next, using latitude as x and longitude as y. When
        // dy ≥ 0, acos gives 0..180. When dx ≥ 0 and dy < 0, atan gives −90..0. Otherwise 180 is
        // added to atan. Examples: (0,0)→(1,1) gives 45, (0,0)→(−1,−1) gives 225, and two
        // identical points give 0.
        val dx: Double = pnx - pcx
        val dy: Double = pny - pcy
        val distance = sqrt(dx * dx + dy * dy)
        val angle: Double
        if (dx == 0.0 && dy == 0.0) {
            angle = 0.0
        } else if (dy >= 0) {
            angle = Math.toDegrees(acos(dx / distance))
        } else if (dx >= 0 && dy < 0) {
            // For dx ≥ 0 and dy < 0 the result is negative. For example, (0,0)→(1,−1) gives −45,
            // and (0,0)→(0,−1) gives −90 because dy/dx is then negative infinity.
            angle = Math.toDegrees(atan(dy / dx))
        } else {
            // This branch covers dx < 0 and dy < 0, where atan lies between 0 and 90, so results
            // fall between 180 and 270.
            return Math.toDegrees(atan(dy / dx)).toInt() + 180
        }
        return angle.toInt()
    }

    /**
     * 数据处理黑加速，加速，刹车
     */
    private fun setDataAndShowChage() {
        // Works in two passes over beanList. The first counts speed and heading events and
        // collects boundary indices; the second turns boundaries into trips and sums the totals.
        routeBeanList.clear()
        // Indices of points with stopped == 3. These are the trip boundaries, in ascending order.
        val srIndex: MutableList<Int> = ArrayList()
        val size = beanList.size
        var zhijiaSpeed = 0
        var yiseSpeed = 0
        var jiasuSpeed = 0
        // -9999.0 marks that no heading has been recorded yet, so the first eligible pair only
        // sets the reference heading.
        var indexAngle = -9999.0
        for (i in 0 until size) {
            if (beanList[i].stopped == 3) {
                srIndex.add(i)
            }
            // Only consecutive points that both have a stopped value of 2 count toward the three
            // event counters.
            if (i + 1 < beanList.size && beanList[i].stopped == beanList[i + 1].stopped) {
                if (beanList[i].stopped == 2) {
                    // Speed drop to the next point, truncated to an Int; for example, 60.0
                    // followed by 45.5 gives 14.
                    val quo = (beanList[i].speed - beanList[i + 1].speed).toInt()
                    val nowAngle = getRotateDegrees(
                        beanList[i].latitude,
                        beanList[i].longitude,
                        beanList[i + 1].latitude,
                        beanList[i + 1].longitude
                    ).toDouble()
                    EagLog.e("角度", "" + nowAngle)
                    if (indexAngle != -9999.0) {
                        //两个角度差值超过45度
                        val diff = Math.abs(indexAngle - nowAngle) % 360
                        if (Math.min(diff, 360 - diff) > 45) {
                            yiseSpeed++
                        }
                    }

                    //判断速度差
                    if (quo > 10) {
                        // A drop of more than 10 adds to jiasuSpeed and a rise of more than 10
                        // adds to zhijiaSpeed. The reference heading becomes the current one in
                        // every case.
                        jiasuSpeed++
                        indexAngle = nowAngle
                    } else if (quo < -10) {
                        zhijiaSpeed++
                        indexAngle = nowAngle
                    } else {
                        indexAngle = nowAngle
                    }
                }
            }
        }
        var oddBoundaryCount = false
        // An odd count leaves one boundary unmatched at the end, which the else branch below
        // handles.
        if (srIndex.size % 2 == 1) { //判断最后一个是否为奇数
            oddBoundaryCount = true
        }

        // Adjacent boundaries more than one index apart form a trip over the inclusive range
        // between them; boundaries such as 4 and 5 form none. For srIndex = [3, 8, 9], the pair 3
        // and 8 gives trip 3..8 and the pair 8 and 9 gives nothing.
        for (i in 0 until srIndex.size) {
            if (i + 1 < srIndex.size) {
                if (srIndex[i + 1] - srIndex[i] > 1) {
                    val routeBean = RouteBean()
                    routeBean.listIndexEnd = srIndex[i + 1]
                    routeBean.listIndexStar = srIndex[i]
                    // addressStart comes from the later boundary and addressEnd from the earlier
                    // one. The date and hour also come from the later boundary.
                    routeBean.addressStart = beanList[srIndex[i + 1]].address
                    routeBean.addressEnd = beanList[srIndex[i]].address
                    routeBean.timeYear =
                        getTime(
                            beanList[srIndex[i + 1]].updateTime
                        )
                    routeBean.timeHours =
                        getTimeHours(
                            beanList[srIndex[i + 1]].updateTime
                        )

                    //        计算路程
                    // firstIndex   开始位置角标    index结束位置角标
                    var firstIndex = routeBean.listIndexStar
                    val endIndex = routeBean.listIndexEnd
                    var maxSpeed = 0.0
                    var distance = 0.0
                    // Sums each point's distance and keeps the highest speed over the inclusive
                    // range; for 3..5 it reads points 3, 4 and 5.
                    if (firstIndex <= endIndex) {
                        do {
                            distance += beanList[firstIndex].distance.toDouble() //获取一条路程距离
                            if (beanList[firstIndex].speed > maxSpeed) { //判断最大速度
                                maxSpeed = beanList[firstIndex].speed
                            }
                            ++firstIndex
                        } while (firstIndex != endIndex + 1)
                    }
                    routeBean.distance = distance
                    // speed holds the trip's highest point speed, not an average.
                    routeBean.speed = maxSpeed

                    //计算时间
                    routeBean.timeUse =
                        getTimeUse(
                            beanList[srIndex[i]].updateTime,
                            beanList[srIndex[i + 1]].updateTime
                        )
                    routeBeanList.add(routeBean)
                }
            } else {
                // Only the last boundary reaches here. It makes a trip when the count is odd and
                // the boundary is either the only one or directly follows the previous one.
                // Continuing [3, 8, 9], index 9 follows 8, so trip 8..9 is added.
                if (oddBoundaryCount && (i == 0 || srIndex[i] - srIndex[i - 1] <= 1)) {
                    val routeBean = RouteBean()
                    routeBean.listIndexEnd = srIndex[i]
                    // Pairs the unmatched last boundary with the one before it, or with index 0
                    // when it is the only boundary, unless the pair step above already made that
                    // trip. For example, srIndex = [5] gives a trip over points 0..5.
                    routeBean.listIndexStar = if (i - 1 >= 0) srIndex[i - 1] else 0
                    routeBean.addressStart = beanList[srIndex[i]].address
                    routeBean.addressEnd = beanList[routeBean.listIndexStar].address
                    routeBean.timeYear =
                        getTime(
                            beanList[srIndex[i]].updateTime
                        )
                    routeBean.timeHours =
                        getTimeHours(
                            beanList[srIndex[i]].updateTime
                        )
                    EagLog.e("起始位置", routeBean.listIndexStar.toString() + ":::" + routeBean.listIndexEnd)
                    //        计算路程
                    // firstIndex   开始位置角标    index结束位置角标
                    var firstIndex = routeBean.listIndexStar
                    val endIndex = routeBean.listIndexEnd
                    var maxSpeed = 0.0
                    var distance = 0.0
                    if (firstIndex <= endIndex) {
                        do {
                            distance += beanList[firstIndex].distance
                            EagLog.e("起始位置", "" + distance)
                            if (beanList[firstIndex].speed > maxSpeed) { //判断最大速度
                                maxSpeed = beanList[firstIndex].speed
                            }
                            ++firstIndex
                        } while (firstIndex != endIndex + 1)
                    }
                    routeBean.distance = distance
                    routeBean.speed = maxSpeed

                    //计算时间
                    routeBean.timeUse =
                        getTimeUse(
                            beanList[routeBean.listIndexStar].updateTime,
                            beanList[routeBean.listIndexEnd].updateTime
                        )
                    routeBeanList.add(routeBean)
                }
            }
        }
        // With no trips at all, the bottom figures are reset and the event counters are not
        // posted.
        if (routeBeanList.size == 0) {
            setUselessData()
        } else { //判空
            // Trips missing either address are removed here, so they neither count nor appear in
            // the list. If all are removed, the totals below come out as zero while the event
            // counters are still posted.
            val it: MutableIterator<RouteBean> = routeBeanList.iterator()
            while (it.hasNext()) {
                val x = it.next()
                if (TextUtils.isEmpty(x.addressStart) || TextUtils.isEmpty(x.addressEnd)) {
                    it.remove()
                }
            }
            // Totals cover the remaining trips: time and distance are summed, and speed is the
            // highest trip maximum.
            var allTime = 0 //总时间
            var allDistance = 0.0
            var allSpeed = 0.0
            val sizeRoute = routeBeanList.size
            for (j in 0 until sizeRoute) {
                allDistance += routeBeanList[j].getDistance().toDouble()
                allSpeed = if (routeBeanList[j].speed > allSpeed) {
                    routeBeanList[j].speed //判断速度
                } else {
                    allSpeed
                }
                // timeUse values are whole minutes from getTimeUse, so allTime is in minutes.
                allTime += routeBeanList[j].getTimeUse()
            }
            viewModel.bottomTime.value = "" + allTime
            // Distance is divided by 1000 and shown with one decimal; for example, 12345.0 becomes
            // 12.3.
            viewModel.bottomDistance.value = "" + getDoubleString(allDistance / 1000)
            viewModel.bottomSpeed.value = "" + allSpeed
            // The event counters cover every position pair in the reply, not only the kept trips.
            viewModel.bottomSpeedup.value = "" + jiasuSpeed
            viewModel.bottomWheel.value = "" + yiseSpeed
            viewModel.bottomSlowdown.value = "" + zhijiaSpeed
        }
    }
}
