/*
 * Passes each incoming file list to target, keeping only items whose names have a .PPT, .PPTX,
 * .DOC, .DOCX or .PDF extension according to FileTools; equal results change nothing.
 */
package com.lannoro.pi.ui.message.file

import files.FileTools
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class DocCollector(private val target: MutableStateFlow<List<FileItem>>) : FlowCollector<List<FileItem>> {
    override suspend fun emit(value: List<FileItem>) {
        collectDocs(value)
    }

    private suspend fun collectDocs(list: List<FileItem>) {
        target.emit(list.filter {
            FileTools.nameHasExtension(it.name, ".PPT", ".PPTX", ".DOC", ".DOCX", ".PDF")
        })
    }
}
