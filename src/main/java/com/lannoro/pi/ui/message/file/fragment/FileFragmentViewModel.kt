/*
 * Keeps the state of a file selection list, including the displayed total size and a select-all
 * flag, and checks or unchecks every item when a button is pressed.
 */
package com.lannoro.pi.ui.message.file.fragment

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.lannoro.pi.basic.BaseViewModel
import com.lannoro.pi.ui.message.file.FileItem
import com.lannoro.pi.ui.message.file.FileViewHolder
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.MutableStateFlow

class FileFragmentViewModel : BaseViewModel() {
    val totalSize = MutableStateFlow("0MB")
    val viewHolder = FileViewHolder::class.java

    val checkAlled = MutableStateFlow(false)
    var type by Delegates.notNull<Int>()

    /**
     * Both notNull delegates throw IllegalStateException if they are read before being assigned,
     * so list must be set before btnClick runs.
     */
    var list: MutableStateFlow<List<FileItem>> by Delegates.notNull()

    // "取消选择" 时清除全部勾选，否则按全选状态反转全部子项
    fun btnClick(view: View) {
        if ((view as AppCompatButton).text == "取消选择") {
            list.value.forEach {
                it.checked.set(false)
            }
        } else {
            // The flag is read once, so every item gets the same value: true unchecks all items
            // and false checks all of them.
            val b: Boolean = checkAlled.value
            list.value.forEach {
                it.checked.set(!b)
            }
        }
    }
}
