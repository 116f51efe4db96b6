/*
 * Stores and reads the city code and city name in preferences through PreferenceUtil, under the
 * keys Utils.CITY_CODE and Utils.CITY_NAME.
 */
@file:JvmName("UtilsKt")

package com.lannoro.pi.utils

import app.util.PreferenceUtil

/**
 * 设置城市code
 */
fun setCityCode(str: String?) {
    PreferenceUtil.putString(Utils.CITY_CODE, str)
}
fun setCityName(str: String?){
    PreferenceUtil.putString(Utils.CITY_NAME,str)
}
/**
 * 获取 城市code
 */
fun getCityCode():String{
    return PreferenceUtil.getString(Utils.CITY_CODE)
}
fun getCityName():String{
    return PreferenceUtil.getString(Utils.CITY_NAME)
}
