/*
 * Launches turn-by-turn navigation or a keyword search in the first installed map app it finds,
 * using the static context for every package lookup, activity start, broadcast and service call.
 * Each entry point checks for its preferred package with isAvilible. If that package is missing,
 * it passes the same name and location to the next method in a chain: amapauto to amap to
 * baiduMap, then tencentMap, then googleMap, and finally navigation's web link. amapautoKeywords
 * falls back to baiduMapKeywords. Locations are double pairs with latitude at index 0 and
 * longitude at index 1, and context must be assigned before any call.
 */
package com.lannoro.vis.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;

import com.lannoro.vis.car.EagvisApplication;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NavigateToLocationTask;
import unnamed.SearchLocationTask;
import unnamed.MapLaunchHandler;

public class MapUtils {
    /**
     * Every method here dereferences this shared context, and no code in this class assigns it.
     */
    public static Context context;
    public static Timer mTimer;
    public static TimerTask mTimerTask;

    private static final String SDK_VERSION = "1.0.0";

    /**
     * sendRequest addresses its intents with this action, the target package and
     * SDK_SERVICE_CLASS; the SERVICE_KEY_ names below are the extra keys it fills.
     */
    private static final String REQUEST_ACTION = "com.baidu.baidumaps.opencontrol.ACTION.REQUEST";

    private static final String SDK_SERVICE_CLASS = "com.baidu.mapframework.opencontrol.service.OpenControlService";

    /**
     * Sent as the caller identity under SERVICE_KEY_PACKAGE_NAME in every request.
     */
    private static final String KEY_CALLER_PACK_NAME = "com.baidu.testDemon.opencontrol";
    private static final String SERVICE_KEY_PACKAGE_NAME = "package_name";
    private static final String SERVICE_KEY_SDK_VERSION = "version";
    private static final String SERVICE_KEY_ACTION = "content";
    private static final String SERVICE_KEY_TRANSACTION = "transaction";

    /**
     * baiduMap and baiduMapKeywords prefer the auto package and only otherwise use the mirror
     * package.
     */
    private static final String BAIDU_MAP_PACKAGE_MIRROR = "com.baidu.BaiduMap.mirror";
    private static final String BAIDU_MAP_PACKAGE_AUTO = "com.baidu.BaiduMap.auto";
    /**
     * Keys of the JSON command that sendRequest turns into text for the content extra.
     */
    private static final String KEY_FUNCTION = "method";
    private static final String KEY_PARAMS = "param";

    /**
     * Writes the destination longitude first, the reverse of loc's layout. For example, loc {31.2,
     * 121.5} with name "Home" gives to=121.5,31.2,Home, and the VIEW intent goes to whatever
     * handles that URL.
     */
    public static void navigation(String name, double[] loc) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");//跳转动作为VIEW;
        String link = "http://uri.amap.com/navigation?to=" +loc[1]+","+loc[0]+","+name+"&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0";
        Uri uri = Uri.parse(link);//地址;
        intent.setData(uri);
        // NEW_TASK is required here because context is a plain Context, and starting an activity
        // from anything other than an Activity fails without it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);//开始

    }

    /**
     * 利用高德导航
     *
     * @param name
     * @param loc
     */
    public static void amap(String name, double[] loc) {

        // The navi URI puts lat before lon, taken from loc[0] and loc[1]. A malformed URI only
        // prints the stack trace, so no fallback is tried in that case.
        if (isAvilible("com.autonavi.minimap")) {
            try {
                Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=示例导航&poiname=" + name + "&lat=" + loc[0] + "&lon=" + loc[1] + "&dev=0");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            //导航到百度地图
            baiduMap(name, loc);
        }
    }

    /**
     * 利用高德车机地图
     *
     * @param name
     * @param loc
     */
    public static void amapauto(String name, double[] loc) {

        // Picks the car package, else the lite car package, else an empty string to mark that
        // neither is installed.
        String pmgName = "com.autonavi.amapauto";

        if (!isAvilible("com.autonavi.amapauto")) {
            pmgName = "com.autonavi.amapautolite";
            if (!isAvilible("com.autonavi.amapautolite")) {
                pmgName = "";
            }
        }


        // An empty name means neither car package exists, so the request drops down to amap.
        if (!"".equals(pmgName)) {
            Intent intent = new Intent();
            // Launches the fill activity first so the app is running before the broadcast below
            // reaches it.
            ComponentName conn = EagvisApplication.getInstance().convertComponetName2(pmgName, "com.autonavi.auto.remote.fill.UsbFillActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(conn);
            context.startActivity(intent);
            // Only a running process that is not in the foreground blocks the calling thread for 2
            // seconds; a foreground app or one with no process yet skips the wait.
            if (isBackground(pmgName)) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            //进入页面成功后发送广播信息调用高德地图唤醒并进行导航 type=10039
            Intent mIntent = new Intent();
            mIntent.setAction("AUTONAVI_STANDARD_BROADCAST_RECV");
            mIntent.putExtra("KEY_TYPE", 10039);
            mIntent.putExtra("POINAME", name);
            // LON comes from loc[1] and LAT from loc[0], matching loc's latitude-first layout.
            mIntent.putExtra("LON", loc[1]);
            mIntent.putExtra("LAT", loc[0]);
            mIntent.putExtra("DEV", 0);
            mIntent.putExtra("SOURCE_APP", "示例导航");
            context.sendBroadcast(mIntent);
            EagLog.e("地图测试", "地图发送成功");
        } else {
            amap(name, loc);
        }
    }

    /***
     *高德地图导航到关键词地址
     * @param keyword
     */
    public static void amapautoKeywords(String keyword){
        // Uses the same package choice and launch-then-wait sequence as amapauto; only the
        // broadcast payload differs.
        String pmgName = "com.autonavi.amapauto";

        if (!isAvilible("com.autonavi.amapauto")) {
            pmgName = "com.autonavi.amapautolite";
            if (!isAvilible("com.autonavi.amapautolite")) {
                pmgName = "";
            }
        }


        if (!"".equals(pmgName)) {
            Intent intent = new Intent();
            ComponentName conn = EagvisApplication.getInstance().convertComponetName2(pmgName, "com.autonavi.auto.remote.fill.UsbFillActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(conn);
            context.startActivity(intent);
            if (isBackground(pmgName)) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            //进入页面成功后发送广播信息调用高德地图唤醒并进行导航 type=10036
            Intent mIntent = new Intent();
            mIntent.setAction("AUTONAVI_STANDARD_BROADCAST_RECV");
            mIntent.putExtra("KEY_TYPE", 10036);
            // Only the search text is sent, with no coordinates.
            mIntent.putExtra("KEYWORDS", keyword);
            mIntent.putExtra("SOURCE_APP", "示例导航");
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.sendBroadcast(mIntent);
            EagLog.e("地图测试", "搜索地址发送成功");
        } else {
            baiduMapKeywords(keyword);
        }
    }

    /***
     * 调用百度地图导航到指定地址
     *
     * @param name
     * @param loc
     ***/
    public static void baiduMap(String name, double[] loc) {

        // Any exception, including JSON errors from sendRequest, is printed and ends the attempt
        // without trying another app.
        try {

            // Defaults to the mirror package and the auto package overrides it. When neither is
            // installed, both inner branches return, so the request code below only ever runs for
            // one of these two packages.
            String pkgName = "com.baidu.BaiduMap.mirror";
            if (isAvilible(BAIDU_MAP_PACKAGE_AUTO)) {
                pkgName = BAIDU_MAP_PACKAGE_AUTO;
            } else if (!isAvilible(BAIDU_MAP_PACKAGE_MIRROR)) {
                // Only the full-app intent and the tencentMap fallback get coordinates converted
                // by gcj2BD09; the request path below sends loc unchanged.
                double[] locBD = CoordinateConvertUtil.gcj2BD09(loc[0], loc[1]);
                if (isAvilible("com.baidu.BaiduMap")) {

                    try {
                        Intent intent = Intent.getIntent("intent://map/direction?" +
                                "destination=latlng:" +
                                "" + locBD[0] + "," +
                                "" + locBD[1] + "|name:" + name +
                                "&mode=driving&" +
                                "region=上海" +
                                "&src=示例导航#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        return;
                    } catch (URISyntaxException e) {
                        e.getMessage();
                        return;
                    }
                } else {
                    //腾讯
                    tencentMap(name, locBD);
                    return;
                }

            }


            // For a running process that is not in the foreground, the app first gets enterApp and
            // then immediately gets navToLoc with longitude, latitude, destName and prefer 0.
            if (isBackground(pkgName)) {
                // With null parameters the command carries only the method key, because Android's
                // JSONObject.put removes the mapping when the value is null.
                sendRequest(pkgName, "enterApp", null);
                JSONObject object = new JSONObject();
                object.put("longitude", loc[1]);
                object.put("latitude", loc[0]);
                object.put("destName", name);
                object.put("prefer", 0);
                sendRequest(pkgName, "navToLoc", object);
            } else {
                // If the app is not running or is already in the foreground, it is launched, and
                // NavigateToLocationTask, built from the package, loc and name, runs once after
                // 3000 ms on a new Timer thread.
                startApp(pkgName);

                Timer mTimer = new Timer();
                TimerTask mTimerTask = new NavigateToLocationTask(pkgName, loc, name);
                mTimer.schedule(mTimerTask, 3000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     *百度地图搜索地址
     * @param keyword
     */
    public static void baiduMapKeywords(String keyword) {
        try {
            // Becomes empty when neither BAIDU_MAP_PACKAGE_AUTO nor the mirror package is
            // installed, and that empty name is still used below.
            String pkgName = "com.baidu.BaiduMap.mirror";
            if (isAvilible(BAIDU_MAP_PACKAGE_AUTO)) {
                pkgName = BAIDU_MAP_PACKAGE_AUTO;
            } else if (!isAvilible(BAIDU_MAP_PACKAGE_MIRROR)) {
                pkgName = "";
            }

            // A background process gets the search as a naviToLocByKeyWorld request at once;
            // otherwise the app is launched and SearchLocationTask runs after 3000 ms.
            if (isBackground(pkgName)) {
                try {
                    JSONObject jObject = new JSONObject();
                    jObject.put("searchKey", keyword);
                    sendRequest(pkgName, "naviToLocByKeyWorld", jObject);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                startApp(pkgName);
                Timer mTimer = new Timer();
                TimerTask mTimerTask = new SearchLocationTask(pkgName, keyword);
                mTimer.schedule(mTimerTask, 3000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 谷歌地图调用
     *
     * @param name
     * @param loc
     */
    public static void googleMap(String name, double[] loc) {
        // setPackage pins the google.navigation URI to the maps package so no chooser appears;
        // without that package, navigation's web link is used.
        if (isAvilible("com.google.android.apps.maps")) {
            Uri uri = Uri.parse("google.navigation:q=" + loc[0] + "," + loc[1] + ", + Sydney +Australia");
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.setPackage("com.google.android.apps.maps");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } else {
            navigation(name, loc);
        }
    }

    /**
     * 判断是否安装了对应的应用
     *
     * @param packageName
     * @return
     */
    public static boolean isAvilible(String packageName) {
        //获取packagemanager
        PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);

        //用于存储所有已安装程序的包名
        List<String> mPackageNames = new ArrayList<String>();
        //从pinfo中将包名字逐一取出，压入mPackageNames中
        if (pinfo != null) {
            // Each call re-reads the whole installed list and then does a linear contains, so a
            // null or empty list gives false.
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                mPackageNames.add(pn);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return mPackageNames.contains(packageName);
    }

    /**
     * Silences the lint check for Handler subclasses that may hold on to an outer object.
     */
    @SuppressLint("HandlerLeak")
    static final Handler mHandler = new MapLaunchHandler();

    /***
     * 判断程序退到后台没
     * @param pkgName
     * @return
     */
    public static boolean isBackground(String pkgName) {
        // Looks for the first process whose name equals pkgName. It returns true for any
        // importance other than foreground, false for foreground, and false when no process
        // matches.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(pkgName)) {
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Returns 1 when pkgName owns the top activity of the most recent task, 2 when it tops any
     * other of up to 20 running tasks, and 3 when none match.
     */
    public static int getAppSatus(String pkgName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> appTaskList = am.getRunningTasks(20);
        if (appTaskList.get(0).topActivity.getPackageName().equals(pkgName)) {//运行前台

            return 1;
        } else {//运行后台
            for (ActivityManager.RunningTaskInfo runningTaskInfo : appTaskList) {
                if (runningTaskInfo.topActivity.getPackageName().equals(pkgName)) {

                    return 2;
                }
            }
        }
        return 3;//未开启
    }

    /**
     * 腾讯地图调用
     */
    public static void tencentMap(String name, double[] loc) {
        // The car navigation package gets a routePlan URI whose start and dest both carry loc and
        // name. The other map package gets a drive route URI. With neither installed, the call
        // moves on to googleMap.
        if (isAvilible("com.tencent.wecarnavi")) {//车机导航
            Intent intent = new Intent("com.tencent.wecar.navi.intentapi");
//            Tnavi://routePlan?keyword=关键字&type=路线类型&start=起点&dest=终点
            String startStr = String.valueOf(loc[0]) + "," + String.valueOf(loc[1]) + ", " + name;
            String destStr = String.valueOf(loc[0]) + "," + String.valueOf(loc[1]) + "," + name;
            Uri uri = Uri.parse("Tnavi://routePlan?" + "start=" + startStr + "&dest=" + destStr);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } else if (isAvilible("com.tencent.map")) {//腾讯地图

            StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan?type=drive")
                    .append("&tocoord=").append(loc[0]).append(",").append(loc[1])
                    .append("&to=" + name);

            Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            googleMap(name, loc);
        }
    }

    /**
     * Wraps func and parameters as {"method": func, "param": parameters}, stores that text under
     * content, and starts the target package's service by explicit class. The transaction extra
     * joins "t", the current milliseconds and func, so 1000 and navToLoc give t1000navToLoc; two
     * calls match only if they use the same func in the same millisecond.
     */
    @SuppressLint("NewApi")
    public static void sendRequest(String pkgName, String func, JSONObject parameters) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(KEY_FUNCTION, func);
        jsonObject.put(KEY_PARAMS, parameters);
        String action = jsonObject.toString();
        Intent intent = new Intent();
        intent.setAction(REQUEST_ACTION);
        intent.setPackage(pkgName);
        intent.setClassName(pkgName, SDK_SERVICE_CLASS);
        intent.putExtra(SERVICE_KEY_PACKAGE_NAME, KEY_CALLER_PACK_NAME);
        intent.putExtra(SERVICE_KEY_SDK_VERSION, SDK_VERSION);
        intent.putExtra(SERVICE_KEY_ACTION, action);
        intent.putExtra(SERVICE_KEY_TRANSACTION, "t" + System.currentTimeMillis() + func);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startService(intent);
    }

    /**
     * Resolves the package's launcher activity through PackagerInfo.queryApp and starts it
     * explicitly. A failed start is printed and swallowed, so a delayed task the caller schedules
     * afterwards still runs.
     */
    private static void startApp(String pkg) {
        ActivityInfo oAppInfo = PackagerInfo.queryApp(context, pkg).activityInfo;
        String packageName = oAppInfo.packageName;
        String activityName = oAppInfo.name;
        ComponentName oComp = new ComponentName(packageName, activityName);
        Intent oIntent = new Intent();
        oIntent.setComponent(oComp);
        try {
            oIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(oIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
