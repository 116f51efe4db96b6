package com.lannoro.foundation.util;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** String helpers of the modular "assistant" classes. */
public class Str {

    private static final Pattern URL = Pattern.compile("(https?|ftp)://[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+", Pattern.CASE_INSENSITIVE);

    /** The path with exactly one trailing separator. */
    public static String endOfSeparator(String path) {
        if (path == null) {
            return File.separator;
        }
        return path.endsWith(File.separator) ? path : path + File.separator;
    }

    /** True for an optionally signed whole number. */
    public static boolean isNumber(String text) {
        return text != null && text.matches("-?\\d+");
    }

    /** The URLs found in the text, in order. */
    public static Set<String> findUrl(String text) {
        Set<String> urls = new LinkedHashSet<>();
        if (text == null) {
            return urls;
        }
        Matcher matcher = URL.matcher(text);
        while (matcher.find()) {
            urls.add(matcher.group());
        }
        return urls;
    }
}
