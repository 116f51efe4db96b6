/*
 * Checks one runtime permission with ContextCompat. When it is missing, it asks through dev.utils
 * PermissionUtils on the activity found from the context and relays the outcome to a
 * PermissionCallback. A held permission ends in onFinish(true), and a context with no activity
 * ends in onClose. Otherwise the answer to the request arrives as onGuarantee or onDeny.
 */
package com.lannoro.pi.utils.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.scope.ActivityUtil
import dev.utils.app.permission.PermissionUtils

/**
 * Checks one runtime permission and asks for it when it is not held.
 */
class PermissionUtil private constructor(private val context: Context) {

    /**
     * Same path as checkSinglePermission, fixed to CAMERA.
     */
    fun checkCameraePermission(callback: PermissionCallback) =
        checkSinglePermission(Manifest.permission.CAMERA, callback)

    fun checkSinglePermission(permission: String, callback: PermissionCallback) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onFinish(true)
            return
        }
        // Without an activity no request can be shown.
        val activity = ActivityUtil.findActivity(context)
        if (activity == null) {
            callback.onClose()
            return
        }
        // Only one permission is requested, so the index is always 0 and lastOne is always true.
        PermissionUtils.permission(permission).callback(object : PermissionUtils.PermissionCallback {
            override fun onGranted() {
                callback.onGuarantee(permission, 0, true)
            }

            // Any denial, whatever the three lists hold, becomes a single onDeny for this
            // permission.
            override fun onDenied(grantedList: List<String>?, deniedList: List<String>?, notFoundList: List<String>?) {
                callback.onDeny(permission, 0)
            }
        }).request(activity)
    }

    /**
     * ALBUM_PERMISSION is chosen once, from the running SDK level, when the companion is first
     * loaded.
     */
    companion object {
        /** What picking from the photo album needs: READ_MEDIA_IMAGES from Android 13, READ_EXTERNAL_STORAGE before. */
        @JvmField
        val ALBUM_PERMISSION =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

        /**
         * Each call builds a new checker bound to the given context.
         */
        @JvmStatic
        fun create(context: Context) = PermissionUtil(context)
    }
}
