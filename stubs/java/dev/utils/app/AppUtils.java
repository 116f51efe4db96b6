// Stand-in for the DevUtils library (dev.utils.app, not served by the registry): only the members this app calls.
package dev.utils.app;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import dev.DevUtils;

public final class AppUtils {
    private AppUtils() {}

    public static String getPackageName() {
        return DevUtils.getContext().getPackageName();
    }

    public static Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        try {
            return DevUtils.getContext().registerReceiver(receiver, filter);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean unregisterReceiver(BroadcastReceiver receiver) {
        try {
            DevUtils.getContext().unregisterReceiver(receiver);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
