package com.lannoro.pi.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import com.lannoro.pi.R

/**
 * The popup shown while a voice message is recorded: a level bar (setVolume 0–9) and a hint.
 */
class RecordVoicePopWindow(context: Context) : PopupWindow(context) {
    private val level = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 9 }
    private val hint = TextView(context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
    }

    init {
        contentView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(40, 40, 40, 40)
            setBackgroundColor(Color.argb(160, 0, 0, 0))
            addView(level, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(hint)
        }
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = false
    }

    fun showRecording() {
        level.visibility = View.VISIBLE
        hint.setText(R.string.voice)
    }

    fun setVolume(volume: Int) {
        level.progress = volume.coerceIn(0, 9)
    }

    fun resetPopup() {
        level.progress = 0
    }

    fun dismissPopup() {
        dismiss()
    }
}
