package com.lannoro.common.thirdparth.rong;

/** Outcome of sending a location-sharing message; on failure, the state the entries take. */
public interface LocationSharedCallback {
    void onSuccess(String data);

    void onFail(String errorMsg, String state);
}
