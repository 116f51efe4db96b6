package com.lannoro.pi.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

/**
 * The "auto assistant" prompt: new AlertDialog(ctx).builder().setTitle(..).setMsg(..)
 * .setNegativeButton(text, l).setPositiveButton(text, l).show(). A button closes the dialog, then
 * calls its listener (if any). From a non-Activity context it shows as an overlay window (the app
 * asks for the overlay permission).
 */
public class AlertDialog {

    private final Context context;
    private final android.app.AlertDialog.Builder builder;
    private android.app.AlertDialog dialog;

    public AlertDialog(Context context) {
        this.context = context;
        this.builder = new android.app.AlertDialog.Builder(context);
    }

    public AlertDialog builder() {
        return this;
    }

    public AlertDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        builder.setMessage(msg);
        return this;
    }

    public AlertDialog setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        builder.setPositiveButton(text, (d, which) -> {
            if (listener != null) listener.onClick(null);
        });
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        builder.setNegativeButton(text, (d, which) -> {
            if (listener != null) listener.onClick(null);
        });
        return this;
    }

    public void show() {
        dialog = builder.create();
        if (!(context instanceof Activity) && dialog.getWindow() != null) {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
