/*
 * Holds one file's display data plus an observable checked flag that views bind to and listeners
 * watch.
 */
package com.lannoro.pi.ui.message.file

import androidx.databinding.ObservableBoolean

class FileItem(val name: String, val icon: Int) {
    var size = 0L
    var realSize = 0L
    val checked = ObservableBoolean(false)
    var type = 0
    var path = ""
}
