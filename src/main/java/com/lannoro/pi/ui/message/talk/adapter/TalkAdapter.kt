/*
 * Backs the chat RecyclerView with one list of Record objects. The list is created lazily through
 * ItemListFactory, and refreshItems replaces its contents all at once. Each record's type is
 * returned as its view type, and onCreateViewHolder turns that number into a layout and a matching
 * BaseViewHolder subclass, then runs the holder's setup hook. Binding hands the position and
 * record to the holder, which does all view work. The download progress callback reads items to
 * check that a row still shows its record.
 */
package com.lannoro.pi.ui.message.talk.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.model.Record

class TalkAdapter(val context: Context) : RecyclerView.Adapter<BaseViewHolder<Record, out ViewDataBinding>>() {
    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }


    /**
     * Public so callers can read rows. It is created on first access, and the same instance stays
     * for the adapter's life because refreshItems clears and refills it.
     */
    val items: ArrayList<Record> by lazy(ItemListFactory)

    fun getItem(position: Int): Record {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Record.type is the view type, so a record of type 7 gets a TalkFileLeftViewHolder.
        return items[position].type
    }
    fun refreshItems(list : List<Record>?){
        // A null list counts as empty, so refreshItems(null) clears the chat.
        val newList  = list?: emptyList<Record>()
        items.clear()
        items.addAll(newList)
        // A full refresh with no diffing, so every visible row binds again.
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: BaseViewHolder<Record, out ViewDataBinding>, position: Int) {
        holder.onBindViewHolder(position, getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Record, out ViewDataBinding> {
        lateinit var holder: BaseViewHolder<Record, out ViewDataBinding>
        // Types 11 and 12 reuse the text layouts of 1 and 2. Any number not listed, such as 0, 9
        // or 10, falls back to the right-side text row.
        when (viewType) {
            1 -> {
                // With a null parent, the inflater does not resolve the root's layout_ attributes
                // against the RecyclerView.
                val view: View = inflater.inflate(R.layout.item_talk_txt_left, null)
                holder = TalkTxtLeftViewHolder(view)
            }

            2 -> {
                val view: View = inflater.inflate(R.layout.item_talk_txt_right, null)
                holder = TalkTxtRightViewHolder(view)
            }

            3 -> {
                val view: View = inflater.inflate(R.layout.item_talk_location_left, null)
                holder = TalkLocationLeftViewHolder(view)
            }

            4 -> {
                val view: View = inflater.inflate(R.layout.item_talk_location_right, null)
                holder = TalkLocationRightViewHolder(view)
            }

            5 -> {
                val view: View = inflater.inflate(R.layout.item_talk_voice_left, null)
                holder = TalkVoiceLeftViewHolder(view)
            }

            6 -> {
                val view: View = inflater.inflate(R.layout.item_talk_voice_right, null)
                holder = TalkVoiceRightViewHolder(view)
            }

            7 -> {
                val view: View = inflater.inflate(R.layout.item_talk_file_left, null)
                holder = TalkFileLeftViewHolder(view)
            }

            8 -> {
                val view: View = inflater.inflate(R.layout.item_talk_file_right, null)
                holder = TalkFileRightViewHolder(view)
            }

            11 -> {
                val view: View = inflater.inflate(R.layout.item_talk_txt_left, null)
                holder = TalkTxtLeftViewHolder(view)
            }

            12 -> {
                val view: View = inflater.inflate(R.layout.item_talk_txt_right, null)
                holder = TalkTxtRightViewHolder(view)
            }
            13 ->{
                val view: View = inflater.inflate(R.layout.item_talk_image_file_left,null)
                holder = TalkImageFileLeftViewHolder(view)
            }
            14 ->{
                val view: View = inflater.inflate(R.layout.item_talk_image_file_right,null)
                holder = TalkImageFileRightViewHolder(view)
            }
            15 ->{
                val view: View = inflater.inflate(R.layout.item_talk_video_file_left,null)
                holder = TalkVideoFileLeftViewHolder(view)
            }
            16 ->{
                val view: View = inflater.inflate(R.layout.item_talk_video_file_right,null)
                holder = TalkVideoFileRightViewHolder(view)
            }

            else -> {
                val view: View = inflater.inflate(R.layout.item_talk_txt_right, null)
                holder = TalkTxtRightViewHolder(view)
            }
        }
        // Every branch assigns holder, so the lateinit is set here. This hook runs once per
        // created holder, not once per bind.
        holder.onCreateViewHolder()
        return holder
    }


}
