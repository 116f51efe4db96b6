package toast

import app.scope.normalToast

/**
 * A plain toast from any thread; duration 0 is short, anything else long.
 * Some screens import it as ToastHelper or ToastUtils.
 */
object ToastUtil {
    @JvmStatic
    fun show(msg: String?, duration: Int) = normalToast(msg.orEmpty(), duration == 0)

    @JvmStatic
    fun showToast(msg: String?, duration: Int) = show(msg, duration)
}

