/*
 * Initializes the ad SDK once and provides helpers that the ad handlers share. init must run
 * before get, which throws otherwise, and the sInit flag turns repeat init calls into no-ops. The
 * slot builders size ads from the screen's pixel metrics. sendAdRecord posts the device ID, the ad
 * code and the event type to a record service. The base address of that service comes from the
 * lannoro.server system property, with a built-in default when the property is not set.
 */
package com.lannoro.tools.toutiaoad;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Point;
import android.util.DisplayMetrics;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.lannoro.foundation.util.net.API;
import com.lannoro.foundation.util.net.interfaces.NetCallback;
import com.lannoro.tools.R;
import com.lannoro.vis.car.EagvisApplication;
import com.lannoro.vis.utils.EagLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 可以用一个单例来保存TTAdManager实例，在需要初始化sdk的时候调用
 */
public class TTAdManagerHolder {

    /**
     * Set once TTAdSdk.init has returned and never reset.
     */
    private static boolean sInit;

    public static TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        doInit(context);
    }

    //初始化广告sdk
    private static void doInit(Context context) {
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(context));
            // The flag is set after init, so if init throws the flag stays false and a later call
            // tries again.
            sInit = true;
        }
    }

    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .appName(context.getString(R.string.app_name))
                .useTextureView(true) //使用TextureView控件播放视频
                .allowShowNotify(false) //是否允许sdk展示通知栏提示
                .debug(isDebug(context))  //调试包下开启SDK日志
                .directDownloadNetworkType(4) //允许直接下载的网络状态集合
                .supportMultiProcess(true)    //是否支持多进程
                .needClearTaskReset()
                .build();
    }

    public static boolean isDebug(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        if (info != null) {
            // True only for builds marked debuggable, which turns on the SDK's logging.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        return false;
    }

    /**
     * 配置广告参数
     */
    public static AdSlot createSplashAdSlot(Context context) {
        // Example: a 1080x1920 screen gives an accepted size of 1080 wide and (1920 - 30) * 0.9 =
        // 1701 high, after truncation to int.
        Point point = getPhoneScreenSize(context);

        // 高度预留30px后按90%缩放
        AdSlot adSlot2 = new AdSlot.Builder()
                        .setCodeId(getSplashCodeId())
                        .setExpressViewAcceptedSize(point.x, (int) ((point.y - 30) * 0.9))
                        .build();
        return adSlot2;
    }

    /**
     * 配置广告参数
     */
    public static AdSlot createBannerAdSlot(Context context, int height) {
        Point point = getPhoneScreenSize(context);

        // The banner is as wide as the screen in pixels, with the caller's height (BannerAdHandler
        // passes 150). One ad is requested per load.
        AdSlot adSlot2 = new AdSlot.Builder()
                        .setCodeId( getBannerCodeId())
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(point.x, height)
                        .build();
        return adSlot2;
    }

    public static String getBannerCodeId() {
        return "YOUR_BANNER_CODE_ID";
    }

    public static String getSplashCodeId() {
        return "YOUR_SPLASH_CODE_ID";
    }

    public static Point getPhoneScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // These are the pixel dimensions of the current display metrics.
        return new Point(metrics.widthPixels , metrics.heightPixels);
    }

    public static String getDeviceId(Context context) {
        // The context argument is not used. The ID always comes from the application instance, and
        // each call goes through the file and preference lookup again.
        return EagvisDeviceEx.getUniqueID(EagvisApplication.getInstance());
    }

    public static void sendAdRecord(Context context, String adCode, int adEventType) {
        // The path is appended directly to the base address, so a value set in the property needs
        // its trailing slash.
        String targetUrl = System.getProperty("lannoro.server", "http://www.adservice.example/") + "advertisement/AdvertisementService?wsdl";
        String pageCode = "record";
        Map<String, Object> params = new HashMap<>();
        params.put("deviceCode", getDeviceId(context));
        params.put("advertisingCode", adCode);
        // In BannerAdHandler, type 1 records a show and type 2 records a click.
        params.put("type", adEventType);
        // Both outcomes are only logged, and a failed record is not retried.
        API.resultInfo(targetUrl, pageCode, params, new NetCallback() {
            @Override
            public void onFailure(int code, String result) {
                EagLog.d("TTAdManagerHolder", "===========================提交出错了=" + result);
            }

            @Override
            public void onSucceed(String result) {
                EagLog.d("TTAdManagerHolder", "===========================提交成功了=" + result);
            }
        });
    }
}
