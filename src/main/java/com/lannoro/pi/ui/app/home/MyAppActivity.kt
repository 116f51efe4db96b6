/*
 * Lists the apps of one device, which the uniqueidentifier extra names, merged from two requests.
 * getOperationInstructions rebuilds ownerAppEntityList and treeMap from the instruction list and
 * then calls getOwnerApps. getOwnerApps adds owned apps that are not yet listed and flags
 * already-listed ones as common. Each newly added app gets a version check through
 * AppInfoCallback, which changes the entry in place. Every list update reaches the screen through
 * handler message 200. The swipe gesture reloads directly, and EventBus events reload through
 * messages 300 or 400.
 */
package com.lannoro.pi.ui.app.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import bean.AppItem
import api.ApiCallback
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.basic.CustomAdapter
import com.lannoro.pi.databinding.ActivityMyAppBinding
import com.lannoro.pi.model.AppInfo
import com.lannoro.pi.model.OwnerAppEntity
import com.lannoro.pi.utils.EventEntity
import com.lannoro.vis.utils.EagLog
import com.lannoro.vis.utils.JsonOwnUtil
import app.device.DeviceApi
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.scope.showToast
import java.util.TreeMap
import kotlin.jvm.JvmStatic
import org.json.JSONException
import org.json.JSONObject

class MyAppActivity : BaseActivity<ActivityMyAppBinding>() {
    /**
     * Read from the intent extra that start puts there; it is null if the activity was launched
     * without it. Both requests receive it.
     */
    private var uniqueidentifier:String? = null
    private var list: MutableList<AppInfo>? = null
    private var itembutton = false
    /**
     * Rows in display order after message 200 sorts them. Each refresh hands the adapter a copy,
     * so later changes show only after the next 200.
     */
    private val ownerAppEntityList = ArrayList<OwnerAppEntity.AnyType>()
    private var ownerAppList: MutableList<AppItem> = arrayListOf()
    /**
     * Keyed by packageName and rebuilt alongside ownerAppEntityList, so owned apps already present
     * can be detected. If the instruction list repeats a package, both rows stay in the list but
     * the map holds only the later one.
     */
    private val treeMap = TreeMap<String, OwnerAppEntity.AnyType>()
    private val viewModel by lazy {
        ViewModelProvider(this).get(MyAppViewModel::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.activity_my_app
    }

    override fun isRegisterEventBus(): Boolean = true

    override fun initOnCreate(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        uniqueidentifier = intent.getStringExtra("uniqueidentifier")
        list = arrayListOf()
        val linearLayoutManager = LinearLayoutManager(this)
        binding.rv.layoutManager = linearLayoutManager
        binding.refreshLayout.setOnRefreshListener {
            getOperationInstructions(uniqueidentifier, 1)
            // The swipe indicator is cleared at once; the loading dialog from
            // getOperationInstructions covers the wait instead.
            binding.refreshLayout.isRefreshing = false
        }
        binding.rv.adapter = appInfoAdapter
        getOperationInstructions(uniqueidentifier, 1)
    }

    /*200：按 operation 降序排列并刷新列表；300：提示操作指令成功后重新查询；400：不提示，重新查询*/
    @SuppressLint("HandlerLeak")
    val mHandler: Handler = object : Handler() {
        // Handler() with no looper binds to the constructing thread, the main one for an activity.
        // Messages posted from request callbacks are therefore handled on the main thread.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                200 -> {
                    // The sort is descending and stable: operations 4, 0, 2 become 4, 2, 0, and
                    // equal operations keep their arrival order.
                    ownerAppEntityList.sortWith { o1, o2 -> o2.operation.compareTo(o1.operation) }
                    appInfoAdapter.refreshItems(ownerAppEntityList.toMutableList())
                    // This closes the loading dialog that getOperationInstructions opened, because
                    // a successful reply always posts 200.
                    dismissLoading()
                }
                300 -> {
                    val message = getString(R.string.operation_instruction_succeeded)
                    showToast(message)
                    // Shows a toast and then reloads, so the list reflects the completed
                    // instruction.
                    getOperationInstructions(uniqueidentifier, 1)
                }
                400 -> getOperationInstructions(uniqueidentifier, 1)
            }
        }
    }

    private fun getDownPath(packageName: String, anyType: OwnerAppEntity.AnyType) {
        EagLog.i("getAppInfo，getDownPath" + anyType, packageName)
        // The callback is bound to this exact entry, so a newer version mutates the row already in
        // the list.
        DeviceApi.getInstance().getAppInfo(packageName, AppInfoCallback(anyType, this))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMessage(entity: EventEntity) {
        if (entity.eventKey == "myAppRefresh") {
            // eventValue must be numeric or toInt throws; only 200, 300 and 400 have any effect.
            mHandler.sendEmptyMessage(entity.eventValue.toInt())
        }
    }

    /**
     * The lock covers only issuing the request; the callbacks run later outside it, and each reply
     * clears and rebuilds the shared list.
     */
    @Synchronized
    fun getOperationInstructions(uniqueidentifier: String?, appType: Int) {
        showLoading()
        EagLog.i("getOperationInstructions请求", "zzzzzzzz")
        DeviceApi.getInstance().getOperationInstructions(
            uniqueidentifier,
            appType,
            object : ApiCallback {
                override fun onFailure(code: Int, message: String) {
                    EagLog.i("getOperationInstructions失败", code.toString() + message)
                    // On failure the previous rows are dropped, so the list ends up holding owned
                    // apps only. The loading dialog is closed here because no 200 follows.
                    if (ownerAppEntityList.size != 0) {
                        ownerAppEntityList.clear()
                        treeMap.clear()
                    }
                    getOwnerApps()
                    itembutton = false
                    dismissLoading()
                }

                override fun onSucceed(params: String) {
                    EagLog.i("getOperationInstructions成功", params)
                    var anyTypeList: List<OwnerAppEntity.AnyType>? = null
                    try {
                        anyTypeList = JsonOwnUtil.fromJsonList(
                            JSONObject(params).getString("list"), OwnerAppEntity.AnyType::class.java
                        )
                    } catch (e: JSONException) {
                        // A malformed reply leaves anyTypeList null; the list is still cleared and
                        // is rebuilt from owned apps alone.
                        e.printStackTrace()
                    }
                    ownerAppEntityList.clear()
                    treeMap.clear()
                    if (anyTypeList != null) ownerAppEntityList.addAll(anyTypeList)
                    val size = ownerAppEntityList.size
                    // The map is filled before getOwnerApps runs, because that method relies on it
                    // to recognise apps already shown.
                    for (i in 0 until size) {
                        val packageName = ownerAppEntityList[i].packageName
                        treeMap[packageName] = ownerAppEntityList[i]
                    }
                    getOwnerApps()
                    // getOwnerApps answers later, so this 200 shows the instruction rows first,
                    // and owned apps appear with a further 200.
                    mHandler.sendEmptyMessage(200)
                    itembutton = false
                }
            })
    }

    fun getOwnerApps() {
        DeviceApi.getInstance().getOwnerApps(
            uniqueidentifier,
            object : ApiCallback {
                override fun onFailure(code: Int, message: String) {
                    EagLog.i("CarApplicationManagement.getOwnerApps失败", code.toString() + message)
                }

                override fun onSucceed(params: String) {
                    EagLog.i("CarApplicationManagement.getOwnerApps成功", params)
                    // A reply under 20 characters counts as empty: nothing is added and no refresh
                    // is posted.
                    if (params.length < 20) {
                        return
                    }
                    // This rewrites the text into JSON. For example,
                    // anyType{item={"a":1};item={"b":2};} becomes {"anyType": [{"a":1},{"b":2},},
                    // and the cut below yields {"anyType": [{"a":1},{"b":2}]}.
                    var result: String =
                        params.replace("anyType{", "{\n" + "\t\"anyType\": [")
                    //将分号替换为逗号，并去掉 item=
                    result = ";".toRegex().replace(result, ",")
                    result = "item=".toRegex().replace(result, "")
                    //截取到最后一个逗号，并补全 JSON 结尾
                    val firstIndex: Int = result.lastIndexOf(",")
                    result = result.substring(0, firstIndex) + "]}"
                    EagLog.i("CarApplicationManagement.getOwnerApps成功cc", result)
                    val entity =
                        JsonOwnUtil.toBeanFromJson(OwnerAppEntity::class.java, result)
                    val size = entity.anyType.size
                    for (i in 0 until size) {
                        // An app already listed (an instruction or an owned app an earlier reply
                        // added) is flagged common instead of being added twice; only new ones get
                        // a version check.
                        if (treeMap.containsKey(entity.anyType[i].packageName)) {
                            treeMap[entity.anyType[i].packageName]!!.setCommmon(true)
                        } else {
                            val anyType = entity.anyType[i]
                            ownerAppEntityList.add(anyType)
                            treeMap[anyType.packageName] = anyType
                            getDownPath(anyType.packageName, anyType)
                        }
                    }
                    // If the list is still empty, no refresh is posted and the loading dialog is
                    // left to the earlier 200.
                    if (ownerAppEntityList.size > 0) {
                        mHandler.sendEmptyMessage(200)
                    }
                }
            })
    }

    /*操作列表*/
    var appInfoAdapter: CustomAdapter =
        CustomAdapter(this, MyAppViewHolder::class.java)

    companion object {
        @JvmStatic
        fun start(context: Context, uniqueidentifier: String) {
            // The extra key must match the one that initOnCreate reads.
            context.startActivity(Intent(context, MyAppActivity::class.java).apply {
                putExtra("uniqueidentifier", uniqueidentifier)
            })
        }
    }
}
