package com.lannoro.foundation.exception;

/** AES encryption or decryption failed (codes Global.Err.AES_*). */
public class AesException extends Exception {

    private final int code;

    public AesException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
