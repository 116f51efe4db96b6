/*
 * Answers the system permission-settings screen for the camera: on success it opens the camera,
 * otherwise it cancels the pending upload and shows a toast.
 */
package com.lannoro.pi.ui.main.mall

import com.lannoro.pi.R
import com.lannoro.pi.utils.permission.PermissionSystemSettingCallback

import app.scope.showToast

class CameraPermissionSettingCallback(private val fragment: ShopMallFragment) :
    PermissionSystemSettingCallback {
    override fun onSuccess() {
        fragment.gotoCamera()
    }

    override fun onFail() {
        fragment.cancelOperation()
        val msg = fragment.getString(R.string.not_get_permission)
        msg.showToast()
    }
}
