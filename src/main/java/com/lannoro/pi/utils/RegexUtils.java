package com.lannoro.pi.utils;

import java.util.regex.Pattern;

/**
 * Input checks of the account screens.
 */
public class RegexUtils {
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * Whether text looks like an e-mail address; null is not.
     */
    public static boolean isEmail(CharSequence text) {
        return text != null && EMAIL.matcher(text).matches();
    }
}
