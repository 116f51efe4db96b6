/*
 * Binds a FileItem to a tab row whose click only ever sets checked to true, so tapping a tab never
 * unchecks it.
 */
package com.lannoro.pi.ui.message.file

import android.view.View
import annotations.LayoutId
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.databinding.ItemFileTabBinding

@LayoutId(id = R.layout.item_file_tab)
class FileTabViewHolder(view: View) : BaseViewHolder<FileItem, ItemFileTabBinding>(view) {
    override fun onBindViewHolder(position: Int, bean: Any?) {
        val item = getItemBean(bean)!!
        binding.bean = item
        itemView.setOnClickListener {
            if(!item.checked.get()) {
                item.checked.set(true)
            }
        }
    }
}
