/*
 * Static wrappers over android.util.Log that log only while isDebug returns true. When it returns
 * false, each level except e calls noticeLog instead, which logs one fixed notice the first time
 * and stays silent afterwards. e also splits long messages into fixed-size chunks before logging
 * them. The only shared state is the ISNOTICE flag.
 */
package com.lannoro.tools.log;

import android.util.Log;

public class Logcat {

    /**
     * Notice flag: 0 until noticeLog has logged once, then 1 for as long as the class stays
     * loaded.
     */
    private static int ISNOTICE = 0;

    /**
     * e 级别，msg 按每段不超过3*1024分段输出
     */
    public static void e(String tag, String msg) {
        // Unlike the other levels, e logs nothing and posts no notice when the tag or msg is null
        // or empty, or when debug is off.
        if (isDebug() && tag != null && tag.length() != 0 && msg != null
                && msg.length() != 0) {
            String msgc = msg;
            if (msgc.length() > 3*1024) {

                // Example: a 7000-char msg logs 3072 and leaves 3928, then logs 3072 and leaves
                // 856; the call after the loop logs the last 856.
                while (msgc.length() > 3*1024) {
                    String parm= msgc.substring(0, 3*1024);
                    msgc=msgc.substring(3*1024);

                    Log.e(tag, parm);
                }
            }

            // Logs the whole message when it was 3072 chars or shorter, or the leftover tail after
            // chunking.
            Log.e(tag, msgc);

        }
    }

    public static void i(String tag, String msg) {
        if (isDebug()) {
            String msgc = createMessage(msg);
            Log.i(tag, msg);
        } else {
            // 避免 Log 提醒大量重复，仅提示一次
            noticeLog(tag);
        }
    }

    public static void d(String tag, String msg) {
        if (isDebug()) {
            String msgc = createMessage(msg);
            Log.d(tag, msg);
        } else {
            noticeLog(tag);
        }
    }

    public static void w(String tag, String msg) {
        if (isDebug()) {
            String msgc = createMessage(msg);
            Log.w(tag, msg);
        } else {
            noticeLog(tag);
        }
    }

    public static void v(String tag, String msg) {
        if (isDebug()) {
            String msgc = createMessage(msg);
            Log.v(tag, msg);
        } else {
            noticeLog(tag);
        }
    }

    /**
     * 调试 WTF 可打印 log 信息
     */
    public static void wtf(String tag, String msg) {
        if (isDebug()) {
            String msgc = createMessage(msg);
            Log.wtf(tag, msg);
        } else {
            noticeLog(tag);
        }
    }

    public static void println(String tag, String msg) {

        if (isDebug()) {
            // println always logs at INFO priority, whatever the tag.
            Log.println(Log.INFO, tag, msg);
        } else {
            noticeLog(tag);
        }
    }

    private static boolean isDebug() {
        // 出正式包时可以修改此开关进行控制，true 是 debug 模式，false 下只有一次提醒信息
        boolean isDebug = true;

        return isDebug;
    }

    // 预留的消息处理，目前原样返回
    private static String createMessage(String msg) {
        return msg;
    }

    // 非 debug 模式下的 log 信息提醒，仅提示一次
    private static void noticeLog(String tag) {

        // Once ISNOTICE becomes 1, later non-debug calls do nothing, so the notice appears only
        // once per process.
        if (ISNOTICE == 0) {
            String notice = "Eagvis 提醒：" + System.getProperty("line.separator")
                    + "Eagvis 系列的所有应用，在正式版本发布时，均不显示 Log 信息。" + System.getProperty("line.separator")
                    + "如需使用 Log 信息，请联系示例科技官方服务工程师。电话：400 000 0000；网站：support.example";

            Log.i(tag, notice);
            ISNOTICE = 1;
        }
    }

}
