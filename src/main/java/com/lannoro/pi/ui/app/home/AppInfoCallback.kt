/*
 * Handles the reply to one app-info request for one listed app. When the reply's versionCode is
 * higher than the entry's, it marks the entry for upgrade and posts message 200 so the activity
 * re-sorts and redraws the list.
 */
package com.lannoro.pi.ui.app.home

import api.ApiCallback
import com.lannoro.pi.model.OwnerAppEntity
import com.lannoro.vis.utils.EagLog
import org.json.JSONException
import org.json.JSONObject

class AppInfoCallback(
    private val type: OwnerAppEntity.AnyType,
    private val activity: MyAppActivity
) : ApiCallback {
    override fun onFailure(code: Int, s: String) {
        EagLog.i("getAppInfoonFailure", code.toString() + s)
    }

    override fun onSucceed(s: String) {
        EagLog.i("getAppInfo" + type, s)
        var jsonObject: JSONObject? = null
        try {
            // A reply that is not JSON, or that has no appInfo object, is only logged and the
            // entry stays unchanged.
            jsonObject = JSONObject(s).getJSONObject("appInfo")
        } catch (e: JSONException) {
            e.printStackTrace()
            return
        }
        val version = jsonObject!!.optString("versionCode")
        val versionName = jsonObject.optString("versionName") //返回版本名字的时候
        // versionCode must parse as a decimal integer or toInt throws. Operation 4 puts the entry
        // near the top under message 200's descending sort.
        if (version.toInt() > type.versionCode) {
            type.operation = 4
            type.upVersionCode = versionName
            activity.mHandler.sendEmptyMessage(200)
        }
    }

}
