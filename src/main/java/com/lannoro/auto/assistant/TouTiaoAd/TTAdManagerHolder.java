/*
 * Wraps one-time initialisation of the openadsdk SDK and builds the slots and event reports that
 * BannerAdHandler uses. init must run before get(), which otherwise throws. The static sInit flag
 * turns repeated init calls into no-ops. The slot builders size ads from the pixel metrics of the
 * display. sendAdRecord posts the device id, ad code and event type to a remote record service and
 * only logs what comes back.
 */
package com.lannoro.auto.assistant.TouTiaoAd;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Point;
import android.util.DisplayMetrics;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.lannoro.common.net.API;
import com.lannoro.common.net.NetCallback;
import com.lannoro.pi.R;
import com.lannoro.vis.car.EagvisApplication;
import com.lannoro.vis.utils.EagLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 对接穿山甲平台广告
 *
 */
public class TTAdManagerHolder {
    /**
     * Set only after TTAdSdk.init returns without throwing, so an init that throws leaves it false
     * and the next init call tries again.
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

    /**
     * 初始化穿山甲广告SDK
     */
    private static void doInit(Context context) {
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(context));
            sInit = true;
        }
    }

    /**
     * 构建穿山甲广告 Manager 属性对象
     * 一些初始化设置，比如 appId，应用名称
     */
    private static TTAdConfig buildConfig(Context context) {
        // SDK debug output is switched on only when isDebug reports a debuggable build, and
        // notifications from the SDK are turned off.
        return new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .appName(context.getString(R.string.app_name))
                .useTextureView(true) //使用TextureView控件播放视频
                .allowShowNotify(false) //是否允许sdk展示通知栏提示
                .debug(isDebug(context))//仅在可调试构建中打开
                .directDownloadNetworkType(4)//允许直接下载的网络状态集合
                .supportMultiProcess(true)//是否支持多进程
                .needClearTaskReset()
                .build();
    }

    /**
     * 判断是否为开发模式
     */
    public static boolean isDebug(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // A null ApplicationInfo gives false; otherwise the result depends only on whether the
        // FLAG_DEBUGGABLE bit is set.
        if (applicationInfo != null && applicationInfo.flags != 0 && (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 构建一个开屏广告 AdSlot
     */
    public static AdSlot createSplashAdSlot(Context context) {
        // The splash size is the full width by 90% of (height minus 30). On a 1080x1920 screen
        // that is 1080 by (1920-30)*0.9 = 1701, and the int cast drops any fraction.
        Point pt = getPhoneScreenSize(context);
        return new AdSlot.Builder()
                .setCodeId(getSplashCodeId())
                .setExpressViewAcceptedSize(pt.x, (int)((pt.y-30)*0.9))
                .build();
    }

    /**
     * 获得手机屏幕大小
     */
    public static Point getPhoneScreenSize(Context context) {
        // The width and height come from the resources' display metrics and follow the current
        // orientation.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        return new Point(width, height);
    }

    /**
     * 构建一个Banner广告 AdSlot
     */
    public static AdSlot createBannerAdSlot(Context context, int adHeight) {
        // The width comes from the screen and the height is whatever the caller passes, which is
        // 150 for BannerAdHandler.
        Point pt = getPhoneScreenSize(context);
        return new AdSlot.Builder()
                .setCodeId(getBannerCodeId())
                .setAdCount(1) //广告个数
                .setExpressViewAcceptedSize(pt.x ,adHeight)
                .build();
    }

    /**
     * 记录广告状态
     * @param type 广告状态
     */
    public static void sendAdRecord(Context activity, String advertisingCode, int type) {
        // The call is asynchronous and both callbacks only log, so a failed record is neither
        // retried nor reported to the caller.
        Map<String, Object> params = new HashMap<>();
        params.put("deviceCode", getDeviceId(activity));
        params.put("advertisingCode", advertisingCode);
        params.put("type", type);
        API.resultInfo("http://services.vendor.example/advertisement/AdvertisementService?wsdl",
                "record", params, new NetCallback() {
                    @Override
                    public void onSucceed(String s) {
                        EagLog.d("TTAdManagerHolder", "===========================提交成功了="+s);
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        EagLog.d("TTAdManagerHolder", "===========================提交出错了="+s);
                    }
                });
    }

    /**
     * 获取设备号
     */
    public static String getDeviceId(Context context) {
        // The context parameter is ignored, and the id always comes from the application instance.
        return EagvisDeviceEx.getUniqueID(EagvisApplication.getInstance());
    }

    /**
     * banner广告代码
     */
    public static String getBannerCodeId() {
        return "YOUR_BANNER_CODE_ID";
    }

    /**
     * 开屏广告代码
     */
    public static String getSplashCodeId() {
        return "YOUR_SPLASH_CODE_ID";
    }
}
