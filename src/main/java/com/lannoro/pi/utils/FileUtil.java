package com.lannoro.pi.utils;

import com.lannoro.pi.App;

import java.io.File;

/**
 * Files the app makes under its own external files folder (or internal files when there is no
 * external storage).
 */
public class FileUtil {

    /**
     * Sub-folders of the app's files folder.
     */
    public static class PATH {
        public static final String ETC_PHOTO = "photo";
    }

    /**
     * The file name in folder dir, creating the folder when missing; the file itself is not created.
     */
    public static File createFile(String dir, String name) {
        File base = App.Companion.getContext().getExternalFilesDir(null);
        if (base == null) {
            base = App.Companion.getContext().getFilesDir();
        }
        File folder = new File(base, dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return new File(folder, name);
    }
}
