/*
 * Everything is built once in the constructor: the binding becomes the content view, the window is
 * pinned to the bottom, and a CustomAdapter of MusicViewHolder rows gets MusicPlay's musicList a
 * single time, with no later refresh here. A tapped row's position goes unchanged to
 * MusicPlay.changeMusicUi as the song index, so the rows must keep musicList's order. Both close
 * paths end in dismiss().
 */
package dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannoro.pi.R
import com.lannoro.pi.basic.CustomAdapter
import com.lannoro.pi.databinding.DialogMusicAllBinding
import com.lannoro.pi.ui.music.MusicViewHolder
import com.lannoro.pi.utils.MusicPlay
import listener.OnItemClickListener

/**
 * Bottom sheet with the player's whole song list: a tapped song is played and the sheet closes;
 * a tap on the area above the list closes it too.
 */
class AllMusicDialog(context: Context) : AppCompatDialog(context, R.style.ActionSheetDialogStyle) {

    /**
     * Inflated with no parent; setContentView in init attaches it to the dialog.
     */
    private val binding = DialogMusicAllBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            // Full width, with height following the content, so the sheet is only as tall as its
            // list needs.
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The transparent drawable replaces the theme's window background, so only the
            // layout's own background shows.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val adapter = CustomAdapter(context, MusicViewHolder::class.java)
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = adapter
        adapter.refreshItems(MusicPlay.getIntance().musicList)
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                // The song is switched before dismiss, so the sheet closes on the newly chosen
                // song.
                MusicPlay.getIntance().changeMusicUi(position)
                dismiss()
            }
        })
        binding.v.setOnClickListener { dismiss() }
    }
}
