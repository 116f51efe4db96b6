// Stand-in for the DevUtils library (dev.utils.app, not served by the registry): only the members this app calls.
package dev.utils.app;

import android.app.Activity;
import android.view.View;

public final class BarUtils {
    private BarUtils() {}

    /** Dark status-bar icons (light mode) on or off. */
    public static boolean setStatusBarLightMode(Activity activity, boolean lightMode) {
        if (activity == null) return false;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = lightMode ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
        return true;
    }
}
