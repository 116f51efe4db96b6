package com.lannoro.pi.ui.main.device

import android.content.Intent
import dev.utils.app.permission.PermissionUtils

/**
 * Storage permission answer of the "upload file to car" card: once granted, opens the system file
 * picker (several files allowed); DeviceFragment.onActivityResult handles request code 100.
 */
class PermissionCallback2(private val fragment: DeviceFragment) : PermissionUtils.PermissionCallback {
    override fun onGranted() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        fragment.startActivityForResult(intent, 100)
    }

    override fun onDenied(
        grantedList: MutableList<String>?,
        deniedList: MutableList<String>?,
        notFoundList: MutableList<String>?
    ) {
    }
}
