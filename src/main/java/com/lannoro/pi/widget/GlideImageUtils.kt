package com.lannoro.pi.widget

import android.graphics.Bitmap
import android.graphics.Color
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.lannoro.pi.R
import o6.k0_2
import o6.m_2
import o6.o_2


/**
 * With the default borderWidth of 0, the border stroke has no set width.
 */
fun AppCompatImageView.loadResourceWithBorder(
    resId: Int,
    borderWidth: Float = 0f,
    borderColor: Int = Color.WHITE
) {
    // Any exception while building the request is dropped without logging.
    try {
        Glide.with(this)
            .load(resId)
            .x(R.drawable.img_car_1)
            .K0(CircleBorderTransformation(borderWidth, borderColor))

            .F0(
                a7.e_2(System.currentTimeMillis())
            )
            .into(this)
    } catch (e: Exception) {
    }
}

/**
 * 加载远程图片并居中裁剪，可在布局中通过 url、corner 绑定
 */
@BindingAdapter(value = ["url", "corner"], requireAll = false)
fun AppCompatImageView.loadCornerImage(
    url: String,
    corner: Int,
) {
    try {
        val request = Glide.with(this)
            .load(url)
            .K0(m_2())
        // 圆角只被创建，并未应用到请求上
        if (corner > 0) {
            k0_2(corner)
        }
        request.into(this)
    } catch (e: Exception) {
    }
}

fun AppCompatImageView.loadResource(
    resId: Int,
) {
    try {
        Glide.with(this)
            .load(resId)
            .x(R.drawable.img_car_1)
            .F0(
                a7.e_2(System.currentTimeMillis())
            )
            .into(this)
    } catch (e: Exception) {
    }
}

fun AppCompatImageView.loadBitmap(
    url: Bitmap,
) {
    try {
        Glide.with(this)
            .load(url)
            .x(R.drawable.img_car_1)
            .F0(
                a7.e_2(System.currentTimeMillis())
            )
            .into(this)
    } catch (e: Exception) {
    }
}


/**
 * This loader sets no placeholder, unlike the others.
 */
fun AppCompatImageView.loadImage(
    url: String,
) {
    try {
        Glide.with(this)
            .load(url)
            .K0(o_2())

            .into(this)
    } catch (e: Exception) {
    }
}

/**
 * Same as loadImage plus a placeholder. It is the only loader that prints the exception.
 */
fun AppCompatImageView.loadImageLogged(
    url: String,
) {
    try {
        Glide.with(this)
            .load(url)
            .x(R.drawable.img_car_1)
            .F0(
                a7.e_2(System.currentTimeMillis())
            )
            .into(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun AppCompatImageView.loadUrlWithBorder(
    url: String,
    borderWidth: Float = 0f,
    borderColor: Int = Color.WHITE
) {
    try {
        Glide.with(this)
            .load(url)
            .x(R.drawable.img_car_1)
            .K0(CircleBorderTransformation(borderWidth, borderColor))

            .F0(
                a7.e_2(System.currentTimeMillis())
            )
            .into(this)
    } catch (e: Exception) {
    }
}
