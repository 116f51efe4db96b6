package com.lannoro.pi.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import api.ApiCallback
import callback.WriteListener
import db.ChatDbHelper
import com.amap.api.location.AMapLocationClient
import com.lannoro.auto.mobile.ConnectionEvent
import com.lannoro.auto.mobile.NoticeClickEvent
import com.lannoro.auto.mobile.SnsFactory
import com.lannoro.auto.mobile.receiver.BroadcastServicePlus
import com.lannoro.auto.mobile.user.UserSPAdapter
import com.lannoro.bean.UserBean
import com.lannoro.mq.MqClient
import com.lannoro.mq.entity.CommunicationMsgEntity
import com.lannoro.mq.entity.MqClientEntity
import com.lannoro.mq.entity.NearClientEntity
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.databinding.ActivityMainBinding
import com.lannoro.pi.databinding.TabWaitForPayBinding
import com.lannoro.pi.model.Contacts
import com.lannoro.pi.model.Record
import com.lannoro.pi.services.MqCommunicationService
import com.lannoro.pi.ui.main.device.DeviceFragment
import com.lannoro.pi.ui.main.mall.ShopMallFragment
import com.lannoro.pi.ui.main.message.MessageFragment
import com.lannoro.pi.ui.main.mine.MineFragment
import com.lannoro.pi.ui.message.map.MapActivity
import com.lannoro.pi.utils.ELogUtils
import com.lannoro.pi.utils.LiveDataBus
import com.lannoro.pi.utils.MqSendInfo
import com.lannoro.pi.utils.MusicPlay
import com.lannoro.pi.utils.MyActivityManager
import com.lannoro.pi.utils.UserSpUtil
import com.lannoro.pi.widget.TabLayoutMediators
import com.lannoro.vis.utils.EagLog
import com.lannoro.vis.utils.JsonOwnUtil
import com.google.gson.Gson
import com.xuexiang.xui.utils.StatusBarUtils
import dev.utils.app.permission.PermissionUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import device.cache.CarDeviceCache
import listener.DefaultBooleanListener
import projection.CancelState
import projection.ConnectedState
import projection.ScreenProjector
import app.scope.ActivityStack
import holder.EagVisHolder

class MainActivity : BaseActivity<ActivityMainBinding>(), MqClient.MessageListener {

    var tabLayoutMediator: TabLayoutMediators? = null

    private val tabIcons = arrayOf(
        R.drawable.main_tab1,
        R.drawable.main_tab2,
        R.drawable.main_tab3,
        R.drawable.main_tab4
    )

    private val tabInteralIcons = arrayOf(
        R.drawable.main_tab1,
        R.drawable.main_tab2,
        R.drawable.main_tab4
    )

    private val fragmentList: MutableList<Fragment> = mutableListOf()

    private var helper: ChatDbHelper? = null

    private var actVisible: Boolean = false

    private var broadcastReceiverLife: BroadcastServicePlus? = null

    private val projectionScreenConStatus = ProjectionStatusListener()

    private val viewModel: MainViewModel by lazy {
        ViewModelProvider(this).get(MainViewModel::class.java)
    }

    override fun beforeSetContentView() {
        StatusBarUtils.translucent(this)
    }

    override fun isRegisterEventBus(): Boolean = true

    /**
     * In debuggable builds, logging is initialised and the view pager built only once storage
     * permission is granted. Other builds build it at once.
     */
    override fun initOnCreate(savedInstanceState: Bundle?) {
        ActivityStack.init()
        binding.viewModel = viewModel
        if (ELogUtils.isApkDebugable(this)) {
            PermissionUtils.permission(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ).callback(object : PermissionUtils.PermissionCallback {
                override fun onGranted() {
                    ELogUtils.initLog(true)
                    initView()
                }

                override fun onDenied(
                    granted: MutableList<String>?,
                    denied: MutableList<String>?,
                    foreverDenied: MutableList<String>?
                ) {
                }

            }).request(this)
        } else {
            initView()
        }

        //第三方
        SnsFactory.init(App.context)

        //聊天
        helper = ChatDbHelper(this)

        App.agreed = true
        MusicPlay.getIntance().searchLocalMusicList()
        broadcastReceiverLife = BroadcastServicePlus()
        // The receiver follows this activity's lifecycle. onDestroy removes it again.
        lifecycle.addObserver(broadcastReceiverLife!!)
        ScreenProjector.init(this, projectionScreenConStatus)
    }

    companion object {
        /**
         * 跳转打开Activity
         * @param context
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }

        @JvmStatic
        fun startMapResult(context: Context) {
            // context must be an Activity, because it is cast here and in MapOpenCallback.
            PermissionUtils.permission(
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION",
            ).callback(MapOpenCallback(context)).request(context as Activity)
        }

        class MapOpenCallback(private val context: Context) : PermissionUtils.PermissionCallback {
            override fun onGranted() {
                // Privacy consent is recorded with the AMap location SDK before the map screen
                // opens.
                AMapLocationClient.updatePrivacyShow(App.context, true, true)
                AMapLocationClient.updatePrivacyAgree(App.context, true)
                // The result comes back to the calling activity under request code 2000.
                val intent = Intent(context, MapActivity::class.java)
                (context as Activity).startActivityForResult(intent, 2000)
            }

            override fun onDenied(
                granted: MutableList<String>?,
                denied: MutableList<String>?,
                foreverDenied: MutableList<String>?
            ) {
            }

        }
    }

    /**
     * designed for updating UI every time the car device changes
     * @param isDialog if it shows up a dialog
     */
    fun changeDevice(isDialog: Boolean) {
        ELogUtils.i(ELogUtils.TAG(this), "-------- ChangeDevice------------")
        ELogUtils.i(ELogUtils.TAG(this), "noticeDialog : $isDialog ")

        var connectedDevice = EagVisHolder.getConnectedDevice()
        ELogUtils.i(ELogUtils.TAG(this), "当前连接的车机信息 : ${Gson().toJson(connectedDevice)} ")

        // find the device in cached devices that is refering to connectedDevice
        val d = CarDeviceCache.getInstance().findDevice(connectedDevice)
        // neither bound nor followed yet: follow it
        if (d == null) {
            // An unknown device is followed; the connected instance is still used below.
            ELogUtils.i(ELogUtils.TAG(this), "当前车机既没有绑定也没有关注 =====> 添加到关注 ")
            CarDeviceCache.getInstance().followDevice(connectedDevice, FollowDeviceCallback())
        } else {
            // The cached entry replaces the live one, so its id and name come from the cache.
            connectedDevice = d
        }
        // the device currently displayed
        val defaultDevice = CarDeviceCache.getInstance().getDefaultDevice(App.context)

        //目前展示的和当前连接的是否是同一个
        val isSameDevice = (connectedDevice?.id ?: "") == (defaultDevice?.id ?: "")
        // Null ids compare as "", so two devices without an id count as the same.
        ELogUtils.i(ELogUtils.TAG(this), "当前显示的和当前连接的，是否是同一个车机 : $isSameDevice ")

        // Nothing changes only when the shown device is the connected one and the device page is
        // already open.
        if (isSameDevice && binding.viewPager.getCurrentItem() == 0) {
            EagLog.e("MainLocalBroadcast", "不需要切换")
            return
        }

        if (isDialog) {
            // The dialog opens on whichever activity is in front. A non-BaseActivity fails the
            // cast and is caught below, so no dialog appears.
            try {
                val basicActivity =
                    MyActivityManager.getInstance().getCurrentActivity() as BaseActivity<*>
                var text = getString(R.string.connected) + " "
                text += CarDeviceCache.getInstance().resolveDeviceName(connectedDevice)
                text += " \n" + getString(R.string.mobile_auto_interactive)
                text += "\n" + getString(R.string.change_to_operation_panel)
                // On confirm, the device is posted on "switching_devices" and the pager moves to
                // the device page.
                basicActivity.dialog(getString(R.string.carspace_car), text, false) {
                    LiveDataBus.with("switching_devices")
                        .postValue(connectedDevice)
                    binding.viewPager.setCurrentItem(0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Without a dialog, the pager moves to the device page directly.
            if (binding.viewPager.currentItem != 0) {
                binding.viewPager.setCurrentItem(0)
            }
        }
    }


    class FollowDeviceCallback : ApiCallback {
        override fun onFailure(errorCode: Int, message: String) {
            ELogUtils.i(ELogUtils.TAG(this), " followDevice onFailure : $errorCode;$message ")
        }

        override fun onSucceed(result: String) {
            ELogUtils.i(ELogUtils.TAG(this), " followDevice success : $result ")
        }

    }

    //与车机连接
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun communicationConnectStatusEvent(connectStatus: ConnectionEvent) {
        // The device page refreshes on every connection event, connected or not. Index 0 is
        // DeviceFragment because of the order in initView.
        if (connectStatus.connected) {
            changeDevice(true)
        }
        (fragmentList[0] as DeviceFragment).refreshData()
    }

    override fun layoutId() = R.layout.activity_main

    fun refreshUi() {
        (fragmentList[0] as DeviceFragment).refreshData()
    }

    /**
     * 修改Fragment
     */
    fun setCurrentFragment(index: Int) {
        // The page switch has no scroll animation.
        binding.viewPager.setCurrentItem(index, false)
    }

    private fun initView() {
        // This order fixes the page indexes 0 to 3, matching MainViewModel's constants. The casts
        // on fragmentList[0] and [1] depend on it.
        fragmentList.add(DeviceFragment())
        fragmentList.add(MessageFragment())
        fragmentList.add(ShopMallFragment())
        fragmentList.add(MineFragment())

        // The adapter hands out the instances held in fragmentList, not new ones.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }

        }

        // Up to two pages on either side of the current one stay created.
        binding.viewPager.offscreenPageLimit = 2

        // tabIcons is indexed by page position, so it needs one entry per fragment. Each tab shows
        // its icon and an unread badge (iv_tab_red, read by messageReminderInit).
        tabLayoutMediator =
            TabLayoutMediators(binding.tabLayout, binding.viewPager,
                true, false,
                { tab, position ->
                    tab.customView = TabWaitForPayBinding.inflate(layoutInflater).apply {
                        tvTabTitle.setImageResource(tabIcons[position])
                    }.root
                },
                { tab, position ->
                })

        tabLayoutMediator!!.attach()
        // Tabs are the only way to change page.
        binding.viewPager.isUserInputEnabled = false // 禁用左右滑动

        // Sets the starting badge from the stored counts, with no record to save.
        messageReminderInit(null)
    }


    /**
     * Brings MainActivity forward only when it is not already in front, with no transition
     * animation.
     */
    private fun loadMainActivity() {
        if (!actVisible) {
            val intent = Intent()
            intent.setClass(applicationContext, MainActivity::class.java)
            startActivity(intent)
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Updates the unread badge on tab 1 from the "NUMINFO" counts. For example, 40 and 70 sum to
     * 110 and show "99+". A missing map or a zero total hides the badge. With a record and a
     * non-zero total, the sender is stored as a contact of the current user if not stored yet.
     */
    fun messageReminderInit(presentRecord: Record?) {
        sendRefreshMessage {
            var red: TextView? = null
            // If tab 1 or its custom view is missing, red stays null and only the contact step
            // runs.
            try {
                val tab = tabLayoutMediator!!.tabLayout.getTabAt(1)!!
                red =
                    tab.customView!!.findViewById<TextView>(R.id.iv_tab_red)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            val userRecord = UserSpUtil.getMap<String, Int>("NUMINFO")
            var num: String? = null
            if (userRecord != null) {
                var totalNum = 0
                for (v in userRecord.values) {
                    totalNum += v
                }

                num = if (totalNum > 99) "99+" else totalNum.toString()
                if ("" != num && "0" != num) {
                    if (presentRecord != null) {
                        val contacts = Contacts()
                        contacts.img = presentRecord.img
                        contacts.avatar = presentRecord.avatar
                        contacts.fid = presentRecord.fid
                        val userBean: UserBean? = UserSPAdapter.getUserInfo()

                        if (userBean != null) {
                            if (helper!!.queryContact(userBean.lannoroId, contacts.fid).count == 0) {
                                helper!!.insertContact(
                                    userBean.lannoroId, contacts.fid,
                                    contacts.avatar, JsonOwnUtil.toJsonString(contacts)
                                )
                            }
                        }
                    }
                    if (red != null) {
                        red.visibility = View.VISIBLE
                        red.text = num

                    }
                } else {
                    if (red != null) {
                        red.visibility = View.GONE
                    }
                }
            } else {
                if (red != null) {
                    red.visibility = View.GONE
                }
            }
        }
    }

    /**
     *
     * 点击通知栏的事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun noticeBarByClickEvent(noticeBarClickEvent: NoticeClickEvent) {
        // A notification tap brings this activity forward, then switches to the device page
        // without a dialog.
        loadMainActivity()
        changeDevice(false)
    }

    override fun onAllMobileClients(mobileClients: List<MqClientEntity>?) {
        ELogUtils.i(ELogUtils.TAG(this), "-------- OnAllMobileClients ------------")
        ELogUtils.i(ELogUtils.TAG(this), "mq client list : $mobileClients")
    }

    override fun onlineAutoDevices(clusters: List<NearClientEntity>?) {
        ELogUtils.i(ELogUtils.TAG(this), "-------- OnlineAutoDevices ------------")
        ELogUtils.i(ELogUtils.TAG(this), "near client list : $clusters")
    }

    override fun onReceiveMessages(receiveMessages: CommunicationMsgEntity?) {
        ELogUtils.i(ELogUtils.TAG(this), "-------- onReceiveMessages ------------")
        ELogUtils.i(ELogUtils.TAG(this), "msgEntity: $receiveMessages")
        // A new record refreshes the message list and the badge. An updated record only replaces
        // it in the message page.
        MqSendInfo.getInstance().receiveMessages(
            "", receiveMessages,
            "messageRecord",
            object : WriteListener {
                override fun onReceived(record: Record) {
                    (fragmentList[1] as MessageFragment).refreshUI(record)
                    messageReminderInit(record)
                }

                override fun onUpdated(record: Record) {
                    (fragmentList[1] as MessageFragment).setRecord(record)
                }
            })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finish() also runs after the default back handling.
        finish()
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // actVisible is true only from onResume until onUserLeaveHint or onStop.
        actVisible = false
        // While the app is in the background the service hears the messages and notifies; onResume takes them back.
        startService(Intent(this, MqCommunicationService::class.java))
    }

    override fun onStop() {
        super.onStop()
        actVisible = false
    }

    override fun onResume() {
        super.onResume()
        actVisible = true
        //// register mq
        MqClient.getInstance().registerListener("onReceiveMessages", this)
    }

    override fun onDestroy() {
        // The observer is removed before the superclass tears down the lifecycle.
        broadcastReceiverLife?.let {
            lifecycle.removeObserver(it)
        }
        super.onDestroy()
    }

    //投屏的监听
    class ProjectionStatusListener : DefaultBooleanListener() {
        /**
         * Projection on/off is reported as a ConnectedState; applyToggle reports a CancelState.
         */
        override fun onToggle(isOpen: Boolean) {
            super.onToggle(isOpen)
            EventBus.getDefault().post(ConnectedState(isOpen))
        }

        override fun applyToggle(isOpen: Boolean) {
            super.applyToggle(isOpen)
            EventBus.getDefault().post(CancelState(isOpen))
        }
    }

}
