/*
 * A GridView that, with a wrap_content height, measures all of its rows and grows to fit them
 * instead of scrolling; any other height uses the parent's spec.
 */
package com.lannoro.pi.ui.widgets.calendarview.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

class WrapGridView : GridView {

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {}

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wrapContent: Int
        val expandSpec: Int = if (layoutParams.height == LayoutParams.WRAP_CONTENT) {
            wrapContent = MeasureSpec.AT_MOST
            // Int.MAX_VALUE shr 2 fits in MeasureSpec's size bits, and AT_MOST with it lets every
            // row be measured.
            MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, wrapContent)
        } else {
            heightMeasureSpec
        }

        super.onMeasure(widthMeasureSpec, expandSpec)
    }

}
