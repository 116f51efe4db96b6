/*
 * Application subclass that stores itself as a static singleton, installs multidex, obtains the
 * crash manager and starts an update check on a background thread. It also holds helpers used
 * across the app: dp-to-px conversion, a custom rounded toast, component names chosen by the
 * eagvis_version_type metadata, the Wi-Fi MAC as a device ID, and a service PendingIntent that
 * carries update JSON. Crash reports are built from the infos map filled by collectDeviceInfo.
 * uploadException sends that map and the stack trace through HttpUtils and writes them under
 * /sdcard/eagvis_crash if sending throws. getInstance returns null until onCreate has run.
 */
package com.lannoro.vis.car;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.lannoro.vis.utils.CrashManager;
import com.lannoro.vis.utils.HttpUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

import unnamed.ExceptionReportCallback;
import unnamed.RoundRectBackgroundShape;
import unnamed.UpdateChecker;

public class EagvisApplication extends Application {
	private static EagvisApplication instance;

	public static final String TAG = "Eagvis2018";
	 /**
	  * The lannoro.server system property can override the base server; the trailing "?" lets
	  * query parameters be appended directly.
	  */
	 public static String UPDATE_URL = System.getProperty("lannoro.server", "http://update.vendor.example/") + "eagvis2/index.php?";


	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// MultiDex.install has to run here, before onCreate and before classes from secondary dex
		// files load.
		MultiDex.install(this);
	}


	@Override
	public void onCreate() {
		super.onCreate();
		// Set first, so the crash manager and the update thread started below can reach
		// getInstance.
		instance = this;
		CrashManager catchException = CrashManager.getInstance(this);


		checkUpdateInfo();

	}

	//==============检查升级信息==============

	private void checkUpdateInfo() {

		UpdateChecker updateChecker;
		updateChecker = new UpdateChecker(EagvisApplication.this);

		// Runs the checker on a new thread so onCreate is not blocked; the thread is neither kept
		// nor joined.
		Thread t = new Thread(updateChecker);
		t.start();

	}

	/**
	 * dp转为px
	 */
	public static int dip2px(Context context, float dipValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 gives
		// 4.5 + 0.5 = 5, and 10 dp gives 15.5, which becomes 15.
		return (int) (dipValue * scale + 0.5f);
	}

	/*
	 * 显示自定义吐司
	 */
	public static void EagToast(String text,int duration) {
		// Uses the application context from the singleton, so this needs onCreate to have run.
		Context context = getInstance().getApplicationContext();

		LinearLayout toastView = new LinearLayout(context);

		TextView tv = new TextView(context);

		tv.setText(text);
		tv.setTextColor(Color.argb(255, 255, 255, 255));
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		tv.setGravity(Gravity.CENTER_VERTICAL);
		// The text fills the width at a fixed height of 32 dp.
		ViewGroup.LayoutParams wparams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				dip2px(context, 32));

		tv.setLayoutParams(wparams);

		toastView.addView(tv);
		toastView.setPadding(dip2px(context, 10), dip2px(context, 2), dip2px(context, 10), dip2px(context, 2));

		ShapeDrawable bgDrawable = new ShapeDrawable();
		RoundRectBackgroundShape roundRectBackgroundShape = new RoundRectBackgroundShape(toastView, context);
		bgDrawable.setShape(roundRectBackgroundShape);

		toastView.setBackground(bgDrawable);

		Toast tt = new Toast(context);

		// duration should be Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
		tt.setDuration(duration);
		tt.setView(toastView);

		tt.show();

	}

	/*
		非系统版本时以当前进程名作为包名
	 */
	public ComponentName convertComponetName(String packageName,String className){
		// An empty or "system" version type keeps the given package; any other value uses this
		// app's process name as the package. The full class name is used in both cases.
		String versionType = getInstance().getVersionType();

		if(versionType.equals("")||versionType.equals("system")) {
			String classSimpleName = className;
			String [] simpleNames = className.split("\\.");
			if(simpleNames!=null&&simpleNames.length>0){
				classSimpleName = simpleNames[simpleNames.length-1];
			}

			return new ComponentName(packageName,className);
		}else{
			// processName equals the package name unless the manifest sets android:process.
			return new ComponentName(getApplicationInfo().processName,className);
		}
	}


	/**
	 * Same as convertComponetName but without the version-type check.
	 */
	public ComponentName convertComponetName2(String packageName,String className){
		return new ComponentName(packageName,className);
	}



	/*
		获取当前应用 eagvis_version_type 元数据的值
	 */
	public String getVersionType(){
		// Missing metadata leaves metaData null; the resulting exception is caught and "" is
		// returned, as it is when the key is absent.
		String whiteVersion = "";
		try {
			ApplicationInfo appInfo = null;
			appInfo = this.getPackageManager().getApplicationInfo(getPackageName(), android.content.pm.PackageManager.GET_META_DATA);
			whiteVersion = appInfo.metaData.getString("eagvis_version_type");


		} catch (Exception e) {
			e.printStackTrace();
		}
		if(whiteVersion != null){
			return whiteVersion;
		}else{
			return "";
		}
	}
	/*
		获取当前设备的唯一ID
	 */
	public String getDeviceID(){
		WifiManager mWiFiManager= (WifiManager)getSystemService(Context.WIFI_SERVICE);
		WifiInfo mWifiInfo = mWiFiManager.getConnectionInfo();
		// When Wi-Fi reports no address, an empty string is returned.
		String mac = mWifiInfo.getMacAddress();
		if(mac==null) mac = "";
		return mac;
	}

	public static EagvisApplication getInstance() {
		return instance;
	}

	/**
	 * Raw map shared by collectDeviceInfo and uploadException; uploadException casts entries to
	 * String, so only string keys and values belong here.
	 */
	private Map infos = new HashMap();
	/**
	 * The pattern uses only hyphens, so the formatted time can go inside a file name.
	 */
	private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
	public void collectDeviceInfo(){
		try{
			PackageManager pm = getInstance().getPackageManager();
			PackageInfo pi = pm.getPackageInfo(getInstance().getPackageName(), PackageManager.GET_ACTIVITIES);

			if(pi != null){
				// A null versionName is stored as the text "null".
				String versionName = pi.versionName == null ? "null" : pi.versionName;
				String versionCode = pi.versionCode + "";
				infos.put("versionName",versionName);
				infos.put("versionCode",versionCode);
			}
		}catch (PackageManager.NameNotFoundException e){

		}

		// Copies each declared field of Build by name through reflection; a field whose value is
		// null throws at toString, and the empty catch skips it.
		Field[] fields = Build.class.getDeclaredFields();
		for(Field field : fields){
			try{
				field.setAccessible(true);
				infos.put(field.getName(),field.get(null).toString());
				field.getName();
				Objects.toString(field.get(null));
			}catch (Exception e){
			}
		}

	}



	//---------------------------------------------------------升级代码

	public final PendingIntent getDefalutIntent(JSONObject ss){
		// Request code 1 with FLAG_UPDATE_CURRENT makes repeated calls share one PendingIntent,
		// and each call overwrites its UPDATE_JSONSTRING extra with the newest JSON.
		Intent activityIntent = new Intent();
		activityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		activityIntent.setAction("com.lannoro.vis.services.applicationservice");
		activityIntent.addCategory("android.intent.category.DEFAULT");

		activityIntent.putExtra("UPDATE_JSONSTRING",ss.toString());
		//通过PendingIntent将Intent对象转成PendingIntent
		PendingIntent pending = PendingIntent.getService(EagvisApplication.getInstance(), 1, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		return pending;
	}

	//上传异常信息，失败时保存到本地
	private void uploadException(Throwable e){
		// Each infos entry becomes a key=value line ending in CRLF, followed by the stack trace
		// and each cause in turn.
		StringBuffer exceptionInfo = new StringBuffer();
		for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) infos.entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();
			exceptionInfo.append(key +"=" + value + "\r\n");
		}
		Writer writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter((writer));
		e.printStackTrace(printWriter);
		Throwable cause = e.getCause();
		while(cause != null){
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		printWriter.close();

		exceptionInfo.append(writer.toString());
		try {
			// The uploaded text has every newline replaced by <br>, while the CR before it stays;
			// the callback gets the unconverted buffer.
			HttpUtils.getInstance().setMethodName("exceptionUpload").addProperty("vehicleNumber", "wocao").addProperty("deviceMac", EagvisApplication.getInstance().getDeviceID())
					.addProperty("exceptionInfo", exceptionInfo.toString().replace("\n", "<br>")).call(new ExceptionReportCallback(this, exceptionInfo));
		} catch (Exception e1) {
			// Only an exception thrown synchronously by the call chain reaches this local save.
			saveExceptionInfo(exceptionInfo);
		}
	}

	/**
	 * Writes the buffer to crash-<formatted time>-<epoch millis>.log; nothing is written when
	 * external storage is not mounted, and I/O errors are only printed.
	 */
	public final void saveExceptionInfo(StringBuffer exceptionInfo){
		try{
			long timestamp = System.currentTimeMillis();
			String time = formatter.format(new Date());
			String fileName = "crash"+"-" + time + "-" + timestamp + ".log";
			if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
				File dir = new File("/sdcard/eagvis_crash/");
				if(!dir.exists()){
					dir.mkdirs();
				}
				// getBytes uses the platform default charset, which is UTF-8 on Android.
				FileOutputStream fos = new FileOutputStream("/sdcard/eagvis_crash/"+fileName);
				try {
					fos.write(exceptionInfo.toString().getBytes());
				} finally {
					// Closing in finally releases the file even when the write fails.
					fos.close();
				}
			}
		}catch (FileNotFoundException e){
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
	}


}
