/*
 * One lazily created instance is returned by every create() call, and each loadImage goes straight
 * to Glide with the given context and URL, with no placeholder or sizing.
 */
package engine

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * The picture picker's image loader, backed by Glide.
 */
class ImageEngine private constructor() : com.luck.picture.lib.engine.ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    companion object {
        private val instance by lazy { ImageEngine() }

        fun create(): ImageEngine = instance
    }
}
