// Stand-in for OkGo (com.lzy.okgo, not served by the registry): POST requests over OkHttp, only the members this app calls.
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

public final class OkGo {
    private OkGo() {}

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
