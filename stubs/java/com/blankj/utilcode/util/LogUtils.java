// Stand-in for blankj AndroidUtilCode (not served by the registry): only the members this app calls.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {
    private static final Config CONFIG = new Config();

    private LogUtils() {}

    public static Config getConfig() {
        return CONFIG;
    }

    /** Debug log; the first argument is the tag, the rest the message. */
    public static void d(Object... contents) {
        if (!CONFIG.logSwitch || contents.length == 0) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i < contents.length; i++) sb.append(i > 1 ? " " : "").append(contents[i]);
        Log.d(String.valueOf(contents[0]), sb.toString());
    }

    public static final class Config {
        private boolean logSwitch = true;

        public Config setLogSwitch(boolean logSwitch) {
            this.logSwitch = logSwitch;
            return this;
        }
    }
}
