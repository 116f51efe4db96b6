/*
 * Binds a FileItem to a file row through data binding; getItemBean must return non-null, or the !!
 * throws.
 */
package com.lannoro.pi.ui.message.file

import android.view.View
import annotations.LayoutId
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.databinding.ItemFileBinding

@LayoutId(id = R.layout.item_file)
class FileViewHolder(view: View) : BaseViewHolder<FileItem, ItemFileBinding>(view) {
    override fun onBindViewHolder(position: Int, bean: Any?) {
        val item = getItemBean(bean)!!
        binding.bean = item
    }
}
