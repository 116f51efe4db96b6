/*
 * Produces a stable device identifier for this app. getDeviceId first tries an MD5 of the contents
 * of /proc/chipid. If that file can't be read, it falls back to an identifier stored in a file and
 * mirrored in the SharedPreferences named EagDevice. When both are empty, getUniqueID hashes the
 * IMEI plus the MAC address, or a random UUID if both are missing, and writes the hash to that
 * file; getDeviceId then caches the final value in preferences. The sp field is created lazily on
 * first use and shared by every later call.
 */
package com.lannoro.vis.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.util.UUID;

/**
 * @ClassName: EagDevice
 * @Description:获取手机设备唯一标识
 *
 *
 */
public class EagDevice {

    /**
     * Created by getSp on first use and reused afterwards, so the Context passed to later calls is
     * not used to open it again.
     */
    private static SharedPreferences sp;
    private static final String DEVICES_FILE_NAME = ".DEVICES";
    /**
     * Relative directory resolved by getDevicesDir against either the external storage root or the
     * app files dir; the ID file inside it is DEVICES_FILE_NAME.
     */
    private static final String CACHE_IMAGE_DIR = "aray/cache/devices";
    // 自奇设备
    private static final String ZIQI_DIR = "/proc/chipid";

    /**
     * @param context
     * @return uuid (String) 设备唯一标识
     * @Method: getDeviceId
     * @Description:
     */
    public static String getDeviceId(Context context) {
        String deviceId = "";
        String unique;
        try {
            // getZiQiUniqueID优先判断
            unique = getZiQiUniqueID(context);
            // readDeviceID returns null only when the chip-id file can't be opened or read, so any
            // readable content, even an empty file, yields its MD5 and ends the lookup here.
            if (unique != null) {
                return unique;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On an unexpected exception the empty string is returned and the stored identifier is
            // never tried.
            return deviceId;
        }

        boolean restore;
        try {
            // unique is the file content, or null if the file can't be read; deviceId is the
            // preference value, or "" when it is absent.
            unique = readDeviceID(getDevicesDir(context), context);
            deviceId = getString(context, "SP_DEVICES_ID");

            // 文件中没有标识而缓存中有时，用缓存中的标识恢复文件
            restore = !"".equals(deviceId) && ("".equals(unique) || unique == null) && !deviceId.equals(unique);
        } catch (Exception e) {
            e.printStackTrace();
            // unique may still be null here, so callers can receive null from this path.
            return unique;
        }

        // Example: file missing (unique null) and preference "abc" gives restore true, so the file
        // is rewritten with "abc" and that value is used; with an empty preference nothing is
        // restored.
        if (restore) {
            try {
                saveDeviceID(deviceId, context);
                unique = deviceId;
            } catch (Exception e) {
                e.printStackTrace();
                return deviceId;
            }
        }

        try {
            // If it is still empty after any restore, getUniqueID builds a new identifier, and
            // that call also writes it to the file.
            if ("".equals(unique) || unique == null) {
                deviceId = getUniqueID(context);
            } else {
                deviceId = unique;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return unique;
        }

        try {
            // Writing back on every call keeps the preference in step with the file, for example
            // when the file held an ID the preference lacked.
            putString(context, "SP_DEVICES_ID", deviceId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return deviceId;
    }

    /**
     * Tries eth1 before wlan0 and returns "" if neither interface exists or a SocketException
     * occurs.
     */
    private static String getLocalMac(Context context) {
        String macStr = "";
        StringBuffer buf = new StringBuffer();
        // 网卡 mac地址
        try {
            NetworkInterface netInterface = NetworkInterface.getByName("eth1");
            if (netInterface == null) {
                netInterface = NetworkInterface.getByName("wlan0");
            }
            if (netInterface == null) {
                return "";
            }
            byte[] addr = netInterface.getHardwareAddress();
            for (byte b : addr) {
                // %02X prints a negative byte as its unsigned value, e.g. -1 gives "FF:", and the
                // trailing colon is removed afterwards, so bytes 0A,1B give "0A:1B".
                buf.append(String.format("%02X:", b));
            }
            if (buf.length() > 0) {
                buf.deleteCharAt(buf.length() - 1);
            }
            return buf.toString();
        } catch (SocketException e) {
            e.printStackTrace();
        }

        return macStr;
    }

    /**
     * The returned ID may be null; getUniqueID skips a null value and catches any exception thrown
     * here.
     */
    private static String getIMIEStatus(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }

    /**
     * Returns "" when the digest can't be computed; the input bytes use the platform default
     * charset.
     */
    private static String getMD5(String info, boolean isCap) {
        String digestInfo = "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bInfo = md5.digest(info.getBytes());
            digestInfo = bytesToHex(bInfo, isCap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return digestInfo;
    }

    /**
     * @Title: bytesToHex
     * @Description: bytes转16进制
     * @param bytes
     * @return
     */
    private static String bytesToHex(byte[] bytes, boolean isCap) {
        StringBuffer md5str = new StringBuffer();
        //把数组每一字节换成16进制连成md5字符串
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];

            // Negative bytes get 256 added to reach 0–255, e.g. -1 becomes 255 and then "ff";
            // values below 16 get a leading zero, so each byte always yields two hex digits.
            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }

        if (isCap) {
            return md5str.toString().toUpperCase();
        } else {
            return md5str.toString().toLowerCase();
        }

    }

    private static SharedPreferences getSp(Context context) {

        if (sp == null) {
            // Opened in multi-process mode under the name EagDevice.
            sp = context.getSharedPreferences("EagDevice", Context.MODE_MULTI_PROCESS);
        }
        return sp;

    }

    private static String getString(Context ctx, String name) {
        return getSp(ctx).getString(name, "");
    }

    private static void putString(Context ctx, String name, String value) {

        SharedPreferences.Editor edit = getSp(ctx).edit();
        edit.putString(name, value);
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        edit.commit();

    }

    /**
     * Re-reads the ID file first so an existing value wins; otherwise joins the IMEI and the
     * colon-free MAC, hashes them with lowercase MD5, and saves the hash to the file.
     */
    private static String getUniqueID(Context context) {
        String deviceId = "";
        String unique = readDeviceID(getDevicesDir(context), context);
        StringBuffer sbIMEIMac = new StringBuffer();

        if (!(null == unique || "".equals(unique))) {
            deviceId = unique;
            return deviceId;
        }
        try {
            // A null IMEI is skipped, so it does not make the buffer non-empty.
            String imei = getIMIEStatus(context);
            if (imei != null) {
                sbIMEIMac.append(imei);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            sbIMEIMac.append(getLocalMac(context).replace(":", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        String id = "";
        // A random dash-free UUID is used only when neither IMEI nor MAC contributed anything, so
        // such an ID differs on each run unless it was saved.
        if (sbIMEIMac.length() <= 0) {
            id = UUID.randomUUID().toString();
            id = id.replace("-", "");
            sbIMEIMac.append(id);
        }
        deviceId = getMD5(sbIMEIMac.toString(), false);

        // After the UUID fallback the buffer is never empty here, so the hash is always passed to
        // saveDeviceID.
        if ((null != sbIMEIMac && sbIMEIMac.length() > 0))
            saveDeviceID(deviceId, context);

        return deviceId;
    }

    private static String getZiQiUniqueID(Context context) {
        // Returns null if /proc/chipid can't be read, letting getDeviceId fall through to the
        // stored ID; otherwise returns the lowercase MD5 of the raw content.
        String proc = readDeviceID(new File(ZIQI_DIR), context);

        if (proc != null)
            proc = getMD5(proc, false);

        return proc;
    }

    private static File getDevicesDir(Context context) {
        File idFile = null;
        // Creates the directory if needed without checking whether mkdirs succeeded, and returns
        // only the file path; the file itself is not created here.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File path = Environment.getExternalStorageDirectory();
            File imageDir = new File(path, CACHE_IMAGE_DIR);
            if (!imageDir.exists()) {
                imageDir.mkdirs();
            }
            idFile = new File(imageDir, DEVICES_FILE_NAME);
        } else {
            File path = context.getFilesDir();
            File imageDir = new File(path, CACHE_IMAGE_DIR);
            if (!imageDir.exists()) {
                imageDir.mkdirs();
            }
            idFile = new File(imageDir, DEVICES_FILE_NAME);
        }

        return idFile;
    }

    /**
     * @Title: readDeviceID
     * @Description: 读取文件内容中的手机设备唯一标识码
     * @param file
     */
    private static String readDeviceID(File file, Context context) {
        // Reads the whole file as UTF-8 without trimming, so a trailing newline becomes part of
        // the ID. Returns null on any IOException, including a missing file, and "" for an empty
        // file.
        StringBuffer storeIdBuf = new StringBuffer();
        FileInputStream is = null;
        try {
            is = new FileInputStream(file);
            InputStreamReader in = new InputStreamReader(is, "UTF-8");

            Reader reader = new BufferedReader(in);
            int read = 0;
            while ((read = reader.read()) >= 0) {
                storeIdBuf.append((char) read);
            }
            reader.close();

        } catch (IOException e) {
            e.printStackTrace();
            return null;

        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return storeIdBuf.toString();
    }

    /**
     * @Title: saveDeviceID
     * @Description: 存储手机设备唯一标识码
     * @param deviceId
     */
    private static void saveDeviceID(String deviceId, Context context) {

        // Overwrites the ID file with the UTF-8 text; failures are only printed, so callers can't
        // tell whether the save worked.
        File deviceFile = getDevicesDir(context);
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(deviceFile);
            OutputStreamWriter out = new OutputStreamWriter(os, "UTF-8");

            out.write(deviceId);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Prints the lowercase MD5 hex of a fixed sample string.
     */
    public static void main(String[] args) {
        System.out.println(getMD5("5A69516901002022111516297E6555ED", false));
    }
}
