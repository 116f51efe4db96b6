package device

import androidx.databinding.ObservableBoolean
import com.lannoro.vis.entity.AutoDeviceEty

class DeviceState : AutoDeviceEty() {
    /**
     * Both flags start false, and each getter returns this same field, so bound views follow later
     * changes.
     */
    private val connectedState = ObservableBoolean(false)

    fun getConnectedState(): ObservableBoolean {
        return connectedState
    }

    private val busyState = ObservableBoolean(false)

    fun getBusyState(): ObservableBoolean {
        return busyState
    }
}
