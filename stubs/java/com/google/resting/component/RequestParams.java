// Stand-in for Resting (com.google.resting, not served by the registry): a blocking HTTP POST, only the members this app calls.
package com.google.resting.component;

import java.util.Map;

public interface RequestParams {
    void add(String key, String value);

    Map<String, String> getParams();

    /** The body to send and its content type. */
    String getContentType();

    String encode();
}
