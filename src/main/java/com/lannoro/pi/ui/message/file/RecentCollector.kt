/*
 * Passes each incoming list to target cut to its first 20 items in the order received; shorter
 * lists, including empty ones, pass whole.
 */
package com.lannoro.pi.ui.message.file

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class RecentCollector(private val target: MutableStateFlow<List<FileItem>>) : FlowCollector<List<FileItem>> {
    override suspend fun emit(value: List<FileItem>) {
        takeFirst20(value)
    }

    private suspend fun takeFirst20(list: List<FileItem>) {
        target.emit(list.take(20))
    }
}
