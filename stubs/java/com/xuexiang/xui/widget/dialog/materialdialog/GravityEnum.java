// Stand-in for the XUI library (not served by the registry): only the members this app calls.
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.view.Gravity;

public enum GravityEnum {
    START, CENTER, END;

    int getGravityInt() {
        switch (this) {
            case CENTER: return Gravity.CENTER_HORIZONTAL;
            case END: return Gravity.END;
            default: return Gravity.START;
        }
    }
}
