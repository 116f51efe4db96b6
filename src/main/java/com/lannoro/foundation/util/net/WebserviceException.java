package com.lannoro.foundation.util.net;

/** A failed SOAP call: the user centre's error code (or a local 4xxx network code) and its text. */
public class WebserviceException extends Exception {

    private final int code;

    public WebserviceException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
