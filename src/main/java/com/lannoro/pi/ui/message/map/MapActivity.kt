/*
 * Shows an AMap map of the user's surroundings, tracks the current location, and recentres on
 * places picked elsewhere. initOnCreate configures the map and then starts a location client,
 * whose listener writes lat, lng, city name and city code. Finished camera moves go to
 * MapViewModel.onCameraChanged. POI picks arrive over LiveDataBus and update desc, the coordinates
 * and the current POI. The activity's lifecycle callbacks are forwarded to the MapView, and
 * start() opens the screen only after location permissions are granted.
 */
package com.lannoro.pi.ui.message.map

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.databinding.ActivityMapBinding
import com.lannoro.pi.ui.message.map.search.PoiItemHolder
import com.lannoro.pi.utils.LiveDataBus
import com.lannoro.pi.utils.setCityCode
import com.lannoro.pi.utils.setCityName
import app.scope.logInfo
import app.scope.toPrettyJson
import dev.utils.app.permission.PermissionUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class MapActivity : BaseActivity<ActivityMapBinding>() {
    /**
     * Created on first access, which happens in initOnCreate when the binding receives it.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[MapViewModel::class.java]
    }


    /**
     * Receives each value of viewModel.desc collected in initOnCreate, including POI titles pushed
     * by the address bus.
     */
    object LocationDescCollector : FlowCollector<String> {
        override suspend fun emit(value: String) {
            logLocationDesc(value)
        }

        private suspend fun logLocationDesc(str: String) {
            val message = "MapActivity 定位描述 ${str}"
        }
    }



    private fun initLocation() {
        // On errorCode 0 the fix's coordinates go into the ViewModel, which the my-location button
        // later reads. Any other code takes the else branch and leaves the stored values
        // untouched.
        var mLocationListener = AMapLocationListener { aMapLocation ->
            if (aMapLocation != null) {

                if (aMapLocation!!.errorCode == 0) {
                    isFirst = false
                    //可在其中解析amapLocation获取相应内容。

                    viewModel.lat = aMapLocation.latitude
                    viewModel.lng = aMapLocation.longitude

                    val city = aMapLocation.city
                    val cityCode = aMapLocation.cityCode
                    // Null or empty names are skipped so a partial fix does not overwrite a
                    // previously saved city; the city code is handled the same way.
                    if (city != null && city.isNotEmpty()) {
                        setCityName(city)
                    }
                    if (cityCode != null && cityCode.isNotEmpty()) {
                        setCityCode(cityCode)
                    }
                } else {
                    //定位失败的情况
                    val errText = ("location Error, ErrCode:" + aMapLocation!!.errorCode
                            + ", errInfo:" + aMapLocation!!.errorInfo)
                }
            }
        }
        //初始化client
        val aMapLocationClient = AMapLocationClient(getApplicationContext())
        // Kept in a field so onDestroy can stop and release it.
        locationClient = aMapLocationClient
        aMapLocationClient.setLocationListener(mLocationListener)
        aMapLocationClient.startLocation()
    }

    private var locationClient: AMapLocationClient? = null

    private var isFirst = true

    private fun initMap() {
        val map = binding.map.map

        // The zoom is set once up front; later recentring uses changeLatLng, which keeps this
        // zoom.
        map.moveCamera(CameraUpdateFactory.zoomTo(16f))
        // 显示实时交通状况
        map.setTrafficEnabled(true)
        //配置我的位置
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(1)
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point)) //设置定位的小蓝点图标
        myLocationStyle.strokeColor(Color.parseColor("#33000000")) //设置精度信息圆圈的边框颜色。如果设置透明色，则没有精度边框
        myLocationStyle.strokeWidth(0f) //设置精度信息圆圈的边框宽度，单位为像素。
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0)) //设置精度信息圆圈的背景颜色
        map.setMyLocationStyle(myLocationStyle)
        //显示我的位置
        map.setMyLocationEnabled(true)
        // 定位按钮
        map.getUiSettings().setMyLocationButtonEnabled(false)
        // 设置缩放按钮
        map.getUiSettings().setZoomControlsEnabled(false)

        map.addOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition?) {
            }

            // Runs only when the camera stops moving. It shows the location marker and passes the
            // final position to the ViewModel, ignoring a null position.
            override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
                logInfo("地图改变监听  ${cameraPosition.toPrettyJson()}")
                // 在这里处理地图移动停止后的操作
                binding.locationIv.setVisibility(View.VISIBLE)
                cameraPosition?.let {
                    viewModel.onCameraChanged(it)
                }
            }
        })

        // Location starts only after the map and its listeners are configured, so the first fix
        // reaches a ready map.
        initLocation()
    }


    override fun initOnCreate(savedInstanceState: Bundle?) {
        val enterMessage = "activity enter ==> ${MapActivity::class.java.name}"
        binding.viewModel = viewModel
        // The MapView must receive onCreate with the saved state before its map is used in
        // initMap.
        binding.map.onCreate(savedInstanceState)
        initMap()
        // The collection runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            viewModel.desc.collect(LocationDescCollector)
        }

        binding.arrowDownLl.setOnClickListener { finish() }
        binding.myLocationLl.setOnClickListener {
            // Recentres only when both stored coordinates are above zero; with either at 0.0 or
            // negative, the tap does nothing.
            if (viewModel.lat > 0.0 && viewModel.lng > 0.0) {
                binding.map.map.moveCamera(CameraUpdateFactory.changeLatLng(LatLng(viewModel.lat, viewModel.lng)))
            }
        }


        // Listens for the address picked on the search screen under the bus key
        // "update_select_address"; observing with this activity ties the subscription to its
        // lifecycle.
        val data = LiveDataBus.with("update_select_address", PoiItemHolder::class.java)
        data.observe(this) {
            it.run {


                // Copies the chosen POI into the ViewModel: its title becomes desc, its point
                // replaces lat and lng, and it becomes the current POI.
                viewModel.desc.value = this.poiItem.title
                viewModel.lat = this.poiItem.latLonPoint.latitude
                viewModel.lng = this.poiItem.latLonPoint.longitude
                viewModel.isTransfer.value = false
                viewModel.currentPoiItem.value = this.poiItem

                // Moves to the picked point with the same recentring call the my-location button
                // uses.
                binding.map.map.moveCamera(CameraUpdateFactory.changeLatLng(LatLng(viewModel.lat, viewModel.lng)))

            }


        }

    }

    override fun layoutId(): Int {
        return R.layout.activity_map
    }


    override fun onDestroy() {
        super.onDestroy()
        // The client is stopped, released and cleared before the MapView itself is destroyed.
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        locationClient = null
        binding.map.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.map.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.map.onSaveInstanceState(outState)
    }

    companion object {


        /**
         * Requests three location permissions and launches the map only from onGranted; a denial
         * leaves the caller where it is.
         */
        @JvmStatic
        fun start(activity: Activity) {
            PermissionUtils.permission(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
            )
                .callback(PermissionCallback2(activity))
                .request(activity)
        }

        class PermissionCallback2(private val activity: Activity) : PermissionUtils.PermissionCallback {
            override fun onDenied(
                permissionsDeniedForever: MutableList<String>?,
                permissionsDenied: MutableList<String>?,
                permissionsGranted: MutableList<String>?
            ) {
            }

            override fun onGranted() {
                // Records privacy consent with the location SDK before MapActivity constructs its
                // AMapLocationClient in initLocation.
                AMapLocationClient.updatePrivacyShow(App.context2,true,true);
                AMapLocationClient.updatePrivacyAgree(App.context2,true);
                val intent = Intent(activity, MapActivity::class.java)
                activity.startActivity(intent)
            }
        }
    }

}
