// Stand-in for blankj AndroidUtilCode (not served by the registry): only the members this app calls.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** isGranted checks held permissions; permission(...).callback(cb).request() asks through DevUtils' permission screen from the top activity. */
public final class PermissionUtils {

    public interface FullCallback {
        void onGranted(List<String> granted);

        void onDenied(List<String> deniedForever, List<String> denied);
    }

    private final String[] permissions;
    private FullCallback callback;

    private PermissionUtils(String... permissions) {
        this.permissions = permissions;
    }

    public static boolean isGranted(String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(dev.DevUtils.getContext(), p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        Activity top = dev.DevUtils.getTopActivity();
        dev.utils.app.permission.PermissionUtils.permission(permissions)
                .callback(new dev.utils.app.permission.PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        if (callback != null) callback.onGranted(java.util.Arrays.asList(permissions));
                    }

                    @Override
                    public void onDenied(List<String> grantedList, List<String> deniedList, List<String> notFoundList) {
                        List<String> denied = new ArrayList<>(deniedList);
                        denied.addAll(notFoundList);
                        if (callback == null) return;
                        if (!grantedList.isEmpty()) callback.onGranted(grantedList);
                        callback.onDenied(new ArrayList<>(), denied);
                    }
                })
                .request(top);
    }
}
