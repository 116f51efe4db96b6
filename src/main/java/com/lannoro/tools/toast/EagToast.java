/*
 * Shows short messages as toasts with a custom layout, either centered or near the bottom of the
 * screen. The Activity-based entry points check whether they run on the thread named main and
 * otherwise post the work with runOnUiThread. The Context overload and showToastCenter1 call
 * toastProcess directly on the calling thread. toastProcess creates a new Toast on every call.
 */
package com.lannoro.tools.toast;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.lannoro.tools.R;

/**
 * Toast 显示。
 *
 */
public class EagToast {
    private static final String TAG = "ToastUtil";
    private static Toast toast;

    private static void showToast(final Activity context, final String messages, final int times, final int gravity) {
        String current = Thread.currentThread().getName();
        // Detects the UI thread by its name; any other thread hands the toast to the activity's UI
        // thread, where views are built and shown.
        if ("main".equals(current)) {
            toastProcess(context, messages, times, gravity);
        } else {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toastProcess(context, messages, times, gravity);
                }
            });
        }
    }

    public static void showToast(Context context, final String message, final int times) {
        toastProcess(context, message, times, Gravity.BOTTOM);
    }

    public static void showToastBottom(final Activity context, final String messages, final int times) {
        showToast(context, messages, times, Gravity.BOTTOM);
    }

    public static void showToastCenter(final Activity context, final String messages, final int times) {
        showToast(context, messages, times, Gravity.CENTER);
    }
    public static void showToastCenter1(final Activity context, final String messages, final int times) {
        toastProcess(context, messages, times, Gravity.CENTER);
    }

    /**
     * Toast 显示处理。
     *  @param context 上下文。
     * @param message 显示的内容。
     * @param times   显示的时长。
     * @param gravity 显示的位置
     */
    private static void toastProcess(final Context context, final String message, final int times, final int gravity) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = null;

        if (gravity == Gravity.CENTER || gravity == Gravity.BOTTOM) {
            // Both supported positions share the custom_toast_center layout; only the gravity and
            // offset differ.
            layout = inflater.inflate(R.layout.custom_toast_center, null);
        }
        TextView text = (TextView) layout.findViewById(R.id.toast_content);
        text.setText(message);
        Toast toast = new Toast(context.getApplicationContext());
        if (gravity == Gravity.CENTER) {
            toast.setGravity(gravity, 0, 0);
        } else if(gravity == Gravity.BOTTOM){
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            // Raises the toast a ninth of the display height above the bottom. On a display 1920
            // pixels tall that is 1920 / 9 = 213 pixels after integer division.
            toast.setGravity(Gravity.BOTTOM, 0, display.getHeight() / 9);
        }
        // times goes straight to setDuration, so it takes the Toast duration constants such as
        // Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
        toast.setDuration(times);
        toast.setView(layout);
        toast.show();
    }
}
