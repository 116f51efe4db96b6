/*
 * Draws 27 labels in equal bands from top to bottom and maps the y coordinate of a touch to the
 * band under it. The TextView and the listener are both optional, and touches work without either.
 * ACTION_UP and ACTION_CANCEL hide the TextView, and every other action shows the current letter.
 */
package com.lannoro.pi.ui.address.book.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * The letter bar beside the address book lists: "A".."Z" and "#" (the initials Contacts sorts by).
 * Touching a letter reports it to the listener and shows it in the bound TextView until release.
 */
class AlphabetInviteScrollBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val letters = ('A'..'Z').map { it.toString() } + "#"
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textAlign = Paint.Align.CENTER
        // Converts 12 sp to pixels using the scaled density, so the labels follow the user's font
        // size.
        textSize = 12 * resources.displayMetrics.scaledDensity
    }
    private var textView: TextView? = null
    private var listener: ((String) -> Unit)? = null

    fun setTextView(textView: TextView) {
        this.textView = textView
    }

    fun setOnTouchBarListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example: a view 540 px tall gives 20 px per letter.
        val cell = height.toFloat() / letters.size
        // Each baseline sits at the centre of its band plus a third of the text size, which lowers
        // the glyph to look roughly centred.
        letters.forEachIndexed { i, letter ->
            canvas.drawText(letter, width / 2f, cell * i + cell / 2 + paint.textSize / 3, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            textView?.visibility = GONE
            return true
        }
        // Example: y = 270 on a 540 px bar gives 270 / 540 × 27 = 13.5, which truncates to 13,
        // "N". Drags above or below the view clamp to "A" or "#".
        val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
        textView?.text = letters[index]
        textView?.visibility = VISIBLE
        listener?.invoke(letters[index])
        // Returning true also for ACTION_DOWN keeps the move and up events of the gesture coming
        // to this view.
        return true
    }
}
