package com.lannoro.foundation.util.callback;

/** Outcome of a local operation (EsnFile copies). */
public interface Callback {

    void onSuccess();

    void onFail();
}
