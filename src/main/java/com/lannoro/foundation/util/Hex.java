package com.lannoro.foundation.util;

/** Hex text of bytes (lower case, two digits a byte) and back. */
public class Hex {

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(DIGITS[(b >> 4) & 0xf]).append(DIGITS[b & 0xf]);
        }
        return sb.toString();
    }

    /** True for a non-empty text of an even number of hex digits. */
    public static boolean isHexString(String text) {
        return text != null && !text.isEmpty() && text.length() % 2 == 0 && text.matches("[0-9a-fA-F]+");
    }

    public static byte[] hexStringToByte(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
