package com.lannoro.vehicleowner.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round avatar of the car owner's screens (their layouts name it here); the view itself is
 * com.lannoro.pi.widget.RoundImageView.
 */
public class RoundImageView extends com.lannoro.pi.widget.RoundImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
