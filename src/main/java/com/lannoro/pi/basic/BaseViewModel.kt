/*
 * View model base that shows and hides a loading indicator through a LoadingModel and dismisses it
 * when the view model is cleared.
 */
package com.lannoro.pi.basic

import android.content.Context

import androidx.lifecycle.ViewModel

import com.lannoro.pi.model.LoadingModel

import dev.DevUtils

import loading.LoadingView

open class BaseViewModel : ViewModel(), LoadingView {
    private var _loadingModel: LoadingModel? = null

    override fun dismissLoading() {
        _loadingModel?.dismissLoading()
    }

    open fun initContext(context: Context) {
        // Replaces any existing LoadingModel with one bound to this context.
        _loadingModel = LoadingModel(context)
    }

    override fun onCleared() {
        // Hides the indicator so it does not outlive the view model.
        dismissLoading()
        super.onCleared()
    }

    override fun showLoading() {
        // Without initContext, the first show builds the LoadingModel from the top activity.
        showLoading(DevUtils.getTopActivity())
    }

    private fun showLoading(context: Context) {
        if (_loadingModel == null)
            _loadingModel = LoadingModel(context)
        _loadingModel?.showLoading()
    }

}
