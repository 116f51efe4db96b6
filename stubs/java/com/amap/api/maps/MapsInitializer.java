// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap is served, but it draws through its native library, which cannot load on the JVM, with map data from AMap's own servers, which cannot be reached here): a map that renders nothing, only the members this app calls.
package com.amap.api.maps;

import android.content.Context;

/** Records the privacy consent the SDK asks for; nothing here needs it. */
public final class MapsInitializer {
    private static boolean privacyShown, privacyAgreed;

    private MapsInitializer() {}

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
