package com.lannoro.common.utils;

import java.util.Locale;

public class MediaFile {

    /** "IMAGE" for picture files (by extension), else "OTHER". */
    public static String belongFileType(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        for (String ext : new String[]{".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"}) {
            if (p.endsWith(ext)) return "IMAGE";
        }
        return "OTHER";
    }
}
