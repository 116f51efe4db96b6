package com.lannoro.tools.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lannoro.foundation.baseclass.App;
import com.lannoro.foundation.entity.UserBean;
import com.lannoro.foundation.manager.UserMgr;
import com.lannoro.foundation.util.net.EsnService;
import com.lannoro.foundation.util.net.interfaces.NetCallback;
import com.lannoro.foundation.util.net.interfaces.WbsCallBack;
import com.lannoro.foundation.util.net.localproxy.UserCenterProxy;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * App-wide helpers of the modular "assistant": refresh the signed-in user from the user centre, toast from any
 * thread, and close screens registered under a key (the login screen once sign-in ends elsewhere).
 */
public class Pi {

    private static final Map<String, WeakReference<Activity>> destroyActivities = new HashMap<>();

    /** Reads the user (getUserBean) into UserMgr; the callback, which may be null, runs on the worker thread. */
    public static void refreshUser(final NetCallback callback) {
        EsnService.call(new UserCenterProxy.GetUserBeanMethod(), new WbsCallBack() {
            @Override
            public void onSucceed(Object response) {
                try {
                    JSONObject json = new JSONObject(response.toString());
                    if (json.has("userBean")) {
                        json = json.getJSONObject("userBean");
                    }
                    UserBean user = new UserBean();
                    user.setDeclaredFields(json);
                    UserMgr.getInstance().setCurrentUser(user);
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onFailure(-1, String.valueOf(e));
                    }
                    return;
                }
                if (callback != null) {
                    callback.onSucceed(response.toString());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (callback != null) {
                    callback.onFailure(code, message);
                }
            }
        });
    }

    public static void showToast(final String text) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(App.getContext(), text, Toast.LENGTH_SHORT).show());
    }

    public static void addDestroyActivity(Activity activity, String key) {
        destroyActivities.put(key, new WeakReference<>(activity));
    }

    /** Finishes the activity registered under the key, if any. */
    public static void destroyActivity(String key) {
        WeakReference<Activity> ref = destroyActivities.remove(key);
        Activity activity = ref != null ? ref.get() : null;
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
