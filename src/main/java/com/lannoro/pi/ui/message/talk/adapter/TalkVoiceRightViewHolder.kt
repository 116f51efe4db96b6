/*
 * Binds an outgoing voice message row and plays its audio on tap. The shared AudioPlayManager
 * instance plays downloadUrl. Its start callback stores the bind-time position in
 * ConstantKey.mCurrent_PlayAnim_Position, and its stop and finish callbacks reset that value to
 * -1. Each callback redraws the whole list. On every bind, a row compares its layoutPosition with
 * the stored value and starts or stops its ivVoice animation. As a result, at most one row
 * animates at a time.
 */
package com.lannoro.pi.ui.message.talk.adapter

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.databinding.ItemTalkVoiceRightBinding
import com.lannoro.pi.model.Record
import com.lannoro.pi.utils.AudioPlayManager
import com.lannoro.pi.utils.ConstantKey
import com.lannoro.pi.utils.DateFormatUtils
import audio.AudioPlayListener

class TalkVoiceRightViewHolder(view: View) : BaseViewHolder<Record, ItemTalkVoiceRightBinding>(view) {
    /**
     * Any exception from startPlay is printed and swallowed. No start callback fires in that case,
     * so the animation never begins.
     */
    private fun playAudioFile(filePath: String, position: Int) {
        try {
            val manager: AudioPlayManager = AudioPlayManager.getInstance()
            manager.startPlay(App.context, filePath, object : AudioPlayListener {
                override fun onPlayStop(audioFilePath: String) {
                    stopPlayAnim()
                }

                override fun onPlayStart(audioFilePath: String) {
                    startPlayAnim(position)
                }

                override fun onPlayFinish(audioFilePath: String) {
                    stopPlayAnim()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Scales by densityDpi / 160 and rounds. For example, 70 dp at 320 dpi gives 140 px.
     */
    fun convertDpToPixel(dp: Float): Int {
        val metrics = Resources.getSystem().displayMetrics
        return Math.round(dp * (metrics.densityDpi / 160f))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(position: Int, item: Any?) {
        val record = getItemBean(item)!!
        binding.apply {
            /**
             * 添加好友信息
             */
            if (record.status == 0 && record.mark == 0) {
                tvRecordTime.text = App.context.getString(R.string.auto_add_friend)
                tvRecordTime.visibility = View.VISIBLE
            } else {
                tvRecordTime.visibility = View.GONE
            }

            if (record.isShowTime) {
                tvTime.visibility = View.VISIBLE
                tvTime.text = DateFormatUtils.getTime(record.time)
            } else {
                tvTime.visibility = View.GONE
            }

            val rVoice = record.recordVoice
            //按时长设置view宽度
            val layoutParams = LinearLayout.LayoutParams(
                convertDpToPixel((60 + rVoice.second * 2).toFloat()),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.leftMargin = 20
            layoutParams.rightMargin = 20
            binding.llVoice.layoutParams = layoutParams
            tvSecond.text = rVoice.second.toString() + "''"
            if (record.status == 1) {
                tvRejectionInfo.visibility = View.VISIBLE
            } else {
                tvRejectionInfo.visibility = View.GONE
            }

            if (record.mark == 1) {
                ivMark.visibility = View.VISIBLE
            } else {
                ivMark.visibility = View.GONE
            }
            // The stored value is the bind-time position passed to startPlayAnim. The animation
            // shows on whichever row is laid out at that index when the list is redrawn.
            if (ConstantKey.mCurrent_PlayAnim_Position == this@TalkVoiceRightViewHolder.layoutPosition) {
                ivVoice.startPlay()
            } else {
                ivVoice.stopPlay()
            }
            llVoice.setOnClickListener {
                val audioFilePath = record.recordFile.downloadUrl
                // Uses the position captured when this row was bound, not its position at the time
                // of the tap.
                playAudioFile(audioFilePath, position)
            }


        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun startPlayAnim(position: Int) {
        // Keeping a single index and rebinding every row stops any row that was animating before.
        ConstantKey.mCurrent_PlayAnim_Position = position
        bindingAdapter?.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun stopPlayAnim() {
        // The value -1 matches no layout position, so every row stops its animation on the next
        // bind.
        ConstantKey.mCurrent_PlayAnim_Position = -1
        bindingAdapter?.notifyDataSetChanged()
    }
}
