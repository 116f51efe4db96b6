/*
 * Background update check. It reads the app's label, version and a short name from its package
 * info, then sends these to the update server as query parameters. When the reply names a download
 * location, it posts a notification. Any failure in either phase ends the check quietly.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lannoro.pi.R;
import com.lannoro.vis.car.EagvisApplication;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

// Queries the update server with the app's version and shows a notification if a new version is available
public final class UpdateChecker implements Runnable {
    public final EagvisApplication application;

    public UpdateChecker(EagvisApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        String appLabel = "";
        String versionCode = "";
        String versionName = "";
        String appName = "";

        try {
            PackageInfo packageInfo = EagvisApplication.getInstance().getPackageManager().getPackageInfo(EagvisApplication.getInstance().getPackageName(), 0);
            // 当前应用App包标签
            appLabel = this.application.getResources().getString(packageInfo.applicationInfo.labelRes);
            // 当前应用进程名
            String processName = packageInfo.applicationInfo.processName;
            versionCode = Integer.toString(packageInfo.versionCode);
            versionName = packageInfo.versionName;
            // The short app name is the last dot-separated part of the process name, so
            // "a.b.client" gives "client".
            String[] strings = packageInfo.applicationInfo.processName.split("\\.");
            appName = strings[strings.length - 1];
        } catch (PackageManager.NameNotFoundException e) {
            // Any failure reading package info ends the run before the server is contacted.
            return;
        } catch (Exception e) {
            return;
        }
        // A null versionName replaces both values with the defaults, so the query always carries a
        // version.
        if (versionCode == null || versionName == null) {
            versionCode = "0";
            versionName = "0.0.1";
        }

        try {
            // The parameters are appended without URL encoding, and UPDATE_URL supplies everything
            // up to the first one; name client, code 12 and version 1.2 give
            // ...APPNAME=client&VERSIONCODE=12&VERSIONNAME=1.2.
            URLConnection urlConnection = (new URL(EagvisApplication.UPDATE_URL + "APPNAME=" + appName + "&VERSIONCODE=" + versionCode + "&VERSIONNAME=" + versionName)).openConnection();
            urlConnection.setDoInput(true);
            // Both timeouts are 8000 ms, i.e. 8 seconds each for connecting and for reading.
            urlConnection.setReadTimeout(8000);
            urlConnection.setConnectTimeout(8000);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            StringBuffer stringBuffer = new StringBuffer();
            try {
                while (true) {
                    // Lines are joined without separators, so a JSON reply still parses as one
                    // string.
                    String readLine = bufferedReader.readLine();
                    if (readLine == null)
                        break;
                    stringBuffer.append(readLine);
                }
            } finally {
                bufferedReader.close();
            }
            JSONObject response = new JSONObject(stringBuffer.toString());
            // A missing "http" key throws and ends the check; an empty or whitespace-only value
            // means there is no update.
            String updateUrl = response.getString("http").trim();
            String info = response.getString("info");
            String http = response.getString("http");
            if (updateUrl.length() > 0) {
                JSONObject extras = new JSONObject();
                extras.put("UPDATE_URL", updateUrl);
                extras.put("APPLABEL_NAME", appLabel);
                NotificationManager notificationManger = (NotificationManager) EagvisApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
                // From Android 8.0 (API 26) a notification is shown only through its channel, so
                // the channel is created first; creating it again on later checks is allowed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManger.createNotificationChannel(new NotificationChannel("eagvis_update", "更新 Vehix", NotificationManager.IMPORTANCE_DEFAULT));
                }
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(EagvisApplication.getInstance(), "eagvis_update");
                mBuilder.setSmallIcon(R.mipmap.ic_lannoro_logo_splash_99px);
                // The content intent is built from the extras holding the download location and
                // the app label.
                mBuilder.setContentTitle("更新 Vehix ...").setContentText(appLabel + "有新版本可下载！").setContentIntent(EagvisApplication.getInstance().getDefalutIntent(extras)).setTicker("更新 Vehix 应用")
                        .setWhen(System.currentTimeMillis()).setPriority(NotificationCompat.PRIORITY_DEFAULT).setAutoCancel(true).setOngoing(false).setDefaults(NotificationCompat.DEFAULT_VIBRATE);
                Notification n = mBuilder.build();
                // Assigned rather than combined, so auto-cancel is the only flag this notification
                // keeps.
                n.flags = Notification.FLAG_AUTO_CANCEL;
                // The ID is fixed, so a later check replaces this notification instead of adding
                // another.
                notificationManger.notify(2017, n);
            }
        } catch (Exception e) {
        }
    }
}
