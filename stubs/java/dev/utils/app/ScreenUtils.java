// Stand-in for the DevUtils library (dev.utils.app, not served by the registry): only the members this app calls.
package dev.utils.app;

import dev.DevUtils;

public final class ScreenUtils {
    private ScreenUtils() {}

    /** Screen width in pixels. */
    public static int getScreenWidth() {
        return DevUtils.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
