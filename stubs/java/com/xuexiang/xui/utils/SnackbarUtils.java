// Stand-in for the XUI library (not served by the registry): only the members this app calls.
package com.xuexiang.xui.utils;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarUtils {
    private final Snackbar snackbar;

    private SnackbarUtils(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static SnackbarUtils Short(View view, CharSequence message) {
        return new SnackbarUtils(Snackbar.make(view, message, Snackbar.LENGTH_SHORT));
    }

    public static SnackbarUtils Long(View view, CharSequence message) {
        return new SnackbarUtils(Snackbar.make(view, message, Snackbar.LENGTH_LONG));
    }

    public void show() {
        snackbar.show();
    }
}
