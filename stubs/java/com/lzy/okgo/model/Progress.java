// Stand-in for OkGo (com.lzy.okgo, not served by the registry): POST requests over OkHttp, only the members this app calls.
package com.lzy.okgo.model;

public class Progress {
    /** Part done, from 0 to 1. */
    public float fraction;
    public long totalSize = -1;
    public long currentSize;
}
