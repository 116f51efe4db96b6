/*
 * Searches the apps on the default car device as the user types. Each non-empty text runs
 * getOperationInstructions, which rebuilds treeMap from the configured apps and then calls
 * getOwnerApps. That call adds each matching app not in treeMap to ownerAppEntityList and starts a
 * version check for it through AppInfoCallback. Matches already in treeMap are only flagged
 * isCommmon. Both callbacks in the chain drop replies whose key no longer equals the search field
 * text. refreshItems sorts the list by operation, highest first, and hands a copy to the adapter.
 */
package com.lannoro.pi.ui.app.search

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import app.device.DeviceApi
import app.webservice.ResultCallback
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.basic.CustomAdapter
import com.lannoro.pi.databinding.ActivityAppSearchBinding
import com.lannoro.pi.model.OwnerAppEntity
import com.lannoro.pi.ui.app.home.MyAppViewHolder
import com.lannoro.pi.ui.app.home.MyAppViewModel
import com.lannoro.vis.utils.EagLog
import com.lannoro.vis.utils.JsonOwnUtil
import device.cache.CarDeviceCache
import org.ksoap2.serialization.SoapObject
import timber.log.Timber
import api.ApiCallback
import org.json.JSONException
import org.json.JSONObject
import java.util.TreeMap

class AppSearchActivity : BaseActivity<ActivityAppSearchBinding>() {
    /**
     * Rows shown in the list. Only getOwnerApps fills it, with apps whose package is not in
     * treeMap. It is emptied before every text change.
     */
    private val ownerAppEntityList: MutableList<OwnerAppEntity.AnyType> = ArrayList()
    /**
     * Configured apps keyed by packageName, from the last getOperationInstructions success. A
     * repeated package name keeps the later item. Its entries are only flagged isCommmon here and
     * are not added to the shown list.
     */
    private val treeMap = TreeMap<String, OwnerAppEntity.AnyType>()

    var appInfoAdapter = CustomAdapter(this, MyAppViewHolder::class.java)
    private val viewModel: MyAppViewModel by lazy {
        ViewModelProvider(this).get(MyAppViewModel::class.java)
    }

    override fun layoutId(): Int = R.layout.activity_app_search

    /**
     * The callback writes into the same anyType object held in ownerAppEntityList. A newer version
     * therefore shows after its refreshItems without the entry being replaced.
     */
    private fun getDownPath(packageName: String, anyType: OwnerAppEntity.AnyType) {
        EagLog.i("getAppInfo，getDownPath$anyType", packageName)
        DeviceApi.getInstance().getAppInfo(packageName, AppInfoCallback(anyType,this))
    }

    /**
     * 获取应用配置操作相关信息
     */
    @Synchronized
    fun getOperationInstructions(deviceId: String?, appNameKey: String, configType: Int) {
        // On failure for the current text both collections are emptied, the emptied list is shown
        // and the app search is skipped. On success the search always follows with the same key.
        DeviceApi.getInstance()
            .getOperationInstructions(deviceId, configType, object : ApiCallback {
                override fun onFailure(error: Int, message: String) {
                    EagLog.i("getOperationInstructions失败", "$error$message")
                    // A reply for an older key is ignored, so it cannot wipe the results of the
                    // current text.
                    if (appNameKey != binding.searchEt.text.toString()) return
                    if (ownerAppEntityList.size != 0) {
                        ownerAppEntityList.clear()
                        treeMap.clear()
                    }
                    // Shows the emptied list, or the unchanged list when it was already empty.
                    refreshItems()
                }

                override fun onSucceed(response: String) {
                    EagLog.i("getOperationInstructions成功", response)
                    var json: JSONObject
                    var arrayList: List<*>? = null
                    try {
                        json = JSONObject(response)
                        val listJson = json.getString("list")
                        arrayList = JsonOwnUtil.fromJsonList(listJson, OwnerAppEntity.AnyType::class.java)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Both collections are cleared even when parsing failed. A bad reply thus
                    // leaves treeMap empty, and every later match lands in the list.
                    ownerAppEntityList.clear()
                    treeMap.clear()
                    if (arrayList != null && !arrayList.isEmpty()) {
                        for (i in arrayList.indices) {
                            val item = arrayList[i] as OwnerAppEntity.AnyType
                            treeMap.put(item.packageName, item)
                        }
                    }
                    // deviceId must be non-null here, or the !! throws.
                    getOwnerApps(deviceId!!, appNameKey) //获取相关信息
                }
            })
    }


    //获取符合条件的应用名
    fun getOwnerApps(uniqueidentifier: String, appNameKey: String) {

        DeviceApi.getInstance().searchOwnerApps(
            uniqueidentifier,
            appNameKey, object : ResultCallback {
                override fun onFailure(errorCode: Int, message: String) {
                    EagLog.i("CarApplicationManagement.getOwnerApps失败", "$errorCode$message")
                }

                override fun onSucceed(data: Any) { //返回查询筛选后的应用列表
                    EagLog.i("CarApplicationManagement.getOwnerApps成功", "$data")
                    val soapResult = data as SoapObject
                    var type:OwnerAppEntity.AnyType

                    // Stale replies stop before the list is cleared, so typing fast keeps only the
                    // results for the current text.
                    if (appNameKey != binding.searchEt.text.toString()) return
                    ownerAppEntityList.clear()
                    val length = soapResult.getPropertyCount()
                    if (length > 0) {
                        for (i in 0 until length) {
                            // The string form of each property is parsed as JSON into a fresh
                            // AnyType.
                            type = JsonOwnUtil.toBeanFromJson(OwnerAppEntity.AnyType::class.java, soapResult.getProperty(i).toString())
                            // Example: the matches are a.x and b.y, and only a.x is in treeMap.
                            // The stored a.x entry gets isCommmon = true and is not listed. b.y is
                            // listed and its version is checked.
                            if (treeMap.containsKey(type.packageName)) {
                                treeMap[type.packageName]!!.isCommmon = true
                            } else {
                                ownerAppEntityList.add(type)
                                getDownPath(type.packageName, type)
                            }
                        }
                    }
                    println("===============================$appNameKey")
                    // This also runs when nothing matched, showing an empty list. Version checks
                    // started above refresh again when they find a newer version.
                    refreshItems()
                }
            })
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initOnCreate(savedInstanceState: Bundle?) {
        Timber.tag("Qttx_Activity").d("activity enter ==> " + AppSearchActivity::class.java.name)

        binding.viewModel = viewModel
        binding.rv.adapter = appInfoAdapter
        // Its id is the deviceId for every search below.
        val ety = CarDeviceCache.getInstance().getDefaultDevice(App.application)

        binding.searchEt.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()//获取焦点 光标出现
        }
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).let {
            it.showSoftInput(binding.searchEt, 3)
        }

        binding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Clearing before each edit means rows disappear at the next refresh until a reply
                // for the new text arrives.
                ownerAppEntityList.clear()
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    val app_name = s.toString()
                    // Every keystroke with non-empty text starts a new request chain. Replies for
                    // earlier texts are discarded by the key checks in the callbacks.
                    getOperationInstructions(ety.id, app_name, 1)
                } else {
                    // An emptied field issues no request and shows the list already emptied in
                    // beforeTextChanged.
                    refreshItems()
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // The search key reruns the same path for the current text and consumes the action by
        // returning true. Other actions return false.
        binding.searchEt.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    val app_name = binding.searchEt.text.toString()
                    if (app_name.isNotEmpty()) {
                        getOperationInstructions(ety.id, app_name, 1)
                    } else {
                        refreshItems()
                    }
                    true
                }
                else -> false
            }
        }


    }

    fun refreshItems() {
        // Sorts in place by operation, highest first. It then passes a copy, so later changes to
        // ownerAppEntityList do not alter the adapter's data.
        sendRefreshMessage {
            ownerAppEntityList.sortWith(Comparator { t1, t2 -> OperationComparator.instance.compare(t1,t2) })
            appInfoAdapter.refreshItems(ownerAppEntityList.toMutableList())
            //重新获取焦点
            binding.searchEt.requestFocus()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AppSearchActivity::class.java))
        }
    }
}
