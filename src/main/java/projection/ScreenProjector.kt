/*
 * Drives phone screen projection to a car device. init attaches ProjectionManager, forwards its
 * connect changes to the caller's listener and reads the device state. open then checks that state
 * and sends the open command, and the command's callback connects to the stored IP. The flags are
 * shared across calls, so refreshDeviceInfo must run before open can decide correctly.
 */
package projection

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.scope.showToast
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.utils.ELogUtils
import com.lannoro.vis.common.EagvisEnum
import com.lannoro.vis.common.IRequestProgress
import com.lannoro.vis.entity.MessageHeaderEntity
import com.lannoro.vis.phone.ClientUtils
import device.cache.CarDeviceCache
import holder.EagVisHolder
import listener.DefaultBooleanListener
import screencast.ProjectionManager
import toast.AppToast

/**
 * 手机投屏：检查车机连接状态，并发送打开/关闭投屏指令。
 */
object ScreenProjector {

    /**
     * Only refreshDeviceInfo assigns these; if no device is found, the previous IP is kept, and a
     * failed default device lookup clears the id match.
     */
    private var deviceIp: String? = null
    /**
     * This is set only through setCancel, and while it is true, open closes projection instead of
     * opening it.
     */
    private var cancelled = false
    var projecting = false
    private var deviceConnected = false
    private var sameDevice = false

    fun init(activity:AppCompatActivity, connectChangeListener:DefaultBooleanListener){
        ProjectionManager.attach(activity)
        ProjectionManager.setConnectChangeListener(ConnectChangeForwarder(connectChangeListener))
        refreshDeviceInfo()
    }

    fun open(context: Context, openCallback: (Boolean) -> Unit = {}) {
        // The cancelled path sends the close command, disconnects and reports false without
        // checking the device.
        if (cancelled) {
            projecting = true
            sendProjectionCommand(false)
            ProjectionManager.disconnect()
            openCallback(false)
            return
        }
        // Both a present device and a match with the default device are required; otherwise the
        // different-Wi-Fi tip is shown.
        if (deviceConnected && sameDevice) {
            // The let block runs only when an IP is known, and it calls back true before sending.
            // Without an IP, tag is null and the tip is shown instead.
            val tag = deviceIp?.let {
                openCallback.invoke(true)
                sendProjectionCommand()
            }
            tag ?: context.getString(com.lannoro.pi.R.string.app_projection_diff_wifi_tip).showToast()
        } else {
            AppToast.makeText(
                true,
                context,
                context.getString(R.string.app_projection_diff_wifi_tip),
                1
            ).show()
        }
    }

    fun sendProjectionCommand(isOpen: Boolean = true) {
        val header = MessageHeaderEntity().apply {
            messageBodyType = EagvisEnum.MessageBodyType.JSON
            executorType = EagvisEnum.ExecutorType.NONE
            // The command text selects open or close, and only an open request makes the callback
            // connect afterwards.
            commandText = if (isOpen) "open_projection_screen" else "close_projection_screen"
        }
        ClientUtils.getInstance()
            .requestEagvis(header, ProjectionRequestCallback(openRequested = isOpen))
    }

    fun refreshDeviceInfo() {
        try {
            // The state counts as connected only when a holder instance exists and its
            // autoDevice() is non-null.
            deviceConnected = !(EagVisHolder.instance == null ||
                EagVisHolder.instance.autoDevice() == null)
            if (deviceConnected) {
                sameDevice = false
                val autoDeviceEntity = EagVisHolder.instance.autoDevice()
                val selectedDeviceEntity =
                    CarDeviceCache.getInstance().getDefaultDevice(App.getApplication())
                sameDevice = autoDeviceEntity.id == selectedDeviceEntity.id
                deviceIp = autoDeviceEntity.wlanIp
            }
        } catch (e: Exception) {
            // Errors are only printed, and the fields keep whatever was assigned before the throw.
            e.printStackTrace()
        }
    }

    fun setCancel(cancel: Boolean) {
        cancelled = cancel
    }

    private class ProjectionRequestCallback(
        private val openRequested: Boolean,
    ) : IRequestProgress {

        override fun requestProgress(
            flag: EagvisEnum.RequestProgress,
            jsonString: String,
        ) {
            ELogUtils.i(
                ELogUtils.TAG(this),
                "发送结果：flag:" + flag.name + " ; " + jsonString,
            )
            // Only the ENDING progress of an open request connects, and the connect is posted to
            // the main looper 200 ms later. deviceIp must be non-null by then.
            if (EagvisEnum.RequestProgress.ENDING == flag && openRequested) {
                Handler(Looper.getMainLooper()).postDelayed({
                    ProjectionManager.connect(deviceIp!!, 1000)
                }, 200)
            }
        }
    }

    /**
     * Each toggle goes to the base handling first and then to the listener that was given to init.
     */
    private class ConnectChangeForwarder(
        private val connectChangeListener: DefaultBooleanListener,
    ) : DefaultBooleanListener() {

        override fun onToggle(state: Boolean) {
            super.onToggle(state)
            connectChangeListener.onToggle(state)
        }

        override fun applyToggle(b: Boolean) {
            super.applyToggle(b)
            connectChangeListener.applyToggle(b)
        }
    }
}
