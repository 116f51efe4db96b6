/*
 * Sets the display cutout mode on a window's layout params. The change takes effect only once
 * those params are applied to a window.
 */
package com.lannoro.pi.ui.main.mine;

import android.view.WindowManager;

public final class DisplayCutoutHelper {
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int mode){
        layoutParams.layoutInDisplayCutoutMode = mode;
    }
}
