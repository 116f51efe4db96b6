/*
 * Shows one chat conversation, picked by the Fid extra, and sends typed text, picked files and
 * recorded voice to it through MqSendInfo, while MqClient delivers incoming messages. queryRec
 * reads stored history from ChatDbHelper into recordList, and that one list feeds TalkAdapter. The
 * send, upload and receive callbacks append to recordList and redraw the adapter inside
 * sendRefreshMessage. Paging follows refreshIndex: the first load shows the newest 15 rows, and
 * each pull-to-refresh rebuilds the list with 15 more. The message-client listener, the
 * forever-observed send_file observer and the avatar collector are all set up in initOnCreate and
 * released in onDestroy.
 */
package com.lannoro.pi.ui.message.talk

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PermissionUtils
import com.lannoro.auto.mobile.user.UserSPAdapter
import com.lannoro.mq.MqClient
import com.lannoro.mq.audio.AudioMgr
import com.lannoro.mq.entity.CommunicationMsgEntity
import com.lannoro.mq.entity.MqClientEntity
import com.lannoro.mq.entity.NearClientEntity
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.databinding.ActivityMessageTalkVBinding
import com.lannoro.pi.model.Record
import com.lannoro.pi.ui.message.file.FileItem
import com.lannoro.pi.ui.message.talk.adapter.TalkAdapter
import com.lannoro.foundation.util.EsnFileUtils
import com.lannoro.pi.utils.LiveDataBus
import com.lannoro.pi.utils.MqSendInfo
import com.lannoro.pi.widget.GlideImageUtils
import com.lannoro.pi.widget.RecordAudioButton
import com.lannoro.pi.widget.RecordVoicePopWindow
import com.lannoro.vis.utils.EagLog
import com.lannoro.vis.utils.JsonOwnUtil
import app.scope.logInfo
import app.util.TypeEnums
import dev.utils.app.KeyBoardUtils
import db.ChatDbHelper
import callback.ClientCallbacks
import callback.WriteListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

/**
 *  聊天页面
 *
 */
class MessageTalkActivity: BaseActivity<ActivityMessageTalkVBinding>(), MqClient.MessageListener {

    private val viewModel: TalkViewModel by lazy { ViewModelProvider(this).get(TalkViewModel::class.java) }
    private val adapter: TalkAdapter by lazy { TalkAdapter(this) }
    /**
     * Comes from the data extra that start sets, and is true when the extra is missing.
     */
    private val showMessage: Boolean by lazy { intent.getBooleanExtra("data", true) }
    /**
     * Number of 15-row pages that queryRec shows. It is 0 until the first full load, which raises
     * it to 1; each pull-to-refresh then adds one before reloading.
     */
    private var refreshIndex = 0
    /**
     * Last keyboard height reported while the soft keyboard was hidden.
     */
    private var hideHeight = 0
    private var helper: ChatDbHelper? = null
    private var isActive = false
    private var btnVoice: RecordAudioButton? = null
    /**
     * A single element read by the recording callback. When it is true, a finished recording is
     * uploaded. onPressed and onCancelled set it to true, and onReleased sets it to false.
     */
    var isCancel = booleanArrayOf(false)// 录音状态
    var mRoot: LinearLayoutCompat? = null
    private var recordVoicePopWindow: RecordVoicePopWindow? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Rebuilds recordList from scratch on every call. It queries all rows for the current user and
     * fid, then uses getDate to keep only the newest refreshIndex × pageNumber rows (at least one
     * page). getDate reads the shared cursor's current row, so rows are added in cursor order,
     * oldest first if the query returns them that way.
     */
    @Synchronized private fun queryRec() {
        val userInfo = UserSPAdapter.getUserInfo()
        cursor = helper!!.queryRecords(userInfo?.lannoroId, viewModel.fid.value)
        recordList.clear()
        // recordList was just cleared, so this branch is taken only when the query returned 0 or 1
        // rows. A single row is added, an empty result adds nothing, and refreshIndex stays
        // unchanged.
        if (recordList.size >= cursor!!.count - 1) {
            if (cursor!!.count == 1) {
                if (cursor!!.moveToFirst()) {
                    getDate()
                }
            }
            cursor!!.close()
            return
        }
        if (cursor!!.moveToFirst()) {
            // 第一次进入加载数据
            if (refreshIndex == 0) {
                // Row 0 is not reached by the moveToNext loop, so it is added here only when the
                // whole result fits in one page.
                if (cursor!!.count - pageNumber <= 0) {
                    getDate()
                }
                var j = 0
                while (cursor!!.moveToNext()) {
                    // j is the row index minus one. With 20 rows the threshold is 4, so rows 5 to
                    // 19 (the newest 15) are added. With 10 rows the threshold is negative, so
                    // every row is added.
                    if (j >= cursor!!.count - pageNumber - 1) {
                        getDate()
                    }
                    j++
                }
                binding.rv.smoothScrollToPosition(recordList.size)
                cursor!!.close()
                // Moves paging out of first-load mode, so later calls (refresh or
                // send_select_address) take the other branch.
                refreshIndex++
            } else {
                // 下拉刷新，显示 15,30,45 ...条数据
                var position = pageNumber
                // Always 13 (pageNumber minus 2). The list jumps to this index after a reload
                // instead of to the end.
                position -= 2
                // Row 0 is added only when the requested pages cover every row, for example 30 or
                // fewer rows when refreshIndex is 2.
                if (cursor!!.count - refreshIndex * pageNumber <= 0) {
                    getDate()
                }
                var j = 0
                // With 40 rows and refreshIndex 2, j reaches 9 at row 10, so rows 10 to 39 are
                // added.
                while (cursor!!.moveToNext()) {
                    if (j >= cursor!!.count - refreshIndex * pageNumber - 1) {
                        getDate()
                    }
                    j++
                }
                cursor!!.close()
                layoutManager!!.scrollToPositionWithOffset(position, 0)
                // Laying items out from the end keeps a short list pinned to the bottom of the
                // RecyclerView.
                layoutManager!!.stackFromEnd = true
            }
        }
    }

    /**
     * Shared by queryRec and getDate. getDate must only run while queryRec holds this cursor open
     * and positioned on a row.
     */
    private var cursor: Cursor? = null
    /**
     * Page size used both for history paging and for the distance-from-end check in
     * onReceiveMessages.
     */
    private val pageNumber = 15

    private fun dele(recordId: Long) {
        // Ids of zero or below are ignored, so only rows that have a database index are deleted.
        if (recordId > 0) {
            helper!!.deleteRecord(recordId)
        }
    }

    private fun recordBegin() {
        try {
            audioManager!!.startRecord(App.application, object : AudioMgr.Callback {
                override fun onCompleted(audioFilePath: String, recordingTime: Long) {
                    // A recording finished after onReleased has cleared the flag is dropped
                    // without being uploaded.
                    if (isCancel[0]) {
                        // Milliseconds are rounded to whole seconds. For example, 1400 ms gives 1
                        // and 1600 ms gives 2, while anything under 500 ms rounds to 0 and only
                        // closes the popup.
                        val audioTime = Math.round(recordingTime.toFloat() / 1000)
                        if (audioTime < 1) { // 语音太短
                            if (recordVoicePopWindow == null) return
                            recordVoicePopWindow!!.dismissPopup()
                            return
                        }
                        // The upload runs on a new thread, and its callbacks move UI work to
                        // sendRefreshMessage.
                        Thread { upload(audioFilePath, TypeEnums.MessageType.VOICE, audioTime) }.start()
                    }
                }

                override fun onError(ex: Exception) {
                }

                override fun onRecording(audioDB: Int) {
                    if (recordVoicePopWindow == null) return
                    // Integer division scales the level. For example, an audioDB of 3000 gives a
                    // volume of 5.
                    recordVoicePopWindow!!.setVolume(audioDB / 600)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The one list handed to TalkAdapter. queryRec clears and refills it, while the send, upload
     * and receive callbacks append to it.
     */
    val recordList: MutableList<Record> = ArrayList()

    /**
     * Turns the cursor's current row into a Record by parsing its recordJson column, tags it with
     * the _id column, appends it and redraws the adapter with the whole list. Any failure while
     * reading or parsing is swallowed, so that row is skipped.
     */
    @SuppressLint("Range")
    fun getDate() {
        try {
            val recordJson = cursor!!.getString(cursor!!.getColumnIndex("recordJson"))
            val id = cursor!!.getLong(cursor!!.getColumnIndex("_id"))
            val record = JsonOwnUtil.toBeanFromJson(Record::class.java, recordJson)!!
            record.dbIndex = id
            recordList.add(record)
            adapter.refreshItems(recordList)
        } catch (e: Exception) {

        }
    }

    /**
     * Taken from AudioMgr's instance when the activity is constructed. A null instance throws
     * there.
     */
    var audioManager: AudioMgr = AudioMgr.getInstance()!!
    private var imgJob: Job? = null
    @SuppressLint("ClickableViewAccessibility")
    override fun initOnCreate(savedInstancesState: Bundle?) {
        // Must exist before queryRec, which dereferences helper.
        helper = ChatDbHelper(this@MessageTalkActivity)

        binding.viewModel = viewModel
        // A missing extra becomes an empty string. start does not set Fid, NickName or Img, so a
        // chat opened through start gets empty values for all three.
        viewModel.fid.value = intent.getStringExtra("Fid") ?: ""
        viewModel.nickName.value = intent.getStringExtra("NickName") ?: ""
        viewModel.img.value = intent.getStringExtra("Img") ?: ""

        // This reloads the avatar each time img changes, until this activity is destroyed.
        imgJob = viewModel.viewModelScope.launch {
            viewModel.img.collect { img ->
                GlideImageUtils.loadImageLogged(
                    binding.ivAvatar,
                    img
                )
            }
        }
        // queryRec's paging branch dereferences layoutManager, so it is set before any query runs.
        layoutManager = LinearLayoutManager(this)
        binding.rv.layoutManager = layoutManager
        binding.refreshLayout.setOnRefreshListener {
            // Asks for one more page and reloads synchronously, so the spinner can be turned off
            // right after.
            refreshIndex++
            queryRec()
            binding.refreshLayout.isRefreshing = false
        }
        binding.rv.adapter = adapter
        // Any non-null value on this bus key reloads the history. Because refreshIndex is no
        // longer 0 by then, the paging branch runs.
        LiveDataBus.with("send_select_address", String::class.java)
            .observe(this, Observer<String> { data ->
                if (data != null) {
                    queryRec()
                }
            })

        // Files picked in FileActivity arrive one per "send_file" message while this screen is
        // stopped, so the observer stays active until onDestroy.
        LiveDataBus.with("send_file", FileItem::class.java).observeForever(sendFileObserver)

        mRoot = binding.root as LinearLayoutCompat
        binding.openFile.setOnClickListener {
            val galleryIntent = Intent()
            galleryIntent.action = Intent.ACTION_GET_CONTENT
            galleryIntent.type = "*/*"
            galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            // Request code 100 is the one onActivityResult matches. Any MIME type and multiple
            // selection are allowed.
            startActivityForResult(galleryIntent, 100)
        }


        // The bottom edge moving up, as when the keyboard opens, scrolls to the newest message.
        binding.llChat.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (bottom < oldBottom) {
                binding.rv.smoothScrollToPosition(recordList.size)
            }
        }
        //聚焦到最新的消息
        binding.contentEt.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                binding.rv.smoothScrollToPosition(recordList.size)
            }
        }
        binding.contentEt.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Enter is acted on only when the key goes up. The DOWN event is still
                    // consumed by the return below, so no newline is inserted.
                    if (event!!.action == KeyEvent.ACTION_UP) {
                        val s = binding.contentEt.text.toString()
                        if ("" == s) {
                            return true
                        }
                        // Sends the typed text to fid. The field is cleared only in onSuccess, so
                        // on failure the text stays in place.
                        MqSendInfo.getInstance().sendInfo(viewModel.fid.value, s, TypeEnums.MessageType.TEXT, false, object : WriteListener {
                            override fun onSuccess(record: Record) {
                                sendRefreshMessage {
                                    binding.contentEt.setText("")
                                    // 添加一条消息
                                    recordList.add(record)
                                    adapter.refreshItems(recordList)
                                    binding.rv.smoothScrollToPosition(recordList.size)
                                }
                            }

                            override fun onFailure(record: Record) {}
                        })
                    }
                }
                return keyCode == KeyEvent.KEYCODE_ENTER
            }
        })

        //当软键盘收起和打开的时候调用此方法
        KeyBoardUtils.registerSoftInputChangedListener(this@MessageTalkActivity
        ) { visible: Boolean, keyboardHeight: Int ->
            logInfo("键盘监听  ${visible}  ${keyboardHeight}")
            if (!visible) {
                // Only hidden-state heights are stored. A visible-state report leaves hideHeight
                // unchanged.
                if (hideHeight != keyboardHeight) {
                    hideHeight = keyboardHeight
                }
            }
            if (visible) { //键盘弹出
                val height = hideHeight - keyboardHeight
            }
        }

        //点击切换语音输入
        binding.xuiRlVoice.setOnClickListener {
            // isActive true means the voice button is showing and the text field is hidden. Each
            // click flips both views and the icon.
            if (isActive) { // 当前是键盘
                isActive = false
                binding.ivChatVoice.setImageResource(R.drawable.img_talk_yuyin)
                binding.btnSendVoice.visibility = View.GONE
                binding.contentEt.visibility = View.VISIBLE
            } else {
                isActive = true
                binding.ivChatVoice.setImageResource(R.drawable.img_talk_jianpan)
                binding.btnSendVoice.visibility = View.VISIBLE
                binding.contentEt.visibility = View.GONE
            }
        }

        btnVoice = binding.btnSendVoice
        // Returning false leaves every touch to the button's own handling, which drives the
        // callbacks below.
        btnVoice!!.setOnTouchListener { v, event ->
            false
        }
        btnVoice!!.setOnVoiceButtonCallBack(object : RecordAudioButton.VoiceButtonCallback {
            override fun onPressed() {
                // Recording starts only when the microphone permission is already granted (the
                // voice is kept in app storage). Otherwise it is requested, and the user has to
                // press again.
                if (PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
                    recordBegin()
                    // Marks the coming recording as one to upload when it completes.
                    isCancel[0] = true
                    if (recordVoicePopWindow == null) {
                        // The popup is created once, on the first granted press, and reused
                        // afterwards.
                        recordVoicePopWindow = RecordVoicePopWindow(App.context)
                    }
                    recordVoicePopWindow?.showAsDropDown(mRoot)
                    recordVoicePopWindow?.showRecording()
                    binding.btnSendVoice.setBackgroundResource(R.drawable.community_btn_chat_press_say)
                }else {
                    PermissionUtils.permission(Manifest.permission.RECORD_AUDIO).callback(object :  PermissionUtils.FullCallback {
                        override fun onGranted(granted: List<String>) {

                        }

                        override fun onDenied(
                            deniedForever: List<String>,
                            denied: List<String>
                        ) {
                        }

                    }).request()
                }
            }

            override fun onCancelled() {
                // Cancelling sets the flag back to true and restores the recording display in the
                // popup.
                isCancel[0] = true
                if (recordVoicePopWindow == null) return
                recordVoicePopWindow!!.showRecording()
            }

            override fun onReleased() {
                recordVoicePopWindow?.resetPopup()
                // Clearing the flag means a recording completing from now on is not uploaded.
                isCancel[0] = false
                binding.btnSendVoice.setBackgroundResource(R.drawable.bg_round_gray_l)
            }

            override fun onStopped() {
                recordVoicePopWindow?.dismiss()
                // Stops the recorder that recordBegin started. Whether a file is sent then depends
                // on isCancel at completion.
                audioManager!!.stopRecord()
                binding.btnSendVoice.setBackgroundResource(R.drawable.bg_round_gray_l)
            }
        })
        // Registered under the same key that onDestroy uses to unregister.
        MqClient.getInstance().registerListener("onReceiveMessages", this)
        binding.layLocationRootView.visibility = View.VISIBLE
        binding.voiceButton.visibility = View.VISIBLE
        binding.xuiRlVoice.visibility = View.VISIBLE
        // Runs last, after the adapter, layout manager and helper are all set.
        queryRec()
    }

    override fun layoutId(): Int = R.layout.activity_message_talk_v

    /**
     * A picked file goes out the way a file chosen with openFile does; the value is cleared once
     * taken, so a chat opened later does not send it again.
     */
    private val sendFileObserver = Observer<FileItem?> { item ->
        if (item != null) {
            LiveDataBus.with("send_file").value = null
            Thread { upload(item.path, TypeEnums.MessageType.IMAGE, 0) }.start()
        }
    }

    override fun onDestroy() {
        // observeForever is not tied to a lifecycle, so without this removal the observer, and the
        // activity it references, would stay attached after the screen closes.
        LiveDataBus.with("send_file", FileItem::class.java).removeObserver(sendFileObserver)
        MqClient.getInstance().unregisterListener("onReceiveMessages", this)
        imgJob?.cancel()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            try {
                val datas: MutableList<String> =
                    ArrayList()
                // A cancelled pick can return null data. data!! then throws, the catch below logs
                // it, and nothing is sent.
                if (data!!.data == null) {
                    //一次选择多张图片的情况
                    val clipdata = data.clipData
                    if (clipdata != null) {
                        // With multiple selection the URIs come in clipData, one path per item.
                        for (i in 0 until clipdata.itemCount) {
                            val `in` =
                                EsnFileUtils.getPath(this, clipdata.getItemAt(i).uri)
                            datas.add(`in`)
                        }
                    }
                } else {
                    val `in` =
                        EsnFileUtils.getPath(this, data.data)
                    datas.add(`in`)
                }
                for (i in datas.indices) {
                    val path = datas[i]
                    // Each picked path is uploaded on its own thread as IMAGE with time 0,
                    // whatever its actual type.
                    Thread { upload(path, TypeEnums.MessageType.IMAGE, 0) }.start()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onAllMobileClients(clients: List<MqClientEntity>?) {}

    override fun onReceiveMessages(msg: CommunicationMsgEntity?) {
        // The incoming message is processed against the current fid and the "chat" tag, and only
        // onSuccess updates the list.
        MqSendInfo.getInstance().receiveMessages(viewModel.fid.value, msg,"chat", object : WriteListener{
            override fun onSuccess(record: Record) {
                sendRefreshMessage {
                    try {
                        recordList.add(record)
                        if (binding.rv != null) {
                            if (binding.rv.childCount > 0) {
                                try {
                                    val lp =
                                        binding.rv.getChildAt(0).layoutParams as RecyclerView.LayoutParams
                                    // Adds a page to the first visible position to decide whether
                                    // to follow new messages. For example, with the first visible
                                    // item at 20 and 30 records, 35 > 30, so the list scrolls to
                                    // the end. With the first item at 5, 20 ≤ 30, so the view
                                    // stays put.
                                    val pos = lp.viewAdapterPosition + pageNumber
                                    if (pos > recordList.size) binding.rv.smoothScrollToPosition(
                                        recordList.size
                                    )
                                } catch (e: Exception) {
                                }
                            }
                        }
                        // Runs whether or not the list scrolled, so the new record is always
                        // drawn.
                        adapter.refreshItems(recordList)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(record: Record) {

            }
        })
    }

    override fun onlineAutoDevices(devices: List<NearClientEntity>?) {}

    /**
     * Called from background threads. Every callback change to the list or the views goes through
     * sendRefreshMessage.
     */
    fun upload(filePath: String, messageType: TypeEnums.MessageType, time: Int) {
        MqSendInfo.getInstance().upload(viewModel.fid.value,filePath,messageType,time, object : ClientCallbacks {
            override fun onStart(record: Record?) {
                sendRefreshMessage {
                    // The record shows up as soon as the transfer starts, before any progress
                    // arrives.
                    recordList.add(record!!)
                    adapter.refreshItems(recordList)
                    binding.rv.smoothScrollToPosition(recordList.size)
                }
            }

            override fun onFinish(record: Record?, file: File?) {

            }

            override fun onProgress(record: Record?, file: File?, current: Int) {
                sendRefreshMessage {
                    val result = "$current%"
                    // The record is edited in place and the adapter redrawn from recordList. For
                    // example, file a.jpg at 42 shows as "a.jpg  42%".
                    record!!.content = file!!.name + "  " + result
                    adapter.refreshItems(recordList)
                }
                // Completion is only logged. onFinish does nothing further with the record.
                if (current == 100) {
                    EagLog.d("fileProgress", "传输完成 $current")
                }
            }
        })

    }


    companion object {

        @JvmStatic
        fun start(context:Context, showMessage:Boolean = true){
            val intent = Intent(context,MessageTalkActivity::class.java)
                .putExtra("data",showMessage)
            context.startActivity(intent)
        }
    }
}
