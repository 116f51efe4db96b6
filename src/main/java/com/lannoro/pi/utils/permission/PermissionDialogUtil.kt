package com.lannoro.pi.utils.permission

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.lannoro.pi.R

/**
 * Explains a refused permission and offers the app's page in the system settings.
 */
class PermissionDialogUtil private constructor(private val activity: Activity) {

    /**
     * When the permission is held by now, onSuccess at once. Otherwise a dialog with title and
     * tip: confirm opens the settings page (the user grants it there), cancel gives onFail.
     */
    fun startSystemPermissionSetting(
        title: String,
        tip: String,
        permission: String,
        callback: PermissionSystemSettingCallback
    ) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onSuccess()
            return
        }
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(tip)
            .setPositiveButton(R.string.confirm) { _, _ ->
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                )
            }
            .setNegativeButton(R.string.cancel) { _, _ -> callback.onFail() }
            .setOnCancelListener { callback.onFail() }
            .show()
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity) = PermissionDialogUtil(activity)
    }
}
