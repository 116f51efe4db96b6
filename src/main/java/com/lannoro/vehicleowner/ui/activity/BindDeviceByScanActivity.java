/*
 * Lets the user type a vehicle plate on a custom keyboard and then binds a scanned device to that
 * plate. Each keystroke from VehiclePlateKeyboard is posted as a Message to the handler. The
 * handler stores the whole plate in the text field, redraws the seven plate boxes and enables the
 * bind button only for a full-length plate. Tapping the button reads mac and cid from the JSON
 * string in the launching Intent's "result" extra and sends them with the plate through
 * UserMgr.bindDeviceUser. On success the activity posts an EventBus event, refreshes the user and
 * closes the screen.
 */
package com.lannoro.vehicleowner.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lannoro.foundation.manager.UserMgr;
import com.lannoro.foundation.util.net.interfaces.NetCallback;
import com.lannoro.tools.Toast.EagToast;
import com.lannoro.tools.base.PiBaseActivity;
import com.lannoro.tools.networkInterface.RequestUser;
import com.lannoro.vehicleowner.R;
import com.lannoro.vehicleowner.ui.view.keyboard.OnKeyActionListener;
import com.lannoro.vehicleowner.ui.view.keyboard.VehiclePlateKeyboard;
import com.lannoro.vis.utils.EagLog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定设备
 * 点击车牌号，弹出键盘，输入车牌号，点击绑定设备，开始绑定设备
 */
public class BindDeviceByScanActivity extends PiBaseActivity implements View.OnClickListener {
    private Button btnBindDevice;
    private TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7;
    /**
     * Holds the latest plate from the keyboard. Only the handler writes it, and bindDevice and
     * bindDeviceUser read it, so binding uses whatever input was last drawn.
     */
    private String text = "";
    private VehiclePlateKeyboard keyboard;//自定义车牌键盘
    /**
     * Built with the no-argument constructor while the activity is created on the main thread, so
     * it uses that thread's looper and handleMessage runs where views may be changed. The keyboard
     * callbacks reach the views only through this handler.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            text = (String) msg.obj;
            // The button is disabled first and only the full-length cases below enable it again,
            // so shorter input leaves binding off.
            btnBindDevice.setEnabled(false);
            // A plate starting with WJ puts both letters in tv1 and shifts the rest one box left,
            // so it needs one more character to fill the boxes. For example, "WJ12" shows WJ, 1
            // and 2 in tv1 to tv3 and placeholders in tv4 to tv7, while "A123" fills tv1 to tv4
            // one character each.
            switch (text.length()) {
                case 1:
                    tv1.setText("" + text.charAt(0));
                    tv2.setText(" __");
                    tv3.setText(" __");
                    tv4.setText(" __");
                    tv5.setText(" __");
                    tv6.setText(" __");
                    break;
                case 2:
                    if (text.startsWith("WJ")) {
                        tv1.setText("WJ");
                        tv2.setText(" __");
                        tv3.setText(" __");
                        tv4.setText(" __");
                        tv5.setText(" __");
                        tv6.setText(" __");
                        break;
                    } else {
                        tv1.setText("" + text.charAt(0));
                        tv2.setText("" + text.charAt(1));
                        tv3.setText(" __");
                        tv4.setText(" __");
                        tv5.setText(" __");
                        tv6.setText(" __");
                        break;
                    }
                case 3:
                    if (text.startsWith("WJ")) {
                        tv1.setText("WJ");
                        tv2.setText(text.charAt(2) + "");
                        tv3.setText(" __");
                        tv4.setText(" __");
                        tv5.setText(" __");
                        tv6.setText(" __");
                        break;
                    } else {
                        tv1.setText("" + text.charAt(0));
                        tv2.setText("" + text.charAt(1));
                        tv3.setText("" + text.charAt(2));
                        tv4.setText(" __");
                        tv5.setText(" __");
                        tv6.setText(" __");
                        break;
                    }
                case 4:
                    if (text.startsWith("WJ")) {
                        tv1.setText("WJ");
                        tv2.setText(text.charAt(2) + "");
                        tv3.setText(text.charAt(3) + "");
                        tv4.setText(" __");
                        tv5.setText(" __");
                        tv6.setText(" __");
                        break;
                    } else {
                        tv1.setText("" + text.charAt(0));
                        tv2.setText("" + text.charAt(1));
                        tv3.setText("" + text.charAt(2));
                        tv4.setText("" + text.charAt(3));
                        tv5.setText(" __");
                        tv6.setText(" __");
                        break;
                    }
                case 5:
                    if (text.startsWith("WJ")) {
                        tv1.setText("WJ");
                        tv2.setText(text.charAt(2) + "");
                        tv3.setText(text.charAt(3) + "");
                        tv4.setText(text.charAt(4) + "");
                        tv5.setText(" __");
                        tv6.setText(" __");
                        break;
                    } else {
                        tv1.setText("" + text.charAt(0));
                        tv2.setText("" + text.charAt(1));
                        tv3.setText("" + text.charAt(2));
                        tv4.setText("" + text.charAt(3));
                        tv5.setText("" + text.charAt(4));
                        tv6.setText(" __");
                        break;
                    }
                case 6:
                    if (text.startsWith("WJ")) {
                        tv1.setText("WJ");
                        tv2.setText(text.charAt(2) + "");
                        tv3.setText(text.charAt(3) + "");
                        tv4.setText(text.charAt(4) + "");
                        tv5.setText(text.charAt(5) + "");
                        tv6.setText(" __");
                        break;
                    } else {
                        tv1.setText("" + text.charAt(0));
                        tv2.setText("" + text.charAt(1));
                        tv3.setText("" + text.charAt(2));
                        tv4.setText("" + text.charAt(3));
                        tv5.setText("" + text.charAt(4));
                        tv6.setText(text.charAt(5) + "");
                        break;
                    }
                case 7:
                    if (text.startsWith("WJ")) {
                        tv1.setText("WJ");
                        tv2.setText(text.charAt(2) + "");
                        tv3.setText(text.charAt(3) + "");
                        tv4.setText(text.charAt(4) + "");
                        tv5.setText(text.charAt(5) + "");
                        tv6.setText(text.charAt(6) + "");
                        break;
                    } else {
                        // Seven characters without the WJ prefix make a full plate, so the button
                        // is enabled and the method returns early to keep tv7's character. A
                        // seven-character WJ plate breaks instead and gets the tv7 placeholder.
                        btnBindDevice.setEnabled(true);
                        tv1.setText("" + text.charAt(0));
                        tv2.setText("" + text.charAt(1));
                        tv3.setText("" + text.charAt(2));
                        tv4.setText("" + text.charAt(3));
                        tv5.setText("" + text.charAt(4));
                        tv6.setText("" + text.charAt(5));
                        tv7.setText(text.charAt(6) + "");
                        return;
                    }
                // Eight characters enable the button and close the current keyboard. Only a WJ
                // plate is redrawn here; any other eight-character text leaves the boxes as they
                // were.
                case 8:
                    btnBindDevice.setEnabled(true);
                    keyboard.dismiss();
                    if (text.startsWith("WJ")) {
                        tv1.setText("WJ");
                        tv2.setText(text.charAt(2) + "");
                        tv3.setText(text.charAt(3) + "");
                        tv4.setText(text.charAt(4) + "");
                        tv5.setText(text.charAt(5) + "");
                        tv6.setText(text.charAt(6) + "");
                        tv7.setText(text.charAt(7) + "");
                        return;
                    }
                    return;
                // Length 0 and lengths above 8 change no box, but the button stays disabled from
                // the step above the switch.
                default:
                    return;
            }
            // 车牌未输满时，最后一位显示占位符
            tv7.setText(" __");
        }
    };


    //绑定设备
    private void bindDevice() {
        // Both start empty, so a failed parse ends in the emptiness toasts below.
        String cid = "";
        String mac = "";


        // The trimmed copy is used only for this empty check; bindDeviceUser sends the text field
        // itself.
        String car_no = text.trim();//去除输入车牌号首尾的空格
        EagLog.i("车牌号在干啥了", car_no);

        if (TextUtils.isEmpty(car_no)) {
            showToast("绑定设备车牌号不能为空");
            return;
        }

        //获取前面的扫码结果
        String resultCode = getIntent().getStringExtra("result");//扫码获取的二维码结果
        EagLog.i("车牌号在干啥了", resultCode);

        // optString yields an empty string for a missing key. A malformed result is only logged
        // and leaves mac and cid empty.
        try {
            JSONObject jsonObject = new JSONObject(resultCode);
            mac = jsonObject.optString("mac");
            cid = jsonObject.optString("cid");
            jsonObject.optString("iccid");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // mac is checked before cid, so a result missing both shows only this toast.
        if (TextUtils.isEmpty(mac)) {
            showToast("获取车辆信息为空");
            return;
        }

        if (TextUtils.isEmpty(cid)) {
            showToast("CID信息为空");
            return;
        }

        bindDeviceUser(mac, cid);//获取设备MAC、CID进行绑定
    }


    //绑定设备所属人
    private void bindDeviceUser(String mac, String cid) {
        // Sends the plate, MAC and CID together; the outcome arrives in one of the two callback
        // methods below.
        UserMgr.bindDeviceUser(text, mac, cid, new NetCallback() {
            @Override
            public void onSucceed(String result) {
                // Subscribers receive this string event to learn that the owner binding changed.
                // The user refresh is started with a null callback, and finish closes the screen
                // after the centered toast is shown.
                EventBus.getDefault().post("MainVehicleOwnerFragment");//通知已经绑定车主了
                RequestUser.refreshUser(null);
                EagToast.showToastCenter(BindDeviceByScanActivity.this, "绑定成功", Toast.LENGTH_LONG);
                finish();
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // On failure the screen stays open and shows the callback's error message, so the
                // user can edit the plate and tap again.
                showToast(errMsg);
            }
        });
    }

    public void initView() {
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        tv5 = findViewById(R.id.tv5);
        tv6 = findViewById(R.id.tv6);
        tv7 = findViewById(R.id.tv7);
        btnBindDevice = findViewById(R.id.btn_bindDevice);
        btnBindDevice.setOnClickListener(this);//设置监听，点击绑定设备按钮，开始绑定设备
        // Tapping the plate area goes through onClick, which opens the keyboard.
        findViewById(R.id.layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_bindDevice) {//绑定按钮
            bindDevice();//开始绑定设备
        } else if (id == R.id.layout) {//点击车牌号，弹出键盘
            // A new keyboard is built on every tap of the plate area and replaces the field, so
            // the handler's dismiss in the eight-character case closes the latest one.
            keyboard = new VehiclePlateKeyboard(BindDeviceByScanActivity.this, new OnKeyActionListener() {
                @Override
                public void onFinish(String text1) {
                    // onFinish and onProcess send the same message. The handler ignores what and
                    // redraws from the full text carried in obj.
                    Message msg = handler.obtainMessage();
                    msg.what = 0;
                    msg.obj = text1;
                    msg.sendToTarget();
                }

                @Override
                public void onProcess(String text1) {
                    Message msg = handler.obtainMessage();
                    msg.what = 0;
                    msg.obj = text1;
                    msg.sendToTarget();
                }
            });
            keyboard.show(getWindow().getDecorView().getRootView());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView looks up the boxes and the button, or
        // findViewById would find nothing.
        setContentView(R.layout.activity_bind_device);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
