/*
 * A Glide transformation that first crops the image to a circle through CircleCrop, then strokes a
 * ring of the given width and color on top of that result. equals, hashCode and updateDiskCacheKey
 * all use the width and the paint color, so loads with different borders do not share cache
 * entries.
 */
package com.lannoro.pi.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import java.security.MessageDigest

class CircleBorderTransformation(val borderWidth: Float, borderColor: Int) : CircleCrop() {
    private var borderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG) // 设置是否抗锯齿
        .apply {
            color = borderColor // 边框颜色
            style = Paint.Style.STROKE
            strokeWidth = borderWidth // 设置边框的宽度
        }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap {
        val transformed: Bitmap = super.transform(pool, toTransform, outWidth, outHeight)
        val canvas = Canvas(transformed)
        val radiusX = outWidth / 2f
        val radiusY = outHeight / 2f
        val radius = kotlin.math.min(radiusX, radiusY)

        // A stroke is centered on its path, so shrinking the radius by half the width keeps the
        // ring inside the bitmap: for 100x100 output and width 4, radius 50 becomes 48 and the
        // ring spans 46 to 50.
        canvas.drawCircle(radiusX, radiusY, radius - borderWidth / 2, borderPaint)

        canvas.setBitmap(null) // Detach the bitmap from the canvas
        return transformed
    }

    override fun equals(other: Any?): Boolean =
        other is CircleBorderTransformation &&
            other.borderWidth == borderWidth &&
            other.borderPaint.color == borderPaint.color

    override fun hashCode(): Int =
        31 * (31 * ID.hashCode() + borderWidth.hashCode()) + borderPaint.color

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID:$borderWidth:${borderPaint.color}".toByteArray(Key.CHARSET))
    }

    private companion object {
        private const val ID = "com.lannoro.pi.widget.CircleBorderTransformation"
    }
}
