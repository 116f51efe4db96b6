/*
 * Shows a full-screen splash with a one-second fade-in, then routes the user onward after three
 * seconds. A SplashCountDownTimer started in onCreate calls gotoMainActivity when it finishes.
 * onDestroy cancels the timer, so a splash that has already closed does not navigate. Routing
 * first requires the protocol agreement, then chooses between login and the main screen by login
 * state, and it finishes the splash in every case.
 */
package com.lannoro.pi.ui.functions

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.lannoro.auto.mobile.user.UserSPAdapter
import com.lannoro.pi.R
import com.lannoro.pi.ui.main.MainActivity
import com.lannoro.pi.ui.user.login.code.LoginCodeActivity
import com.lannoro.pi.ui.user.protocol.ProtocolActivity2
import com.lannoro.pi.utils.UserSpUtil
import java.util.concurrent.locks.ReentrantLock

class SplashActivity : AppCompatActivity() {
    private val TAG = "SplashActivity"
    private var splashCountDownTimer: SplashCountDownTimer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set; here the request comes even
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setTheme(R.style.SplashTheme)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Lets the layout draw behind the system bars, which are made transparent below.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        setContentView(R.layout.activity_splash)
        val splashLoadingView = findViewById<View>(R.id.splashLoading)
        val alphaAnimation = AlphaAnimation(0.1f, 1f)
        alphaAnimation.duration = 1000
        splashLoadingView.startAnimation(alphaAnimation)
        // 3000 ms total with 1000 ms ticks; the ticks do nothing, so only onFinish matters.
        splashCountDownTimer = SplashCountDownTimer(3000, 1000)
        splashCountDownTimer?.start()
    }

    override fun onResume() {
        super.onResume()
        var lock = ReentrantLock()
    }

    override fun onDestroy() {
        // Cancelling here keeps onFinish from launching a screen after the splash is gone.
        splashCountDownTimer?.cancel()
        splashCountDownTimer = null
        super.onDestroy()
    }

    private fun gotoMainActivity() {
        // The protocol check comes first, so a user who has not agreed goes to the protocol screen
        // whatever their login state.
        if (!UserSpUtil.isAgreementProtocols()) {
            ProtocolActivity2.start(this)
            finish()
            return
        }

        if (!UserSPAdapter.checkIsLogin()) {
            LoginCodeActivity.start(this)
        } else {
            MainActivity.start(this)
        }

        finish()
    }

    private var isOldAccount = false

    /**
     * Declared inner so that onFinish can call the activity's gotoMainActivity.
     */
    inner class SplashCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            gotoMainActivity()
        }
    }
}
