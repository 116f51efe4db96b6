package com.lannoro.common.thirdparth.rong;

/** Receives the location-sharing messages (JSON, read with JsonHandler) from other phones. */
public interface LocationListener {
    void message(String result);
}
