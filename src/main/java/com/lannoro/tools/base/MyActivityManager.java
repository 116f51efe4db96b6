/*
 * Exposes the current Activity through an eagerly created singleton. The weak reference does not
 * keep the activity alive, so getCurrentActivity returns null before any set or once the activity
 * is collected.
 */
package com.lannoro.tools.base;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class MyActivityManager {
    private static MyActivityManager mInstance = new MyActivityManager();

    public static MyActivityManager getInstance(){
        return mInstance;
    }

    private WeakReference<Activity> sCurrentActivityWeakRef;

    public Activity getCurrentActivity() {
        Activity currentActivity = null;
        if (sCurrentActivityWeakRef != null) {
            currentActivity = sCurrentActivityWeakRef.get();
        }
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        // Each call replaces the previous reference.
        sCurrentActivityWeakRef = new WeakReference<Activity>(activity);
    }
}
