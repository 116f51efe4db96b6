/*
 * Image view that always measures as a square, using the smaller of the two sizes it is offered.
 */
package com.lannoro.pi.ui.main.mine

import android.content.Context
import android.util.AttributeSet

class SquareView : androidx.appcompat.widget.AppCompatImageView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        val measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
        // The smaller side's spec is passed as both width and height, e.g. offered 300 wide and
        // 200 high it measures with 200 for both; on a tie the width spec is used.
        if (measuredWidth > measuredHeight) super.onMeasure(
            heightMeasureSpec,
            heightMeasureSpec
        ) else super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
