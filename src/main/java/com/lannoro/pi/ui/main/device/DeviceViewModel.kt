/*
 * Backs a device screen by holding observable state (bound flag, default device, user, location
 * text) in StateFlows and by turning view clicks into navigation, popups and a bind request.
 * Owner-only actions read the cached default device from CarDeviceCache and the stored user. They
 * proceed only when the device's owner uid equals the user's uid, and show a toast otherwise.
 * bindCar sets binded and defaultDev before the request and restores the earlier values if it
 * fails; on success the returned vehicle becomes the cached default and moves from the followed
 * map to myCars. addModel is created on first need and then reused, while morePopup is rebuilt on
 * each moreClick.
 */
package com.lannoro.pi.ui.main.device

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.viewModelScope
import api.ApiCallback
import app.scope.errorToast
import app.scope.infoToast
import app.scope.successToast
import db.ChatDbHelper
import com.lannoro.auto.mobile.SnsFactory
import com.lannoro.auto.mobile.user.UserSPAdapter
import com.lannoro.bean.UserBean
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewModel
import com.lannoro.pi.model.Contacts
import com.lannoro.pi.ui.app.home.MyAppActivity
import com.lannoro.pi.ui.car.set.CarSetActivity
import com.lannoro.pi.ui.functions.scan.ScanActivity
import com.lannoro.pi.ui.main.MainActivity
import com.lannoro.pi.ui.music.MusicActivity
import com.lannoro.pi.ui.track.TrackActivity
import com.lannoro.pi.utils.ELogUtils
import com.lannoro.pi.utils.EntityUtils
import com.lannoro.vis.entity.AutoDeviceEty
import com.google.gson.Gson
import device.cache.CarDeviceCache
import dev.DevUtils
import dev.utils.app.permission.PermissionUtils
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONException
import org.json.JSONObject
import popup.CommonPopup

class DeviceViewModel:BaseViewModel() {

    //这里是小车 是否被绑定
    val binded:MutableStateFlow<Boolean> = MutableStateFlow(false)

    //显示所有应用数据
    val isDisplayApps:MutableStateFlow<Boolean> = MutableStateFlow(false)

    val deviceName:MutableStateFlow<String> = MutableStateFlow("")

    //默认设备信息
    var defaultDev:MutableStateFlow<AutoDeviceEty?> = MutableStateFlow(null)

    var userBean:MutableStateFlow<UserBean?> = MutableStateFlow(null)

    val avatar:MutableStateFlow<String> = MutableStateFlow("")

    var realName:MutableStateFlow<String> = MutableStateFlow("")

    //当前车辆的位置
    val ownerLocationTV:MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Created by whichever of deviceClick or showCars runs first, then reused, so it keeps the
     * context it was first built with.
     */
    var addModel:DeviceAddDialogModel?=null

    /**
     * Null until moreClick runs; each moreClick replaces it with a fresh popup.
     */
    var morePopup:CommonPopup?=null

    var helper: ChatDbHelper?=null

    //点击跳转到应用中心
    fun allAppClick(view: View){
        var carEntity= CarDeviceCache.getInstance().getDefaultDevice(App.getContext())
        var user= UserSPAdapter.getUserInfo()
        // Only the owner of the cached default device may open the app center, for that device.
        if (user!=null&&carEntity.getOwnerUid()==user.uid){
            MyAppActivity.start(view.context,carEntity.getId())

        }else{

            infoToast(App.getContext().getString(R.string.you_are_not_the_owner))
        }
    }

    //执行绑定
    fun bindCar(autoEntity: AutoDeviceEty,bindCallback:(Boolean)->Unit={}){
        ELogUtils.i(ELogUtils.TAG(this),"------ 触发绑定车辆: ${Gson().toJson(autoEntity)}")
        // Saved so onFailure can roll back: if it was false, a failed bind returns it to false
        // after the true set below.
        val prevBinded = binded.value
        binded.value = true
        // run is a plain scope function, so the block executes at once and starts no coroutine;
        // the outcome arrives only through the ApiCallback.
        viewModelScope.run{
            // Kept with prevBinded so both flows can be restored together on failure.
            val prevDev = defaultDev.value
            defaultDev.value = autoEntity
            var dev = CarDeviceCache.getInstance().getDefaultDevice(App.getContext())

            CarDeviceCache.getInstance().bindDeviceUser(autoEntity,
                object :ApiCallback{
                    // Restores both flows to their values from before the call and reports false
                    // to the caller.
                    override fun onFailure(errCode: Int, message: String) {
                        binded.value = prevBinded
                        defaultDev.value = prevDev
                        errorToast(App.getContext().getString(R.string.binding_failed))
                        ELogUtils.i(ELogUtils.TAG(this@DeviceViewModel),"绑定车辆失败: errCode:${errCode} ; msg: ${message}")
                        bindCallback.invoke(false)
                    }

                    override fun onSucceed(params: String) {
                        successToast(App.getContext().getString(R.string.bind_succeed))
                        ELogUtils.i(ELogUtils.TAG(this@DeviceViewModel)," 绑定车辆成功 : ${params}")
                        try {
                            // The reply must be JSON with a "vehicleInfo" string; if that is
                            // missing, getString throws a JSONException, the catch below reports
                            // false, and the success toast has already been shown.
                            var json = JSONObject(params)
                            var newDevice = json.getString("vehicleInfo")
                            var device = EntityUtils.fromJson(newDevice)
                            // The new device is saved as default before bindCallback runs, so the
                            // callback sees it in the cache; then it is keyed by id into myCars
                            // and removed from followCarsMap.
                            CarDeviceCache.getInstance().saveDefaultDevice(App.getContext(),device)
                            bindCallback.invoke(true)
                            CarDeviceCache.getInstance().myCars.put(device.getId(),device)
                            CarDeviceCache.getInstance().followCarsMap.remove(device.getId())
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            ELogUtils.i(ELogUtils.TAG(this),"触发绑定车辆异常: ${e.message}")
                            bindCallback.invoke(false)
                        }
                    }

                }
            )

        }
    }

    //添加设备
    @RequiresApi(Build.VERSION_CODES.M)
    fun deviceClick(view: View){
        if (addModel==null){
            addModel=DeviceAddDialogModel(view.context)
        }
        // Shows the follow view, while showCars calls show on the same model.
        addModel?.showFollow();
    }

    //扫码绑定车辆
    fun bindClick(view: View){
        //扫描二维码
        ScanActivity.start(DevUtils.getTopActivity())
        // Does nothing unless moreClick has already built a popup.
        morePopup?.dismiss()
    }

    fun wjcsClick(view: View) {

    }

    fun musicClick(view: View) {
        MusicActivity.start(view.context)
    }

    fun wzfxClick(view: View) {
        MainActivity.startMapResult(DevUtils.getTopActivity())
    }

    fun playLocalMusicClick(view: View) {

    }

    fun playLocalNextMusicClick(view: View) {

    }

    /**
     * Uses the same owner check as allAppClick before opening the track screen.
     */
    fun locationClick(view: View) {
        var carEntity= CarDeviceCache.getInstance().getDefaultDevice(App.getContext())
        var user= UserSPAdapter.getUserInfo()
        if (user!=null&&carEntity.getOwnerUid()==user.uid){
            TrackActivity.start(view.context)
        }else{
            infoToast(App.getContext().getString(R.string.you_are_not_the_owner))

        }

    }

    fun moreClick(view: View) {
        // Builds a new popup on every click, dropping the previous reference, and wires its two
        // rows below.
        morePopup=CommonPopup(view.context).setContentView(R.layout.pop_device_more).setFocusAndOutsideEnable(true).build()
        morePopup?.findViewById<LinearLayoutCompat>(R.id.ll_add)?.setOnClickListener{
            morePopup?.dismiss()
            //显示车辆列列表
            showCars(view.context)
        }
        morePopup?.findViewById<LinearLayoutCompat>(R.id.ll_scan)?.setOnClickListener{
            morePopup?.dismiss()

            //扫描二维码
            ScanActivity.start(DevUtils.getTopActivity())

        }
        morePopup?.showAsDropDown(view)
    }

    //显示车辆列列表
    fun showCars(context: Context){
        // Both permission callbacks open the same dialog, so the add dialog appears whether the
        // permissions are granted or denied.
        PermissionUtils.permission(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE)
            .callback(object : PermissionUtils.PermissionCallback {
                @RequiresApi(Build.VERSION_CODES.M)
                override fun onGranted() {
                    if (addModel==null){
                        addModel= DeviceAddDialogModel(context)
                    }
                    addModel?.show();
                }

                @RequiresApi(Build.VERSION_CODES.M)
                override fun onDenied(granted: MutableList<String>?, deniedForever: MutableList<String>?, denied: MutableList<String>?) {
                    if (addModel==null){
                        addModel= DeviceAddDialogModel(context)
                    }
                    addModel?.show();
                }
            }).request(context as Activity?)
    }


    fun otherClick(view: View) {
        //显示车辆列列表
        showCars(view.context)
    }

    fun goClick(view: View) {

    }

    //跳转到设置页面
    fun clszClick(view: View) {
        //查看车辆设置
        var carEntity= CarDeviceCache.getInstance().getDefaultDevice(App.getContext())
        var user= UserSPAdapter.getUserInfo()
        if (user!=null&&carEntity.getOwnerUid()==user.uid){
            // For an owner, the screen opens only if the defaultDev flow is also set; the
            // ownership check reads the cache, not this flow.
            if (defaultDev.value!=null)
                CarSetActivity.start(view.context)
        }else{
            infoToast(App.getContext().getString(R.string.you_are_not_the_owner))
        }

    }

    /**
     * Only works when the view's context is MainActivity itself; passes fragment index 3.
     */
    fun goToMine(view: View) {
        (view.context as MainActivity).setCurrentFragment(3)
    }

    fun sendMessageClick(view: View) {
        var user = UserSPAdapter.getUserInfo()
        val contacts = Contacts()

        // defaultDev must be non-null here, or !! throws; the image url, resolved device name
        // (stored as avatar) and id (as fid) fill the contact.
        contacts.setImg(defaultDev.value!!.getImageUrl())
        contacts.setAvatar(CarDeviceCache.getInstance().resolveDeviceName(defaultDev.value))
        contacts.setFid(defaultDev.value!!.getId())
        // The contact is built either way, but it is only added when a stored user exists, using
        // that user's lannoroId.
        if (user!=null)
            SnsFactory.addFriend(view.context,user.lannoroId,contacts,true)
    }
}
