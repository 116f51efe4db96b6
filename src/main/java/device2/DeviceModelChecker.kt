/*
 * Compares Build.MODEL against two fixed lists of model names by substring, so a model named
 * "Nexus 5X" also counts as "Nexus 5".
 */
package device2

import android.os.Build
import android.text.TextUtils

object DeviceModelChecker {
    @JvmField
    internal val nexus5Models = arrayOf(
        "Nexus 5"
    )

    @JvmField
    internal val exemptModels = arrayOf(
        "OPPO R9",
        "Nexus 6P"
    )

    val isNexus5: Boolean
        get() {
            for (mModel in nexus5Models) {
                // An empty model never matches, and the first list entry found inside the model
                // returns true at once.
                if (!TextUtils.isEmpty(Build.MODEL) && Build.MODEL.contains(mModel)) {
                    return true
                }
            }
            return false
        }

    /**
     * 检测免测试
     */
    @get:JvmStatic
    val isExempt: Boolean
        get() {
            for (mModel in exemptModels) {
                if (!TextUtils.isEmpty(Build.MODEL) && Build.MODEL.contains(mModel)) {
                    return true
                }
            }
            return false
        }
}
