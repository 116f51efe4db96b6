package com.lannoro.pi.utils.permission

/**
 * Outcome of sending the user to the system permission settings: onSuccess when the permission
 * is held, onFail when the user declined.
 */
interface PermissionSystemSettingCallback {
    fun onSuccess()
    fun onFail()
}
