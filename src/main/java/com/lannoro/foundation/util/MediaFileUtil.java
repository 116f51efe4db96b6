/*
 * An extension is classified by folding it to lower case and looking it up in one of five fixed
 * sets; each public check looks in a single set.
 */
package com.lannoro.foundation.util;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/** Media kind of a file type (its extension, as EsnFileUtils.getType / getExtensionName give it). */
public class MediaFileUtil {

    /**
     * As listed, the sets share no entry, so a type answers true to at most one check. A leading
     * dot, as in .mp3, matches nothing.
     */
    private static final Set<String> AUDIO = set("mp3", "wav", "wma", "aac", "amr", "ogg", "flac", "m4a", "mid", "midi", "ape");
    private static final Set<String> VIDEO = set("mp4", "3gp", "avi", "mkv", "mov", "wmv", "flv", "rmvb", "rm", "mpg", "mpeg", "ts", "webm", "m4v");
    private static final Set<String> IMAGE = set("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic");
    /**
     * Here apk and archive types count as documents.
     */
    private static final Set<String> DOCUMENT = set("txt", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "wps", "rtf", "csv", "xml", "json", "apk", "zip", "rar", "7z");
    private static final Set<String> URL = set("url", "htm", "html", "webloc");

    private static Set<String> set(String... types) {
        return new HashSet<>(Arrays.asList(types));
    }

    /**
     * Null gives false, and case is folded with the root locale, so MP3 matches mp3 under any
     * device locale.
     */
    private static boolean in(Set<String> set, String type) {
        return type != null && set.contains(type.toLowerCase(Locale.ROOT));
    }

    public static boolean isAudioFileType(String type) { return in(AUDIO, type); }

    public static boolean isVideoFileType(String type) { return in(VIDEO, type); }

    public static boolean isImageFileType(String type) { return in(IMAGE, type); }

    public static boolean isDocumentFileType(String type) { return in(DOCUMENT, type); }

    public static boolean isUrlFileType(String type) { return in(URL, type); }
}
