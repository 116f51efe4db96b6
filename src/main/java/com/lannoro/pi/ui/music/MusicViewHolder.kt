/*
 * Binds one song row: its cover image, the song bean itself through data binding, and a duration
 * label. The cover comes from the bean's albumArt if it has one, otherwise from a default avatar.
 * loadImageView can instead pick one of eight built-in covers at random and store its bitmap on
 * the bean. A bean stored that way then keeps that cover on every later bind. getTimeStr turns a
 * millisecond value into a minutes:seconds label.
 */
package com.lannoro.pi.ui.music

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.bean.MusicBean
import com.lannoro.pi.databinding.ItemMusicBinding
import com.lannoro.pi.widget.GlideImageUtils
import annotations.LayoutId
import java.util.Random

@LayoutId(id = R.layout.item_music)
class MusicViewHolder(view: View) : BaseViewHolder<MusicBean, ItemMusicBinding>(view) {

    /**
     * Takes milliseconds; for example 125000 gives 2.08 minutes, so minute is 2 and second is 5,
     * giving "2:05".
     */
    fun getTimeStr(time: Float): String? {
        if (time / 1000 / 60 < 1) {
            // Under a minute the seconds stay a Float, so 30000 becomes "0:30.0" followed by the
            // seconds string resource.
            return "0:" + time / 1000 + App.instance.getString(R.string.second)
        }
        val minute = Math.floor((time / 1000 / 60).toDouble()).toInt()
        // The whole minutes are subtracted first, so only the remaining seconds are kept and then
        // cut to an Int.
        val second = ((time - minute * 1000 * 60) / 1000).toInt()
        val realDuration = if (second < 10) "$minute:0$second" else "$minute:$second"
        return realDuration
    }

    /**
     * 图片加载
     */
    fun loadImageView(context: Context?, musicBean: MusicBean, view: ImageView?) {
        // The eight built-in covers; one is picked at random on each call.
        val images = intArrayOf(
            R.mipmap.ic_music0,
            R.mipmap.ic_music1,
            R.mipmap.ic_music2,
            R.mipmap.ic_music3,
            R.mipmap.ic_music4,
            R.mipmap.ic_music5,
            R.mipmap.ic_music6,
            R.mipmap.ic_music7
        )
        val random = Random()
        // nextInt(8) returns 0 to 7, so every index is in range.
        val image_id = images[random.nextInt(images.size)]
        // With no context, nothing is loaded and musicBean.albumArt is left unchanged.
        if (context == null) {
            return
        }
        val bitmapDrawable = context.resources
            .getDrawable(image_id) as BitmapDrawable
        val bitmap = bitmapDrawable.bitmap
        // Once albumArt is set, onBindViewHolder takes its albumArt branch for this bean from then
        // on.
        musicBean.albumArt = bitmap
        // The same resource serves as image, placeholder and error image, so the view shows that
        // cover in every case.
        Glide.with(context).load(image_id).placeholder(image_id).error(image_id).into(view!!)
    }

    override fun onBindViewHolder(position: Int, item: Any?) {
        val musicBean = getItemBean(item) as MusicBean
        binding.bean = musicBean

        // 判断是否有自带专辑封面
        if (musicBean.albumArt != null) {
            musicBean.albumArt?.let { GlideImageUtils.loadBitmap(binding.rimgAvator, it) }
        } else {
            GlideImageUtils.loadResource(binding.rimgAvator, R.drawable.img_avatar)
        }
        // The bean's rating field is the value formatted here as milliseconds.
        binding.tvDurationtime.text = getTimeStr(musicBean.rating)
    }
}
