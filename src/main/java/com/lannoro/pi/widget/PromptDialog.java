package com.lannoro.pi.widget;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

/**
 * A sheet of choices: the first button given is the cancel button at the bottom, the others are
 * listed above it. Choosing one closes the sheet and tells that button's listener.
 */
public class PromptDialog {
    private final Activity activity;
    private AlertDialog dialog;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String title, boolean cancelable, PromptButton cancel, PromptButton... buttons) {
        dismiss();
        String[] items = new String[buttons.length];
        for (int i = 0; i < buttons.length; i++) {
            items[i] = buttons[i].getText();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setCancelable(cancelable)
                .setItems(items, (d, which) -> buttons[which].click());
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (cancel != null) {
            builder.setNegativeButton(cancel.getText(), (d, which) -> cancel.click());
        }
        dialog = builder.show();
    }

    public void showSheet(String title, boolean cancelable, PromptButton cancel, PromptButton... buttons) {
        show(title, cancelable, cancel, buttons);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
