/*
 * Drives Alipay sign-in: startAlipayAuth fetches a signed authInfo string through MobileUserMgr,
 * runs AuthTask on a new thread, and on status 9000 either asks IsAlipayUserExt whether a stored
 * Alipay openid is bound or logs in with the returned auth code. autoLogin skips authorization
 * when stored user info already has an Alipay openid, logging in by openid if the server reports
 * it bound and restarting authorization otherwise. Logins go through UserMgrV2.login, whose
 * callbacks toast and refresh user info on the main looper. handleAuthResponse separately stores
 * the user from a JSON response and then loads login info.
 */
package alipay

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.config.AppConstants
import app.device.UcenterApi
import app.scope.normalToast
import app.util.UserManager
import app.webservice.ResultCallback
import com.alipay.sdk.app.AuthTask
import com.lannoro.auto.mobile.user.UserBeanV2
import com.lannoro.auto.mobile.user.UserMgrV2
import com.lannoro.auto.mobile.user.UserSPAdapter
import com.lannoro.bean.UserBean
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.utils.LoginInfoLoading
import com.lannoro.vis.utils.JsonOwnUtil
import dev.DevUtils
import device.cache.MobileUserMgr
import api.ApiCallback
import account.LoginAccount
import org.json.JSONObject
import http.HttpClient

class AlipayLogin {
    companion object {
        /**
         * Shared instance; the class has no fields, so every instance behaves the same.
         */
        val instance: AlipayLogin = AlipayLogin()
    }

    /**
     * Used when no bound openid is known: from startAlipayAuth without a stored Alipay user, and
     * from BindCheckCallback when the server says the openid is not bound.
     */
    fun loginByAuthCode(authCode: String) {
        UserMgrV2.login(
            AppConstants.LoginType.Alipay,
            tokenCode = authCode, callback = LoginSuccessCallback()
        )
    }

    /**
     * Used only after the server reports the openid as bound, from BindCheckCallback or
     * BindUserCallback.
     */
    fun loginByOpenid(openid: String) {
        UserMgrV2.login(
            AppConstants.LoginType.Alipay,
            openid = openid, callback = BindSuccessCallback()
        )
    }


    /**
     * BindCheckCallback keeps both values so an unbound openid can still fall back to logging in
     * with the fresh auth code.
     */
    private fun loginInBackground(openid: String, authCode: String) {
        Thread {
            val request = UcenterApi.IsAlipayUserExt()
            request.openid = openid
            HttpClient.execute(request, BindCheckCallback(this, openid, authCode))
        }.start()
    }

    /**
     * Needs stored user info of type Alipay with a non-null openid; for example, a stored user of
     * another login type goes straight to full authorization.
     */
    fun autoLogin() {
        val userInfo = UserSPAdapter.getUserInfo()
        if (userInfo == null || userInfo.openid == null || userInfo.type != AppConstants.LoginType.Alipay) {
            startAlipayAuth()
            return
        }
        Thread {
            val request = UcenterApi.IsAlipayUserExt()
            request.openid = userInfo.openid
            HttpClient.execute(request, BindUserCallback(this, userInfo))
        }.start()
    }

    /**
     * Handles the bind check made after a fresh authorization, choosing between openid login and
     * auth-code login.
     */
    private class BindCheckCallback(
        private val login: AlipayLogin,
        private val openid: String,
        private val authCode: String
    ) : ResultCallback {
        override fun onFailure(code: Int, params: String) {
            normalToast(App.getContext().getString(R.string.alipay_information_failed))
        }

        override fun onSucceed(response: Any) {
            // "anytype{}" counts as an empty response
            val isBind = if (response.toString().equals("anytype{}", true)) "" else response.toString()
            // An empty or "anytype{}" reply does nothing at all, with no login and no toast;
            // toBoolean is true only for "true" in any case, so a reply such as "1" counts as
            // unbound.
            if ("" != isBind) {
                if (isBind.toBoolean()) {
                    login.loginByOpenid(openid)
                } else {
                    login.loginByAuthCode(authCode)
                }
            }
        }
    }
    /**
     * Same reply handling as BindCheckCallback, but there is no auth code yet, so an unbound
     * openid restarts authorization instead.
     */
    private class BindUserCallback(
        private val login: AlipayLogin,
        private val userInfo: UserBeanV2
    ) : ResultCallback {
        override fun onFailure(code: Int, params: String) {
            normalToast(App.getContext().getString(R.string.alipay_information_failed))
        }

        override fun onSucceed(response: Any) {
            val isBind = if (response.toString().equals("anytype{}", true)) "" else response.toString()
            if ("" != isBind) {
                if (isBind.toBoolean()) {
                    login.loginByOpenid(userInfo.openid)
                } else {
                    login.startAlipayAuth()
                }
            }
        }
    }
    /**
     * Completes an openid login: toasts the outcome and, on success, refreshes the user for the
     * top activity.
     */
    private class BindSuccessCallback : ApiCallback {
        companion object {
            private fun refreshUser() {
                UserMgrV2.refreshUserInfo(DevUtils.getTopActivity())
            }
        }

        override fun onFailure(code: Int, message: String?) {
            normalToast(App.getContext().getString(R.string.alipay_information_failed))
        }

        override fun onSucceed(result: String?) {
            normalToast(App.getContext().getString(R.string.authorization_successful))
            // Posting to the main looper runs refreshUserInfo on the main thread, whatever thread
            // delivered the callback.
            Handler(Looper.getMainLooper()).post(Runnable {
                refreshUser()
            })
        }
    }
    /**
     * Completes an auth-code login with the same toast and refresh as BindSuccessCallback.
     */
    private class LoginSuccessCallback : ApiCallback {
        companion object {
            private fun refreshUser() {
                UserMgrV2.refreshUserInfo(DevUtils.getTopActivity())
            }
        }

        override fun onFailure(code: Int, message: String?) {
            normalToast(App.getContext().getString(R.string.alipay_information_failed))
        }

        override fun onSucceed(result: String?) {
            normalToast(App.getContext().getString(R.string.authorization_successful))
            Handler(Looper.getMainLooper()).post(Runnable {
                refreshUser()
            })
        }
    }

    fun startAlipayAuth() {
        MobileUserMgr.getInstance().getAlipaySign(object : ApiCallback {
            override fun onSucceed(authInfoJson: String) {
                val tmpLogin = this@AlipayLogin
                // The sign is the "authInfo" entry of the returned JSON; a missing or empty entry
                // shows the failure toast and no authorization starts.
                val result = JsonOwnUtil.toMapFromJson(authInfoJson)
                val sign = result["authInfo"]
                if (TextUtils.isEmpty(sign as CharSequence?)) {
                    normalToast(App.getContext().getString(R.string.alipay_information_failed))
                } else {
                    // The Alipay SDK call runs on its own thread, started below, not on the thread
                    // that delivered the sign.
                    val runnable = Runnable {
                        val authTask = AuthTask(DevUtils.getTopActivity())
                        val authResult = authTask.authV2(sign as String, true)
                        val tmpResult = AlipayResult(authResult, true)
                        val resultStatus = tmpResult.getResultStatus()

                        // resultStatus 为“9000”代表授权成功
                        if ("9000" == resultStatus) {
                            val authCode = tmpResult.getAuthCode()
                            // Stored user info is read again here, after authorization, so the
                            // openid branch sees the latest saved user; any status other than 9000
                            // silently does nothing.
                            val userInfo = UserSPAdapter.getUserInfo()
                            if (userInfo != null && userInfo.openid != null && userInfo.type == AppConstants.LoginType.Alipay) {
                                val openid = userInfo.openid
                                tmpLogin.loginInBackground(openid, authCode)
                            } else {
                                tmpLogin.loginByAuthCode(authCode)
                            }
                        }
                    }
                    Thread(runnable).start()
                }
            }

            // Failure to fetch the sign only shows a toast; nothing is retried.
            override fun onFailure(code: Int, message: String) {
                normalToast(App.getContext().getString(R.string.alipay_information_failed))
            }
        })
    }

    /**
     * 处理授权回调
     */
    fun handleAuthResponse(response: String) {
        // Any exception, for example a response without a "userBean" object, shows the failure
        // toast and returns, so LoginInfoLoading runs only after the account has been saved.
        try {
            // Reuses the stored account when present, so fields not overwritten below keep their
            // saved values.
            var acc: LoginAccount? = MobileUserMgr.getInstance().loadLoginAccount()
            if (acc == null) {
                acc = LoginAccount()
            }
            val jsonObject = JSONObject(response.toString())
            val ub = JsonOwnUtil.toBeanFromJson(
                UserBean::class.java,
                jsonObject.getJSONObject("userBean").toString()
            )

            acc.setUid(ub.uid)
            acc.setUserName(ub.userName)
            // The login type is stored as the text form of the Alipay login type.
            acc.setLoginType(AppConstants.LoginType.Alipay.toString())
            acc.setRealName(ub.realName)

            MobileUserMgr.getInstance().saveLoginAccount(acc)
            // The parsed bean is also handed to UserManager, so both stores hold the same user.
            UserManager.getInstance(App.getContext()).userBean = ub
            normalToast(App.getContext().getString(R.string.authorization_successful))
        } catch (e: Exception) {
            e.printStackTrace()
            normalToast(App.getContext().getString(R.string.alipay_information_failed))
            return
        }
        LoginInfoLoading.loadInfo(DevUtils.getTopActivity())
    }
}
