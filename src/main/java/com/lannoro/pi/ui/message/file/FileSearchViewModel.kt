/*
 * Holds the search screen's bound state: the shared file list, the formatted selected size and the
 * all-checked flag. list must be assigned before it is read, or the notNull delegate throws.
 * btnClick sets every item in list to the opposite of checkAlled.
 */
package com.lannoro.pi.ui.message.file

import android.view.View
import com.lannoro.pi.basic.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.properties.Delegates

class FileSearchViewModel : BaseViewModel() {
    var type by Delegates.notNull<Int>()
    val totalSize = MutableStateFlow("0MB")
    val viewHolder = FileViewHolder::class.java
    val checkAlled = MutableStateFlow(false)
    var list by Delegates.notNull<MutableStateFlow<List<FileItem>>>()
    fun btnClick(view: View) {
        val checkAll = !checkAlled.value
        for (index in list.value) {
            index.checked.set(checkAll)
        }
    }
}
