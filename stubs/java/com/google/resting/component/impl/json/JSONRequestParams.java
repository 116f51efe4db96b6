// Stand-in for Resting (com.google.resting, not served by the registry): a blocking HTTP POST, only the members this app calls.
package com.google.resting.component.impl.json;

import com.google.resting.component.RequestParams;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** Parameters sent as one JSON object. */
public class JSONRequestParams implements RequestParams {
    private final Map<String, String> params = new LinkedHashMap<>();

    @Override
    public void add(String key, String value) {
        params.put(key, value);
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public String getContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public String encode() {
        return new JSONObject(params).toString();
    }
}
