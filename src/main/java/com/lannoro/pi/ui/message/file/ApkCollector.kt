/*
 * Passes each incoming file list to target, keeping only items whose names have the .APK extension
 * according to FileTools; an equal result leaves target unchanged.
 */
package com.lannoro.pi.ui.message.file

import files.FileTools
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ApkCollector(private val target: MutableStateFlow<List<FileItem>>) : FlowCollector<List<FileItem>> {
    override suspend fun emit(value: List<FileItem>) {
        collectApks(value)
    }

    private suspend fun collectApks(list: List<FileItem>) {
        target.emit(list.filter {
            FileTools.nameHasExtension(it.name, ".APK")
        })
    }
}
