/*
 * Loads one banner express ad into a FrameLayout supplied by the caller, and the request starts as
 * soon as the object is constructed. It uses the SDK client from TTAdManagerHolder, which must
 * already be initialised or the constructor throws. The load callback takes the first returned ad,
 * attaches interaction and dislike listeners, and then renders it. Only a successful render puts
 * the ad view into the container and makes the container visible. Load errors and a chosen dislike
 * reason clear and hide the container, while ad shows and clicks are reported through
 * TTAdManagerHolder.sendAdRecord with types 1 and 2.
 */
package com.lannoro.auto.assistant.TouTiaoAd;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lannoro.vis.utils.EagLog;

import java.util.List;

/**
 * 横幅广告处理类
 *
 */

public class BannerAdHandler {
    private Activity mActivity;
    private TTAdNative mTTAdNative;
    /**
     * The caller owns this container; this class only replaces its children and switches its
     * visibility between VISIBLE and GONE.
     */
    private FrameLayout mExpressContainer;
    private static final String TAG = BannerAdHandler.class.getSimpleName();

    public BannerAdHandler(Activity activity, FrameLayout container) {
        mActivity = activity;
        mExpressContainer = container;
        // get() throws a RuntimeException unless TTAdManagerHolder.init has already run, so the
        // holder must be initialised before any BannerAdHandler is built.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mActivity);
        loadExpressAd(mActivity);
    }

    /**
     * 创建 banner 广告
     */
    private void loadExpressAd(Context context) {
        Log.d(TAG, "----------------------------------------loadExpressAd()");
        // With a null container no request is made at all, so none of the later callbacks need
        // their own null checks.
        if (mTTAdNative == null || mExpressContainer == null) {
            return;
        }
        AdSlot adSlot;
        // The slot is as wide as the full screen in pixels and 150 high, and it requests one ad.
        adSlot = TTAdManagerHolder.createBannerAdSlot(context, 150);

        //请求广告，请求到广告后渲染
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "----------------------------------------onError() "+message);
                // On a failed request the container is emptied and collapsed, so neither an old ad
                // nor empty space stays on screen.
                mExpressContainer.removeAllViews();
                mExpressContainer.setVisibility(View.GONE);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.d(TAG, "----------------------------------------onNativeExpressAdLoad() " + ads);
                // Only the first ad is used, and a null or empty list leaves the container
                // unchanged.
                if (ads != null && ads.size() > 0) {
                    bindAdListener(ads.get(0));
                }
            }
        });
    }

    /**
     * 渲染成功后，把 View 加入到布局容器中
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        // The slide interval is 30 * 1000 = 30000 milliseconds.
        ad.setSlideIntervalTime(30 * 1000);
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            // This flag is 1 after a show and 2 after the first click that follows it, so each
            // show leads to at most one click record. A click with no show before it is never
            // recorded.
            private int mAdShowFlag = 0;
            @Override
            public void onAdClicked(View view, int type) {
                EagLog.d(TAG, "======================== 用户点击了广告 mAdShowFlag ="+mAdShowFlag);
                if (mAdShowFlag == 1) {
                    TTAdManagerHolder.sendAdRecord(mActivity, TTAdManagerHolder.getBannerCodeId(), 2);
                    mAdShowFlag = 2;
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                EagLog.d(TAG, "============================广告信息显示了");
                TTAdManagerHolder.sendAdRecord(mActivity, TTAdManagerHolder.getBannerCodeId(), 1);
                mAdShowFlag = 1;
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                EagLog.d(TAG, "----------------------------------------onRenderFail() code="+code+";"+msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                EagLog.d(TAG, "----------------------------------------onRenderSuccess() width="+width+";height="+height+"v="+mExpressContainer.getVisibility());
                // Clearing first keeps exactly one ad view in the container if render succeeds
                // more than once.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
                if (mExpressContainer.getVisibility()==View.GONE) {
                    mExpressContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        // The listeners are attached before render(), so its success or failure callbacks have
        // somewhere to go.
        bindDislike(ad);
        ad.render();
    }

    /**
     * 设置广告的不喜欢处理
     *
     * @param ad       TTNativeExpressAd
     */
    private void bindDislike(TTNativeExpressAd ad) {
        ad.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                EagLog.d(TAG, "-----------------------------------------onSelected");
                //用户选择不喜欢原因后，移除广告展示
                mExpressContainer.removeAllViews();
                // Goes through the public method, so the container is hidden with the same null
                // check used elsewhere.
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

    /**
     * 设置广告是否显示
     */
    public void setAdViewVisibility(boolean isShow) {
        if (mExpressContainer != null) {
            mExpressContainer.setVisibility(isShow?View.VISIBLE:View.GONE);
        }
    }
}
