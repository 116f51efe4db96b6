/*
 * Passes each incoming file list to target, keeping only items whose names FileTools treats as
 * video; an equal result leaves target unchanged.
 */
package com.lannoro.pi.ui.message.file

import files.FileTools
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class VideoCollector(private val target: MutableStateFlow<List<FileItem>>) : FlowCollector<List<FileItem>> {
    override suspend fun emit(value: List<FileItem>) {
        collectVideos(value)
    }

    private suspend fun collectVideos(list: List<FileItem>) {
        target.emit(list.filter {
            FileTools.isVideoName(it.name)
        })
    }
}
