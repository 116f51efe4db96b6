/*
 * Follows the device location and logs a reverse-geocoded address whenever it changes. onCreate
 * picks a provider from createCriteria, falling back to GPS, and registers locationListener for
 * updates every second with no distance limit. Each fix goes through dispatchLocation to
 * reverseGeocodeAsync, which starts a thread that runs reverseGeocode. reverseGeocode sends an
 * HTTP GET to a geocoding service and keeps the formatted address in the static lastAddress so a
 * repeated address is not logged again. onDestroy removes the listener.
 */
package com.lannoro.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.Toast;

import androidx.annotation.Nullable;

import org.apache.http.util.EntityUtils;

import com.lannoro.vis.utils.EagLog;

import org.apache.http.HttpResponse;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import org.apache.http.client.methods.HttpGet;

public class LocationService extends Service {
    public LocationManager locationManager; // 位置管理器
    public static long updateIntervalMs = 5000; // 位置更新间隔（毫秒）
    public static float minDistanceMeters = 200; // 最小移动距离（米）
    /**
     * Static, so it is shared by all instances and written from the geocoding threads; it starts
     * empty, so the first non-empty address is logged.
     */
    public static String lastAddress = "";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onCreate() {
        super.onCreate();
        // A failure during setup, e.g. a SecurityException from requestLocationUpdates when
        // location permission is missing, is only printed, and the service then runs with no
        // updates.
        try {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // 检查 GPS 是否启用
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // 提示用户启用GPS
                Toast.makeText(this, "请开启GPS导航...", Toast.LENGTH_SHORT).show();
            }

            // 获取最佳定位提供者
            String provider = locationManager.getBestProvider(createCriteria(), true);
            // getBestProvider with enabledOnly true returns null when no enabled provider matches;
            // GPS is then requested whether or not it is enabled.
            if (provider == null) {
                provider = LocationManager.GPS_PROVIDER;
            }

            // 配置定位参数（时间间隔1秒，距离0米）
            // 每秒更新
            locationManager.requestLocationUpdates(provider, 1000, 0, locationListener);

            EagLog.e("上传gps信息初始化", updateIntervalMs + ":::" + minDistanceMeters);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Static bridge from the listener to the instance; each call starts one thread, so with
     * one-second updates a thread and an HTTP request can start every second.
     */
    public static void dispatchLocation(
            LocationService locationService,
            double latitude,
            double longitude
    ) {
        locationService.reverseGeocodeAsync(latitude, longitude);
    }


    @Override
    public void onDestroy() {
        // Unregisters the listener so no fixes arrive after the service is destroyed.
        locationManager.removeUpdates(locationListener);
        super.onDestroy();
    }

    // 创建 Criteria 对象并设置条件
    public final Criteria createCriteria() {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE); // 精准度：高精度
        criteria.setSpeedRequired(true); // 需要速度信息
        criteria.setCostAllowed(false); // 不允许费用支出
        criteria.setBearingRequired(false); // 不需要方向角信息
        criteria.setAltitudeRequired(false); // 不需要海拔信息
        criteria.setPowerRequirement(Criteria.POWER_LOW); // 电池耗电量：低
        return criteria;
    }


    // 实现 LocationListener 监听位置变化
    public LocationListener locationListener = new LocationListener() {
        // 位置更新回调
        @Override
        public void onLocationChanged(@Nullable Location location) {
            // A null fix is dropped before any thread is started.
            if (location == null || location == null) {
                return;
            }
            dispatchLocation(LocationService.this, location.getLatitude(), location.getLongitude());
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    /**
     * reverseGeocode takes longitude first, matching the longitude,latitude order of the query's
     * location parameter, so the arguments are passed in that order.
     */
    public final void reverseGeocodeAsync(double latitude, double longitude) {
        new Thread(()->{
            reverseGeocode(longitude, latitude);
        }).start();
    }

    // 逆地址解析方法
    public static void reverseGeocode(double longitude, double latitude) {
        // Declared outside the try so the finally block can shut down the connection manager even
        // when execute or parsing throws.
        HttpClient client = null;
        try {
            // The base comes from the lannoro.server system property, falling back to the built-in
            // host, and must end with a slash because the path is appended directly. For example,
            // longitude 116.4 and latitude 39.9 give location=116.4,39.9 with a 1000 m radius.
            String url = System.getProperty("lannoro.server", "https://restapi.amap.com/") + "v3/geocode/regeo?output=json&location="
                    + longitude + "," + latitude
                    + "&key=YOUR_AMAP_KEY&radius=1000&extensions=all";
            client = new DefaultHttpClient();
            HttpGet request = new HttpGet(url);
            HttpResponse response = client.execute(request);
            // Non-200 responses are dropped without a log; a 200 body must also carry status "1"
            // and info "OK", and a missing key throws JSONException into the outer catch.
            if (response.getStatusLine().getStatusCode() == 200) {
                String body = EntityUtils.toString(response.getEntity(), "utf-8");
                JSONObject json = new JSONObject(body);
                String status = json.getString("status");
                String info = json.getString("info");

                if ("1".equals(status) && "OK".equals(info)) {
                    JSONObject regeocode = json.getJSONObject("regeocode");
                    String address = regeocode.getString("formatted_address");
                    // Only a non-empty address that differs from the last one logged is recorded,
                    // e.g. several fixes resolving to the same formatted address produce one log
                    // line.
                    if (!"".equals(address) && !address.equals(lastAddress)) {
                        lastAddress = address;
                        try {
                            EagLog.e("locationTag", "当前定位信息：" + (new JSONObject()).put("latitude", latitude).put("longitude", longitude).put("address", address).toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (client != null) {
                client.getConnectionManager().shutdown();
            }
        }
    }

}
