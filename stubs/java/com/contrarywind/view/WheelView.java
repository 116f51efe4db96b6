// Stand-in for Android-PickerView (com.contrarywind, not served by the registry): a working date/time picker, only the members this app calls.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/** One wheel of the picker: a NumberPicker over a range of ints, each shown with an optional label. */
public class WheelView extends NumberPicker {
    private String label = "";

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRange(int min, int max, int current) {
        setDisplayedValues(null);
        setMinValue(min);
        setMaxValue(Math.max(min, max));
        setValue(Math.max(min, Math.min(current, max)));
        setFormatter(value -> value + label);
        setWrapSelectorWheel(false);
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }
}
