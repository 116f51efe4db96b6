/*
 * Implements Loading with one MiniLoadingDialog that the first showLoading call builds and later
 * calls reuse. The dialog uses the constructor context, or DevUtils.getTopActivity() when that is
 * null. setMessage and dismissLoading act only on a dialog that already exists.
 */
package com.lannoro.pi.model

import android.app.Activity
import android.content.Context
import com.lannoro.pi.R
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog
import dev.DevUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import loading.Loading

class LoadingModel @JvmOverloads constructor(private val context: Context? = null):Loading {

    private var loadingDialog: MiniLoadingDialog? = null

    override fun showLoading() {
        if (loadingDialog == null)
            loadingDialog = MiniLoadingDialog(context ?: DevUtils.getTopActivity())
        loadingDialog?.updateMessage(R.string.app_load_tv)

        // The dialog is shown only when the constructor context is an Activity that is not
        // finishing; with the default null context it is built but never shown.
        if (context is Activity) {
            if (!context.isFinishing) {
                loadingDialog?.show()
            }
        }
    }

    override fun dismissLoading() {
        // Dismiss on the main thread after a short delay
        GlobalScope.launch(Dispatchers.Main) {
            delay(400)
            loadingDialog?.dismiss()
        }
    }

    fun setMessage(msg:String) {
        loadingDialog?.updateMessage(msg)
    }

}
