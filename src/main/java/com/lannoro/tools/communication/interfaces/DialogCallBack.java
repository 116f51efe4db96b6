/*
 * Receives a dialog's two button presses and its dismissal as separate calls.
 */
package com.lannoro.tools.communication.interfaces;

public interface DialogCallBack {
   void onBtn1();

   void onBtn2();

    void onDismiss();
}
