// Stand-in for Android-PickerView (com.contrarywind, not served by the registry): a working date/time picker, only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
