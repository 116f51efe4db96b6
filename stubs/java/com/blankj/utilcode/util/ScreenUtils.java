// Stand-in for blankj AndroidUtilCode (not served by the registry): only the members this app calls.
package com.blankj.utilcode.util;

import android.content.res.Configuration;

public final class ScreenUtils {
    private ScreenUtils() {}

    public static boolean isPortrait() {
        return dev.DevUtils.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
