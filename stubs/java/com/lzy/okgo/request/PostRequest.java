// Stand-in for OkGo (com.lzy.okgo, not served by the registry): POST requests over OkHttp, only the members this app calls.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.FormBody;

/** POST with the params as a form body. */
public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request buildRequest() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        okhttp3.Request.Builder b = new okhttp3.Request.Builder().url(url).post(form.build());
        if (tag != null) b.tag(tag);
        return b.build();
    }
}
