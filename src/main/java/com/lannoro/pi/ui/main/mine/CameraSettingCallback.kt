/*
 * Turns the result of the system settings screen for camera permission into the next step in
 * ShopActivity: on success the camera opens, and on failure the pending upload is cancelled with a
 * toast.
 */
package com.lannoro.pi.ui.main.mine

import app.scope.showToast
import com.lannoro.pi.R
import com.lannoro.pi.utils.permission.PermissionSystemSettingCallback

class CameraSettingCallback constructor(activity: ShopActivity) : PermissionSystemSettingCallback {
    private val activity: ShopActivity? = activity

    override fun onFail() {
        // Cancelling first hands null to the page's pending file callback, so the page is not left
        // waiting for an image.
        activity!!.cancelOperation()
        val string = activity.getString(R.string.not_get_permission)
        showToast(string)
    }

    override fun onSuccess() {
        activity!!.gotoCamera()
    }
}
