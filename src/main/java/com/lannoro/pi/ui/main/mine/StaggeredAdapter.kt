/*
 * Binds a list of SelectableItem to grid cells that show an image, a name and a checkbox, and
 * shows a toast with the name and position when a cell is tapped. Nothing here writes to the
 * items, so toggling a checkbox changes only the view.
 */
package com.lannoro.pi.ui.main.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.lannoro.pi.R

class StaggeredAdapter(val list: List<SelectableItem>) :
    RecyclerView.Adapter<StaggeredAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val checkBox: CheckBox = itemView.findViewById(R.id.checkBox)
        val picIv: ImageView = itemView.findViewById(R.id.picIv)
        val nameTv: TextView = itemView.findViewById(R.id.nameTv)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_staggered_grid, parent, false)
        val holder = ViewHolder(itemView)
        // Set once per holder, the listener reads adapterPosition at tap time, so it follows
        // whichever item the recycled view is showing.
        holder.itemView.setOnClickListener {
            val position = holder.adapterPosition
            val item = list[position]
            Toast.makeText(parent.context, item.name + "," + position, Toast.LENGTH_SHORT).show()
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.picIv.setImageResource(item.imageID)
        holder.nameTv.text = item.name
        // Set on every bind because recycled views keep the previous item's checkbox state.
        holder.checkBox.isChecked = item.selected
    }
}
