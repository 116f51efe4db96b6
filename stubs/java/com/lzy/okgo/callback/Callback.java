// Stand-in for OkGo (com.lzy.okgo, not served by the registry): POST requests over OkHttp, only the members this app calls.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void downloadProgress(Progress progress);

    /** Turns the HTTP answer into the result; runs off the main thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
