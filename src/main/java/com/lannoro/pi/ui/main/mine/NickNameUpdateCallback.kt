/*
 * Receives the result of a nickname update and closes SetNickNameActivity in both cases. On
 * success it returns the new name in the "nick_name" extra with RESULT_OK. It also writes the name
 * as realName into the stored user info when one was loaded, posts a "realName" event and shows a
 * toast. On failure it only shows an error toast.
 */
package com.lannoro.pi.ui.main.mine

import android.app.Activity
import api.ApiCallback
import com.lannoro.auto.mobile.user.UserBeanV2
import com.lannoro.auto.mobile.user.UserSPAdapter
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.utils.EventEntity
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.internal.Ref
import app.scope.errorToast
import app.scope.successToast

class NickNameUpdateCallback(
    private val activity: SetNickNameActivity,
    private val name: String,
    private val userInfo: Ref.ObjectRef<UserBeanV2>
) : ApiCallback {
    override fun onFailure(code: Int, message: String) {
        val text = App.getContext().getString(R.string.modification_failed)
        errorToast(text)
        activity.finish()
    }

    override fun onSucceed(params: String) {
        activity.intent.putExtra("nick_name", name)
        activity.setResult(Activity.RESULT_OK, activity.intent)
        if (userInfo.element != null) {
            userInfo.element!!.realName = name
            UserSPAdapter.save(userInfo.element)
        }
        EventBus.getDefault().post(EventEntity("realName", name))
        val message = App.getContext().getString(R.string.modified_successfully)
        successToast(message)
        activity.finish()
    }
}
