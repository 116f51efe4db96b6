/*
 * A text view with no behavior beyond AppCompatTextView; the two shorter constructors chain to the
 * three-argument one with null attributes and style 0.
 */
package com.lannoro.deviceconnect.ui.view;

import android.content.Context;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;

public class SaundProgressIndicator extends AppCompatTextView {

    public SaundProgressIndicator (Context context) {
        this (context, null);
    }

    public SaundProgressIndicator (Context context, AttributeSet attrs) {
        this (context, attrs, 0);
    }

    public SaundProgressIndicator (Context context, AttributeSet attrs, int defStyle) {
        super (context, attrs, defStyle);

    }

}
