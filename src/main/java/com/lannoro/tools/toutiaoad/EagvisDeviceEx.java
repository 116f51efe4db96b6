/*
 * Produces a device identifier and keeps a copy in two places: a file named .DEVICES and a
 * SharedPreferences entry. comm reads the file first and falls back to the preference value when
 * the file yields nothing. If both are empty it generates a new value through getDeviceId, then
 * stores the result in preferences. A generated value is the MD5, as 32 lowercase hex characters,
 * of the IMEI or ANDROID_ID followed by the MAC address without colons, with a random UUID used
 * when neither is found. A caller can instead pass a default value. getDevicesDir puts the file
 * under the external storage root when it is mounted, and under the app's files directory
 * otherwise.
 */
package com.lannoro.tools.toutiaoad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.lannoro.common.preferences.SpUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.util.UUID;

/**
 * 管理设备id
 */
public class EagvisDeviceEx {

    public static String comm(Context context, String spKey, String cacheDir, boolean hasLocalMac, String defaultDeviceId) {
        String deviceId = "";
        String spDeviceId = "";

        try {
            // A missing or unreadable file gives null here, and an empty file gives "".
            deviceId = readDeviceID(context, cacheDir);
            spDeviceId = SpUtil.getString(context, spKey);
            // 磁盘缓存为空而SP中有值时，把SP中的ID写回磁盘
            if (!"".equals(spDeviceId) && (deviceId == null || "".equals(deviceId)) && !spDeviceId.equals(deviceId)) {
                // The preference value is used only when the file gave nothing. A non-empty file
                // value wins even if preferences differ, and it overwrites them at the put below.
                deviceId = spDeviceId;
                // Copies the value back to the file so both copies match again.
                saveDeviceID(deviceId, context, cacheDir);
            }
            if (deviceId == null || "".equals(deviceId)) {
                // getDeviceId reads the file again and, with nothing there, generates a value and
                // saves it.
                deviceId = getDeviceId(context, cacheDir ,hasLocalMac, defaultDeviceId);
            }
            // Keeps the preference copy in step with whatever value was settled on.
            SpUtil.putString(context, spKey, deviceId);
        } catch (Exception e) {
            // Exceptions are only logged. The method then returns whatever deviceId held at that
            // point, which may be "" or the null from a failed read.
            e.printStackTrace();
        }

        return deviceId;
    }


    // 获取设备ID
    public static String getDeviceId(Context context, String cacheDir, boolean hasLocalMac, String defaultDeviceId){
        // A non-empty value already in the file is returned unchanged and nothing new is
        // generated.
        String deviceId = readDeviceID(context,cacheDir);

        StringBuffer data = new StringBuffer();
        // 此ID为磁盘缓存ID，如果为空，则通过其他方式进行获取
        if (deviceId == null || "".equals(deviceId)){
            // hasLocalMac chooses between an ID built from hardware values and the caller's
            // defaultDeviceId.
            if(hasLocalMac){
                try {
                    // A null IMEI is skipped, so it does not make data non-empty.
                    String imei = getIMIEStatus(context);
                    if (imei != null) {
                        data.append(imei);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // getLocalMac returns "" when no interface is found, and any exception here is
                    // only logged, so data may still hold just the IMEI part or nothing at all.
                    data.append(getLocalMac(context).replace(":",""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 如果没有获取到任何信息，则使用UUID模式生成一个
                if (data.length() <= 0) {
                    String uuid = UUID.randomUUID().toString();
                    // A UUID with its four dashes removed is 32 hex characters, so data is never
                    // empty past this point.
                    uuid = uuid.replace("-", "");
                    data.append(uuid);
                }
                // 只返回MD5加密的String
                String md5String = getMD5(data.toString(), false);
                // An MD5 digest is 16 bytes, so the ID is 32 lowercase hex characters whatever the
                // length of the input.
                deviceId = md5String;

                // 写入缓存目录
                if(data.length()>0)
                    saveDeviceID(deviceId, context,cacheDir);
            }else {
                // The default is saved only when it is non-empty. An empty default is returned but
                // not written to the file.
                deviceId = defaultDeviceId;
                if (defaultDeviceId.length()>0) {
                    saveDeviceID(deviceId, context,cacheDir);
                }
            }
        }
        return deviceId;
    }

    private static final String CACHE_IMAGE_DIR = "aray/cache/devices";
    private static final String DEVICES_FILE_NAME = ".DEVICES";

    /**
     * 从设备里读取缓存的设备ID
     */
    @SuppressWarnings("resource")
    public static String readDeviceID(Context context,String cacheDir) {
        // Reads the whole file as UTF-8, one char at a time. A missing file throws
        // FileNotFoundException, an IOException, so the method returns null in that case.
        File dirFile = getDevicesDir(context, cacheDir);
        StringBuffer strBuffer = new StringBuffer();

        try {
            FileInputStream is = new FileInputStream(dirFile);
            InputStreamReader inputStreamReader;
            inputStreamReader = new InputStreamReader(is, "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            int cc;
            while ((cc = bufferedReader.read()) > -1) {
                strBuffer.append((char) cc);
            }
            bufferedReader.close();
            return strBuffer.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 保存设备ID到设备
     */
    public static void saveDeviceID(String text, Context context, String cacheDir) {
        // FileOutputStream without append truncates the file, so each save replaces the earlier
        // ID.
        File saveFile = getDevicesDir(context,cacheDir);
        try {
            FileOutputStream outputStream = new FileOutputStream(saveFile);
            try {
                OutputStreamWriter outputStreamWriter;
                outputStreamWriter = new OutputStreamWriter(outputStream, "UTF-8");
                outputStreamWriter.write(text);
                // Closing the writer flushes the encoded text. The finally block also closes the
                // stream if the write throws.
                outputStreamWriter.close();
            } finally {
                outputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the .DEVICES file itself, not a directory, and creates the parent directory first if
     * it is missing.
     */
    private static File getDevicesDir(Context context, String dirName) {
        File dirFile = null;
        // The location depends on the storage state at the time of the call, so reads and writes
        // go to different places if that state changes between them.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {

            File dir = new File(Environment.getExternalStorageDirectory(),
                    dirName);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            dirFile = new File(dir, DEVICES_FILE_NAME);
        } else {

            File filesdir = context.getFilesDir();
            File cacheDir = new File(filesdir, dirName);
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            dirFile = new File(cacheDir, DEVICES_FILE_NAME);
        }
        return dirFile;
    }

    /**
     * 通过 TelephonyManager 获取设备IMIEI
     */
    @SuppressLint("MissingPermission")
    private static String getIMIEStatus(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        String deviceid = null;
        try {
            // getImei is used from API 26 (O) on, and getDeviceId below that. Failures such as a
            // missing phone permission are logged and then fall through to the fallback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                deviceid = tm.getImei();
            } else {
                deviceid = tm.getDeviceId();
            }
        } catch (Exception e) {
            String error = "getDeviceId() " + e.getMessage();
            Log.e("hou", error);
        }

        if (deviceid == null || deviceid.length() <= 0) {

            // When no device ID is returned, uses the value stored under the ANDROID_ID key
            // instead.
            deviceid = Settings.System.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }

        return deviceid;
    }

    /**
     * 获取本机Mac地址
     */
    private static String getLocalMac(Context context) {
        StringBuffer result = new StringBuffer();
        try {
            // Tries the eth1 interface first and then wlan0, and returns "" if neither exists.
            NetworkInterface eth1 = NetworkInterface.getByName("eth1");
            if (eth1 == null) {
                eth1 = NetworkInterface.getByName("wlan0");
            }
            if (eth1 == null) {
                return "";
            }
            byte[] mac = eth1.getHardwareAddress();
            for (byte b : mac) {
                // Each byte becomes two uppercase hex digits plus a colon. For example, bytes 0x0A
                // and 0xFF give "0A:FF:", and the trailing colon is removed below.
                String hexString = String.format("%02X:", b);
                result.append(hexString); // 连接字符
            }
            if (result.length() > 0) {
                result.deleteCharAt(result.length() - 1); // 删除末尾的:号
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return result.toString();
    }


    /**
     * 字节数组转十六进制字符串
     */
    public static String bytesToHex(byte[] bts, boolean uppercase) {
        String des = "";
        String tmp = null;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bts.length; i++) {
            // Masking with 0xFF maps a negative byte into 0..255, for example -1 becomes 255,
            // which is "ff".
            tmp = (Integer.toHexString(bts[i] & 0xFF));
            // A single hex digit is padded with a leading zero, for example 10 gives "a", which
            // becomes "0a", so every byte takes exactly two characters.
            if (tmp.length() == 1) {
                sb.append("0");
            }
            sb.append(tmp);
        }
        des = sb.toString();
        if (uppercase)
            return des.toUpperCase();
        else
            return des.toLowerCase();
    }

    /**
     * 获取字符串的MD5值
     */
    public static String getMD5(String str, boolean uppercase) {
        String md5Str = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset. If hashing fails, the method returns
            // "".
            messageDigest.update(str.getBytes());
            md5Str = bytesToHex(messageDigest.digest(), uppercase);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5Str;
    }


    /**
     * 获取设备UUID
     * SDK29：
     * WARNING：
     * Access to device identifiers on Android 10 (API level
     * 29) by apps that target API level 29 is restricted.
     */
    public static String getUniqueID(Context context) {
        String spKey = "SP_DEVICES_ID";
        // Passes hasLocalMac as true with a null default, so the path through the default value is
        // not taken from here.
        return EagvisDeviceEx.comm(context, spKey, CACHE_IMAGE_DIR, true, null);
    }
}
