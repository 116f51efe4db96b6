/*
 * Identity token for one scan run; its constructor keeps neither argument.
 */
package com.lannoro.auto.assistant.bean;

import android.content.Context;

import com.lannoro.auto.assistant.box.IScanWlan;

public class ScanWlanHost {
    public ScanWlanHost(Context context, IScanWlan seCallBack) {
    }
}
