/*
 * Binds a context so callers can toast through ToastUtils. Each getInstance call builds a new
 * wrapper, so nothing is shared.
 */
package com.lannoro.pi.utils;

import android.content.Context;

/** Toasts bound to one context: T.getInstance(ctx).showToast(msg). */
public class T {

    private final Context context;

    private T(Context context) {
        this.context = context;
    }

    public static T getInstance(Context context) {
        return new T(context);
    }

    public void showToast(String message) {
        ToastUtils.showToast(context, message);
    }
}
