/*
 * Collects a vehicle plate number on a custom plate keyboard, shows it across seven character
 * slots and binds a device to it. Tapping the plate area opens the keyboard, whose callbacks post
 * each text to the handler. The handler stores the text, redraws the slots and enables the bind
 * button once the plate is complete. Pressing the button reads mac and cid from the JSON string in
 * the launching intent's "result" extra and sends them with the plate to
 * MobileUserMgr.bindDeviceUser. A successful bind saves the mac, refreshes the user and closes the
 * screen.
 */
package com.lannoro.pi.views.tdc;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lannoro.common.manager.MobileUserMgr;
import com.lannoro.common.net.NetCallback;
import com.lannoro.common.preferences.UserPreferences;
import com.lannoro.pi.R;
import com.lannoro.pi.utils.OnKeyActionListener;
import com.lannoro.pi.utils.VehiclePlateKeyboard;
import com.lannoro.pi.views.BaseFragmentActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click listener for the bind button, the back arrow and the plate area.
 */
public class BindDeviceByScanActivity extends BaseFragmentActivity implements View.OnClickListener {

    private Button btnBindDevice;
    private TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7;
    private VehiclePlateKeyboard keyboard;
    /**
     * Latest text from the keyboard, written only by the handler and read by bindDevice and
     * bindDeviceUser. It starts empty, so a bind pressed before any input stops at the empty
     * check.
     */
    private String text = "";
    /**
     * Built with the no-argument constructor during activity construction, so messages are handled
     * on the main looper. msg.what is not inspected: every message is treated as a new plate text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            text = (String) msg.obj;
            // The bind button starts disabled for each new text. Only a complete plate turns it
            // back on. A length of 0 clears every slot. More than 8 matches no case, so it stays
            // disabled and the slots keep their previous contents.
            btnBindDevice.setEnabled(false);
            // A "WJ" prefix puts both letters in the first slot, so the rest of the text shifts
            // one index to the left. For example, "WJ12345" (7 chars) shows WJ,1,2,3,4,5 with a
            // blank seventh slot and the button stays disabled. "A123456" fills all seven slots
            // and enables the button.
            switch (text.length()) {
                case 0:
                case 1:
                    // With empty text the first slot shows the blank marker, so charAt(0) is only
                    // reached when the length is 1.
                    tv1.setText(text.length() == 0 ? " __" : "" + text.charAt(0));
                    tv2.setText(" __");
                    tv3.setText(" __");
                    tv4.setText(" __");
                    tv5.setText(" __");
                    tv6.setText(" __");
                    tv7.setText(" __");
                    break;
                case 2:
                    if (text.startsWith("WJ")) {
                        tv1.setText("WJ");
                        tv2.setText(" __");
                    } else {
                        tv1.setText("" + text.charAt(0));
                        tv2.setText("" + text.charAt(1));
                    }
                    tv3.setText(" __");
                    tv4.setText(" __");
                    tv5.setText(" __");
                    tv6.setText(" __");
                    tv7.setText(" __");
                    break;
                case 3:
                    if (text.startsWith("WJ")) {
                        tv1.setText("WJ");
                        tv2.setText("" + text.charAt(2));
                        tv3.setText(" __");
                    } else {
                        tv1.setText("" + text.charAt(0));
                        tv2.setText("" + text.charAt(1));
                        tv3.setText("" + text.charAt(2));
                    }
                    tv4.setText(" __");
                    tv5.setText(" __");
                    tv6.setText(" __");
                    tv7.setText(" __");
                    break;
                case 4:
                    if (text.startsWith("WJ")) {
                        tv1.setText("WJ");
                        tv2.setText("" + text.charAt(2));
                        tv3.setText("" + text.charAt(3));
                        tv4.setText(" __");
                    } else {
                        tv1.setText("" + text.charAt(0));
                        tv2.setText("" + text.charAt(1));
                        tv3.setText("" + text.charAt(2));
                        tv4.setText("" + text.charAt(3));
                    }
                    tv5.setText(" __");
                    tv6.setText(" __");
                    tv7.setText(" __");
                    break;
                case 5:
                    if (text.startsWith("WJ")) {
                        tv1.setText("WJ");
                        tv2.setText("" + text.charAt(2));
                        tv3.setText("" + text.charAt(3));
                        tv4.setText("" + text.charAt(4));
                        tv5.setText(" __");
                    } else {
                        tv1.setText("" + text.charAt(0));
                        tv2.setText("" + text.charAt(1));
                        tv3.setText("" + text.charAt(2));
                        tv4.setText("" + text.charAt(3));
                        tv5.setText("" + text.charAt(4));
                    }
                    tv6.setText(" __");
                    tv7.setText(" __");
                    break;
                case 6:
                    if (text.startsWith("WJ")) {
                        tv1.setText("WJ");
                        tv2.setText("" + text.charAt(2));
                        tv3.setText("" + text.charAt(3));
                        tv4.setText("" + text.charAt(4));
                        tv5.setText("" + text.charAt(5));
                        tv6.setText(" __");
                    } else {
                        tv1.setText("" + text.charAt(0));
                        tv2.setText("" + text.charAt(1));
                        tv3.setText("" + text.charAt(2));
                        tv4.setText("" + text.charAt(3));
                        tv5.setText("" + text.charAt(4));
                        tv6.setText("" + text.charAt(5));
                    }
                    tv7.setText(" __");
                    break;
                // Seven characters complete an ordinary plate but leave a WJ plate one short, so
                // only the non-WJ branch enables binding.
                case 7:
                    if (text.startsWith("WJ")) {
                        tv1.setText("WJ");
                        tv2.setText("" + text.charAt(2));
                        tv3.setText("" + text.charAt(3));
                        tv4.setText("" + text.charAt(4));
                        tv5.setText("" + text.charAt(5));
                        tv6.setText("" + text.charAt(6));
                        tv7.setText(" __");
                    } else {
                        btnBindDevice.setEnabled(true);
                        tv1.setText("" + text.charAt(0));
                        tv2.setText("" + text.charAt(1));
                        tv3.setText("" + text.charAt(2));
                        tv4.setText("" + text.charAt(3));
                        tv5.setText("" + text.charAt(4));
                        tv6.setText("" + text.charAt(5));
                        tv7.setText("" + text.charAt(6));
                    }
                    break;
                // Eight characters enable the button and close the keyboard whatever the prefix.
                // Only WJ text rewrites the slots here; other text keeps whatever the previous
                // update drew.
                case 8:
                    btnBindDevice.setEnabled(true);
                    // keyboard is assigned in onClick before that click handler returns, and
                    // queued messages run only after it returns, so the field is set whenever this
                    // runs.
                    keyboard.dismiss();
                    if (text.startsWith("WJ")) {
                        tv1.setText("WJ");
                        tv2.setText("" + text.charAt(2));
                        tv3.setText("" + text.charAt(3));
                        tv4.setText("" + text.charAt(4));
                        tv5.setText("" + text.charAt(5));
                        tv6.setText("" + text.charAt(6));
                        tv7.setText("" + text.charAt(7));
                    }
                    break;
            }
        }


    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must follow setContentView, because its findViewById lookups search this
        // layout.
        setContentView(R.layout.activity_bind_device);
        initView();
    }

    public void initView() {
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tv4 = (TextView) findViewById(R.id.tv4);
        tv5 = (TextView) findViewById(R.id.tv5);
        tv6 = (TextView) findViewById(R.id.tv6);
        tv7 = (TextView) findViewById(R.id.tv7);

        btnBindDevice = (Button) findViewById(R.id.btn_bindDevice);
        btnBindDevice.setOnClickListener(this);

        // Tapping the plate area opens the keyboard, as handled in onClick.
        findViewById(R.id.layout).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_bindDevice) {
            bindDevice();
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.layout) {
            // A new keyboard is built on every tap and replaces the field, so the handler's
            // dismiss acts on the most recent one.
            keyboard = new VehiclePlateKeyboard(this, new OnKeyActionListener() {
                @Override
                public void onProcess(String text) {
                    // onProcess and onFinish post the same message, so intermediate and final text
                    // are handled alike. Posting through the handler defers the slot redraw to the
                    // main looper.
                    Message msg = handler.obtainMessage();
                    msg.what = 0;
                    msg.obj = text;
                    msg.sendToTarget();
                }

                @Override
                public void onFinish(String text) {
                    Message msg = handler.obtainMessage();
                    msg.what = 0;
                    msg.obj = text;
                    msg.sendToTarget();
                }
            });
            keyboard.show(getWindow().getDecorView().getRootView());
        }

    }

    /**
     * Checks inputs in order and stops at the first failure with a toast: plate text, then mac,
     * then cid.
     */
    private void bindDevice() {
        // trim makes a text of only spaces count as empty.
        if (TextUtils.isEmpty(text.trim())) {
            showToast("绑定设备车牌号不能为空");
            return;
        }
        // optString yields an empty string for a missing key, and a JSONException leaves mac and
        // cid at "". Either way, malformed or incomplete JSON ends at the mac or cid check below.
        String result = getIntent().getStringExtra("result");
        String mac = "";
        String cid = "";
        try {
            JSONObject jsonObject = new JSONObject(result);
            mac = jsonObject.optString("mac");
            cid = jsonObject.optString("cid");
            jsonObject.optString("iccid");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(mac)) {
            showToast("获取车辆信息为空");
            return;
        }
        if (TextUtils.isEmpty(cid)) {
            showToast("CID信息为空");
            return;
        }
        bindDeviceUser(mac, cid);
    }

    private void bindDeviceUser(String mac, String cid) {
        // The current plate text is sent with mac and cid. mac is captured by the callback, and
        // onSucceed's token argument is not used.
        MobileUserMgr.bindDeviceUser(text, mac, cid, new NetCallback() {
            @Override
            public void onSucceed(String token) {
                // On success the mac is stored in UserPreferences, the user is refreshed through
                // MobileUserMgr, and a toast is shown before the activity closes.
                UserPreferences.getInstance().saveCarOwnerMac(mac);
                MobileUserMgr.getInstance().getUser();
                showToast("绑定成功");
                finish();
            }

            @Override
            public void onFailure(int errorCode, String failureResult) {
                // On failure the server's message is shown and the screen stays open, keeping the
                // entered plate for another try.
                showToast(failureResult);
            }
        });
    }

    /**
     * Sends num with the token stored in UserPreferences for this context. On success it shows the
     * same toast as a bind and closes the screen; on failure it shows the server's message.
     */
    private void uploadVehicleNumber(String num) {
        MobileUserMgr.uploadVehicleNumber(num, UserPreferences.getInstance(this).getToken(), new NetCallback() {
            @Override
            public void onSucceed(String token) {
                showToast("绑定成功");
                finish();
            }

            @Override
            public void onFailure(int errorCode, String failureResult) {
                showToast(failureResult);
            }
        });
    }
}
