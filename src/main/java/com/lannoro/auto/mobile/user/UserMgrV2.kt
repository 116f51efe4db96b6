/*
 * Logs a user in against the user-centre web service and stores the account that comes back. login
 * picks one request type from the login type and from whichever credentials are non-empty. It
 * sends that request through toService and wraps the caller's callback. On success the response is
 * first parsed and saved by toData through UserSPAdapter, and only then does the caller's
 * onSucceed run; a parse failure becomes onFailure with code -1 instead. refreshUserInfo reads the
 * stored user back through UserSPAdapter, so it depends on a login having saved data first.
 */
package com.lannoro.auto.mobile.user

import android.content.Context
import android.text.TextUtils
import api.ApiCallback
import com.lannoro.pi.utils.ELogUtils
import com.lannoro.pi.utils.LoginByAfterControl
import com.lannoro.vis.utils.JsonOwnUtil
import app.config.AppConstants
import http.HttpClient
import org.json.JSONObject
import app.device.UcenterApi
import app.webservice.ResultCallback
import app.webservice.WebServiceRequest

@Suppress("unused")
object UserMgrV2 {

    /**
     * 登录接口
     */
    @JvmStatic
    fun login(
        loginType: AppConstants.LoginType = AppConstants.LoginType.Lannoro,
        countryCode: Int = 86,
        account: String? = "",
        code: String? = "",
        password: String? = "",
        openid: String? = "",
        tokenCode: String? = "",
        token: String? = "",
        callback: ApiCallback? = null
    ) {
        // Every branch below sends its request through this one wrapper, so each kind of login
        // stores its result in the same way before the caller hears of it.
        val loginCallback = object : ApiCallback {

            override fun onFailure(code: Int, message: String?) {
                // The caller is notified before the failure is logged, and the message passed on
                // may be null.
                callback?.onFailure(code, message)
                ELogUtils.e(
                    ELogUtils.TAG(this@UserMgrV2),
                    " 登录失败 : code : $code ; message : $message"
                )
            }

            override fun onSucceed(response: String?) {
                // 回调内容含密码和 sessionId，不写入日志
                ELogUtils.i(
                    ELogUtils.TAG(this@UserMgrV2),
                    "登录接口回调成功"
                )
                // A null response skips parsing entirely and still reaches the caller's onSucceed
                // as null, with nothing saved.
                response?.let {
                    try {
                        toData(loginType, it)
                    } catch (e: Exception) {
                        // Parse or save errors go through this object's own onFailure, so the
                        // caller gets code -1 with the exception message and the failure is
                        // logged. The return stops onSucceed from firing as well.
                        onFailure(-1, e.message)
                        return
                    }
                }

                callback?.onSucceed(response)
            }

        }
        // A branch whose required inputs are all empty sends no request and never calls the
        // callback. For example, Wechat with both openid and tokenCode empty does nothing, and QQ
        // never does anything.
        when (loginType) {
            AppConstants.LoginType.Wechat -> {
                // When both openid and tokenCode are non-empty, openid wins and tokenCode is
                // ignored.
                if (!TextUtils.isEmpty(openid)) {
                    val api = UcenterApi.WxValidate()
                    api.setOpenid(openid)
                    toService(api, loginCallback)
                    ELogUtils.i(ELogUtils.TAG(this@UserMgrV2), " 微信openId登录")
                } else if (!TextUtils.isEmpty(tokenCode)) {
                    val api = UcenterApi.WxLoginValidateNew()
                    api.setCode(tokenCode)
                    toService(api, loginCallback)
                    ELogUtils.i(ELogUtils.TAG(this@UserMgrV2), " 微信tokenCode登录")
                }
            }
            AppConstants.LoginType.Alipay -> {
                if (!TextUtils.isEmpty(openid)) {
                    val api = UcenterApi.AlipayValidate()
                    api.setOpenid(openid)
                    toService(api, loginCallback)
                    ELogUtils.i(ELogUtils.TAG(this@UserMgrV2), " 支付宝openId登录")
                } else if (!TextUtils.isEmpty(tokenCode)) {
                    val api = UcenterApi.AlipayLoginValidate()
                    api.setAuthCode(tokenCode)
                    toService(api, loginCallback)
                    ELogUtils.i(ELogUtils.TAG(this@UserMgrV2), " 支付宝tokenCode登录")
                }
            }
            AppConstants.LoginType.QQ -> {
            }
            AppConstants.LoginType.Mobile -> {
                // With an empty token the verification code is sent. With a token, that token is
                // validated instead and code is not used.
                if (TextUtils.isEmpty(token)) {
                    val api = UcenterApi.MobileLoginNew()
                    api.setTel(account)
                    api.setCountryCode(countryCode)
                    api.setCode(code)
                    toService(api, loginCallback)
                } else {
                    val api = UcenterApi.MobileLoginValidate()
                    api.setToken(token).setCountryCode(countryCode)
                        .setTel(account)
                    toService(api, loginCallback)
                }
                ELogUtils.i(ELogUtils.TAG(this@UserMgrV2), " 手机号/邮箱验证码登录 ")
            }
            else -> {
                // Any other type, including the default Lannoro, needs a non-empty password. An
                // empty or null account is still sent.
                if (!TextUtils.isEmpty(password)) {
                    val api = UcenterApi.LoginUcenter()
                    api.setUserName(account).setPassword(password)
                    toService(api, loginCallback)
                    ELogUtils.i(ELogUtils.TAG(this@UserMgrV2), " 账号密码登录 ")
                }
            }
        }

    }


    /**
     * 刷新用户信息
     */
    @JvmStatic
    fun refreshUserInfo(context: Context) {
        // getUserInfo may migrate legacy entries as a side effect and may return null, which is
        // passed on unchanged.
        val userInfo = UserSPAdapter.getUserInfo()
        ELogUtils.i(ELogUtils.TAG(this@UserMgrV2), "登录成功后刷新用户信息")
        LoginByAfterControl.loginByAfter(context, userInfo)
    }


    /**
     * Needs the keys password, sessionId and userBean. getString and getJSONObject throw when a
     * key is missing, and the rethrow below carries that error to the onSucceed wrapper.
     */
    private fun toData(loginType: AppConstants.LoginType = AppConstants.LoginType.Lannoro, json: String) {
        try {
            val jsonObject = JSONObject(json)
            val password = jsonObject.getString("password")
            val sessionId = jsonObject.getString("sessionId")
            val userBeanObject = jsonObject.getJSONObject("userBean")
            val userBean = JsonOwnUtil.toBeanFromJson(UserBeanV2::class.java, userBeanObject.toString())
            userBean.setUcSessionId(sessionId)
            userBean.setLoginPassword(password)
            userBean.setType(loginType.toString())
            // For Wechat and Alipay logins the openid is taken from the returned user name.
            if (loginType == AppConstants.LoginType.Wechat || loginType == AppConstants.LoginType.Alipay) {
                userBean.setOpenid(userBean.getUserName())
            }
            ELogUtils.i(ELogUtils.TAG(this@UserMgrV2), "登录信息toData: type = $loginType")
            // Because the user is saved here, the stored data is already updated when the caller's
            // onSucceed runs.
            UserSPAdapter.save(userBean)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }


    /**
     * 发送请求，结果以字符串形式转交给回调
     */
    private fun toService(request: WebServiceRequest, callback: ApiCallback? = null) {
        // The response is turned into a string with toString, so a non-string result reaches the
        // callback as its string form.
        HttpClient.request(request, object : ResultCallback {
            override fun onSucceed(response: Any) {
                callback?.onSucceed(response.toString())
            }

            override fun onFailure(code: Int, message: String) {
                callback?.onFailure(code, message)
            }
        })
    }

}
