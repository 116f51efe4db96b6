/*
 * Holds no fields; its constructor takes a Context and an IScanWlan receiver and keeps neither.
 */
package com.lannoro.tools.commonbean;

import android.content.Context;

import com.lannoro.tools.communication.interfaces.IScanWlan;

public class ScanWlanHost {

    public ScanWlanHost(Context context, IScanWlan scanWlanResult) {
    }
}
