// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served by the registry): ads show nothing (every load answers "no ad"); only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {}

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
