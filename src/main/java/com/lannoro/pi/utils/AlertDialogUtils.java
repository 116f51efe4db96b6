package com.lannoro.pi.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.lannoro.pi.R;

import callback.DialogListener;

/**
 * Singleton wrapper around AlertDialog.Builder. Every showDialog overload funnels into dialog(),
 * and a null or empty text there leaves that part out of the dialog.
 */
public class AlertDialogUtils {

    /**
     * Created eagerly when the class loads, so getInstance() never returns null.
     */
    private static AlertDialogUtils instance = new AlertDialogUtils();
    private String MyTag="AlertDialogUtils";

    private AlertDialogUtils() {
    }


    public static synchronized AlertDialogUtils getInstance() {
        return instance;
    }


    /**
     * 显示对话框 无view
     *
     * @param mActivity     context
     * @param title         title
     * @param message       message
     * @param cancelText    取消文本
     * @param okText        确定文本
     * @param dialogListener 回调
     */
    public void showDialog(Activity mActivity, String title, String message, String cancelText, String okText, DialogListener dialogListener) {

        dialog(mActivity, title, message, null, cancelText, okText, dialogListener);

    }


    /**
     * 显示对话框 无view
     *
     * @param mActivity     context
     * @param title         title
     * @param message       message
     * @param okText        确定文本
     * @param dialogListener 回调
     */
    public void showDialog(Activity mActivity, String title, String message, String okText, DialogListener dialogListener) {

        // A null cancelText means no negative button is added, so the dialog shows only the
        // positive button.
        dialog(mActivity, title, message, null, null, okText, dialogListener);

    }


    /**
     * 显示对话框 无view
     *
     * @param mActivity     context
     * @param title         title
     * @param message       message
     * @param dialogListener 回调
     */
    public void showDialog(Activity mActivity, String title, String message, DialogListener dialogListener) {

        // Uses the app's own cancel and confirm strings as button labels.
        dialog(mActivity, title, message, null, mActivity.getString(R.string.cancel), mActivity.getString(R.string.confirm), dialogListener);

    }


    /**
     * 显示对话框 有view
     *
     * @param mActivity     context
     * @param title         title
     * @param message       message
     * @param layout       layout
     * @param cancelText    取消文本
     * @param okText        确定文本
     * @param dialogListener 回调
     */
    public void showDialog(Activity mActivity, String title, String message, View layout, String cancelText, String okText, DialogListener dialogListener) {

        dialog(mActivity, title, message, layout, cancelText, okText, dialogListener);

    }


    /**
     * 显示对话框 view
     *
     * @param mActivity     context
     * @param title         title
     * @param message       message
     * @param view          view
     * @param okText        确定文本
     * @param dialogListener 回调
     */
    public void showDialog(Activity mActivity, String title, String message, View view, String okText, DialogListener dialogListener) {

        dialog(mActivity, title, message, view, null, okText, dialogListener);

    }


    /**
     * 显示对话框 view
     *
     * @param mActivity     context
     * @param title         title
     * @param message       message
     * @param view          view
     * @param dialogListener 回调
     */
    public void showDialog(Activity mActivity, String title, String message, View view, DialogListener dialogListener) {

        dialog(mActivity, title, message, view, mActivity.getString(R.string.cancel), mActivity.getString(R.string.confirm), dialogListener);
    }


    /**
     * 显示对话框
     *
     * @param mActivity       context
     * @param title           title
     * @param message         message
     * @param layout          layout
     * @param cancelText      取消文本
     * @param okText          确定文本
     * @param dialogListener 回调
     */
    private void dialog(Activity mActivity, String title, String message, View layout, String cancelText, String okText, final DialogListener dialogListener) {

        AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(mActivity);


        // Null and empty strings are treated alike: the title or message is simply not set.
        if (title != null && !"".equals(title))
            mAlertDialog.setTitle(title);
        if (message != null && !"".equals(message))
            mAlertDialog.setMessage(message);
        if (layout != null)
            mAlertDialog.setView(layout);
        mAlertDialog.create();


        // Each button is added only when its text is non-empty. With both texts empty, the dialog
        // has no buttons and can only be left by cancelling it.
        if (cancelText != null && !"".equals(cancelText))
            mAlertDialog.setNegativeButton(cancelText,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // dialogListener is used without a null check, so callers must always
                            // pass one.
                            dialogListener.onNegative();

                        }
                    });
        if (okText != null && !"".equals(okText))
            mAlertDialog.setPositiveButton(okText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialogListener.onPositive();

                }
            });
        // This fires only on a cancel, such as back or a touch outside. Button clicks dismiss
        // without cancelling, so onDismiss is not called after onPositive or onNegative.
        mAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {  // 对话框消失回调事件
                dialogListener.onDismiss();
            }
        });
        // show() builds and displays the dialog, so it needs the UI thread and an Activity that is
        // still running.
        mAlertDialog.show();

    }

}
