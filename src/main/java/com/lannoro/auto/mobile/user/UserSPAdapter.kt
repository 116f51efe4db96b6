/*
 * Keeps the logged-in user as one JSON string in a PreferenceStore and converts two older
 * serialized entries, an account object and an older user bean, into that form. getUserInfo, and
 * checkIsLogin through syncData, read the older entries first. They copy their fields into a new
 * UserBeanV2, remove the entries and save the result, so later reads fall through to the JSON
 * entry. Every save also forwards the user to MqSendInfo. All methods share the single store built
 * when the object starts. Each access to it is null-safe, so with a null store reads give null or
 * false and writes do nothing.
 */
package com.lannoro.auto.mobile.user

import account.LoginAccount
import android.annotation.SuppressLint
import android.text.TextUtils
import com.lannoro.bean.UserBean
import com.lannoro.pi.App
import com.lannoro.pi.utils.ELogUtils
import com.lannoro.pi.utils.MqSendInfo
import com.lannoro.vis.utils.JsonOwnUtil
import app.config.AppConstants
import app.util.PreferenceStore

@Suppress("unused")
object UserSPAdapter {

    /**
     * Built once from the application object and kept for the life of the process.
     */
    @SuppressLint("StaticFieldLeak")
    private var userLocalSp: PreferenceStore? =
        PreferenceStore(App.application, AppConstants.CacheKey.UserBeanV2)

    /**
     * 检测用户是否登录
     * @return true: 已登录, false：未登录
     */
    @JvmStatic
    fun checkIsLogin(): Boolean {
        // An older account entry alone counts as logged in and is converted right away by
        // syncData. Otherwise the answer depends only on whether the JSON string is non-empty, and
        // an older user-bean entry by itself is not checked.
        if (userLocalSp?.getSerializable(AppConstants.CacheKey.CacheObjectType.AccountObject.toString()) != null) {
            syncData()
            return true
        } else {
            return !TextUtils.isEmpty(
                userLocalSp?.getString(
                    AppConstants.CacheKey.CacheObjectType.UserInfo.toString()
                )
            )
        }
    }


    /**
     * 清除用户信息
     */
    @JvmStatic
    fun clearUserInfo() {
        // Only the JSON entry is removed. Older serialized entries that remain can be rebuilt and
        // saved again by the getUserInfo call below, in which case the log reports false.
        userLocalSp?.remove(AppConstants.CacheKey.CacheObjectType.UserInfo.toString())
        val userInfo = getUserInfo()
        ELogUtils.i(ELogUtils.TAG(this@UserSPAdapter), " 清除数据成功 -- 已清除 : ${userInfo == null}")
    }


    /**
     * 获取用户信息
     * @return UserInfo
     */
    @JvmStatic
    fun getUserInfo(): UserBeanV2? {
        // Both older entries are read before either is removed, so their fields can be merged into
        // one user.
        val accountObject =
            userLocalSp?.getSerializable(AppConstants.CacheKey.CacheObjectType.AccountObject.toString())
        val userBeanObject =
            userLocalSp?.getSerializable(AppConstants.CacheKey.CacheObjectType.UserBeanObject.toString())
        var userInfo: UserBeanV2? = null
        if (accountObject != null) {
            userInfo = UserBeanV2()
            // An account entry of another type still yields an empty UserBeanV2, and that entry is
            // not removed here.
            if (accountObject is LoginAccount) {
                userInfo.setUserName(accountObject.userName)
                userInfo.setOpenid(accountObject.userName)
                userInfo.setOpenid_qq(accountObject.openidQq)
                userInfo.setRealName(accountObject.name)
                userInfo.setLoginPassword(accountObject.password)
                userInfo.setType(accountObject.type.toString())
                userLocalSp?.remove(AppConstants.CacheKey.CacheObjectType.AccountObject.toString())
                ELogUtils.i(
                    ELogUtils.TAG(this@UserSPAdapter),
                    " getUserInfo 移除AccountEntity 信息"
                )
            }
        }
        if (userBeanObject != null) {
            if (userInfo == null) {
                userInfo = UserBeanV2()
            }
            if (userBeanObject is UserBean) {
                // When both entries exist, userName and realName from the user bean overwrite the
                // account values. openid, openid_qq, password and type come only from the account.
                userInfo.setUserName(userBeanObject.getUserName())
                userInfo.setLannoroId(userBeanObject.getLannoroId())
                userInfo.setUid(userBeanObject.getUid())
                userInfo.setEmail(userBeanObject.getEmail())
                userInfo.setMoney(userBeanObject.getMoney())
                userInfo.setCountryCode(userBeanObject.getCountryCode())
                userInfo.setPhone(userBeanObject.getPhone())
                userInfo.setUserImg(userBeanObject.getUserImg())
                userInfo.setRealName(userBeanObject.getRealName())
                userInfo.setMacs(userBeanObject.getMacs())
                userInfo.setCertificate(userBeanObject.getCertificate())
                userInfo.setInvitationCode(userBeanObject.getInvitationCode())
                userInfo.setSalt(userBeanObject.getSalt())
                userInfo.setUcSessionId(userBeanObject.getUcSessionId())
                userLocalSp?.remove(AppConstants.CacheKey.CacheObjectType.UserBeanObject.toString())
                ELogUtils.i(
                    ELogUtils.TAG(this@UserSPAdapter),
                    " getUserInfo 移除旧的UserBean 信息"
                )
            }
        }

        // A converted user is written back as JSON and returned at once, so the JSON entry is read
        // only when no older entry exists.
        if (userInfo != null) {
            save(userInfo)
            ELogUtils.i(
                ELogUtils.TAG(this@UserSPAdapter),
                " getUserInfo 保存旧的UserBean 信息 到新的SP"
            )
            return userInfo
        }


        val userInfoData = userLocalSp?.getString(
            AppConstants.CacheKey.CacheObjectType.UserInfo.toString()
        )
        if (!TextUtils.isEmpty(userInfoData)) {
            // The JSON is parsed again on every call, so callers get a new object each time and
            // edits to it are not stored until save.
            return JsonOwnUtil.toBeanFromJson(UserBeanV2::class.java, userInfoData) as UserBeanV2?
        }

        return null
    }


    /**
     * 保存用户信息
     * @param userInfo UserInfo
     */
    @JvmStatic
    fun save(userInfo: UserBeanV2) {
        // The whole stored user is replaced, not merged: a field that is null in userInfo is lost
        // from storage.
        val json = JsonOwnUtil.toJsonString(userInfo)
        userLocalSp?.putString(
            AppConstants.CacheKey.CacheObjectType.UserInfo.toString(),
            json
        )
        ELogUtils.i(ELogUtils.TAG(this@UserSPAdapter), " 保存数据成功")
        // This runs on every save, including the conversions in getUserInfo and syncData, so even
        // a read can push user data to MqSendInfo.
        MqSendInfo.getInstance().updateUserInfo(userInfo)
    }


    /**
     * Does the same merge as getUserInfo but returns nothing. Unlike there, older entries are
     * removed even when they are not of the expected type, and the result is saved even if no
     * field was filled.
     */
    private fun syncData() {
        val accountObject =
            userLocalSp?.getSerializable(AppConstants.CacheKey.CacheObjectType.AccountObject.toString())
        val userBeanObject =
            userLocalSp?.getSerializable(AppConstants.CacheKey.CacheObjectType.UserBeanObject.toString())
        // With neither older entry present nothing is saved, so the existing JSON entry stays as
        // it is.
        if (accountObject != null || userBeanObject != null) {
            val userInfo = UserBeanV2()
            if (accountObject != null) {
                if (accountObject is LoginAccount) {
                    userInfo.setUserName(accountObject.userName)
                    userInfo.setOpenid(accountObject.userName)
                    userInfo.setOpenid_qq(accountObject.openidQq)
                    userInfo.setRealName(accountObject.name)
                    userInfo.setLoginPassword(accountObject.password)
                    userInfo.setType(accountObject.type.toString())
                }
                userLocalSp?.remove(AppConstants.CacheKey.CacheObjectType.AccountObject.toString())
                ELogUtils.i(
                    ELogUtils.TAG(this@UserSPAdapter),
                    " 同步数据 -- 移除AccountEntity 数据信息 "
                )
            }

            if (userBeanObject != null) {
                if (userBeanObject is UserBean) {
                    userInfo.setUserName(userBeanObject.getUserName())
                    userInfo.setLannoroId(userBeanObject.getLannoroId())
                    userInfo.setUid(userBeanObject.getUid())
                    userInfo.setEmail(userBeanObject.getEmail())
                    userInfo.setMoney(userBeanObject.getMoney())
                    userInfo.setCountryCode(userBeanObject.getCountryCode())
                    userInfo.setPhone(userBeanObject.getPhone())
                    userInfo.setUserImg(userBeanObject.getUserImg())
                    userInfo.setRealName(userBeanObject.getRealName())
                    userInfo.setMacs(userBeanObject.getMacs())
                    userInfo.setCertificate(userBeanObject.getCertificate())
                    userInfo.setInvitationCode(userBeanObject.getInvitationCode())
                    userInfo.setSalt(userBeanObject.getSalt())
                    userInfo.setUcSessionId(userBeanObject.getUcSessionId())
                }
                userLocalSp?.remove(AppConstants.CacheKey.CacheObjectType.UserBeanObject.toString())
                ELogUtils.i(
                    ELogUtils.TAG(this@UserSPAdapter),
                    " 同步数据 -- 移除旧的UserBean 数据信息 "
                )
            }
            save(userInfo)
        }
    }

}
