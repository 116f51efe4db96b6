/*
 * Handles the result of a location permission request. Once permission is granted, it records
 * privacy show and agree consent on the AMap location client and opens MapActivity from the
 * current top activity.
 */
package com.lannoro.pi.ui.message.talk

import android.content.Intent
import com.amap.api.location.AMapLocationClient
import com.lannoro.pi.App
import com.lannoro.pi.ui.message.map.MapActivity
import dev.DevUtils
import dev.utils.app.permission.PermissionUtils

class LocationPermissionListener: PermissionUtils.PermissionCallback {
    override fun onGranted() {
        AMapLocationClient.updatePrivacyShow(App.context2, true, true)
        AMapLocationClient.updatePrivacyAgree(App.context2, true)
        val intent = Intent(DevUtils.getTopActivity(), MapActivity::class.java)
        DevUtils.getTopActivity().startActivity(intent)
    }

    override fun onDenied(
        grantedList: List<String>?,
        deniedList: List<String>?,
        notFoundList: List<String>?
    ) {
        // Denied, partly granted or missing permissions are all ignored, so the map does not open
        // and no message is shown.
        return
    }
}
