/*
 * Shows and edits one periodic inspection reminder for a vehicle, in one of two modes chosen by
 * the "type" extra, which sets the title and labels. On create it fetches the saved last date and
 * interval (queryOVehicleWarn, message 21) and the remaining-time text (surplusOVehicleWarn,
 * messages 41 and 42). The user picks a last date from a picker covering the past ten years and
 * types an interval. Save posts both values and then refetches the remaining text. Network
 * callbacks store results in fields and post a message, and mHandler copies them into the views.
 */
package com.lannoro.vehicleowner.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.lannoro.tools.networkinterface.RequestVehicleOwner;
import com.lannoro.vehicleowner.R;
import com.lannoro.vehicleowner.bean.QueryOVehicleWarnBean;
import com.lannoro.vis.utils.EagLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CarDetectionActivity extends CarBaseActivity {

    private RelativeLayout line1;
    private TextView tilte;
    private TextView line1txt;
    private TextView line1time;
    private TextView line2tet;
    private EditText line2time;
    private TextView detection_time;
    private TextView state;
    private Button save;

    /**
     * Values 1 and 2 set titles and labels; any other value keeps the layout's texts. The value is
     * also sent with every query and save.
     */
    private int type;
    /**
     * Raw surplusOVehicleWarn reply, read by message 41.
     */
    private String TextViewString;
    /**
     * lastTime and interval are set by queryOVehicleWarn and read by message 21. They stay null if
     * the reply does not parse.
     */
    private String lastTime;
    private String interval;
    private String uniqueidentifier;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_detection);
        initView();
        // Must run in onCreate, because tapping line1 calls pickerView.show().
        initStartTimePicker();
        // The two requests run independently. Each reports back only through mHandler.
        queryOVehicleWarn();
        surplusOVehicleWarn();
    }

    private void setTextView(String string) {

        // Any '-' in the reply switches the state label to its overdue wording in red; otherwise
        // it shows the remaining wording in white. The reply text itself is shown unchanged.
        if (string.contains("-")) {
            detection_time.setText((string));
            state.setText("超出");
            state.setTextColor(getResources().getColor(R.color.red_waring));
        } else {
            detection_time.setText((string));
            state.setText("剩余");
            state.setTextColor(getResources().getColor(R.color.white));
        }
    }


    private void initView() {
        type = getIntent().getIntExtra("type", 0);
        uniqueidentifier = getIntent().getStringExtra("uniqueidentifier");

        save = (Button) findViewById(R.id.button_save);
        state = (TextView) findViewById(R.id.state);
        // setOnClickListener(this) needs PiBaseActivity to be a View.OnClickListener; clicks
        // arrive in onClick below.
        save.setOnClickListener(this);

        tilte = (TextView) findViewById(R.id.title_txt);
        line1txt = (TextView) findViewById(R.id.detection_line1_txt);
        line1time = (TextView) findViewById(R.id.detection_line1_time);
        line2tet = (TextView) findViewById(R.id.detection_line2_txt);
        line2time = (EditText) findViewById(R.id.detection_line2_time);
        detection_time = (TextView) findViewById(R.id.detection_time);


        line1 = (RelativeLayout) findViewById(R.id.detection_line1);
        line1.setOnClickListener(this);

        switch (type) {
            case 1:
                setTitle("车辆年检");
                tilte.setText("距下次年检（天）");
                line1txt.setText("上次年检日期");
                line2tet.setText("年检时间间隔(年)");
                break;
            case 2:
                setTitle("驾驶证年检");
                tilte.setText("距离下次驾驶证年审（天）");
                line1txt.setText("上次年审日期");
                line2tet.setText("年审时间间隔(年)");
                break;
        }
    }


    private void showTime() {
        String line1 = line1time.getText().toString();
        String line2 = line2time.getText().toString();
        if (TextUtils.isEmpty(line1)) {
            return;
        }
        if (TextUtils.isEmpty(line2)) {
            return;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date nowDate = null;
        Date reservationDate = null;
        try {
            nowDate = new Date();
            reservationDate = sdf.parse(line1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(reservationDate);
        calendar.add(Calendar.YEAR, Integer.parseInt(line2));
        Date time = calendar.getTime();
        String time1 = getTime(time, nowDate);
        detection_time.setText(time1);

    }

    public static Calendar dataToCalendar(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    /**
     * Same yyyy-MM-dd pattern that saveVehicleWarn sends to the server.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Returns the calendar difference as years, months and days, worked out field by field with
     * borrowing. The result is only meaningful when reservdate is later than nowdate.
     */
    public static String getTime(Date reservdate, Date nowdate) {
        long l = reservdate.getTime() - nowdate.getTime();
        long y = 0;
        long mon = 0;
        long d = 0;
        Calendar reservCal = dataToCalendar(reservdate);
        Calendar nowCal = dataToCalendar(nowdate);
        y = reservCal.get(Calendar.YEAR) - nowCal.get(Calendar.YEAR);
        mon = reservCal.get(Calendar.MONTH) - nowCal.get(Calendar.MONTH);
        d = reservCal.get(Calendar.DATE) - nowCal.get(Calendar.DATE);
        // A negative day borrows one month and adds that month's length. Example: one year apart,
        // reservation on day 5 of month 3 and now on day 20 of month 1 give y=1, mon=2, d=-15.
        // After the borrow, mon=1 and d=-15+28=13 in a 28-day month, so the result is 1年1月13天.
        if (d < 0) {
            mon -= 1;
            reservCal.add(Calendar.MONTH, -1);
            d += reservCal.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        // A negative month borrows a year, e.g. mon=-3 becomes 9 and y drops by one.
        if (mon < 0) {
            mon = (mon + 12) % 12;
            y--;
        }
        long day = l / (24 * 60 * 60 * 1000);
        long hour = (l / (60 * 60 * 1000) - day * 24);
        long min = ((l / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (l / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

        return y + "年" + mon + "月" + d + "天";
    }

    /**
     * 初始化需要展示的year，month，day
     * 包括最大和最小的限制范围
     */
    private TimePickerView pickerView;

    private void initStartTimePicker() {
        Calendar nowCal = Calendar.getInstance();
        Calendar startCal = Calendar.getInstance();
        // endCal is first moved back ten years only to give startCal its value, then reset to now.
        // The picker therefore spans the last ten years up to today and opens on today.
        Calendar endCal = Calendar.getInstance();
        //设置最小
        endCal.add(Calendar.YEAR, -10);
        startCal.setTime(endCal.getTime());
        //设置最大
        endCal = Calendar.getInstance();
        //时间选择器
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Runs when the custom Next button calls returnData(). It writes the date in the
                // yyyy-MM-dd form that saveVehicleWarn posts.
                line1time.setText(getTime(date));
            }

        });
        //年月日时分秒的单位文字均为空
        timePickerBuilder
                .setLayoutRes(R.layout.pickerview_my, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        ImageView dismiss = v.findViewById(R.id.pick_diss);
                        TextView textView = v.findViewById(R.id.text);
                        textView.setText("开始日期");

                        Button next = v.findViewById(R.id.next);
                        next.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the selected date to onTimeSelect before the
                                // dialog closes. pickerView is already assigned here, because this
                                // runs on a click after build().
                                pickerView.returnData();
                                pickerView.dismiss();
                            }
                        });
                        dismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closes without writing a date.
                                pickerView.dismiss();
                            }
                        });
                    }
                }).setLabel("", "", "", "", "", "")
                .setContentTextSize(22)//设置文字大小
                .setTextColorCenter(getResources().getColor(R.color.text_back))
                .setLineSpacingMultiplier(1.8f)//间距
                .setBgColor(getResources().getColor(R.color.white))//背景色
                .setRangDate(startCal, endCal)
                .setDate(nowCal)
                .isCyclic(false);//是否可循环滚动
        pickerView = timePickerBuilder.build();

    }

    @Override
    public void onClick(View v) {
        // The base class handles its own click ids first.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.detection_line1:
                pickerView.show();
                break;
            case R.id.button_save:
                saveVehicleWarn();
                break;
        }
    }

    public void queryOVehicleWarn() {
        RequestVehicleOwner.queryOVehicleWarn(uniqueidentifier, type, new NetCallback() {
            @Override
            public void onFailure(int code, String message) {
                EagLog.i("CarDetectionActivity.queryOVehicleWarn失败", code + message);

            }

            @Override
            public void onSucceed(String text) {
                EagLog.i("CarDetectionActivity.queryOVehicleWarn成功", text);
                QueryOVehicleWarnBean bean = null;
                // A null bean leaves lastTime and interval unchanged. Message 21 is sent anyway.
                bean = JsonOwnUtil.toBeanFromJson(QueryOVehicleWarnBean.class, text);
                if (bean != null) {
                    // Turns the interval number into text for the EditText.
                    interval = bean.getInterval() + "";
                    lastTime = bean.getLastTime();
                }
                mHandler.sendEmptyMessage(21);
            }
        });
    }


    /**
     * Both fields must be non-empty; otherwise it returns with no feedback. The interval text is
     * parsed as an int and sent with the date.
     */
    public void saveVehicleWarn() {
        String line1 = line1time.getText().toString();
        if (TextUtils.isEmpty(line1)) {
            //先判断不为空
            return;
        }
        String line2 = line2time.getText().toString();
        if (TextUtils.isEmpty(line2)) {
            //先判断不为空
            return;
        }
        RequestVehicleOwner.saveVehicleWarn(uniqueidentifier, line1, Integer.parseInt(line2), type, new NetCallback() {
            @Override
            public void onFailure(int code, String message) {
                EagLog.i("CarWarningActivity.surplusOVehicleMileageWarn失败", code + message);
                EagToast.showToastCenter(CarDetectionActivity.this, "设置失败，请重新确认后提交", Toast.LENGTH_LONG);
            }

            @Override
            public void onSucceed(String text) {
                EagLog.i("CarWarningActivity.surplusOVehicleMileageWarn成功", text);
                EagToast.showToastCenter(CarDetectionActivity.this, "设置成功", Toast.LENGTH_LONG);
                // Result code 200 reaches the starting activity when this one finishes. The
                // remaining text is then fetched again.
                setResult(200);
                surplusOVehicleWarn();
            }
        });
    }

    public void surplusOVehicleWarn() {
        RequestVehicleOwner.surplusOVehicleWarn(uniqueidentifier, type, new NetCallback() {
            @Override
            public void onFailure(int code, String message) {
                EagLog.i("CarWarningActivity.surplusOVehicleWarn失败", code + message);
                mHandler.sendEmptyMessage(42);
            }

            @Override
            public void onSucceed(String text) {
                EagLog.i("CarWarningActivity.surplusOVehicleWarn成功", text);
                // The whole reply text is kept and shown as it is.
                TextViewString = text;
                mHandler.sendEmptyMessage(41);
            }
        });
    }

    /**
     * Messages carry no data. The values come from fields set by the callbacks before sending: 21
     * fills the date and interval inputs, 41 shows the remaining text, and 42 shows the no-data
     * placeholder.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 41:
                    setTextView(TextViewString);
                    break;
                case 42:
                    detection_time.setText("暂无数据");
                    break;
                case 21:
                    line1time.setText(lastTime);
                    line2time.setText(interval);
                    break;

            }
        }
    };
}
