/*
 * Derives a hotspot SSID and its password from the device's Wi‑Fi MAC and the current time. The
 * SSID is AP_SSID_HEAD, then a three-digit number from getEncryptNumber, then the MAC with each
 * hex digit replaced by a character of AP_SSID_PASSWORD_TAB. generateApNewPassWord reverses this
 * from the SSID alone, appends the private key and hashes the result with MD5Util. Both paths
 * share the table, so the SSID and password stay consistent only while the table is unchanged.
 */
package com.lannoro.pi.connected.general;

import android.content.Context;
import android.util.Log;

import com.lannoro.pi.utils.MD5Util;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 热点SSID与密码的生成和解析.
 */
public final class AuthorizeX {

    public enum AuthorizeResult {
        RESULT_ID_CONFIRMED,
        RESULT_ID_SUCCESS,
        RESULT_ID_REFUSE,
    }

    public static final int AUTHORIZE_SERVICE_PROT = 31520;
    public static final String DATA_SPLIT_STR = ";;;";
    public static final String SERVICE_RESULT_STR_ING = "Authorize_Confirmed";
    public static final String SERVICE_RESULT_STR_SUCCESS = "Authorize_Success";
    public static final String SERVICE_RESULT_STR_REFUSE = "Authorize_Refuse";
    public static final String AP_SSID_HEAD = "Eagvis";
    /**
     * Sixteen characters, one per hex digit. A digit's value is its position, and charTransToMac
     * uses indexOf to reverse the mapping.
     */
    private static final String AP_SSID_PASSWORD_TAB = "SnyahX5eKwMFtugP";

    // 从用户SSID中获取加密的3位数字
    public static String getEncryptNumberFromSSID(String ssid) {
        String encryptNumber = null;
        // The head may appear anywhere, and anything before it is ignored. Without the head null
        // is returned; fewer than three characters after it make substring throw.
        int index = ssid.indexOf(AP_SSID_HEAD);
        if (index >= 0) {
            int startIndex = index + AP_SSID_HEAD.length();
            encryptNumber = ssid.substring(startIndex, startIndex + 3);
        }

        return encryptNumber;
    }

    // 从用户SSID中获取MAC
    private static String getMACFromSSID(String ssid) {
        int index = ssid.indexOf(AP_SSID_HEAD);
        if (index >= 0) {
            // Skips the head and the three-digit number; everything after them is decoded as the
            // MAC.
            int startIndex = index + AP_SSID_HEAD.length() + 3;
            return charTransToMac(ssid.substring(startIndex));
        }
        return null;
    }

    // 生成用户热点新密码：MAC + 3位数字 + 私钥，再做MD5
    public static String generateApNewPassWord(String ssid) {
        String mac = getMACFromSSID(ssid);
        String key = getEncryptNumberFromSSID(ssid);
        // If the SSID lacks the head, mac and key are null and StringBuffer writes each as "null",
        // so a password is still produced.
        String string = new StringBuffer().append(mac).append(key).append(getPrivateKey()).toString();
        return MD5Util.encrypt(string, "");
    }

    // 生成用户热点SSID
    public static String generateApSSID(Context context) {
        String localMac = WifiUtils.getLocalWifiAddress(context);

        // AP_SSID_HEAD + encrypt(3位) + MAC(加密)
        StringBuilder builder = new StringBuilder();
        builder.append(AP_SSID_HEAD);
        builder.append(AuthorizeX.getEncryptNumber());
        // A colon-separated six-byte MAC gives 12 characters, so the SSID is 6 + 3 + 12 = 21
        // characters long.
        builder.append(macTransToChar(localMac));
        Log.i("dev", "generateApSSID() " + builder.toString());
        return builder.toString();
    }

    // 把MAC的每个十六进制位替换成码表中的字符
    private static String macTransToChar(String mac) {
        mac = mac.replace(":" , "");  // 不自动处理大小写
        int length = mac.length();
        char[] newCharArray = new char[length];
        for(int n = 0; n < length; n++) {
            // parseInt with radix 16 reads upper and lower case alike; any non-hex character
            // throws NumberFormatException.
            int index = Integer.parseInt("" + mac.charAt(n), 16);
            newCharArray[n] = AP_SSID_PASSWORD_TAB.charAt(index);
        }
        return new String(newCharArray);
    }

    // 把码表字符还原成十六进制位
    private static String charTransToMac(String src) {
        int length = src.length();
        StringBuffer dest = new StringBuffer();  //不加冒号
        for(int n = 0; n < length; n++) {
            int index = AP_SSID_PASSWORD_TAB.indexOf(src.charAt(n));
            // Characters outside the table are skipped rather than causing a failure.
            if(index >= 0) {
                // The index is 0 to 15, so %x gives one lowercase digit. The rebuilt MAC is
                // lowercase and has no colons, whatever the original case.
                dest.append(String.format("%x", index));
            }
        }
        return dest.toString();
    }

    // 依据当前时间，生成3位数字，给SSID使用
    private static String getEncryptNumber() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        // Calendar.MONTH counts from 0. The fields are summed, so different times can give the
        // same number; a sum of 57 is formatted as "057".
        int count = calendar.get(Calendar.YEAR) % 1000
                + calendar.get(Calendar.MONTH)
                + calendar.get(Calendar.DAY_OF_MONTH)
                + calendar.get(Calendar.HOUR_OF_DAY)
                + calendar.get(Calendar.MINUTE)
                + calendar.get(Calendar.SECOND);
        return String.format(Locale.getDefault(), "%03d", count);
    }

    // 获取私密MD5密钥
    public static String getPrivateKey() {
        // This constant is the last part of the MD5 input in generateApNewPassWord, so changing it
        // changes every derived password.
        return "PRIVATE_KEY_PLACEHOLDER";
    }
}
