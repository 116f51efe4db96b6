/*
 * Checks installed apps for newer server versions and inspects APK files already in the download
 * folder. CheckUpdateThread walks its list one app per second and asks MobileUserMgr for each
 * app's server record through a NetCallback. For each reply it sets the update flag, the new
 * version name and the download URL on the AppInfo, then hands the collected apps to
 * Callback.onSuccess. checkUpdateDownload then uses fileExists and getApkVersionCode to mark
 * whether the APK for the offered version is already downloaded; getApkIcon reads the icon from
 * such an archive.
 */
package com.lannoro.common.net;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.lannoro.foundation.entity.AppInfo;
import com.lannoro.common.manager.MobileUserMgr;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.vis.utils.EagLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EagVisAppUpdate {

	private static final String TAG = "EagVisAppUpdate";

	/**
	 * Built once at class load from the external storage root; fileExists looks for "<apk
	 * name>.apk" in this folder.
	 */
	public static String APP_DOUNLOAD_PATH = Environment.getExternalStorageDirectory() + "/Eagvis/download/";
	public static String ADDRESS_UPDATE = "http://update.vendor-two.example/eagvis2/index.php?";


	private static final Map<String, String> appTableList = new HashMap<>();

	static {
		appTableList.put("com.lannoro.vis.services.apcontrolservice", "APControlService2.0");
		appTableList.put("com.lannoro.vis.services.applicationservice", "ApplicationService2.0");
		appTableList.put("com.lannoro.vis.services.communicationservice", "CommunicationService2.0");
		appTableList.put("com.lannoro.bindsevice", "EagBindDevice");
		appTableList.put("com.lannoro.vis.applications.eagvisplayer", "EagMedia");
		appTableList.put("com.lannoro.telephone", "EagPhone");
		appTableList.put("com.eaxin.setting", "EagSettings");
		appTableList.put("com.lannoro.launchergallery", "Launcher2.0");
		appTableList.put("com.lannoro.vis.applications.eagvisresmanager", "EagvisResourceManager");
	}

	private static final String[] service = new String[]{
		"com.lannoro.vis.services.apcontrolservice",
		"com.lannoro.vis.services.applicationservice",
		"com.lannoro.vis.services.communicationservice",
		"com.lannoro.vis",
		"com.lannoro.vis.vehiclelocationservice"};

	/**
	 * Exact, case-sensitive match against the service array; a null or unlisted name gives false.
	 */
	public static boolean isEagvisService(String packageName) {
		for (String item : service) {
			if (item.equals(packageName)) {
				return true;
			}
		}
		return false;
	}

	public static void showToast(String message) {
		// Shows the toast on the calling thread with no post to the main looper, so callers need a
		// thread with a Looper.
		Toast.makeText(App.getContext(), message, Toast.LENGTH_SHORT).show();
	}


	public static class CheckUpdateThread extends Thread {

		private List<AppInfo> list;
		private Callback callback;
		/**
		 * Filled from the network callbacks: only apps whose reply came back through onSucceed are
		 * added, and failures add nothing.
		 */
		List<AppInfo> appList = new ArrayList<>();
		int index = 0;
		String message = "";

		public CheckUpdateThread(List<AppInfo> list, Callback callback) {
			this.list = list;
			this.callback = callback;
		}

		@Override
		public void run() {
			while (true) {
				try {
					// An empty list goes straight to onSuccess with an empty result.
					if (index <= list.size() - 1) {
						final AppInfo app = list.get(index);
						MobileUserMgr.getAppInfo(app.getApkPackageName(), new NetCallback() {
							@Override
							public void onSucceed(String result) {
								EagLog.i("newClient", "onSucceed: params = " + result);
								//解析检验结果，获取下载链接、更新版本名和更新版本号
								String[] appInfo = ResultDataParser.getAppInfo(result);
								// Version codes compare as integers: local 12 against server 13
								// marks an update, while a server code of 12 or lower copies the
								// local version name as the new one.
								int oldVersion = Integer.parseInt(app.getVersionCode());
								int serverVersion = Integer.parseInt(appInfo[0]);
								if (serverVersion > oldVersion) {
									//需要更新
									app.setNewVersionName(appInfo[2]);
									// A newer version with an empty download path still records
									// the new name but leaves update false.
									if (!TextUtils.isEmpty(appInfo[1])) {
										app.setUpdate(true);
										// The download URL is the lannoro.server system property,
										// or a fixed default prefix, followed by the server's
										// relative path.
										app.setUpdateUrl(System.getProperty("lannoro.server", "http://services.vendor.example/") + appInfo[1]);
									} else {
										app.setUpdate(false);
									}

								} else {
									app.setUpdate(false);
									app.setNewVersionName(app.getVersionName());
								}
								appList.add(app);
							}

							@Override
							public void onFailure(int errorCode, String errorMsg) {
								showToast(errorMsg);
							}
						});
						// Each request gets one second before the next index; an exception thrown
						// before index++ leaves the index unchanged, so the same app is requested
						// again.
						Thread.sleep(1000);
						index++;
					} else {
						// onSuccess runs on this worker thread, not the main thread.
						callback.onSuccess(appList);
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public interface Callback {
		void onSuccess(List<AppInfo> list);
	}

	public static void checkUpdateDownload(AppInfo app) {
		// Passes the new version name, so the flag is true only when the downloaded APK matches
		// the version the server offered.
		app.setDownloadl(fileExists(app.getApkName() + ".apk", app.getNewVersionName()));
	}

	public static boolean fileExists(String name, String updateVersionName) {
		File file = new File(APP_DOUNLOAD_PATH, name);
		if (file.exists()) {
			// Compares the archive's versionName, as returned by getApkVersionCode, with the
			// expected name; an unreadable archive yields "" and therefore false.
			String versionCode = getApkVersionCode(file.getPath());
			if (!TextUtils.isEmpty(versionCode)) {
				if (versionCode.equals(updateVersionName)) {
					return true;
				}
			}
		}
		return false;
	}

	public static String getApkVersionCode(String filePath) {
		PackageManager pm = App.getContext().getPackageManager();
		PackageInfo pkgInfo = pm.getPackageArchiveInfo(filePath, 1);
		if (pkgInfo != null) {
			ApplicationInfo appInfo = pkgInfo.applicationInfo;
			// Points the ApplicationInfo's source paths at the archive file itself.
			appInfo.sourceDir = filePath;
			appInfo.publicSourceDir = filePath;
			return pkgInfo.versionName == null ? "" : pkgInfo.versionName;
		}
		return "";
	}

	public static Drawable getApkIcon(String apkPath) {
		PackageManager pm = App.getContext().getPackageManager();
		PackageInfo packageInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
		// getPackageArchiveInfo gives null for a missing or unparsable file, and the icon is then
		// null.
		if(packageInfo != null) {
			return packageInfo.applicationInfo.loadIcon(pm);
		}
		return null;
	}
}
