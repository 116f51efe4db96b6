package download

import android.os.Environment

/**
 * The shared storage root (with a trailing "/") under which chat files are kept, e.g.
 * ROOT + "LANNORO/". rootPath and rootDir are other names for it.
 */
object StoragePaths {
    @JvmStatic
    val ROOT: String
        get() = Environment.getExternalStorageDirectory().absolutePath + "/"

    @JvmStatic
    val rootPath: String
        get() = ROOT

    @JvmStatic
    val rootDir: String
        get() = ROOT
}
