/*
 * Every kind goes through make, which puts a symbol before the message (none for info and normal)
 * and maps the duration. The toast is returned without being shown, so callers must call show.
 */
package com.lannoro.pi.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts by kind (error, info, success, normal, warning). duration 0 is short, anything else long.
 */
public class EToast {

    private static Toast make(Context context, String prefix, CharSequence msg, int duration) {
        // Example: a duration of 1 or 3500 both give LENGTH_LONG; only exactly 0 gives a short
        // toast.
        return Toast.makeText(context, prefix + msg, duration == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
    }

    public static Toast error(Context context, CharSequence msg, int duration) {
        return make(context, "✖ ", msg, duration);
    }

    public static Toast info(Context context, CharSequence msg, int duration) {
        return make(context, "", msg, duration);
    }

    public static Toast success(Context context, CharSequence msg, int duration) {
        return make(context, "✔ ", msg, duration);
    }

    public static Toast normal(Context context, CharSequence msg, int duration) {
        return make(context, "", msg, duration);
    }

    public static Toast warning(Context context, CharSequence msg, int duration) {
        return make(context, "⚠ ", msg, duration);
    }
}
