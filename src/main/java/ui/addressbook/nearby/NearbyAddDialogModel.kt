/*
 * Shows a top-anchored dialog listing nearby devices reported by DeviceScanner, lets the user keep
 * one row selected, and sends a friend request for the selected device. show() starts the scan and
 * opens the dialog. Each scan result is wrapped in a RefreshUi and posted through uiHandler, so
 * the device list is rebuilt and the adapter refreshed on the handler's thread. The devices list
 * is shared by the refresh callback, the row click listener and sendPrivateLetter. Selection lives
 * in each item's busyState rather than in a separate index.
 */
package ui.addressbook.nearby

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import db.ChatDbHelper
import listener.OnItemClickListener
import app.scope.refreshItems
import app.scope.setOnItemClickListener
import app.scan.DeviceScanner
import app.scan.ScanCallback
import app.util.IndexedMap
import com.lannoro.auto.mobile.SnsFactory
import com.lannoro.auto.mobile.user.UserSPAdapter
import com.lannoro.mq.entity.CommunicationMsgEntity
import com.lannoro.mq.entity.MqClientEntity
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.CustomAdapter
import com.lannoro.pi.databinding.DialogAbAddNearbyBinding
import com.lannoro.pi.model.Contacts
import com.lannoro.pi.ui.address.book.add.ABAddCarViewHolder
import com.lannoro.vis.entity.AutoDeviceEty
import com.lannoro.vis.utils.EagLog
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import device.DeviceState
import device.cache.CarDeviceCache

class NearbyAddDialogModel(val context: Context) {

    val viewHolderClass: Class<ABAddCarViewHolder> = ABAddCarViewHolder::class.java

    /**
     * Rebuilt in place on every scan result. The adapter only receives copies of it, so the click
     * listener's positions index this list and rely on the copy keeping the same order.
     */
    private val devices: MutableList<DeviceState> = mutableListOf()
    var adapter = CustomAdapter(context, viewHolderClass)

    /**
     * Lazy, so inflation happens on the first show() call at the title assignment, before the
     * scanner starts; the list handed to the RecyclerView here is therefore still empty.
     */
    private val binding: DialogAbAddNearbyBinding by lazy {
        DataBindingUtil.inflate<DialogAbAddNearbyBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_ab_add_nearby,
            null, false
        ).apply {
            rv.adapter = adapter
            rv.refreshItems(devices)
            btn.text = App.context.getString(R.string.private_letter)
            btnCancel.setOnClickListener { dismissDialog() }
            btn.setOnClickListener { sendPrivateLetter(it) }
            rv.setOnItemClickListener(ItemSelectionListener(this@NearbyAddDialogModel))
        }
    }


    /**
     * Building the dialog reads binding.root, so the first use of the dialog also inflates the
     * layout if that has not happened yet.
     */
    private val dialog: MaterialDialog by lazy {
        MaterialDialog.Builder(context)
            .customView(binding.root, false)
            .build().apply {
                window?.let {
                    it.setGravity(Gravity.TOP)
                    it.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // A ColorDrawable created with no color is transparent, so only the custom
                    // layout's own background is visible.
                    it.setBackgroundDrawable(ColorDrawable())
                }
            }
    }


    private var helper: ChatDbHelper? = null


    // Runs the posted RefreshUi on the handler's thread
    @SuppressLint("HandlerLeak")
    private val uiHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            (msg.obj as RefreshUi).refresh()
        }
    }


    /**
     * Acts on the first device whose busyState is true. It does nothing when no row is selected or
     * no user info is stored. The current user's id goes into aid and the device's id, alias and
     * image go into the contact.
     */
    fun sendPrivateLetter(view: View) {
        val device = devices.firstOrNull { it.busyState.get() }

        device?.let {
            val userEntity = UserSPAdapter.getUserInfo()
            if (userEntity != null) {
                val friend = Contacts()
                friend.aid = userEntity.lannoroId
                //以下是接收者即好友信息
                friend.fid = it.id
                friend.avatar = it.alias
                friend.img = it.imageUrl
                SnsFactory.addFriend(context, userEntity.lannoroId, friend, true)
            }
        }

    }


    fun dismissDialog() {
        dialog.dismiss()
    }


    /**
     * Queues the callback so refresh() runs on uiHandler's thread, whatever thread the scanner
     * reports from. Refreshes run in the order they were posted.
     */
    fun postRefresh(refresh: RefreshUi?) {
        val message = Message.obtain().also { msg -> msg.obj = refresh }
        uiHandler.sendMessage(message)
    }


    fun show() {
        helper = ChatDbHelper(context)
        binding.tvTitle.text = context.getString(R.string.append_nearby_lannoro_auto)
        // Of the scanner callbacks, only onDevicesFound changes the dialog; the others either do
        // nothing or only log.
        DeviceScanner.getInstance().start(context, 0, object : ScanCallback {

            override fun onError(i: Int, errorMsg: String) {

            }

            @RequiresApi(Build.VERSION_CODES.KITKAT)
            override fun showMessage(sInfo: String) {
                EagLog.e("onGet", "状态：$sInfo")
            }

            override fun onDevicesFound(map: IndexedMap<String, AutoDeviceEty>) {

                postRefresh(object : RefreshUi {

                    override fun refresh() {

                        // An exception here is printed and swallowed. In that case devices may be
                        // left partly rebuilt and the adapter is not refreshed for that result.
                        try {

                            // The list is rebuilt from scratch on each scan result; the previous
                            // selection is remembered by id. This runs on the handler's thread, the
                            // thread that created this model.
                            val selectedId = devices.firstOrNull { it.busyState.get() }?.id
                            devices.clear()

                            map.values().run {
                                forEach { eagvisBean ->
                                    devices.add(toItem(eagvisBean))
                                    EagLog.e(
                                        "onGet",
                                        "扫描的车机IP地址为：${eagvisBean.id}"
                                    )
                                }
                            }

                            // Each rebuild creates every item unselected, so the previously selected
                            // device, or else the first device, is selected. This gives
                            // sendPrivateLetter a target after every scan result.
                            val selected = selectedId?.let { id -> devices.firstOrNull { it.id == id } }
                                ?: devices.firstOrNull()
                            // Example: with B selected, a scan returning A, B, C keeps B. If B is
                            // missing, A is selected. An empty result selects nothing, so
                            // sendPrivateLetter then does nothing.
                            selected?.busyState?.set(true)

                            // The adapter gets a copy of the list, but the items are the same
                            // objects, so busyState changes made by clicks are visible to both.
                            adapter.refreshItems(devices.toMutableList())

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                })
            }

            override fun onReceiveMessages(cmnEntity: CommunicationMsgEntity) {

            }

            override fun onMobileClients(list: List<MqClientEntity>) {

            }

        })
        dialog.show()
    }


    /**
     * Copies the scan fields into a fresh DeviceState with busy and connected both false. The
     * alias comes from CarDeviceCache.resolveDeviceName instead of directly from the bean.
     */
    private fun toItem(eagvisBean: AutoDeviceEty): DeviceState {

        return DeviceState().also {
            it.busyState.set(false)
            it.connectedState.set(false)
            it.imageUrl = eagvisBean.imageUrl
            it.latitude = eagvisBean.latitude
            it.longitude = eagvisBean.longitude
            it.distance = eagvisBean.distance
            it.connectionMode = eagvisBean.connectionMode
            it.wifiSignal = eagvisBean.wifiSignal
            it.marksName = eagvisBean.marksName
            it.settingName = eagvisBean.settingName
            it.wlanIp = eagvisBean.wlanIp
            it.model = eagvisBean.model
            it.ownerNick = eagvisBean.ownerNick
            it.ownerUid = eagvisBean.ownerUid
            it.number = eagvisBean.number
            it.position = eagvisBean.position
            it.gpsInformation = eagvisBean.gpsInformation
            it.id = eagvisBean.id
            it.alias = CarDeviceCache.getInstance().resolveDeviceName(eagvisBean)
            it.manufacturer = eagvisBean.manufacturer
            it.brand = eagvisBean.brand
            it.productionDate = eagvisBean.productionDate
        }
    }


    /**
     * Posted through postRefresh; refresh() is invoked on uiHandler's thread.
     */
    interface RefreshUi {
        fun refresh()
    }


    // Keeps exactly one device selected: the clicked one
    private class ItemSelectionListener(private val model: NearbyAddDialogModel) :
        OnItemClickListener {

        /**
         * position must be a valid index into devices. Clicking the already-selected row changes
         * nothing, so a click never clears the selection. Example: with item 0 selected, a click
         * on item 2 writes false to item 0 and true to item 2, and leaves item 1 untouched because
         * only items whose state differs are written.
         */
        override fun onItemClick(position: Int) {

            if (!model.devices[position].busyState.get()) {

                model.devices.forEachIndexed { index, item ->
                    val needChecked = (index == position)
                    if (item.busyState.get() != needChecked) item.busyState.set(
                        needChecked
                    )
                }
            }
        }
    }
}
