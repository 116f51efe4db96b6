/*
 * Builds and shows system AlertDialogs from one shared instance. Each public showDialog overload
 * fills in defaults and passes everything to the private dialog builder. Results come back through
 * a DialogCallBack: the cancel button calls onBtn1, the confirm button calls onBtn2, and
 * cancelling the dialog calls onDismiss. Overloads that take no button labels use the cancel and
 * confirm string resources.
 */
package com.lannoro.tools.toast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.lannoro.tools.R;
import com.lannoro.tools.communication.interfaces.DialogCallBack;

public class AlertDialogUtils {

    private String MyTag = "AlertDialogUtils";
    /**
     * Created eagerly when the class loads, so getInstance always returns this same object.
     */
    private static AlertDialogUtils instance = new AlertDialogUtils();



    private AlertDialogUtils(){


    }

    /**
     * Null or empty text arguments are never set on the builder. A null cancel label gives a
     * dialog with only the confirm button, and an empty title and message leave just the view and
     * the buttons.
     */
    private void dialog(Activity context, String title, String message, View view, String cancel,
                        String confirm, final DialogCallBack dialogCallBack){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if(title!=null&&!"".equals(title)){
            builder.setTitle(title);
        }
        if(message!=null&&!"".equals(message)){
            builder.setMessage(message);
        }
        if(view!=null){
            builder.setView(view);
        }
        builder.create();
        if(cancel!=null&&!"".equals(cancel)){
            builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    dialogCallBack.onBtn1();
                }
            });
        }

        if(confirm!=null&&!"".equals(confirm)){
            builder.setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialogCallBack.onBtn2();
                }
            });
        }
        // Fires when the dialog is cancelled without a button, for example by the Back key, so the
        // caller can tell this apart from the two button callbacks.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialogCallBack.onDismiss();
            }
        });
        builder.show();
    }

    public static synchronized AlertDialogUtils getInstance() {

        return instance;
    }


    public void showDialog(final Activity context, String title, String message, View view, final DialogCallBack dialogCallBack){

        dialog(context,title,message,view,context.getString(R.string.cancel),context.getString(R.string.confirm),dialogCallBack);

    }

    public void showDialog(final Activity context, String title, String message, View view, String confirm, final DialogCallBack dialogCallBack){

        // Passing null for cancel drops the negative button, which gives a dialog with a single
        // button.
        dialog(context,title,message,view,null,confirm,dialogCallBack);

    }


    public void showDialog(final Activity context, String title, String message, View view, String cancel, String confirm, final DialogCallBack dialogCallBack){

        dialog(context,title,message,view,cancel,confirm,dialogCallBack);

    }

    public void showDialog(final Activity context, String title, String message, final DialogCallBack dialogCallBack){

        dialog(context,title,message,null,context.getString(R.string.cancel),context.getString(R.string.confirm),dialogCallBack);

    }
    public void showDialog(final Activity context, String title, String message, String confirm, final DialogCallBack dialogCallBack){

        dialog(context,title,message,null,null,confirm,dialogCallBack);

    }

    public void showDialog(final Activity context, String title, String message, String cancel, String confirm, final DialogCallBack dialogCallBack){

        dialog(context,title,message,null,cancel,confirm,dialogCallBack);

    }

}
