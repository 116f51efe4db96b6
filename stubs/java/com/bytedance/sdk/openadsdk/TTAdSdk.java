// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served by the registry): ads show nothing (every load answers "no ad"); only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdManager manager;

    private TTAdSdk() {}

    public static TTAdManager init(Context context, TTAdConfig config) {
        if (manager == null) manager = new TTAdManager();
        return manager;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
