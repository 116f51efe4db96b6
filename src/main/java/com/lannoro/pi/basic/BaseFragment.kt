/*
 * Base Fragment for data-binding pages. onCreateView inflates layoutId() into binding with the
 * fragment as lifecycle owner, and onActivityCreated then calls initOnActivityCreated, so
 * subclasses set listeners and data on a ready binding. Loading dialogs use a lazily built
 * LoadingModel.
 */
package com.lannoro.pi.basic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lannoro.pi.model.LoadingModel
import com.lannoro.ui.fragment.EagFragment
import loading.LoadingView
import app.scope.toast
import kotlin.properties.Delegates

/**
 * Fragment的父类，请注意见名知意
 */
abstract class BaseFragment<T : ViewDataBinding> : EagFragment(), LoadingView {

  /**
   * Throws IllegalStateException if read before onCreateView assigns it.
   */
  var binding: T by Delegates.notNull()

  /**
   * requireContext throws if the fragment is detached when loading is first used.
   */
  private val loadingModel by lazy {
    LoadingModel(requireContext())
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    initOnActivityCreated()
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // attachToParent is false because the framework adds the returned root to container itself.
    binding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
    binding!!.lifecycleOwner = this
    return binding!!.root
  }

  /**
   * 布局Id
   */
  abstract fun layoutId(): Int

  override fun showLoading() {
    // requireActivity throws if the fragment is no longer attached.
    if (!requireActivity().isFinishing) {
      loadingModel.showLoading()
    }
  }

  override fun dismissLoading() {
    loadingModel.dismissLoading()
  }

  /**
   * 在onActivityCreated中调用，页面已初始化好
   * 可以在这里设置监听和数据
   */
  abstract fun initOnActivityCreated()

  /**
   * 展示toast
   */
  open fun showToast(msg: String?) {
    // A null msg throws NullPointerException here; showToastBottom goes through the same toast
    // call.
    toast(msg!!)
  }

  /**
   * 显示底部的toast
   * @param msg 消息内容
   */
  open fun showToastBottom(msg: String?) {
    toast(msg!!)
  }

}
