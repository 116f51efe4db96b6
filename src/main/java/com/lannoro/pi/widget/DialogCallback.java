/*
 * Notified when the dialog is dismissed and when it starts showing.
 */
package com.lannoro.pi.widget;

public interface DialogCallback {
    public void onDismiss();
    public void start();
}
