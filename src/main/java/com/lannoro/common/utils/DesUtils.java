/*
 * Encrypts and decrypts text with DES in ECB mode under an 8-byte key taken from a string. Both
 * ciphers are set up once in the constructor and reused by encrypt and decrypt. The cipher text
 * passes in and out as lowercase hex.
 */
package com.lannoro.common.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/** DES (ECB, PKCS5) of text with a string key; the cipher text is kept as hex. */
public class DesUtils {

    private final Cipher encryptCipher;
    private final Cipher decryptCipher;

    public DesUtils(String key) throws Exception {
        // The key is the first 8 UTF-8 bytes of the string, and a shorter string is padded with
        // zero bytes; "abc" gives 'a','b','c',0,0,0,0,0.
        byte[] keyBytes = new byte[8];
        byte[] given = key.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(given, 0, keyBytes, 0, Math.min(given.length, 8));
        javax.crypto.SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes));
        // The Cipher objects hold state and are not safe for concurrent use, so one DesUtils
        // instance should not be used by several threads at once.
        encryptCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        encryptCipher.init(Cipher.ENCRYPT_MODE, secretKey);
        decryptCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        decryptCipher.init(Cipher.DECRYPT_MODE, secretKey);
    }

    public String encrypt(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : encryptCipher.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
            // Two hex characters per byte. PKCS5 pads to 8-byte blocks, so "hello" (5 bytes)
            // becomes 8 bytes, or 16 hex characters.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    public String decrypt(String hex) throws Exception {
        // An odd-length input drops its last character. A non-hex pair throws
        // NumberFormatException.
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(decryptCipher.doFinal(data), StandardCharsets.UTF_8);
    }
}
