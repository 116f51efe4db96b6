/*
 * Stores small app settings in two private SharedPreferences files through static getters and
 * setters. MainSet works on main_setting and CarInfo on car_info_setting. Each nested class guards
 * reads and writes with its own lock object, so threads in this process don't interleave on one
 * file. Writes use commit(), which blocks until the value is written to storage.
 * getLocationRequest reads a JSON list from main_setting through the application context without
 * taking the lock.
 */
package com.lannoro.tools.settingprovider;

import android.content.Context;
import android.content.SharedPreferences;

import com.lannoro.foundation.baseclass.App;
import com.lannoro.common.thirdparth.rong.LocationSharedBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 使用SharedPreferences保存设置，写入时使用commit
 */
public class CommonSettingProvider {
    public static final String TAG ="CommonSettingProvider------->";
    // 主设置
    public static final class MainSet {

        private static final int NoAccessedCode = 0;

        private static final int AccessedCode = 2;

        private static final int DEFAULT_USED_DAYS = 0;

        // 设置信息文件名
        private static final String MAIN_SETTING = "main_setting";

        //设置文件锁
        private static final Object mLock_Main_Setting = new Object();

        /**
         * The MainSet methods name the file with the literal main_setting, the same value as
         * MAIN_SETTING, so they all share one preferences file. This getter returns the stored
         * phoneNum_remote string, or empty when it was never set.
         */
        public static String getAcceptMessage(Context ctx) {
            synchronized (mLock_Main_Setting) {
                SharedPreferences preferences = ctx.getSharedPreferences("main_setting", Context.MODE_PRIVATE);
                return preferences.getString("phoneNum_remote","");
            }
        }

        public static void setAcceptMessage(Context ctx,String value) {
            synchronized (mLock_Main_Setting) {
                SharedPreferences preferences = ctx.getSharedPreferences("main_setting", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("phoneNum_remote", value);
                editor.commit();
            }
        }
        /**
         * Reads the CallIndex key, the one setCallIndex writes. It defaults to 0 when unset.
         */
        public static int getCarIndex(Context ctx) {
            synchronized (mLock_Main_Setting) {
                SharedPreferences preferences = ctx.getSharedPreferences("main_setting", Context.MODE_PRIVATE);
                return preferences.getInt("CallIndex",0);
            }
        }
        public static void setCallIndex(Context ctx,int value) {
            synchronized (mLock_Main_Setting) {
                SharedPreferences preferences = ctx.getSharedPreferences("main_setting", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("CallIndex", value);
                editor.commit();
            }
        }
        /**
         * Defaults to 1 when unset, unlike CallIndex, which defaults to 0.
         */
        public static int getMediaIndex(Context ctx) {
            synchronized (mLock_Main_Setting) {
                SharedPreferences preferences = ctx.getSharedPreferences("main_setting", Context.MODE_PRIVATE);
                return preferences.getInt("MediaIndex",1);
            }
        }
        /**
         * Stores the flag under the key new_phone_record in main_setting.
         */
        public static void setPhonestate(Context ctx,boolean value) {
            synchronized (mLock_Main_Setting) {
                SharedPreferences preferences = ctx.getSharedPreferences("main_setting", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("new_phone_record", value);
                editor.commit();
            }
        }
        public static void setMediaIndex(Context ctx,int value) {
            synchronized (mLock_Main_Setting) {
                SharedPreferences preferences = ctx.getSharedPreferences("main_setting", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("MediaIndex", value);
                editor.commit();
            }
        }
        /**
         * 设置当前是否为登录状态
         * @param ctx
         * @param value
         */
        public static void setLoginStatus(Context ctx,boolean value) {
            // getLoginStatus waits on the same lock, so it cannot read while this edit and commit
            // are in progress.
            synchronized (mLock_Main_Setting) {
                SharedPreferences preferences = ctx.getSharedPreferences("main_setting", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("login_status", value);
                editor.commit();
            }
        }
        /**
         * 获取当前是否为登录状态
         * @param ctx
         * @return
         */
        public static boolean getLoginStatus(Context ctx) {
            synchronized (mLock_Main_Setting) {
                SharedPreferences preferences = ctx.getSharedPreferences("main_setting", Context.MODE_PRIVATE);
                // Defaults to false, so a value that was never saved reads as logged out.
                return preferences.getBoolean("login_status",false);
            }
        }

        /**
         * 设置当前请求的手机号
         * @param ctx
         * @param value
         */
        public static void setCurrentRequest(Context ctx,String value) {
            synchronized (mLock_Main_Setting) {
                SharedPreferences preferences = ctx.getSharedPreferences("main_setting", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("current_request_phone", value);
                editor.commit();
            }
        }
        /**
         * 获取当前请求的手机号
         * @param ctx
         * @return
         */
        public static String getCurrentRequest(Context ctx) {
            synchronized (mLock_Main_Setting) {
                SharedPreferences preferences = ctx.getSharedPreferences("main_setting", Context.MODE_PRIVATE);
                // Returns an empty string when no request phone was saved.
                return preferences.getString("current_request_phone","");
            }
        }

        /**
         * 添加请求位置信息的请求，当前不做任何处理
         */
        public static void addLocationRequest(String phonenumber,String time,String flag,final String type){
        }

        /**
         * Takes no Context and no lock. It opens main_setting through App.getContext() and expects
         * the LocationShared key to hold a JSON array of LocationSharedBean.
         */
        public static List<LocationSharedBean> getLocationRequest(){
            try {
                SharedPreferences preferences = App.getContext().getSharedPreferences("main_setting", Context.MODE_PRIVATE);
                String st = preferences.getString("LocationShared","");

                // The TypeToken keeps the generic element type, so Gson builds LocationSharedBean
                // objects rather than generic maps.
                Type type = new TypeToken<ArrayList<LocationSharedBean>>(){}.getType();
                Gson gson = new Gson();
                // When the key is absent the string is "", and Gson returns null for empty input,
                // so a null result falls through to the empty list below.
                List<LocationSharedBean> list = gson.fromJson(st, type);
                if (list != null) {
                    return list;
                }

            }catch (Exception e){
                // Malformed JSON or any other failure is logged and also ends in the empty list
                // below, so callers never receive null.
                e.printStackTrace();
            }
            return new ArrayList<LocationSharedBean>();
        }
    }

    /**
     * 车辆信息设置文件属性
     *
     */
    public static final class CarInfo {
        /**
         * A separate file from main_setting, so keys here never collide with MainSet keys.
         */
        private static final String PERSONAL_INFO_SETTING = "car_info_setting";
        /**
         * A lock separate from MainSet's, so operations on the two files do not block each other.
         */
        private static final Object mLock_Personal_Info_Setting = new Object();
        /**
         * 获取车辆信息是否更新
         *
         * @param mContext
         */
        public static boolean getCarInfoUpdate(Context mContext) {
            synchronized (mLock_Personal_Info_Setting) {
                SharedPreferences preferences = mContext.getSharedPreferences(PERSONAL_INFO_SETTING, Context.MODE_PRIVATE);
                // false when never set, so a missing flag reads as no update pending.
                return preferences.getBoolean("car_info_update",false);
            }
        }


        /**
         * 设置车辆信息是否更新
         *
         * @param mContext
         */
        public static void setCarInfoUpdate(Context mContext,boolean update) {
            synchronized (mLock_Personal_Info_Setting) {
                SharedPreferences preferences = mContext.getSharedPreferences(PERSONAL_INFO_SETTING, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("car_info_update",update);
                editor.commit();
            }
        }
        /**
         * 获取车辆流量信息是否更新
         *
         * @param mContext
         */
        public static boolean getCarFlowUpdate(Context mContext) {
            synchronized (mLock_Personal_Info_Setting) {
                SharedPreferences preferences = mContext.getSharedPreferences(PERSONAL_INFO_SETTING, Context.MODE_PRIVATE);
                // Same default as car_info_update: false until setCarFlowUpdate stores a value.
                return preferences.getBoolean("car_flow_update",false);
            }
        }


        /**
         * 设置车辆流量信息是否更新
         *
         * @param mContext
         */
        public static void setCarFlowUpdate(Context mContext,boolean update) {
            synchronized (mLock_Personal_Info_Setting) {
                SharedPreferences preferences = mContext.getSharedPreferences(PERSONAL_INFO_SETTING, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // Committed while holding the CarInfo lock, so getCarFlowUpdate cannot read in the
                // middle of this write.
                editor.putBoolean("car_flow_update",update);
                editor.commit();
            }
        }


    }

}
