// Stand-in for the XUI library (not served by the registry): only the members this app calls.
package com.xuexiang.xui;

import android.app.Application;
import android.content.Context;

public final class XUI {
    private static Application context;

    private XUI() {}

    /** Keeps the application; the widgets here need no further set-up. */
    public static void init(Application application) {
        context = application;
    }
}
