/*
 * Helpers for file encoding, input checks and timestamps.
 */
package com.lannoro.common.utils;

import android.util.Base64;

import com.lannoro.pi.utils.RegexUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtils {

    /** The file's bytes as Base64 ("" when it cannot be read). */
    public static String base64Code(File file) {
        try (FileInputStream in = new FileInputStream(file)) {
            // Sized from file.length(), so a file larger than an int can hold is cut short by the
            // cast.
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            // Reads until the buffer is full or the stream ends; only the bytes actually read are
            // encoded.
            for (int n; off < data.length && (n = in.read(data, off, data.length - off)) > 0; ) off += n;
            return Base64.encodeToString(data, 0, off, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** An 11-digit mainland mobile number. */
    public static boolean checkPhoneNumber(String phone) {
        // "13800138000" passes: a 1 followed by exactly ten digits.
        return phone != null && Pattern.matches("^1\\d{10}$", phone);
    }

    public static boolean checkEmail(String email) {
        return RegexUtils.isEmail(email);
    }

    public static String currentDate() {
        // For example "2000-01-02 03:04:05", in 24-hour time in the device's time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
