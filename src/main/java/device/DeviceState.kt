/*
 * Extends AutoDeviceEty with two observable flags, connectedState and busyState, both starting
 * false.
 */
package device

import androidx.databinding.ObservableBoolean
import com.lannoro.vis.entity.AutoDeviceEty

class DeviceState : AutoDeviceEty() {
    val connectedState = ObservableBoolean(false)

    val busyState = ObservableBoolean(false)
}
