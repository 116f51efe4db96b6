/*
 * Passes each incoming file list to target, keeping only items whose names FileTools treats as
 * audio; an equal result leaves target unchanged.
 */
package com.lannoro.pi.ui.message.file

import files.FileTools
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class AudioCollector(private val target: MutableStateFlow<List<FileItem>>) : FlowCollector<List<FileItem>> {
    override suspend fun emit(value: List<FileItem>) {
        collectAudio(value)
    }

    private suspend fun collectAudio(list: List<FileItem>) {
        target.emit(list.filter {
            FileTools.isAudioName(it.name)
        })
    }
}
