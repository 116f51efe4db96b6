/*
 * Shows a confirmation dialog whose body text has two tappable spans, each opening
 * UserPrivacyActivity with a different argument, and reports agreement through a callback. The
 * styled text is built first. It is then wrapped in a NormalDialogModel.Companion.ConfigBean with
 * a title and two button labels, and the dialog is shown.
 */
package com.lannoro.pi.utils

import android.content.Context
import com.lannoro.pi.R
import com.lannoro.pi.model.NormalDialogModel
import com.lannoro.pi.ui.user.protocol.UserPrivacyActivity
import com.lannoro.pi.widget.CustomSpannableString

object ProtocolUtils {
    fun showProtocolDialog(
        context: Context,
        isAgreeCallback: ((Boolean) -> Unit) = {}
    ) {
        // Both highlightFirst chains use the same size and color; they differ only in the string
        // searched for and in the "1" or "2" passed to UserPrivacyActivity.start.
        val spannableString =
            CustomSpannableString(context, context.getString(R.string.agreenment_no_check_content_dialog))
                .highlightFirst(context.getString(R.string.yingxin_user_agreement))
                .absoluteSize(16)
                .makeClickable {
                    UserPrivacyActivity.start(context, "1")
                }
                .setColor(R.color.c_user_private_policy)
                .highlightFirst(context.getString(R.string.privacy_policy))
                .absoluteSize(16)
                .makeClickable {
                    UserPrivacyActivity.start(context, "2")
                }
                .setColor(R.color.c_user_private_policy)
        val configBean = NormalDialogModel.Companion.ConfigBean(
            context.getString(R.string.agreenment_no_check_title_dialog),
            null,
            spannableString,
            context.getString(R.string.agreement_no_checkt_btn_cancel),
            context.getString(R.string.agreement_no_checkt_btn_go)
        ) {
            // Only true is ever passed from here, and the default callback does nothing with it.
            isAgreeCallback(true)

        }
        NormalDialogModel(context, configBean).show()
    }
}
