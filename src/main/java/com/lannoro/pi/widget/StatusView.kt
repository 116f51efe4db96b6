/*
 * A view that draws nothing of its own and sizes itself to the parent's offered width and the
 * status bar's height. Its four constructors only forward to View.
 */
package com.lannoro.pi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.xuexiang.xui.utils.StatusBarUtils

class StatusView : View {
    /**
     * Width follows the parent's spec. Height always comes from StatusBarUtils.getStatusBarHeight(context) and ignores
     * heightMeasureSpec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The size is taken whatever the spec mode is, so AT_MOST and EXACTLY both give the full
        // offered width.
        val size = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(size, StatusBarUtils.getStatusBarHeight(context))
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )
}
