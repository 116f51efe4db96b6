package com.lannoro.pi.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The password digest the user centre stores: MD5 of the password followed by the user's salt, as
 * 32 lower-case hex digits.
 */
public class MD5Util {

    /**
     * A null password or salt counts as "".
     */
    public static String encrypt(String password, String salt) {
        String text = (password == null ? "" : password) + (salt == null ? "" : salt);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
