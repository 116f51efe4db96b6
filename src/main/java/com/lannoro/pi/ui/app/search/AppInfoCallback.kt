/*
 * Checks one search result for a newer version. The reply's appInfo object is parsed. When its
 * versionCode is greater than the item's own, the same item object gets operation 4 and the
 * reply's versionName, and the activity redraws its list.
 */
package com.lannoro.pi.ui.app.search

import com.lannoro.pi.model.OwnerAppEntity
import com.lannoro.vis.utils.EagLog
import api.ApiCallback
import org.json.JSONException
import org.json.JSONObject

class AppInfoCallback(val type:OwnerAppEntity.AnyType,val activity: AppSearchActivity):ApiCallback {


        override fun onFailure(error: Int, params: String) {
            EagLog.i("getAppInfoonFailure", "$error$params")
        }

        override fun onSucceed(response: String) {
            EagLog.i("getAppInfo$type", response)
            var json: JSONObject
            var appInfo: JSONObject? = null
            try {
                json = JSONObject(response)
                appInfo = json.getJSONObject("appInfo")
            } catch (e: JSONException) {
                e.printStackTrace()
                // A reply that is not JSON, or that has no appInfo object, ends here and leaves
                // the item unchanged.
                return
            }
            val versionCode = appInfo!!.optString("versionCode")
            val versionName = appInfo.optString("versionName")
            // Example: a reply code of "12" against an item code of 10 updates the item. A reply
            // code of 10 or lower changes nothing.
            if (Integer.parseInt(versionCode) > type.versionCode) {
                type.operation = 4 //有最新版本
                type.upVersionCode = versionName
                activity.refreshItems()
            }
        }


}
