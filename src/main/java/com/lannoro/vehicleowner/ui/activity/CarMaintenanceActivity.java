/*
 * Shows and edits the maintenance-reminder settings of one vehicle, identified by the
 * "uniqueidentifier" intent extra: the last maintenance date, current and last mileage, time
 * interval and mileage interval. onCreate binds the views, builds the date picker once and then
 * starts two requests, one for the remaining-maintenance summary and one for the saved settings.
 * Each request callback wraps the raw JSON in a Message for mHandler, which parses it and fills
 * the views. Saving checks that all five inputs are non-empty and sends them to the server. On
 * success it sets result code 300 and requests the summary again, so the labels show the new
 * remaining values.
 */
package com.lannoro.vehicleowner.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;

import com.lannoro.foundation.util.net.interfaces.NetCallback;
import com.lannoro.vis.utils.JsonOwnUtil;
import com.lannoro.tools.toast.EagToast;
import com.lannoro.tools.commonview.LastInputEditText;
import com.lannoro.tools.networkinterface.RequestVehicleOwner;
import com.lannoro.vehicleowner.R;
import com.lannoro.vehicleowner.bean.QueryOVehicleMileageWarnBean;
import com.lannoro.vehicleowner.bean.SurplusOVehicleMileageWarnBean;
import com.lannoro.vis.utils.EagLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

//车辆保养

public class CarMaintenanceActivity extends CarBaseActivity{
    private LastInputEditText currentMileage;
    private TextView maintainTime;
    private RelativeLayout relativeLayout;
    private LastInputEditText lastMileage;
    private Button save;
    private TimePickerView pickerView;
    private LastInputEditText timeInterval;
    private LastInputEditText mileageInterval;
    private TextView maintenance_surplusMileage;
    private TextView maintenance_surplusInterval;
    private TextView maintenance_currentMileage;
    /**
     * Vehicle key read in initView; the same value is passed to the query, save and summary
     * requests.
     */
    private String uniqueidentifier;
    /**
     * Created as a field, so it is bound to the thread that builds the activity. Network callbacks
     * post here, and parsing and view updates happen inside handleMessage. Code 21 carries the
     * settings JSON and code 31 the summary JSON; any other code leaves the views as they are.
     */
    private  Handler mHandler =new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            // The cast runs before the switch for every message; for a message sent with
            // sendEmptyMessage, obj is null, so json is null.
            String json = (String) msg.obj;
            QueryOVehicleMileageWarnBean Bean;
                switch (msg.what)
                {
                    case 21://查询用户车辆保养提醒设置
                        // A null bean leaves the inputs untouched, so the user still sees what was
                        // typed or the layout defaults.
                        Bean =   JsonOwnUtil.toBeanFromJson(QueryOVehicleMileageWarnBean.class,json);
                         if (Bean!=null) {
                             maintainTime.setText(Bean.getLastTime());
                             // Numeric getters are turned into text by appending "", so a mileage
                             // of 12000 shows as "12000" and can later be read back and parsed by
                             // saveVehicleMileageWarn.
                             currentMileage.setText(Bean.getCurrentMileage()+"");
                             lastMileage.setText(Bean.getLastMileage()+"");
                             timeInterval.setText(Bean.getTimeInterval()+"");
                             mileageInterval.setText(Bean.getMileageInterval()+"");
                         }
                        break;
                    case 22://车辆保养剩余提醒
                        break;
                    case 31://车辆保养剩余提醒成功
                        // Fills only the three read-only summary labels, so it never overwrites
                        // what the user is editing in the inputs.
                        SurplusOVehicleMileageWarnBean Bean2 = JsonOwnUtil.toBeanFromJson(SurplusOVehicleMileageWarnBean.class,json);
                        if (Bean2!=null) {
                            maintenance_surplusMileage.setText(Bean2.getSurplusMileage() + "");
                             maintenance_surplusInterval.setText(Bean2.getSurplusInterval() + "");
                             maintenance_currentMileage.setText(Bean2.getCurrentMileage() + "");
                        }
                        break;
                }
                
        }
    };

    /**
     * Gives a four-digit year, a two-digit month and a two-digit day joined by hyphens; this text
     * is stored in maintainTime and later sent unchanged as the maintenance date. A new formatter
     * is built on each call.
     */
    private String getTime(Date time) {
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        String date=sdf.format(time);
        return date;

    }

    /**
     * 初始化开始时间选择器
     */

    private void initStartTimePicker(){
        //时间选择器


        Calendar selectedDate = Calendar.getInstance();
        // The picker is limited to the span from ten years before now up to the current moment,
        // and it opens on the current date.
        Calendar startDate = Calendar.getInstance();
        Calendar calendar4 = Calendar.getInstance();
        calendar4.add(Calendar.YEAR, -10);

        startDate.setTime(calendar4.getTime());
        Calendar endDate = Calendar.getInstance();

        // The chosen date is written into maintainTime; this view is the only place
        // saveVehicleMileageWarn reads the date from.
        TimePickerBuilder startTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                maintainTime.setText(getTime(date));
            }
        });
        // The custom layout replaces the picker's own buttons. "Next" calls returnData, which
        // hands the wheels' current date to the listener above, and then closes the picker. The
        // close icon only dismisses, so the shown date stays as it was. pickerView is assigned
        // only after build, but these clicks can happen only once the picker is shown, by which
        // time the field is set.
        startTimePicker.setLayoutRes(R.layout.pickerview_my, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView title;
                ImageView dissBtn;
                Button nextBtn;
                dissBtn = (ImageView) v.findViewById(R.id.pick_diss);
                title = (TextView) v.findViewById(R.id.text);
                title.setText("开始日期");
                nextBtn = (Button) v.findViewById(R.id.next);
                nextBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });
                dissBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.dismiss();
                    }
                });
            }
        });
        // Empty strings for all six labels remove unit suffixes from the wheels.
        startTimePicker.setLabel("", "", "", "", "", "");
        startTimePicker.setContentTextSize(22);
        startTimePicker.setTextColorCenter(getResources().getColor(R.color.text_back));
        startTimePicker.setLineSpacingMultiplier(1.8f);
        startTimePicker.setBgColor(getResources().getColor(R.color.white));
        startTimePicker.setRangDate(startDate, endDate);
        startTimePicker.setDate(selectedDate);
        // Non-cyclic wheels stop at the ends of the range instead of wrapping around past the
        // ten-year limit.
        startTimePicker.isCyclic(false);
        pickerView = startTimePicker.build();



    }

    /**
     * Must run before the requests in onCreate: it sets uniqueidentifier and the views that the
     * handler writes to.
     */
    private void initView(){
        uniqueidentifier = getIntent().getStringExtra("uniqueidentifier");
        save = (Button) findViewById(R.id.maintenance_save);
        // The activity is the click listener; onClick dispatches on the view id.
        save.setOnClickListener(this);
        maintainTime = (TextView) findViewById(R.id.maintain_time);
        relativeLayout = (RelativeLayout) findViewById(R.id.maintain_ll);
        relativeLayout.setOnClickListener(this);
        currentMileage= (LastInputEditText) findViewById(R.id.currentMileage);
        lastMileage = (LastInputEditText) findViewById(R.id.lastMileage);
        timeInterval = (LastInputEditText) findViewById(R.id.timeInterval);
        mileageInterval = (LastInputEditText) findViewById(R.id.mileageInterval);
        maintenance_surplusMileage = (TextView) findViewById(R.id.maintenance_surplus_mileage);
        maintenance_surplusInterval = (TextView) findViewById(R.id.maintenance_surplus_interval);
        maintenance_currentMileage = (TextView) findViewById(R.id.maintenance_current_mileage);
    }

    @Override
    public void onClick(View v) {
        // The base class's handling runs first, and then only the date row and the save button are
        // dispatched here.
        super.onClick(v);
        switch (v.getId()){
            case R.id.maintain_ll:
                pickerView.show();
                break;
            case R.id.maintenance_save:
                saveVehicleMileageWarn();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_maintenance);
        setTitle("车辆保养");
        initView();
        initStartTimePicker();
        // Both requests are asynchronous and may complete in either order. This is harmless
        // because the summary fills only the labels and the settings fill only the inputs.
        surplusOVehicleMileageWarn();
        queryOVehicleMileageWarn();
    }

    /**
     * 查询用户车辆保养提醒设置
     */
    public  void queryOVehicleMileageWarn()
    {
        RequestVehicleOwner.queryOVehicleMileageWarn(uniqueidentifier, new NetCallback() {
            @Override
            public void onFailure(int code, String msg) {
                EagLog.i("CarMaintenanceActivity.queryOVehicleMileageWarn",code+msg);
            }

            @Override
            public void onSucceed(String data) {
                EagLog.i("CarMaintenanceActivity.queryOVehicleMileageWarn",data);
                Message msg = new Message();
                msg.what =21;
                msg.obj =data;
                mHandler.sendMessage(msg);
            }
        });

    }

    /**
     * 保存用户车辆保养提醒设置
     */
    public  void saveVehicleMileageWarn()
    {
       // All five values are trimmed, so input that is only spaces counts as empty in the check
       // below.
       String currentMileage1 =  currentMileage.getText().toString().trim();
        String maintainTime1= maintainTime.getText().toString().trim();
        String lastMileage1 =  lastMileage.getText().toString().trim();
        String timeInterval1 = timeInterval.getText().toString().trim();
        String mileageInterval1 = mileageInterval.getText().toString().trim();
        // If any field is empty, a toast is shown and nothing is sent.
        if (TextUtils.isEmpty(currentMileage1)||TextUtils.isEmpty(maintainTime1)||TextUtils.isEmpty(lastMileage1)
                ||TextUtils.isEmpty(timeInterval1)||TextUtils.isEmpty(mileageInterval1))
        {
            EagToast.showToastCenter(CarMaintenanceActivity.this,"请确认好数据，再提交",Toast.LENGTH_LONG);
            return;
        }
        // The date goes to the server as the picker's formatted text, and the other four fields
        // are converted to int.
        RequestVehicleOwner.saveVehicleMileageWarn(uniqueidentifier,
                Integer.parseInt(currentMileage1), maintainTime1 , Integer.parseInt(lastMileage1), Integer.parseInt(timeInterval1), Integer.parseInt(mileageInterval1), new NetCallback() {
            @Override
            public void onFailure(int code, String msg) {
                EagLog.i("CarMaintenanceActivity.saveVehicleMileageWarn失败",code+msg);
            }

            @Override
            public void onSucceed(String data) {
                EagLog.i("CarMaintenanceActivity.saveVehicleMileageWarn成功",data);
                EagToast.showToastCenter(CarMaintenanceActivity.this,"设置成功",Toast.LENGTH_LONG);
                // Result code 300 is what CarWarningActivity.onActivityResult uses to reload its
                // maintenance summary once this screen closes.
                setResult(300);
                // Refreshes this screen's summary labels so they show the values just saved.
                surplusOVehicleMileageWarn();
            }
        });
    }
    /**
     * 车辆保养剩余提醒
     */
    public void surplusOVehicleMileageWarn()
    {
        // On success the JSON goes to the handler under code 31; on failure only code 32 is sent,
        // with no payload.
        RequestVehicleOwner.surplusOVehicleMileageWarn(uniqueidentifier, new NetCallback() {
            @Override
            public void onFailure(int code, String msg) {
                EagLog.i("CarMaintenanceActivity.surplusOVehicleMileageWarn失败",code+msg);
                mHandler.sendEmptyMessage(32);
            }

            @Override
            public void onSucceed(String data) {
                EagLog.i("CarMaintenanceActivity.surplusOVehicleMileageWarn成功",data);
                Message msg = new Message();
                msg.what =31;
                msg.obj =data;
                mHandler.sendMessage(msg);
            }
        });
    }
}
