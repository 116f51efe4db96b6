/*
 * Bridges the device screen's view model to the remote device API and the local device cache: each
 * request method hands DeviceApi a private callback object, which turns the reply into lists,
 * cached default devices or LiveData values. A DeviceViewModel is held for the presenter's life;
 * `binded` and `ownerLocationTV` are written from callbacks, and other results go to caller
 * lambdas. controlCarApp chains into queryCarApps, so its two callbacks arrive in order.
 * queryBoundDevices and the device-switch event both overwrite the cached default device, and
 * observeDeviceEvents must be called with a lifecycle owner before any bind or switch event is
 * handled.
 */
package com.lannoro.auto.mobile

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.config.AppConstants
import app.device.DeviceApi
import app.util.PreferenceStore
import app.util2.StringUtils
import com.lannoro.auto.mobile.user.UserSPAdapter
import com.lannoro.bean.UserBean
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.model.CarLocation
import com.lannoro.pi.model.Contacts
import com.lannoro.pi.model.OwnerAppEntity
import com.lannoro.pi.ui.main.MainActivity
import com.lannoro.pi.ui.main.device.DeviceViewModel
import com.lannoro.pi.utils.ELogUtils
import com.lannoro.pi.utils.EntityUtils
import com.lannoro.pi.utils.LiveDataBus
import com.lannoro.vis.entity.AutoDeviceEty
import com.lannoro.vis.utils.JsonOwnUtil
import device.cache.CarDeviceCache
import api.ApiCallback
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import com.google.gson.Gson

/**
 * 车机设备Presenter，提供车机绑定管理、APP控制查询等功能
 */
class CarDevicePresenter(val viewModel: DeviceViewModel) {

    /**
     * 保存车机联系人
     */
    fun saveDeviceContact(deviceEntity: AutoDeviceEty) {
        // TextUtils.isEmpty treats both null and "" as empty, so a device without an id is skipped
        // before any contact is built.
        if (TextUtils.isEmpty(deviceEntity.id)) {
            return
        }
        try {
            val contacts = Contacts()
            contacts.img = deviceEntity.imageUrl
            // The avatar field takes the name resolved by CarDeviceCache, while img takes the
            // image URL.
            contacts.avatar = CarDeviceCache.getInstance().resolveDeviceName(deviceEntity)
            contacts.fid = deviceEntity.id
            //加入联系人
            val userInfo = UserSPAdapter.getUserInfo()
            // Without a stored user nothing is added and no error is reported.
            userInfo?.let { user ->
                val lannoroId = user.lannoroId
                val id = deviceEntity.id
                // let is inline, so this return leaves saveDeviceContact itself; an existing
                // friend is never added twice.
                if (SnsFactory.isFriend(lannoroId, id)) {
                    return
                }
                val context = App.getContext()
                SnsFactory.addFriend(context, lannoroId, contacts)
            }
        } catch (e: Exception) {
            // Any exception from building or adding the contact is printed and swallowed; the
            // caller gets no signal.
            e.printStackTrace()
        }
    }

    /**
     * 查询车机端系统安装的app列表
     *
     * @param vehicleId 车机ID
     * @param carAppListCallback app列表结果回调
     */
    fun queryCarApps(
        vehicleId: String?,
        carAppListCallback: (List<OwnerAppEntity.AnyType>?) -> Unit = {}
    ) {
        ELogUtils.i(ELogUtils.TAG(this), "--------- 查询车机端系统安装的app列表 -------")
        ELogUtils.i(ELogUtils.TAG(this), "车机id: $vehicleId")
        // AppListCallback rewrites the reply text into JSON and passes the caller either a list or
        // null.
        DeviceApi.getInstance().getOwnerApps(vehicleId, AppListCallback(carAppListCallback))
    }

    /**
     * 查询车机端操作app的指令行为
     *
     * @param vehicleId 车机ID
     * @param callback 操作app指令结果回调
     * @param carAppListCallback app列表结果回调
     */
    fun controlCarApp(
        vehicleId: String?,
        interfaceStatusCode: Int,
        callback: (List<OwnerAppEntity.AnyType>?) -> Unit = {},
        carAppListCallback: (List<OwnerAppEntity.AnyType>?) -> Unit = {}
    ) {
        ELogUtils.i(ELogUtils.TAG(this), " --------- 查询车机端操作app的指令行为 ---------")
        ELogUtils.i(ELogUtils.TAG(this), "车机id: $vehicleId")
        // On success or failure, ControlAppCallback first delivers the instruction list (or null)
        // to callback, then starts queryCarApps for the same vehicle and forwards that result to
        // carAppListCallback.
        DeviceApi.getInstance().getOperationInstructions(
            vehicleId,
            interfaceStatusCode,
            ControlAppCallback(callback, this, vehicleId, carAppListCallback)
        )
    }

    /**
     * 查询名下绑定和关注的车辆，并保存默认车机
     *
     * @param callback 是否查询到车辆的回调
     */
    fun queryBoundDevices(context: Context, callback: (Boolean) -> Unit = {}) {
        val userInfo = UserSPAdapter.getUserInfo()
        DeviceApi.getInstance().selectDevice(
            0,
            object : ApiCallback {
                override fun onSucceed(params: String) {
                    try {
                        val jsonObject = JSONObject(params)
                        val jsonArray = jsonObject.getJSONArray("list")
                        ELogUtils.i(ELogUtils.TAG(this@CarDevicePresenter), "查询到名下绑定和关注的车辆信息 : $jsonArray")
                        val list = EntityUtils.fromJson(jsonArray)
                        // Picks the first device whose ownerUid equals the user's uid, else the
                        // first in the list. For example, with [A owner 5, B owner 7] and uid 7, B
                        // is saved; with uid 9 or no user, A is saved.
                        if (list.isNotEmpty()) {
                            // 默认设置第一辆车机信息
                            var entity: AutoDeviceEty = list[0]
                            for (ety in list) {
                                if (userInfo != null && ety.ownerUid == userInfo.uid) {
                                    entity = ety
                                    break
                                }
                            }
                            CarDeviceCache.getInstance().saveDefaultDevice(App.getContext(), entity)
                            // binded is set only on a parsed reply; the exception path below
                            // leaves it unchanged.
                            viewModel.binded.value = true
                            callback(true)
                        } else {
                            viewModel.binded.value = false
                            callback.invoke(false)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A missing "list" key or a parse error lands here, so callers see false
                        // as for an empty list.
                        callback.invoke(false)
                    }
                }

                override fun onFailure(errCode: Int, message: String) {
                    // callback(false) runs before the login screen is opened.
                    callback.invoke(false)
                    // For error code 8001, the cast requires the given context to be a
                    // MainActivity.
                    if (errCode == 8001) {
                        (context as MainActivity).openLogin()
                    }
                }
            }
        )
    }

    /**
     * 观察车机绑定和切换设备事件
     *
     * @param owenr 生命周期持有者
     * @param bindDeviceCallback 绑定车机完成后的回调
     * @param switchDeviceCallback 切换车辆后的回调
     */
    fun observeDeviceEvents(
        owenr: LifecycleOwner,
        bindDeviceCallback: (AutoDeviceEty) -> Unit = {},
        switchDeviceCallback: (AutoDeviceEty?, UserBean?) -> Unit = { _ , _ -> }
    ) {
        // 观察绑定车机事件
        LiveDataBus
            .with("bind_device", AutoDeviceEty::class.java)
            .observe(owenr) { deviceEntity ->
                viewModel.bindCar(deviceEntity,
                    BindDeviceResultCallback(bindDeviceCallback, deviceEntity)::onBindResult)
            }

        // 观察设备切换事件
        LiveDataBus
            .with("switching_devices", AutoDeviceEty::class.java)
            .observe(owenr) { deviceEntity ->
                if (deviceEntity == null) {
                    // Null events are ignored, so the cache and callbacks see only real devices.
                    return@observe
                }
                ELogUtils.i(ELogUtils.TAG(this), "  切换车辆信息: ${Gson().toJson(deviceEntity)}")
                // Saving first lets the coroutine below read the same device back from the cache,
                // so switchDeviceCallback gets the cached copy rather than the event object.
                CarDeviceCache.getInstance().saveDefaultDevice(App.getContext(), deviceEntity)
                // Launched in the view model's scope, so the callback's run is tied to the view
                // model and not to the observer's lifecycle owner.
                viewModel.viewModelScope.launch {
                    val device = CarDeviceCache.getInstance().getDefaultDevice(App.getContext())
                    val userInfo = UserSPAdapter.getUserInfo()
                    switchDeviceCallback.invoke(device, userInfo)
                }
            }
    }

    /**
     * 获取默认音乐
     *
     * @param callback 默认音乐名称回调
     */
    fun getDefaultMusicName(callback: (String) -> Unit = {}) {
        val store = PreferenceStore(App.getContext(), AppConstants.CacheKey.UserBean)
        val musicName = store.getString("DEFAULT_MUSIC_NAME")
        // A missing or empty stored name falls back to the localized unknown text; the callback
        // runs once, before this method returns.
        val musicNameRet = if (StringUtils.isEmpty(musicName)) {
            App.getContext().getString(R.string.unknown)
        } else {
            musicName
        }
        callback.invoke(musicNameRet)
    }

    /**
     * 获取位置数据 及 更新当前位置
     */
    fun fetchOwnerLocation(deviceEntity: AutoDeviceEty) {
        // OwnerLocationCallback updates this same deviceEntity in place and pushes its address to
        // ownerLocationTV.
        DeviceApi.getInstance().queryVehiclePositionById(deviceEntity.id, OwnerLocationCallback(deviceEntity, this))
    }

    /**
     * Converts the reply, which has the form anyType{item=...; item=...; }, into JSON with an
     * anyType array before parsing it into OwnerAppEntity.
     */
    private class AppListCallback(private val callback: (List<OwnerAppEntity.AnyType>?) -> Unit) :
        ApiCallback {
        override fun onSucceed(params: String) {
            ELogUtils.i(ELogUtils.TAG(this), "查询车机端系统app列表成功 >>>>>>> $params")
            // Replies shorter than 20 characters are treated as having no app list.
            if (params.length < 20) {
                callback.invoke(null)
                return
            }
            // Opens the JSON object and array in place of the anyType{ prefix; the following steps
            // turn each ";" into "," and strip every "item=" marker.
            val step1 = params.replace("anyType{", "{\n\t\"anyType\": [")
            val step2 = Regex(";").replace(step1, ",")
            val step3 = Regex("item=").replace(step2, "")
            // Drops the trailing comma and closes the array. For example,
            // "anyType{item=a; item=b; }" becomes "{\n\t\"anyType\": [a, b" plus "]}".
            val finalJson = step3.substring(0, step3.lastIndexOf(",")) + "]}"
            // If the reply holds no comma, lastIndexOf returns -1 and substring throws; nothing
            // here catches it.
            val ownerApps = JsonOwnUtil.toBeanFromJson(OwnerAppEntity::class.java, finalJson)
            callback.invoke(ownerApps.getAnyType())
        }

        /**
         * A failed request gives the caller null, the same as a short reply.
         */
        override fun onFailure(errCode: Int, message: String) {
            ELogUtils.e(ELogUtils.TAG(this), "查询车机端系统app列表失败 >>>>>>> errCode : ${errCode} ; msg : ${message}")
            callback.invoke(null)
        }
    }

    private class ControlAppCallback(
        private val callback: (List<OwnerAppEntity.AnyType>?) -> Unit,
        private val presenter: CarDevicePresenter,
        private val vehicleId: String?,
        private val callback2: (List<OwnerAppEntity.AnyType>?) -> Unit
    ) : ApiCallback {
        override fun onSucceed(params: String) {
            ELogUtils.i(ELogUtils.TAG(this),  "获取车机端操作app的指令接口成功 >>>>>>>> $params")
            // A bad or missing "list" field yields null but does not stop the follow-up app-list
            // query.
            val anyTypeList = try {
                JsonOwnUtil.fromJsonList(JSONObject(params).getString("list"), OwnerAppEntity.AnyType::class.java)
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
            callback.invoke(anyTypeList)
            // The app-list query runs only after callback has returned, so callback2 always fires
            // after callback.
            presenter.queryCarApps(vehicleId) { appList ->
                callback2.invoke(appList)
            }
        }

        override fun onFailure(errCode: Int, message: String) {
            ELogUtils.e(ELogUtils.TAG(this), "获取车机端操作app的指令接口失败>>>>>> errCode : ${errCode}" +
                " ; msg : ${message}")
            callback.invoke(null)
            // The failure path still refreshes the app list, so callback2 is invoked whichever
            // branch runs.
            presenter.queryCarApps(vehicleId) { appList ->
                callback2.invoke(appList)
            }
        }
    }

    /**
     * 绑定车机结果回调类
     */
    private class BindDeviceResultCallback(
        private val callback: (AutoDeviceEty) -> Unit,
        private val deviceEntity: AutoDeviceEty
    ) {
        /**
         * Only a successful bind reaches the caller; a failed one invokes nothing.
         */
        fun onBindResult(success: Boolean) {
            if (success) {
                callback.invoke(deviceEntity)
            }
        }
    }

    /**
     * 设备所有者位置回调类
     */
    private class OwnerLocationCallback(
        private val deviceEntity: AutoDeviceEty,
        private val presenter: CarDevicePresenter
    ) : ApiCallback {
        override fun onSucceed(params: String) {
            val carLocation = Gson().fromJson(params, CarLocation::class.java)
            val gpsInfo = carLocation.vehiclePositionInfo
            // The update time sits on the outer reply object and is copied onto the position info
            // before that info is stored on the device.
            gpsInfo.updateTime = carLocation.updateTime
            deviceEntity.apply {
                gpsInformation = gpsInfo
                position = gpsInfo.address
            }
            // Reads back the address just stored, so the shown text matches deviceEntity.position.
            presenter.viewModel.ownerLocationTV.value = deviceEntity.gpsInformation.address
        }

        override fun onFailure(errCode: Int, message: String) {
            // On failure the device entity keeps its previous position and only the shown text
            // changes to unknown.
            presenter.viewModel.ownerLocationTV.value = App.getContext().getString(R.string.unknown)
        }
    }

}
