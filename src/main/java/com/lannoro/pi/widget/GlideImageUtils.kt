/*
 * Extension loaders that put an image from a resource, a bitmap or a URL into an
 * AppCompatImageView through Glide, optionally cropped to a circle, a bordered circle or rounded
 * corners. Each one catches exceptions thrown while building the request; only loadImageLogged
 * prints them, and the rest drop them. Several attach a signature built from the current time, so
 * each call gets a fresh cache key and earlier cached results are not reused. GlideImageUtils
 * forwards to three of them, taking the view as a plain argument.
 */
package com.lannoro.pi.widget

import android.graphics.Bitmap
import android.graphics.Color
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.lannoro.pi.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.signature.ObjectKey


fun AppCompatImageView.loadResourceWithBorder(
    resId: Int,
    borderWidth: Float = 0f,
    borderColor: Int = Color.WHITE
) {
    try {
        Glide.with(this)
            .load(resId)
            .placeholder(R.drawable.img_car_1)
            .transform(CircleBorderTransformation(borderWidth, borderColor))

            .signature(
                ObjectKey(System.currentTimeMillis())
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
    url: String?,
    corner: Int,
) {
    try {
        var request = Glide.with(this)
            .load(url)
            .transform(CenterCrop())
        // Without corners the request keeps only CenterCrop. With a positive corner, such as 8,
        // the pair CenterCrop then RoundedCorners(8) replaces it, so the image is cropped to fill
        // the view before its corners are rounded. Because requireAll is false, a layout that sets
        // only url gets corner 0.
        if (corner > 0) {
            request = request.transform(CenterCrop(), RoundedCorners(corner))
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
            .placeholder(R.drawable.img_car_1)
            .signature(
                ObjectKey(System.currentTimeMillis())
            )
            .into(this)
    } catch (e: Exception) {
    }
}

fun AppCompatImageView.loadBitmap(
    bitmap: Bitmap,
) {
    try {
        Glide.with(this)
            .load(bitmap)
            .placeholder(R.drawable.img_car_1)
            .signature(
                ObjectKey(System.currentTimeMillis())
            )
            .into(this)
    } catch (e: Exception) {
    }
}


fun AppCompatImageView.loadImage(
    url: String,
) {
    try {
        // There is no placeholder and no time signature here, so results are cached by URL alone.
        Glide.with(this)
            .load(url)
            .transform(CircleCrop())

            .into(this)
    } catch (e: Exception) {
    }
}

fun AppCompatImageView.loadImageLogged(
    url: String,
) {
    try {
        Glide.with(this)
            .load(url)
            .placeholder(R.drawable.img_car_1)
            .signature(
                ObjectKey(System.currentTimeMillis())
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
            .placeholder(R.drawable.img_car_1)
            .transform(CircleBorderTransformation(borderWidth, borderColor))

            .signature(
                ObjectKey(System.currentTimeMillis())
            )
            .into(this)
    } catch (e: Exception) {
    }
}

/**
 * The same loaders with the view as first argument, for callers that name GlideImageUtils.
 */
object GlideImageUtils {
    /**
     * A null url becomes an empty string before it reaches the non-null extension.
     */
    fun loadImageLogged(view: AppCompatImageView, url: String?) = view.loadImageLogged(url.orEmpty())

    fun loadResource(view: AppCompatImageView, resId: Int) = view.loadResource(resId)

    fun loadBitmap(view: AppCompatImageView, bitmap: Bitmap) = view.loadBitmap(bitmap)
}
