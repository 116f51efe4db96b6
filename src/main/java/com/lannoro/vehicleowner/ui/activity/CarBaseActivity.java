/*
 * Base activity for screens with a shared header: setTitle makes the back image finish the
 * activity, sets the title text and, from Lollipop on, styles the status bar through
 * StatusBarUtil.
 */
package com.lannoro.vehicleowner.ui.activity;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoro.tools.base.PiBaseActivity;
import com.lannoro.tools.commonview.StatusBarUtil;
import com.lannoro.vehicleowner.R;

public class CarBaseActivity extends PiBaseActivity {

    /**
     * The layout must already be set and contain activity_finish and activity_title, since both
     * are looked up here. A String argument picks this overload over Activity's setTitle.
     */
    public  void setTitle(String title){
        ImageView backImage = findViewById(R.id.activity_finish);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView titleText = findViewById(R.id.activity_title);
        titleText.setText(title);


        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            StatusBarUtil.setStatusBarMode(this, true, false, R.color.text_blue);
        }

    }

}
