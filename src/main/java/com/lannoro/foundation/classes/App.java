package com.lannoro.foundation.classes;

import android.app.Application;
import android.content.Context;

import com.lannoro.vis.car.EagvisApplication;

/**
 * Application base of the "auto assistant" classes (LannoroApp extends it); they read the
 * application context through {@link #getContext()}. Under com.lannoro.pi.App this class is
 * not instantiated, so the context then comes from the running EagvisApplication.
 */
public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context != null ? context : EagvisApplication.getInstance();
    }
}
