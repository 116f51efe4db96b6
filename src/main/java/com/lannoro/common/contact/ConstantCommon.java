/*
 * Paths and query URLs used for updates; every field is a non-final static, so any caller can
 * reassign it at runtime.
 */
package com.lannoro.common.contact;

/**
 * 存放一些公共使用的参数
 *
 */

public class ConstantCommon {
    //系统自身使用参数

    public static String ADDRESS_APK_DIR = "/sdcard/LannoroPI/";                       //下载更新的路径
    /**
     * Computed once from ADDRESS_APK_DIR at class load; reassigning the directory later does not
     * change this value.
     */
    public static String ADDRESS_APK = ADDRESS_APK_DIR + "LannoroPI.apk";               //下载更新中的APK路径
    public static String ADDRESS_UPDATE = "http://Update.gamma.example/eagvis2/index.php?";          //网络请求获取更新信息
    public static String APPURL = "http://update.gamma.example/getAppInfo.php?TYPE=app";//获取升级包信息链接地址
    public static String SERVICEURL = "http://update.gamma.example/getAppInfo.php?TYPE=service";//获取升级服务信息链接地址
}
