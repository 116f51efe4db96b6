/*
 * Application subclass that sets up app-wide services in two stages. On every start, onCreate
 * switches the server environment, subscribes itself to the default EventBus, registers activity
 * lifecycle callbacks and installs global refresh header and footer builders. The SDK setup in
 * initSdks runs only after the user agreement is accepted: at once if UserSpUtil reports it was
 * already accepted, or later when an AgreementHolder event with agreed set arrives. The companion
 * exposes the running instance through several static accessors, and these fail until onCreate has
 * stored it.
 */
package com.lannoro.pi

import agreement.AgreementHolder
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lannoro.pi.utils.MyActivityManager
import com.lannoro.pi.utils.MyUtil
import com.lannoro.pi.utils.UserSpUtil
import com.lannoro.vis.car.EagvisApplication
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.xuexiang.xui.XUI
import app.config.ServerUrls
import dev.DevUtils
import lifecycle.ActivityStateCallbacks
import manager.StrategyManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import strategy.DefaultStrategy

class App : EagvisApplication() {

    /**
     * Delivered on the main thread because onCreate registers this object with the default
     * EventBus; events whose agreed flag is false are ignored, so the SDKs keep waiting for
     * consent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun agreementProtocolEvent(agreementProtocolEvent: AgreementHolder) {
        if (agreementProtocolEvent.agreed) {
            initSdks()
        }
    }

    /**
     * Consent-gated setup, reached from onCreate when consent is already stored or from
     * agreementProtocolEvent when it is given at runtime; the WeChat API object is kept in
     * MyUtil.api and registered with the same app id passed to createWXAPI.
     */
    fun initSdks() {
        // 初始化MMKV
        MMKV.initialize(this)
        DevUtils.init(this)
        // 初始化xui组件
        XUI.init(this)
        StrategyManager.getInstance().setStrategy(DefaultStrategy())
        // 注册微信
        MyUtil.api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
        // 将该app注册到微信
        MyUtil.api.registerApp("YOUR_WX_APP_ID")
    }

    override fun onCreate() {
        super.onCreate()
        // Registration sits inside also, so it happens only after switchEnvironment returns; the
        // returned value itself is not used.
        ServerUrls.switchEnvironment(true).also {
            EventBus.getDefault().register(this)
        }
        registerActivityLifecycleCallbacks(ActivityStateCallbacks())
        // The companion's context, getApplication and instance accessors read this field with !!
        // or a cast, so they throw if used before this assignment.
        application = this
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            ClassicsHeader(context)
        }
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            //指定为经典Footer
            ClassicsFooter(context)
        }

        // 使用该监听记录最新的activity
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityStarted(activity: Activity) {
            }

            // Only the resumed callback does anything: the most recently resumed activity becomes
            // MyActivityManager's current activity, and the other callbacks are empty.
            override fun onActivityResumed(activity: Activity) {
                MyActivityManager.getInstance().setCurrentActivity(activity)
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
        // Covers users who accepted in an earlier session; new users reach initSdks through the
        // EventBus subscriber instead.
        if (UserSpUtil.isAgreementProtocols()) {
            // 已同意协议时才初始化SDK
            initSdks()
        }
    }

    companion object {
        /**
         * Null until onCreate runs; the JvmName makes Java callers see the getter as
         * application().
         */
        var application: Application? = null
            @JvmName("application") get
        var agreed = false
        /**
         * Non-null view of application; throws NullPointerException if read before onCreate.
         */
        val context: Context
            @JvmName("context") get() = application!!

        /** The same context, under the names Kotlin and Java callers use. */
        fun getContext(): Context = context
        val context2: Context
            get() = context
        fun getApplication(): Application = application!!
        val instance: App
            /**
             * The cast also fails when application is still null.
             */
            @JvmName("appInstance") get() = application as App
        fun instance(): App = instance
        fun getInstance(): App = instance
        /**
         * Looked up from context on each access; LocalBroadcastManager.getInstance hands back the
         * same process-wide manager.
         */
        val localBroadcastManager: LocalBroadcastManager
            get() = LocalBroadcastManager.getInstance(context)
    }
}
