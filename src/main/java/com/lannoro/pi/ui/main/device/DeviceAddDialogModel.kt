/*
 * Builds a top-anchored dialog that lists car devices, filled either by a nearby scan (show) or by
 * the followed-device list from DeviceApi (showFollow). Scanner and API results are wrapped in
 * RefreshUi objects, which sendRefreshMessage passes to esnHandler, so every change to items and
 * the adapter runs on the handler's thread. Each batch of results replaces items completely
 * through toABSBean and leaves no device selected. Clicking a row selects only that row. The
 * connect button requests permissions, posts the selected DeviceState on the "switching_devices"
 * LiveDataBus channel and closes the dialog, which also stops the scan.
 */
package com.lannoro.pi.ui.main.device

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import app.device.DeviceApi
import app.scan.DeviceScanner
import app.scan.ScanCallback
import app.scope.refreshItems2
import app.scope.setOnItemClickListener
import app.scope.showToast
import app.util.IndexedMap
import com.lannoro.mq.entity.CommunicationMsgEntity
import com.lannoro.mq.entity.MqClientEntity
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewModel
import com.lannoro.pi.basic.CustomAdapter
import com.lannoro.pi.databinding.DialogAbAddNearbyBinding
import com.lannoro.pi.ui.address.book.add.ABAddCarViewHolder
import com.lannoro.pi.utils.ELogUtils
import com.lannoro.pi.utils.EntityUtils
import com.lannoro.pi.utils.LiveDataBus
import com.lannoro.vis.entity.AutoDeviceEty
import com.lannoro.vis.utils.EagLog
import com.google.gson.Gson
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import device.DeviceState
import device.cache.CarDeviceCache
import dev.utils.app.permission.PermissionUtils
import api.ApiCallback
import org.json.JSONObject

/**
 * 扫描附近汽车设备
 */
@RequiresApi(23)
class DeviceAddDialogModel(val context: Context) : BaseViewModel() {

    /**
     * Lazy, so it is inflated the first time show, showFollow or the dialog reads it; by then
     * customAdapter and items, declared further down, are already initialized.
     */
    private val binding: DialogAbAddNearbyBinding by lazy {
        DataBindingUtil.inflate<DialogAbAddNearbyBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_ab_add_nearby,
            null,
            false
        ).apply {
            this.rv.adapter = customAdapter
            this.rv.refreshItems2(items)
            this.btn.text = context.getString(R.string.connect)
            this.btnCancel.setOnClickListener { dismiss();dismissLoading() }
            this.btn.setOnClickListener { btnClick(it) }
            // 单选：只保留被点击的一项为选中状态
            this.rv.setOnItemClickListener {
                // Clicking a row that is already selected changes nothing, so a row cannot be
                // deselected by clicking it again.
                if (!items[it].busyState.get()) {
                    items.forEachIndexed { index, abs ->
                        val oldBusy = abs.busyState.get()
                        // Example: with three rows and row 0 selected, clicking row 1 sets row 0
                        // to false and row 1 to true, and leaves row 2 untouched.
                        val newBusy = index == it
                        if (oldBusy != newBusy) {
                            abs.busyState.set(index == it)
                        }
                    }
                }
            }

        }
    }
    private val dialog: MaterialDialog by lazy {
        MaterialDialog.Builder(context)
            .customView(binding.root, false)
            .build()
            .apply {
            // Any way the dialog closes, including back or outside taps, stops the scanner, not
            // only dismiss().
            setOnDismissListener { DeviceScanner.getInstance().stopScan() }
            val window = this?.window
            window?.let {
                it.setGravity(Gravity.TOP)
                it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                it.setBackgroundDrawable(ColorDrawable())
            }
        }
    }

    val viewHolder = ABAddCarViewHolder::class.java
    val items = mutableListOf<DeviceState>()
    var customAdapter = CustomAdapter(context, ABAddCarViewHolder::class.java)
    /**
     * Handler() binds to the looper of the thread that constructs this model, so each refresh runs
     * on that thread, whichever thread sent it.
     */
    @SuppressLint("HandlerLeak")
    private val esnHandler: Handler = object : Handler() {
        /**
         * 接收子线程传递过来的消息
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Every message on this handler must carry a RefreshUi; any other obj fails this cast.
            val data = msg.obj as RefreshUi
            data.refresh()
        }
    }


    fun dismiss() {
        // The dismiss listener stops the scan again; the explicit call also covers the case where
        // the dialog was never shown.
        DeviceScanner.getInstance().stopScan()
        dialog.dismiss()
    }

    fun sendRefreshMessage(refreshUi: RefreshUi?) {
        val msg = Message.obtain()
        msg.obj = refreshUi
        esnHandler.sendMessage(msg)
    }

    /**
     * Copies the scanned entity field by field into a fresh DeviceState that starts neither
     * selected nor connected.
     */
    fun toABSBean(eagvisBean: AutoDeviceEty): DeviceState {
        return DeviceState().apply {
            busyState.set(false)
            connectedState.set(false)
            imageUrl = eagvisBean.imageUrl
            latitude = eagvisBean.latitude
            longitude = eagvisBean.longitude
            distance = eagvisBean.distance
            connectionMode = eagvisBean.connectionMode
            wifiSignal = eagvisBean.wifiSignal
            marksName = eagvisBean.marksName
            settingName = eagvisBean.settingName
            wlanIp = eagvisBean.wlanIp
            model = eagvisBean.model
            ownerNick = eagvisBean.ownerNick
            ownerUid = eagvisBean.ownerUid
            number = eagvisBean.number
            position = eagvisBean.position
            gpsInformation = eagvisBean.gpsInformation
            id = eagvisBean.id
            // The alias comes from the device cache's name resolution rather than from a field of
            // the entity.
            alias = CarDeviceCache.getInstance().resolveDeviceName(eagvisBean)
            manufacturer = eagvisBean.manufacturer
            brand = eagvisBean.brand
            productionDate = eagvisBean.productionDate
        }
    }

    /**
     * 扫描附近设备并显示弹窗
     */
    fun show() {
        // The loading indicator stays up until the first result batch or a reportable error
        // arrives.
        showLoading()
        binding.tvTitle.text = context.getString(R.string.append_nearby_lannoro_auto)
        DeviceScanner.getInstance().start(
            context,
            0,
            object : ScanCallback {
                @RequiresApi(19)
                override fun showMessage(sInfo: String) {
                    EagLog.e("onGet", "状态：" + sInfo);
                    ELogUtils.i(ELogUtils.TAG(this@DeviceAddDialogModel),"扫描附近设备状态: "+sInfo);
                }

                override fun onError(i: Int, errorMsg: String) {

                    ELogUtils.d(ELogUtils.TAG(this@DeviceAddDialogModel),"扫描结果-失败: "+i+";"+errorMsg);
                    sendRefreshMessage(object : RefreshUi {
                        override fun refresh() {
                            // 202 reports a connected network; the scanner keeps this callback after the dialog closes.
                            if (i == 202 || !dialog.isShowing) return
                            // Loading is dismissed and the toast shown only when that early return
                            // is not taken.
                            dismissLoading()
                            errorMsg.showToast()
                        }
                    })

                }

                override fun onMobileClients(list: List<MqClientEntity>) {




                    // Mobile clients are only counted in the log; they never reach the list.
                    ELogUtils.i(ELogUtils.TAG(this@DeviceAddDialogModel),"扫描结果-MobileList信息: "+list.size);
                }

                override fun onDevicesFound(map: IndexedMap<String, AutoDeviceEty>) {
                    sendRefreshMessage(object:RefreshUi{
                        override fun refresh() {

                    try {
                        // Each found-devices callback replaces the whole list, so a row the user
                        // had selected is lost when a new batch arrives.
                        items.clear()
                        map.values().forEach {
                            items.add(toABSBean(it))

                            ELogUtils.i(ELogUtils.TAG(this@DeviceAddDialogModel),"扫描结果-车机信息: "+Gson().toJson(it));
                        }
                        // toMutableList hands the adapter a new list, so the next clear() on items
                        // does not empty the adapter's data.
                        customAdapter.refreshItems(items.toMutableList())
                        dismissLoading()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                        }
                    })
                }

                override fun onReceiveMessages(cmnEntity: CommunicationMsgEntity) {
                    ELogUtils.i(ELogUtils.TAG(this@DeviceAddDialogModel),"扫描结果-onReceiveMessages: "+cmnEntity);
                }
            }
        )

        dialog.show()
    }

    /**
     * 显示关注的设备列表
     */
    fun showFollow(){
        showLoading()
        // Stops any running scan and closes the dialog before it is reopened with the followed
        // devices.
        dismiss()
        binding.tvTitle.text = App.getContext().getString(R.string.your_n_eagle_letter_device)
        DeviceApi.getInstance().selectDevice(0,object :ApiCallback{
            override fun onSucceed(params: String) {
                try {
                sendRefreshMessage(object:RefreshUi{
                    override fun refresh() {
                        try {
                        // The response must hold a "list" array; if it is missing, getJSONArray
                        // throws, and the catch below still dismisses loading.
                        val toJson = JSONObject(params)
                        val fromJson: List<AutoDeviceEty> =
                            EntityUtils.fromJson(toJson.getJSONArray("list"))
                        items.clear()
                        fromJson.forEach {
                            items.add(toABSBean(it))
                        }
                        customAdapter.refreshItems(items.toMutableList())
                        dismissLoading()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            dismissLoading()
                        }
                    }
                })

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(code: Int, message: String) {
                sendRefreshMessage(object : RefreshUi {
                    override fun refresh() {
                        dismissLoading()
                        message.showToast()
                    }
                })
            }
        })

        dialog.show()
    }

    interface RefreshUi{
        fun refresh()
    }


    @RequiresApi(23)
    fun btnClick(view: View) {
        // The row-click logic keeps at most one row selected, so the first match is the only
        // selection.
        val item = items.firstOrNull { it.busyState.get() }
        if (item != null) {
            PermissionUtils.permission(
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.REQUEST_INSTALL_PACKAGES,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.MODIFY_AUDIO_SETTINGS
            ).callback(object : PermissionUtils.PermissionCallback{
                override fun onGranted() {
                    // Observers of "switching_devices" receive the selected DeviceState; posting
                    // does not require the main thread.
                    LiveDataBus.with("switching_devices")
                        .postValue(item)
                    dismiss()

                }
                override fun onDenied(first: MutableList<String>?, second: MutableList<String>?, third: MutableList<String>?) {

                    LiveDataBus.with("switching_devices")
                        .postValue(item)
                    dismiss()

                }

            }).request(view.context as Activity?)
        } else {
            // Connecting without a selected row only shows a hint and leaves the dialog open.
            App.getContext().getString(R.string.add_vehice_select_tip).showToast()
        }
    }
}
