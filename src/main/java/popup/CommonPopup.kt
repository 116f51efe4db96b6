package popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A drop-down popup built in steps: content (layout id or view), width, whether a touch outside
 * closes it; build() (or create()) makes it ready to show below an anchor.
 */
class CommonPopup(private val context: Context) {
    private val window = PopupWindow(context)
    private var contentView: View? = null

    fun setContentView(layoutId: Int) = apply { contentView = LayoutInflater.from(context).inflate(layoutId, null) }

    fun setContentView(view: View) = apply { contentView = view }

    fun setContentLayout(layoutId: Int) = setContentView(layoutId)

    /**
     * Focusable, and a touch outside dismisses it.
     */
    fun setFocusAndOutsideEnable(enable: Boolean) = apply {
        window.isFocusable = enable
        window.isOutsideTouchable = enable
    }

    fun setOutsideTouchable(touchable: Boolean) = apply { window.isOutsideTouchable = touchable }

    fun setWidth(width: Int) = apply { window.width = width }

    fun build() = apply {
        window.contentView = contentView
        if (window.width == 0) window.width = ViewGroup.LayoutParams.WRAP_CONTENT
        window.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A background is needed for outside touches to dismiss the window.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun create() = build()

    fun <T : View> findViewById(id: Int): T = contentView!!.findViewById(id)

    fun showAsDropDown(anchor: View) = window.showAsDropDown(anchor)

    fun dismiss() = window.dismiss()

    fun isShowing() = window.isShowing
}

/**
 * The file screens' name for CommonPopup.
 */
typealias BasePopup = CommonPopup
