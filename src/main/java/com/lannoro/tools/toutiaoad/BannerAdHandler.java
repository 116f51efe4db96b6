/*
 * Shows one banner ad in a given container for the life of an activity. The constructor gets an ad
 * loader from the SDK holder, hooks the activity's destruction and then requests a single banner
 * sized to the screen width and 150 high. When the request succeeds, the first ad is stored, given
 * its listeners and rendered. A successful render puts its view into the container. A load error
 * or a dislike choice clears and hides the container. Ad shows, and the first click after each
 * show, are reported through TTAdManagerHolder.sendAdRecord, and the ad is destroyed when its
 * activity is destroyed.
 */
package com.lannoro.tools.toutiaoad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lannoro.vis.utils.EagLog;

import java.util.List;

public class BannerAdHandler {
    private static final String TAG = "BannerAdHandler";
    private FrameLayout mExpressContainer;
    private Activity mActivity;

    private TTAdNative mTTAdNative;
    /**
     * Set only when a load succeeds, and cleared again when the activity is destroyed.
     */
    private TTNativeExpressAd mTTAd;

    public BannerAdHandler(Activity activity, FrameLayout container) {
        mActivity = activity;
        mExpressContainer = container;
        // TTAdManagerHolder.get throws a RuntimeException if TTAdManagerHolder.init has not run,
        // so the SDK must be initialized before this handler is constructed.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mActivity);
        // The destroy hook is registered before the load request is made.
        destroyAdWithActivity();
        loadExpressAd(mActivity);
    }

    private void destroyAdWithActivity() {
        // The callback is registered on the whole application, so it receives lifecycle events
        // from every activity.
        mActivity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) {}
            @Override public void onActivityStarted(Activity a) {}
            @Override public void onActivityResumed(Activity a) {}
            @Override public void onActivityPaused(Activity a) {}
            @Override public void onActivityStopped(Activity a) {}
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            @Override
            public void onActivityDestroyed(Activity a) {
                // Ignores the destruction of any activity other than the one this handler was
                // built for.
                if (a != mActivity) {
                    return;
                }
                // Unregisters itself so the application stops holding the callback, and the
                // handler it refers to, after its activity is gone.
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
                // The activity can be destroyed before any ad has loaded, in which case nothing
                // needs to be destroyed.
                if (mTTAd != null) {
                    mTTAd.destroy();
                    mTTAd = null;
                }
            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {

        // The slide interval is given in milliseconds: 30 * 1000 = 30000, which is 30 seconds.
        ad.setSlideIntervalTime(30 * 1000);

        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            // Tracks clicks: 0 before any show, 1 after a show, 2 once a click has been reported
            // for that show.
            private int mAdShowFlag = 0;
            @Override
            public void onAdClicked(View view, int type) {
                EagLog.d(TAG, "======================== 用户点击了广告 mAdShowFlag =" + mAdShowFlag);
                // Only the first click after each show is reported. Example: show, click, click
                // sends records 1 and 2 once each, and a later onAdShow resets the flag to 1,
                // which allows one more click record.
                if (mAdShowFlag == 1) {
                    TTAdManagerHolder.sendAdRecord(mActivity, TTAdManagerHolder.getBannerCodeId(), 2);
                    mAdShowFlag = 2;
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                EagLog.d(TAG, "============================广告信息显示了");
                // Event type 1 marks a show and type 2 marks a click in the records sent to the
                // server.
                TTAdManagerHolder.sendAdRecord(mActivity, TTAdManagerHolder.getBannerCodeId(), 1);
                mAdShowFlag = 1;
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                EagLog.d(TAG, "----------------------------------------onRenderFail() code="+code + ";"+ msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                EagLog.d(TAG, "----------------------------------------onRenderSuccess() width="+width+";height="+height + "v=" + mExpressContainer.getVisibility());
                //返回view的宽高 单位 dp
                mExpressContainer.removeAllViews();
                // Clearing the container before the add keeps exactly one ad view in it if
                // rendering succeeds more than once.
                mExpressContainer.addView(view);
                // The container may have been hidden by an earlier load error, a dislike choice or
                // setAdViewVisibility(false), so a successful render shows it again.
                if (mExpressContainer.getVisibility() == View.GONE) {
                    mExpressContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        bindDislike(ad);
        // Rendering comes last because its outcome is delivered through the listeners bound above.
        ad.render();
    }

    /**
     * 设置广告的不喜欢回调
     */
    private void bindDislike(TTNativeExpressAd ad) {
        ad.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                EagLog.d(TAG, "-----------------------------------------onSelected");
                // Choosing a dislike reason removes the ad and hides the container. Cancel and
                // refuse only log.
                mExpressContainer.removeAllViews();
                setAdViewVisibility(false);
            }

            @Override
            public void onCancel() {
                EagLog.d(TAG, "-----------------------------------------onCancel");
            }

            @Override
            public void onRefuse() {
                EagLog.d(TAG, "-----------------------------------------onRefuse");
            }
        });
    }

    private void loadExpressAd(Context context) {
        Log.d(TAG, "----------------------------------------loadExpressAd()");
        // Returns without requesting anything when either the loader or the container is missing.
        if (mTTAdNative == null || mExpressContainer == null) {
            return;
        }

        //创建广告请求参数AdSlot
        AdSlot adSlot = TTAdManagerHolder.createBannerAdSlot(context, 150);
        //请求Banner广告
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Any load error leaves an empty, hidden container.
                Log.d(TAG, "----------------------------------------onError() " + message);
                mExpressContainer.removeAllViews();
                mExpressContainer.setVisibility(View.GONE);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.d(TAG, "----------------------------------------onNativeExpressAdLoad() "+ads);
                // An empty or null result leaves the container and mTTAd unchanged.
                if (ads == null || ads.size() == 0){
                    return;
                }
                // The slot asks for one ad, so only the first entry is used.
                TTNativeExpressAd ad = ads.get(0);
                mTTAd = ad;
                bindAdListener(ad);
            }
        });
    }

    /**
     * Lets callers show or hide the container. It does nothing when the container is null.
     */
    public void setAdViewVisibility(boolean visible) {
        if(mExpressContainer != null){
            mExpressContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
