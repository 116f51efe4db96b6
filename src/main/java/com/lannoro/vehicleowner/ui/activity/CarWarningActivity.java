/*
 * Presents the warning dashboard for one vehicle: a type 1 item and a type 2 item, both fetched
 * with surplusOVehicleWarn, and the maintenance summary fetched with surplusOVehicleMileageWarn.
 * onCreate starts all three requests. Their callbacks store the reply text or send a message code
 * to mHandler, which writes the rows and shows or hides the warning icons. Tapping a row opens
 * CarDetectionActivity with type 1 or 2, or CarMaintenanceActivity, always with request code 20. A
 * returned result code of 200 reloads both typed items, and 300 reloads the maintenance summary.
 */
package com.lannoro.vehicleowner.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannoro.foundation.util.net.interfaces.NetCallback;
import com.lannoro.vis.utils.JsonOwnUtil;
import com.lannoro.tools.networkinterface.RequestVehicleOwner;
import com.lannoro.vehicleowner.R;
import com.lannoro.vehicleowner.bean.SurplusOVehicleMileageWarnBean;
import com.lannoro.vis.utils.EagLog;

//车辆预警
public class CarWarningActivity extends CarBaseActivity {
    private LinearLayout as;
    private LinearLayout maintenance;
    private LinearLayout driving_licence;
    private TextView as_time;
    private TextView as_state;
    private TextView av_state;
    private TextView av_time;
    private ImageView as_war;
    private ImageView av_war;
    private ImageView main_war;
    /**
     * Written by the request callbacks just before they send codes 41 and 31; the handler then
     * reads them to fill the rows.
     */
    private String as_time_str;
    private String av_time_str;
    private TextView surplusMileage;
    private TextView surplusInterval;
    private TextView currentMileage;

    private String uniqueidentifier;

    /**
     * Codes come in success/failure pairs: 21/22 for the maintenance summary, 41/42 for type 1 and
     * 31/32 for type 2. Only 21 carries data in obj; 41 and 31 read the string fields instead.
     */
    private  Handler mHandler =new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
                switch (msg.what)
                {
                    case 21://车辆保养剩余提醒成功
                        String json = (String) msg.obj;
                        SurplusOVehicleMileageWarnBean Bean = JsonOwnUtil.toBeanFromJson(SurplusOVehicleMileageWarnBean.class,json);
                        if (Bean!=null) {
                            surplusMileage.setText(Bean.getSurplusMileage()+"");
                            surplusInterval.setText(Bean.getSurplusInterval()+"");
                            currentMileage.setText(Bean.getCurrentMileage()+"");

                            // Sizes are set in scaled pixels each time data arrives; the current
                            // mileage is drawn larger than the two remaining values.
                            surplusInterval.setTextSize(20);

                            surplusMileage.setTextSize(20);
                            currentMileage.setTextSize(30);

                            // The maintenance icon stays hidden only when all three values are
                            // above zero; for example, a remaining mileage of 0 or below shows it.
                            if (Bean.getSurplusMileage()>0 && Bean.getSurplusInterval()>0  && Bean.getCurrentMileage()>0)
                            {
                                main_war.setVisibility(View.GONE);
                            }else {
                                main_war.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    // On failure each label gets the no-data text and the icon is shown, so a
                    // failed load looks the same as a reached limit.
                    case 22://车辆保养剩余提醒失败
                        surplusMileage.setText("暂无数据");
                        surplusInterval.setText("暂无数据");
                        currentMileage.setText("暂无数据");

                        main_war.setVisibility(View.VISIBLE);
                        break;
                    case 31://具体车辆预警提醒
                        // Type 2 text goes into av_time; the same method also sets the av_state
                        // label and the av_war icon.
                        setTextView(av_time,av_time_str,2);
                        break;
                    case 32://具体车辆预警提醒
                        av_time.setText("暂无数据");
                        break;
                    case 41://具体车辆预警提醒
                        setTextView(as_time,as_time_str,1);
                        break;
                    case 42:
                        as_time.setText("暂无数据");
                        break;
                }
                
        }
    };

    private void initView(){
        as = (LinearLayout) findViewById(R.id.as);
        uniqueidentifier = getIntent().getStringExtra("uniqueidentifier");
        maintenance = (LinearLayout) findViewById(R.id.maintenance);
        driving_licence = (LinearLayout) findViewById(R.id.driving_licence);

        as_time =(TextView) findViewById(R.id.as_time);
        as_state = (TextView) findViewById(R.id.as_state);
        av_state = (TextView) findViewById(R.id.av_state);
        av_time = (TextView) findViewById(R.id.driving_licence_time);
        as_war =(ImageView) findViewById(R.id.as_waring);
        av_war =(ImageView) findViewById(R.id.av_waring);
        main_war =(ImageView) findViewById(R.id.maintenance_waring);
        surplusMileage =  (TextView) findViewById(R.id.surplus_mileage);
        surplusInterval =  (TextView) findViewById(R.id.surplus_interval);
        currentMileage =  (TextView) findViewById(R.id.current_mileage);
         as.setOnClickListener(this);
        maintenance.setOnClickListener(this);
        driving_licence.setOnClickListener(this);
    }

    /**
     * Any text containing "-" is treated as past the limit and shown with the red "超出" state and a
     * visible icon; otherwise the text is shown with the white "剩余" state and the icon is hidden.
     * For example, "-3" is marked past the limit and "15" is not. type 1 updates as_state and
     * as_war, type 2 updates av_state and av_war, and any other value sets only the text.
     */
    private void  setTextView(TextView textView,String text,int type)
    {
        if (text.contains("-"))
        {
            textView.setText(text);
            switch (type)
            {
                case 1:
                    as_state.setText("超出");
                    as_state.setTextColor(getResources().getColor(R.color.red_waring));
                    as_war.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    av_state.setText("超出");
                    av_state.setTextColor(getResources().getColor(R.color.red_waring));
                    av_war.setVisibility(View.VISIBLE);
                    break;
            }
        }else{
            textView.setText(text);
            switch (type)
            {
                case 1:
                    as_state.setText("剩余");
                    as_state.setTextColor(getResources().getColor(R.color.white));
                    as_war.setVisibility(View.GONE);
                    break;
                case 2:
                    av_state.setText("剩余");
                    av_state.setTextColor(getResources().getColor(R.color.white));
                    av_war.setVisibility(View.GONE);
                    break;
            }
        }


    }

    /**
     * All three launches use request code 20, so only resultCode tells which screen replied. Other
     * result codes trigger no reload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EagLog.i("CarWarningActivity.onActivityResult",resultCode+"");
        switch (resultCode)
        {
            case 200://车辆预警告知
                surplusOVehicleWarn();
                break;
            case 300://车辆保养告知
                surplusOVehicleMileageWarn();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId()){
            case R.id.as:
                // Type 1 matches the first surplusOVehicleWarn request; the vehicle key is passed
                // on so the child screen works on the same vehicle.
                Intent intent = new Intent(CarWarningActivity.this,CarDetectionActivity.class);
                intent.putExtra("type",1);
                intent.putExtra("uniqueidentifier",uniqueidentifier);
                startActivityForResult(intent,20);
                break;
            case R.id.maintenance:
                // No type is passed; CarMaintenanceActivity reads only the vehicle key and replies
                // with 300 after a successful save.
                Intent intent1 = new Intent(CarWarningActivity.this,CarMaintenanceActivity.class);
                intent1.putExtra("uniqueidentifier",uniqueidentifier);
                startActivityForResult(intent1,20);
                break;
            case R.id.driving_licence:
                Intent intent2 = new Intent(CarWarningActivity.this,CarDetectionActivity.class);
                intent2.putExtra("type",2);
                intent2.putExtra("uniqueidentifier",uniqueidentifier);
                startActivityForResult(intent2,20);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_warning);
        setTitle("车辆预警");
        initView();

        // The three requests are independent, and each one updates only its own row.
        surplusOVehicleWarn();
        surplusOVehicleMileageWarn();
    }


    /**
     * 车辆保养剩余提醒
     */
    public void surplusOVehicleMileageWarn()
    {
        RequestVehicleOwner.surplusOVehicleMileageWarn(uniqueidentifier, new NetCallback() {
            @Override
            public void onFailure(int code, String msg) {
                EagLog.i("CarWarningActivity.surplusOVehicleMileageWarn失败",code+msg);
                mHandler.sendEmptyMessage(22);
            }

            @Override
            public void onSucceed(String data) {
                EagLog.i("CarWarningActivity.surplusOVehicleMileageWarn成功",data);
                Message msg = new Message();
                msg.what =21;
                msg.obj =data;
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     *  车辆预警剩余提醒
     */

    public void surplusOVehicleWarn()
    {
        // On success the reply string is stored before code 41 is sent, so the handler finds the
        // value already set when it runs.
        RequestVehicleOwner.surplusOVehicleWarn(uniqueidentifier, 1, new NetCallback() {
            @Override
            public void onFailure(int code, String msg) {
                EagLog.i("CarWarningActivity.surplusOVehicleWarn失败",code+msg);
                mHandler.sendEmptyMessage(42);
            }

            @Override
            public void onSucceed(String data) {
                EagLog.i("CarWarningActivity.surplusOVehicleWarn成功",data);
                as_time_str = data;
                mHandler.sendEmptyMessage(41);
            }
        });

        // Uses the same request with type 2; its reply goes to av_time_str with codes 31 and 32.
        RequestVehicleOwner.surplusOVehicleWarn(uniqueidentifier, 2, new NetCallback() {
            @Override
            public void onFailure(int code, String msg) {
                EagLog.i("CarWarningActivity.surplusOVehicleWarn失败",code+msg);
                mHandler.sendEmptyMessage(32);
            }

            @Override
            public void onSucceed(String data) {
                EagLog.i("CarWarningActivity.surplusOVehicleWarn成功",data);
                av_time_str = data;
                mHandler.sendEmptyMessage(31);
            }
        });
    }

}
