package com.lannoro.pi.widget.progressbutton.iml;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** The submit/code buttons of the password screens (a plain button; no progress is drawn). */
public class ActionProcessButton extends AppCompatButton {

    public ActionProcessButton(Context context) {
        super(context);
    }

    public ActionProcessButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
