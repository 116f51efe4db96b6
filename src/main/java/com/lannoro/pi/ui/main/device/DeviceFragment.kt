/*
 * Shows the default car device, the signed-in user, music controls, the device's app list, file
 * upload and screen projection. refreshData reads the cached default device and the stored user
 * and hands both to updateData, which fills the view model, loads images, sets the status text
 * and, through getCmdResult, asks the presenter for the app list. The presenter callbacks fill
 * ownerAppEntityList and treeMap, and mHandler message 200 pushes a copy of the list to
 * appInfoAdapter. carDevicePresenter and appInfoAdapter are assigned in initOnActivityCreated, so
 * every path that reaches them needs that call first. EventBus events update the avatar, the real
 * name and the projection state.
 */
package com.lannoro.pi.ui.main.device

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.lannoro.auto.mobile.CarDevicePresenter
import com.lannoro.auto.mobile.receiver.registerScanReceivers
import com.lannoro.auto.mobile.user.UserSPAdapter
import com.lannoro.bean.UserBean
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseFragment
import com.lannoro.pi.basic.CustomAdapter
import com.lannoro.pi.databinding.FragmentDeviceBinding
import com.lannoro.pi.model.OwnerAppEntity.AnyType
import com.lannoro.pi.model.Record
import com.lannoro.pi.utils.ELogUtils
import com.lannoro.foundation.util.EsnFileUtils
import com.lannoro.pi.utils.EventEntity
import com.lannoro.pi.utils.MqSendInfo
import com.lannoro.pi.utils.MusicPlay
import com.lannoro.pi.widget.loadImageLogged
import com.lannoro.pi.widget.loadResource
import com.lannoro.vis.entity.AutoDeviceEty
import com.xuexiang.xui.widget.dialog.materialdialog.GravityEnum
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import dev.utils.app.permission.PermissionUtils
import app.scope.showToast
import app.util.PreferenceUtil
import app.util.TypeEnums
import app.util2.StringUtils
import device.cache.CarDeviceCache
import f8.ConnectManager
import db.ChatDbHelper
import upload.UploadCallback
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import holder.EagVisHolder
import projection.CancelState
import projection.ConnectedState
import projection.ScreenProjector
import java.io.File
import java.util.TreeMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeviceFragment : BaseFragment<FragmentDeviceBinding>() {
    /**
     * Id of the device now on screen. updateData sets it only when the device has a non-null id,
     * and getCmdResult passes it to controlCarApp, so it stays null until such a device has been
     * shown.
     */
    private var uniqueidentifier: String? = null
    /**
     * Holds the upload dialog only once its showListener has run. It is cleared when progress
     * reaches 100 or an upload completes, and progress that arrives while it is null is dropped by
     * the safe calls.
     */
    private var uploadDialog: MaterialDialog? = null
    /**
     * Reset to false after each app-list result in getCmdResult.
     */
    private var itembutton = false
    /**
     * Rows of the app list. The presenter callbacks mutate it, and the adapter only ever receives
     * a copy made in mHandler.
     */
    private val ownerAppEntityList = ArrayList<AnyType>()
    /**
     * Avatar collector from initData. It is kept so the next initData can cancel it before
     * starting a new one.
     */
    private var avatarJob: Job? = null
    /**
     * Assigned in initOnActivityCreated. Any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var carDevicePresenter: CarDevicePresenter

    /**
     * Created on first use and scoped to this fragment, so it keeps its values for as long as the
     * fragment lives.
     */
    private val viewModel by lazy { ViewModelProvider(this)[DeviceViewModel::class.java] }

    /**
     * Set in initOnActivityCreated. mHandler dereferences it with !!, so a message 200 that
     * arrives before then throws.
     */
    var appInfoAdapter: CustomAdapter? = null

    // 包名与app的对应表
    private val treeMap: TreeMap<String, AnyType> = TreeMap()


    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so
     * messages sent from presenter callbacks run on that thread. Message 200 redraws the app list,
     * and message 300 shows the success toast and then fetches the list again.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when {
                msg.what == 200 -> {
                    // toList gives the adapter a snapshot, so later clear or add calls on
                    // ownerAppEntityList do not change rows it already holds.
                    appInfoAdapter!!.refreshItems(ownerAppEntityList.toList())
                }
                msg.what == 300 -> {
                    val success: String =
                        App.getContext().getString(R.string.operation_instruction_succeeded)
                    showToast(success)
                    getCmdResult()
                }

            }
        }
    }

    /**
     * Builds two callbacks that share ownerAppEntityList and treeMap, then starts the request for
     * the device in uniqueidentifier. onSucess replaces the data and onCommon merges into it, so
     * what the list ends up holding depends on the order in which the presenter calls them.
     */
    private fun getCmdResult() {
        // A non-null result replaces the whole list and rebuilds treeMap keyed by package name. If
        // two entries share a package, the later one is kept in treeMap while both stay in the
        // list. A null result clears both collections and posts a redraw if they held rows.
        val onSucess: ((List<AnyType>?) -> Unit) = { list ->
            if (list != null) {
                ownerAppEntityList.clear()
                treeMap.clear()
                ownerAppEntityList.addAll(list)
                for (i in 0 until ownerAppEntityList.size) {
                    val packageName = ownerAppEntityList[i].packageName
                    treeMap.put(packageName, ownerAppEntityList[i])
                }
                mHandler.sendEmptyMessage(200)
                itembutton = false
            } else {
                if (ownerAppEntityList.size != 0) {
                    ownerAppEntityList.clear()
                    treeMap.clear()
                    mHandler.sendEmptyMessage(200)
                }
                itembutton = false
            }
        }

        // Known packages are flagged as commmon in place. Unknown ones are appended to the list
        // and to treeMap. A redraw is posted only when the list is non-empty afterwards.
        val onCommon: ((List<AnyType?>?) -> Unit) = { list ->
            if (null != list) {
                for (i in list.indices) {
                    val packageName = list[i]?.packageName
                    // Every entry must be non-null and carry a package name. A TreeMap with
                    // natural ordering throws on a null key in containsKey, and the !! operators
                    // below throw on a null entry.
                    if (treeMap.containsKey(packageName)) {
                        treeMap[packageName]!!.isCommmon = true
                    } else {
                        ownerAppEntityList.add(list[i]!!)
                        treeMap[packageName!!] = list[i]!!
                    }
                }
                if (ownerAppEntityList.size > 0) {
                    mHandler.sendEmptyMessage(200)
                }
            }
        }

        // Runs again on every updateData with a device id and on every message 300, each time with
        // the current uniqueidentifier.
        carDevicePresenter.controlCarApp(uniqueidentifier, 1, onSucess, onCommon)
    }

    /**
     * Undoes showConnectLoading on lifecycleScope, so it may be called from any thread. The label
     * text is not reset here, so callers set it afterwards.
     */
    fun hildeConnectLoading() {
        lifecycleScope.launch {
            binding.ivConLoading.clearAnimation()
            binding.layProjectScreen.isEnabled = true
            binding.loadingRelay.visibility = View.GONE
            binding.normalProImg.visibility = View.VISIBLE
        }
    }

    /**
     * Copies the stored user into the view model. Nothing changes when no user is stored.
     */
    private fun initData() {
        val userBean = UserSPAdapter.getUserInfo()
        if (userBean != null) {
            viewModel.userBean.value = userBean
            viewModel.realName.value = userBean.realName
            // 更新头像
            val userImg = userBean.userImg
            // The avatar collector starts only when the stored user has an image. Each call, which
            // happens on every onResume, cancels the previous collector and starts one tied to
            // the view lifecycle.
            if (!userImg.isNullOrEmpty()) {
                viewModel.avatar.value = userImg
                // The image is loaded once here, and the collector below loads it again on each
                // emission of avatar.
                sendRefreshMessage { binding.rimgHead.loadImageLogged(userBean.userImg) }
                avatarJob?.cancel()
                avatarJob = viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.avatar.collect {
                        binding.rimgHead.loadImageLogged(it)
                    }
                }
            }
        }
    }

    /**
     * Wires the pull-to-refresh gesture, the music buttons, the file picker permission request and
     * the projection button.
     */
    private fun initOnClick() {
        binding.refreshLayout.setOnRefreshListener {
            refreshData()
            // The spinner stops as soon as refreshData returns, not when the presenter's queries
            // finish.
            binding.refreshLayout.isRefreshing = false
        }
        binding.aimgPlay.setOnClickListener { sendRefreshMessage { MusicPlay.getIntance().play() } }
        binding.aimgNext.setOnClickListener { sendRefreshMessage { MusicPlay.getIntance().playNextSong() } }
        // 上传文件
        binding.llcOpenFile.setOnClickListener {
            PermissionUtils.permission(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
                .callback(PermissionCallback2(this))
                .request(requireActivity())
        }
        // 开始投屏
        binding.layProjectScreen.setOnClickListener {
            ScreenProjector.open(requireActivity(), ScreenRecordCallback(this))
        }
    }

    /**
     * Disables the projection button and shows a spinning icon until hildeConnectLoading restores
     * the button.
     */
    fun showConnectLoading() {
        binding.layProjectScreen.isEnabled = false
        binding.tvProjectLabel.text = getString(R.string.app_projection_con_loading)
        binding.normalProImg.visibility = View.GONE
        binding.loadingRelay.visibility = View.VISIBLE
        val ivConLoading = binding.ivConLoading
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so 0.5f on both axes turns the icon about
        // its centre, one full turn every 2000 ms.
        val animation: Animation =
            RotateAnimation(
                0f, 360f, 1, 0.5f, 1, 0.5f
            )
        //设置动画重复次数
        animation.repeatCount = Animation.INFINITE
        //设置插值器
        animation.interpolator = LinearInterpolator()
        //设置动画执行的时间
        animation.duration = 2000L
        ivConLoading.animation = animation
        ivConLoading.startAnimation(ivConLoading.animation)
    }

    /**
     * A device with an id fills the screen and fetches its apps. A device without one triggers a
     * query for bound devices instead. In both cases a non-null device is then saved as a contact.
     */
    private fun updateData(ety: AutoDeviceEty?, bean: UserBean?) {
        if (ety?.id!=null) {
            viewModel.defaultDev.value = ety
            viewModel.deviceName.value = CarDeviceCache.getInstance().resolveDeviceName(ety)
            sendRefreshMessage {
                // The user counts as owner only if a user is stored and its uid equals the
                // device's ownerUid. This flag controls whether the app list is shown.
                val value = (bean != null && ety.ownerUid == bean.uid)
                viewModel.isDisplayApps.value = value
                viewModel.binded.value = true

                uniqueidentifier = ety.id
                ELogUtils.i(
                    ELogUtils.TAG(this),
                    " 当前登录的账号: ${bean?.uid} ${if (value) "是当前显示车机的车主" else "不是当前显示车机的车主 "} 车机id : ${uniqueidentifier} "
                )
                if (!StringUtils.isEmpty(ety.imageUrl)) {
                    binding.imgCar.loadImageLogged(ety.imageUrl)
                } else {
                    binding.imgCar.loadResource(R.drawable.img_tab_1_s)
                }

                viewModel.userBean.value = bean
                val iconUrl = bean?.userImg
                if (null != iconUrl) binding.rimgHead.loadImageLogged(iconUrl)
                else binding.rimgHead.loadResource(R.drawable.img_avatar)

                MusicPlay.getIntance().setCheckImg(binding.aimgPlay, binding.aimgNext)
                MusicPlay.getIntance()
                    .setSongInfo(binding.aimgSongimg, binding.tvSongName, binding.tvSongArtist)

                     // Any exception from the status, location or app-list steps is swallowed, so
                     // a failure leaves the screen partly updated with no message.
                     try {
                         val cd = EagVisHolder.getConnectedDevice()
                         var isConnectSameDevice = false
                         if (cd!=null) {
                             isConnectSameDevice = cd.id== ety.id
                             ELogUtils.i(ELogUtils.TAG(this)," isConnectSameDevice : $isConnectSameDevice")
                             if (isConnectSameDevice) binding.tvStatus.text =
                                App.getContext().getString(R.string.connected)
                         }
                         if (!isConnectSameDevice) binding.tvStatus.text = if (null != bean && ety.getOwnerUid() == bean.getUid()) App.getContext().getString(R.string.bound) else App.getContext().getString(R.string.followed)
                         carDevicePresenter.fetchOwnerLocation(ety)
                         // Runs after uniqueidentifier has been set above, so the request targets
                         // this device.
                         getCmdResult()
                    } catch (e: Exception) {
                    }
                }

        } else {
            // With no usable device id, the presenter looks up bound devices. A true result calls
            // refreshData, which comes back into updateData with whatever device the cache then
            // holds.
            viewModel.binded.value = false
            try {
                if (isAdded) sendRefreshMessage { showLoading() }
                carDevicePresenter.queryBoundDevices(requireContext()) {
                    if (isAdded) dismissLoading()
                    if (it) refreshData()
                }
            } catch (e: Exception) {

            }
        }

        // This runs for any non-null device, including one whose id is null.
        if (ety!=null) {
            carDevicePresenter.saveDeviceContact(ety)
        } else {
            ELogUtils.i(ELogUtils.TAG(this), "   >>>>>>>>  还不是好友   <<<<<<<<<")
        }

    }

    /**
     * The dialog tracks the single progress value given, with no per-file total. Every call with
     * progress at 100 or more shows the success toast, even after the dialog is gone.
     */
    private fun updateProgress(record: Record?, file: File?, progress: Int) {
        uploadDialog?.setProgress(progress)
        if (progress >= 100) {
            uploadDialog?.dismiss()
            uploadDialog = null
            val txt = getString(R.string.upload_file_success_txt)
            showToast(txt, false)
        }
    }

    /**
     * Shows a determinate progress dialog on a 0 to 100 scale that cannot be cancelled. Its
     * reference is captured only in showListener.
     */
    private fun uploadDialog(paths: List<String>) {
        val filecount = paths.size
        MaterialDialog.Builder(requireContext())
            .title(getString(R.string.upload_file_title))
            .content(getString(R.string.upload_file_txt_content))
            .contentGravity(GravityEnum.CENTER)
            .cancelable(false)
            .progress(false, 100, true)
            .cancelListener {

            }
            .showListener { dialog -> uploadDialog = dialog as MaterialDialog }
            .show()
    }


    // =========================事件===========================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun eventBusMessage(eventEntity: EventEntity) {
        // Handles only the userImg and realName keys. Any other key is ignored.
        when (eventEntity.eventKey) {
            // The keys are the UserBean property names userImg and realName.
            "userImg" -> {
                val userImg = eventEntity.eventValue
                // Loads the avatar straight away and again through sendRefreshMessage, both times
                // with the event value.
                binding.rimgHead.loadImageLogged(userImg)
                sendRefreshMessage {
                    binding.rimgHead.loadImageLogged(eventEntity.eventValue)
                }
            }

            "realName" -> {
                viewModel.realName.value = eventEntity.eventValue
            }
        }
    }


// =========================事件end===========================

    // =========================初始化===========================
    override fun initOnActivityCreated() {
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this)
        binding.viewModel = viewModel
        viewModel.helper = ChatDbHelper(activity)
        // 1 car device tools
        carDevicePresenter = CarDevicePresenter(viewModel)
        // 2 歌曲信息
        carDevicePresenter.getDefaultMusicName { binding.tvSongName.setText(it) }

        // 3 观察车机信息改变变化
        carDevicePresenter.observeDeviceEvents(this, { refreshData() }, { a, b -> updateData(a, b) })


        // 5 广播注册
        registerScanReceivers()
        // 6 车机服务连接
        ConnectManager.connect()

        // Rows are bound through DeviceAppViewHolder, and their data arrives only through mHandler
        // message 200.
        appInfoAdapter = CustomAdapter(requireContext(), DeviceAppViewHolder::class.java)
        binding.rv.adapter = appInfoAdapter
        // "RecordScreenKey" is written true on a projection connect and false on a disconnect.
        // Restoring it here keeps the button label in step across view recreation.
        val savedIsCancel =
            PreferenceUtil.getBoolean2(App.getContext(), "RecordScreenKey", false)
        ScreenProjector.setCancel(savedIsCancel)
        if (savedIsCancel) binding.tvProjectLabel.text =
            getString(R.string.app_projection_end_action)

        initOnClick()
        binding.musicCardView.visibility = View.VISIBLE
        binding.layLocationShareView.visibility = View.VISIBLE
        binding.layLocationInfo.visibility = View.VISIBLE
        binding.layUseGuideView.visibility = View.VISIBLE
    }


    override fun layoutId(): Int {
        return R.layout.fragment_device
    }

    /**
     * Handles only request code 100. A null Intent throws at data!!, and the outer catch below
     * logs that.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            try {
                val pathList = ArrayList<String>()
                if (data!!.data == null) {
                    //说明选择了多个文件
                    val clipData = data.clipData
                    if (clipData != null) {
                        // The range 0..count is inclusive, so three items give i = 0, 1, 2, and
                        // zero items give 0..-1, which runs no iterations.
                        val count = clipData.itemCount - 1
                        for (i in 0..count) {
                            val item: ClipData.Item = clipData.getItemAt(i)
                            val uri = item.uri
                            val path = EsnFileUtils.getPath(context, uri)
                            pathList.add(path)
                        }
                    }

                } else {
                    val uri = data.data
                    val path = EsnFileUtils.getPath(context, uri)
                    pathList.add(path)
                }
                // Returns before the dialog opens if there is no default device, so the chosen
                // files are dropped.
                val carDeviceEty = CarDeviceCache.getInstance()
                    .getDefaultDevice(App.getContext()) ?: return

                // 显示上传dialog
                uploadDialog(pathList)
                for (path in pathList) {
                    MqSendInfo.getInstance()
                        .upload(carDeviceEty.id, path, TypeEnums.MessageType.IMAGE, 0, object : UploadCallback {
                            override fun onProgress(record: Record?, file: File?, progress: Int) {
                                try {
                                    // requireActivity throws once the fragment is detached, and
                                    // the catch then drops the update.
                                    requireActivity().runOnUiThread {
                                        updateProgress(
                                            record,
                                            file,
                                            progress
                                        )
                                    }
                                } catch (e: Exception) {
                                }
                            }

                            override fun onComplete(record: Record?, file: File?) {
                                try {
                                    requireActivity().runOnUiThread {
                                        // The first upload to complete closes the shared dialog.
                                        // Progress from the other files is then ignored.
                                        uploadDialog?.dismiss()
                                        uploadDialog = null
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        })
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The avatar collector ends on its own with the view lifecycle, so only the EventBus
        // registration is undone here.
        EventBus.getDefault().unregister(this)
        // 反注册event
    }

    // =========================生命周期===========================
    override fun onResume() {
        super.onResume()
        // Each resume reloads the user and then the device, so changes made elsewhere show up on
        // return.
        initData()
        refreshData()
    }


    // =========================媒体投屏===========================

    /**
     * 确认投屏连接
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun projectionScreenConChangeEvent(conChanged: ConnectedState) {
        // A connect stores true and shows the end action, and a disconnect stores false and shows
        // the start action. Either way the loading state is cleared first.
        val isCon = conChanged.connected
        ScreenProjector.setCancel(isCon)
        hildeConnectLoading()
        if (isCon) {
            // 连接成功
            binding.tvProjectLabel.text = getString(R.string.app_projection_end_action)
            PreferenceUtil.putBoolean(App.getContext(), "RecordScreenKey", true)
        } else {
            // 断开连接
            binding.tvProjectLabel.text = getString(R.string.app_projection_start_action)
            // The disconnect toast appears only while projecting is false, and projecting is reset
            // to false afterwards.
            if (!ScreenProjector.projecting) {
                val disConTxt = getString(R.string.app_projection_discon_tip)
                showToast(disConTxt)
            }
            ScreenProjector.projecting = false
            PreferenceUtil.putBoolean(App.getContext(), "RecordScreenKey", false)
        }
    }

    /**
     * 确认投屏操作权限
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun projectionScreenPermissionResultEvent(permissionResult: CancelState) {
        // A false cancel flag changes nothing. A true one clears loading, sends the false
        // projection command and restores the start label.
        if (permissionResult.cancel) {
            hildeConnectLoading()
            ScreenProjector.sendProjectionCommand(false)
            binding.tvProjectLabel.text = getString(R.string.app_projection_start_action)
        }
    }

// =========================媒体投屏end===========================

    fun refreshData() {
        // Reads the current default device and the stored user fresh on every call. Either can be
        // null, and updateData handles both cases.
        val ety = CarDeviceCache.getInstance().getDefaultDevice(App.getContext())
        val userBean = UserSPAdapter.getUserInfo()
        updateData(ety, userBean)
    }
}
