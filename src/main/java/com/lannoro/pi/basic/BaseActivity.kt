/*
 * Generic base Activity for data-binding screens. onCreate sets a light status bar, calls
 * beforeSetContentView, inflates layoutId() into binding, wires the back arrow, optionally
 * registers with EventBus and finally hands off to initOnCreate, so subclasses get a ready
 * binding. Loading dialogs come from a lazily created LoadingModel, and portrait orientation is
 * enforced on every resume.
 */
package com.lannoro.pi.basic

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lannoro.pi.R
import com.lannoro.pi.model.LoadingModel
import com.xuexiang.xui.utils.StatusBarUtils
import dev.utils.app.BarUtils
import loading.LoadingView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.properties.Delegates

/**
 * Activity的父类，请注意见名知意
 */
abstract class BaseActivity<T : ViewDataBinding> : BasicActivity(), LoadingView {

  /**
   * Delegates.notNull makes a read before setContentView in onCreate throw IllegalStateException.
   */
  var binding: T by Delegates.notNull()


  /**
   * Built on first use; because onDestroy always calls dismissLoading, an activity that never
   * showed loading still creates one here.
   */
  private val loadingModel by lazy {
    LoadingModel(this)
  }

  /**
   * 需要先设置状态栏再设置layout
   */
  open fun beforeSetContentView() {
    //设置状态栏
    StatusBarUtils.translucent(this)
  }

  /**
   * 是否注册eventbus
   */
  open fun isRegisterEventBus(): Boolean {
    return false
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    //设置状态栏为浅色模式
    BarUtils.setStatusBarLightMode(this, true)
    beforeSetContentView()
    binding = DataBindingUtil.setContentView(this, layoutId())
    // Lets LiveData expressions in the layout follow this activity's lifecycle.
    binding!!.lifecycleOwner = this
    // The screen's back arrow closes it; a screen that does more on back sets its own listener in initOnCreate.
    findViewById<View>(R.id.iv_back)?.setOnClickListener { finish() }
    // isRegisterEventBus is asked again in onDestroy, so it must return the same value both times
    // to keep register and unregister paired.
    if (isRegisterEventBus()) EventBus.getDefault().register(this)
    initOnCreate(savedInstanceState)
  }

  override fun onDestroy() {
    // Dismissed before super.onDestroy so the dialog does not outlive its activity.
    dismissLoading()
    if (isRegisterEventBus()) {
      EventBus.getDefault().unregister(this)
    }
    super.onDestroy()
  }

  /**
   * 接收eventbus
   */
  @Subscribe
  open fun onEventBus(flag: Int) {
  }

  override fun onResume() {
    // Only assigns when the value differs, so an activity already in portrait is left untouched.
    if (this.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
      this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
    super.onResume()
  }

  abstract fun initOnCreate(savedInstanceState: Bundle?)

  abstract fun layoutId(): Int

  override fun showLoading() {
    // Skipped while finishing so no dialog opens over a closing activity.
    if (!isFinishing) {
      loadingModel.showLoading()
    }
  }

  override fun dismissLoading() {
    loadingModel.dismissLoading()
  }

}
