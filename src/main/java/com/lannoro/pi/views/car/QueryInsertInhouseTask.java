/*
 * Turns a location reply into a map view: onPostExecute reads the header with
 * KSoap2Utility.parserHeadJson and branches on its response code. On 200 it parses a nested JSON
 * string for address and coordinates, picks an optional plate number and update time from the top
 * level, and opens Amap, or else Baidu Map, at that point. Other codes send a login broadcast or
 * show the server's message, and any exception shows a retry toast.
 */
package com.lannoro.pi.views.car;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.lannoro.vis.utils.RequestHeaderBean;
import com.lannoro.common.net.KSoap2Utility;
import com.lannoro.common.preferences.UserPreferences;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.pi.R;
import com.lannoro.pi.utils.Coordinate;
import com.lannoro.vis.utils.EagLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class QueryInsertInhouseTask extends AsyncTask<String, String, String> {

	@Override
	protected String doInBackground(String... params) {
		String token = UserPreferences.getInstance(App.getContext()).getToken();
		Map<String, Object> map = new HashMap<>();
		map.put("type", 2);
		map.put("token", token);
		String s = "";
		return s;
	}

	@Override
	protected void onPostExecute(String json) {
		try {
			RequestHeaderBean data = KSoap2Utility.parserHeadJson(json);
			if (data == null) {
				KSoap2Utility.showToast("数据异常,重新获取...");
			} else if ("200".equals(data.getRespCode())) {
				JSONObject js = new JSONObject(json);
				// The json field is itself a JSON string, so it is parsed a second time. getDouble
				// throws if longitude or latitude is missing, which ends in the catch.
				String s = js.getString("json");
				EagLog.e("llllllllllllll", "正常获取：" + s);
				JSONObject jj = new JSONObject(s);
				String address = jj.getString("address");
				double lon = jj.getDouble("longitude");
				double lat = jj.getDouble("latitude");
				String lastupdate_text = "";
				// contains searches the whole raw text, nested string included, so a key found
				// only inside json passes this test and the top-level getString then throws into
				// the catch.
				if (json.contains("updateTime")) { // 如果里面有updateTime字段 返回
					// 为最后上传时间
					lastupdate_text = js.getString("updateTime");
				}
				String carnumber = "";
				if (json.contains("vehicleNumber")) { // 如果里面有vehicleNumber字段
					// 返回 为车牌号
					carnumber = js.getString("vehicleNumber");
				}
				// 如果含有高德地图或百度地图，则跳转那个地图
				boolean installGD = checkApkExist("com.autonavi.minimap");
				// Amap wins when both apps are installed; with neither, a toast reports that no
				// map app was found.
				boolean installBD = checkApkExist("com.baidu.BaiduMap");
				Intent mapIntent = new Intent();
				if (installGD) {
					// poiname=车牌号 最后回传时间
					mapIntent.setAction(Intent.ACTION_VIEW);
					mapIntent.setData(Uri.parse("androidamap://viewMap?sourceApplication=appname&" + "poiname=" + carnumber + " "
							+ lastupdate_text + "&lat=" + lat + "&lon=" + lon + "&dev=0"));
					mapIntent.addCategory(Intent.CATEGORY_DEFAULT);
					mapIntent.setPackage("com.autonavi.minimap");
					// NEW_TASK is required because the activity is started from the application
					// context rather than from an Activity.
					mapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					App.getContext().startActivity(mapIntent);
				} else if (installBD) {
					// Only the Baidu path converts the pair, through Coordinate.gcj02_To_Bd09, and
					// writes element 0 then element 1 into location. The Amap URI gets lat and lon
					// unchanged.
					double[] bd_coordinate = Coordinate.gcj02_To_Bd09(lat, lon);
					mapIntent.setData(Uri.parse("baidumap://map/marker?location=" + bd_coordinate[0] + "," + bd_coordinate[1]
							+ "&title=" + carnumber + " " + lastupdate_text + "&content=" + address + "&traffic=on"));
					mapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					App.getContext().startActivity(mapIntent);
				} else {
					KSoap2Utility.showToast(App.getContext().getString(R.string.nofind_mapapp));
				}
			} else if ("8001".equals(data.getRespCode())) {
				// Code 8001 sends the com.lannoro.LOGIN broadcast and shows nothing here.
				Intent intent = new Intent();
				intent.setAction("com.lannoro.LOGIN");
				App.getContext().sendBroadcast(intent);
			} else if ("8027".equals(data.getRespCode())) {
				// 8027 and every unlisted code both show the server's respMsg.
				KSoap2Utility.showToast(data.getRespMsg());
			} else {
				KSoap2Utility.showToast(data.getRespMsg());
			}
		} catch (Exception e) {
			// Parse errors and a failed startActivity both land here and show the same toast as a
			// null header.
			e.printStackTrace();
			KSoap2Utility.showToast("数据异常,重新获取...");
		}
	}

	public boolean checkApkExist(String packageName) {
		// A null or empty name is reported as not installed without querying PackageManager.
		if (TextUtils.isEmpty(packageName))
			return false;
		try {
			// NameNotFoundException means the package is not present. Packages that were removed
			// but kept their data do not match.
			ApplicationInfo info = App.getContext().getPackageManager().getApplicationInfo(packageName, 0);
			return info != null;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
