package com.lannoro.pi.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatButton

/**
 * Hold-to-talk button: pressing starts (onPressed); sliding up off the button enters the
 * "release to cancel" state (onReleased) and sliding back leaves it (onCancelled; onPressed is not
 * repeated); lifting the finger always ends it (onStopped). A gesture the system cancels ends in
 * the "release to cancel" state first.
 */
class RecordAudioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    interface VoiceButtonCallback {
        fun onPressed()
        fun onCancelled()
        fun onReleased()
        fun onStopped()
    }

    private var callback: VoiceButtonCallback? = null
    private var cancelling = false

    fun setOnVoiceButtonCallBack(callback: VoiceButtonCallback?) {
        this.callback = callback
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                cancelling = false
                callback?.onPressed()
            }
            MotionEvent.ACTION_MOVE -> {
                val outside = event.y < -height / 2f
                if (outside && !cancelling) {
                    cancelling = true
                    callback?.onReleased()
                } else if (!outside && cancelling) {
                    cancelling = false
                    callback?.onCancelled()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!cancelling && event.action == MotionEvent.ACTION_CANCEL) callback?.onReleased()
                callback?.onStopped()
            }
        }
        return true
    }
}
