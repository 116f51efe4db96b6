package com.lannoro.pi.utils.permission

/**
 * Result of a PermissionUtil check. onFinish(true) when the permission was already held;
 * onGuarantee when the user grants it now (lastOne: no other permission is pending); onDeny
 * when refused; onClose when the request could not be shown.
 */
interface PermissionCallback {
    fun onClose()
    fun onFinish(granted: Boolean)
    fun onDeny(permission: String?, index: Int)
    fun onGuarantee(permission: String?, index: Int, lastOne: Boolean)
}
