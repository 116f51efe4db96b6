/*
 * Shows a data-bound custom layout inside a MaterialDialog, taking its text, button labels and
 * confirm action from a ConfigBean. Both the binding and the dialog are built lazily on the first
 * show or dismiss, and the binding receives this model as its model variable. submit closes the
 * dialog and then runs the config's callback.
 */
package com.lannoro.pi.model

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.databinding.DialogNormalBinding
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class NormalDialogModel(private val context: Context, val config: ConfigBean) {

    private val binding: DialogNormalBinding by lazy {
        val binding = DataBindingUtil.inflate<DialogNormalBinding>(LayoutInflater.from(context),R.layout.dialog_normal,null,false)
        binding.model = this
        // Clickable spans in the text view respond to taps only with LinkMovementMethod set, so it
        // is set only when a SpannableString is given.
        if (config.spannableMessage != null) {
            binding.tvDialogContent.movementMethod = LinkMovementMethod.getInstance()
        }
        return@lazy binding
    }

    private val dialog: MaterialDialog by lazy {
        MaterialDialog.Builder(context)
            .customView(binding.root, false)
            .build().apply {
                // An empty ColorDrawable is transparent, so only the custom layout's own
                // background shows.
                window?.setBackgroundDrawable(ColorDrawable())
            }
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun show(){
        dialog.show()
    }

    fun submit(view: View) {
        // The dialog is dismissed before the callback runs, so it is closed even if the callback
        // throws.
        dismiss()
        config.submit()
    }

    companion object {

        class ConfigBean(
            val title: String,
            val message: String? = null,
            val spannableMessage: SpannableString? = null,
            cancelBtnText: String? = null,
            confirmBtnText: String? = null,
            val submit: () -> Unit
        ) {
            /**
             * A null or empty label falls back to a string resource read through App.getContext().
             * For example, cancelBtnText = "" yields the R.string.cancel text.
             */
            var cancelText: String = if (cancelBtnText.isNullOrEmpty()) App.getContext().getString(R.string.cancel) else cancelBtnText
            var confirmText: String = if (confirmBtnText.isNullOrEmpty()) App.getContext().getString(R.string.confirm) else confirmBtnText
        }

    }
}
