/*
 * Passes each incoming file list to target, keeping only items whose names FileTools treats as
 * images; an equal result leaves target unchanged.
 */
package com.lannoro.pi.ui.message.file

import files.FileTools
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ImageCollector(private val target: MutableStateFlow<List<FileItem>>) : FlowCollector<List<FileItem>> {
    override suspend fun emit(value: List<FileItem>) {
        collectImages(value)
    }

    private suspend fun collectImages(list: List<FileItem>) {
        target.emit(list.filter {
            FileTools.isImageName(it.name)
        })
    }
}
