package files

import java.io.File

/**
 * File kinds by name extension (case ignored) and a filtered walk of a folder.
 */
object FileTools {
    private val IMAGE = listOf(".JPG", ".JPEG", ".PNG", ".GIF", ".BMP", ".WEBP")
    private val VIDEO = listOf(".MP4", ".3GP", ".AVI", ".MKV", ".MOV", ".WMV", ".FLV", ".RMVB")
    private val AUDIO = listOf(".MP3", ".WAV", ".AAC", ".AMR", ".FLAC", ".OGG", ".M4A", ".WMA")

    fun nameHasExtension(name: String?, vararg extensions: String): Boolean =
        name != null && extensions.any { name.endsWith(it, ignoreCase = true) }

    fun hasExtension(file: File?, vararg extensions: String): Boolean = nameHasExtension(file?.name, *extensions)

    fun isImageName(name: String?) = nameHasExtension(name, *IMAGE.toTypedArray())

    fun isVideoName(name: String?) = nameHasExtension(name, *VIDEO.toTypedArray())

    fun isAudioName(name: String?) = nameHasExtension(name, *AUDIO.toTypedArray())

    fun isImageFile(file: File?) = isImageName(file?.name)

    fun isVideoFile(file: File?) = isVideoName(file?.name)

    fun isAudioFile(file: File?) = isAudioName(file?.name)

    fun getFileName(file: File): String = file.name

    fun getAbsolutePath(file: File): String = file.absolutePath

    /**
     * Bytes of a file, or of everything inside a folder.
     */
    fun getFileSize(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { getFileSize(it) } ?: 0L else file.length()

    /**
     * The files under dir that filter accepts; with isRecursive the sub-folders are walked too.
     * An unreadable folder gives no entries.
     */
    fun listFilesInDirWithFilter(dir: File?, filter: (File?) -> Boolean, isRecursive: Boolean): List<File> {
        val result = ArrayList<File>()
        dir?.listFiles()?.forEach { file ->
            if (filter(file)) result.add(file)
            if (isRecursive && file.isDirectory) result.addAll(listFilesInDirWithFilter(file, filter, true))
        }
        return result
    }
}
