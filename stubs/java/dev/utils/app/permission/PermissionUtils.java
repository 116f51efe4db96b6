// Stand-in for the DevUtils library (dev.utils.app.permission, not served by the registry): only the members this app calls.
package dev.utils.app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dev.DevUtils;

/**
 * permission(...).callback(cb).request(activity): permissions already held answer at once; the others are asked for
 * through {@link PermissionActivity} (declared in the manifest), whose result goes to the callback.
 */
public final class PermissionUtils {

    public interface PermissionCallback {
        void onGranted();

        void onDenied(List<String> grantedList, List<String> deniedList, List<String> notFoundList);
    }

    private static PermissionUtils pending;

    private final List<String> permissions;
    private PermissionCallback callback;
    private final List<String> granted = new ArrayList<>();
    private final List<String> denied = new ArrayList<>();
    private final List<String> notFound = new ArrayList<>();

    private PermissionUtils(String... permissions) {
        this.permissions = new ArrayList<>(Arrays.asList(permissions));
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils callback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request(Activity activity) {
        Context context = activity != null ? activity : DevUtils.getContext();
        List<String> ask = new ArrayList<>();
        for (String p : permissions) {
            if (!isDeclared(context, p)) notFound.add(p);
            else if (ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED) granted.add(p);
            else ask.add(p);
        }
        if (ask.isEmpty() || activity == null) {
            denied.addAll(ask);
            deliver();
            return;
        }
        pending = this;
        Intent intent = new Intent(activity, PermissionActivity.class);
        intent.putExtra(PermissionActivity.EXTRA, ask.toArray(new String[0]));
        activity.startActivity(intent);
    }

    private static boolean isDeclared(Context context, String permission) {
        try {
            String[] requested = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            return requested != null && Arrays.asList(requested).contains(permission);
        } catch (Exception e) {
            return true;
        }
    }

    private void deliver() {
        if (callback == null) return;
        if (denied.isEmpty() && notFound.isEmpty()) callback.onGranted();
        else callback.onDenied(granted, denied, notFound);
    }

    /** Transparent activity that asks the system for the permissions and hands the answer back. */
    public static class PermissionActivity extends Activity {
        static final String EXTRA = "dev.utils.permissions";

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            String[] ask = getIntent().getStringArrayExtra(EXTRA);
            if (ask == null || pending == null) {
                finish();
                return;
            }
            ActivityCompat.requestPermissions(this, ask, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] results) {
            super.onRequestPermissionsResult(requestCode, perms, results);
            PermissionUtils utils = pending;
            pending = null;
            if (utils != null) {
                for (int i = 0; i < perms.length; i++) {
                    if (results.length > i && results[i] == PackageManager.PERMISSION_GRANTED) utils.granted.add(perms[i]);
                    else utils.denied.add(perms[i]);
                }
            }
            finish();
            if (utils != null) utils.deliver();
        }
    }
}
