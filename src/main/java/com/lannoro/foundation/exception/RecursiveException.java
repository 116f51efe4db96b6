package com.lannoro.foundation.exception;

/** Carries a result (EsnFileUtils.findOne: the file found) out of a recursion. */
public class RecursiveException extends Exception {

    private final Object object;

    public RecursiveException(Object object, String message) {
        super(message);
        this.object = object;
    }

    public Object getObject() {
        return object;
    }
}
