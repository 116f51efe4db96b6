/*
 * Shows and edits the details of the vehicle whose plate arrives as the "number" intent extra. On
 * each resume it refetches when a shared setting flag is set or the plate list is empty:
 * getCarInfo queries plates and, only on success, getVehicleInfo loads the bean. Results reach the
 * views through mHandler messages. Tapping a row opens showInputDialog bound to one label, and a
 * confirmed entry updates that label and reveals the save button. submit then rebuilds a bean from
 * the labels with getText and sends it.
 */
package com.lannoro.pi.views.car;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lannoro.common.entity.VehicleInfoBean;
import com.lannoro.common.manager.MobileUserMgr;
import com.lannoro.common.net.NetCallback;
import com.lannoro.common.net.ResultDataParser;
import com.lannoro.pi.R;
import com.lannoro.tools.settingprovider.CommonSettingProvider;
import com.lannoro.pi.utils.MyUtil;
import com.lannoro.pi.views.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆信息activity
 */
public class CarInfoActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Last bean loaded from the server; null until getVehicleInfo succeeds, and both setText and
     * getText handle null.
     */
    private VehicleInfoBean vehicleInfoBean;
    /**
     * An empty list counts as needing a refetch in onResume; getCarInfo clears it before each
     * query and the REFRESH_CARPAD adapter is built over it.
     */
    private List<String> vehicleNumberList;
    /**
     * Stays null when the intent has no "number" extra, which blocks both fetching in onResume and
     * saving in submit.
     */
    private String number;
    ArrayAdapter<String> arr_adapter;
    /**
     * Message codes for mHandler, so work requested from network callbacks runs on the thread that
     * created the handler.
     */
    private final int REFRESH_CARPAD = 0;
    private final int REFRESH_TEXT = 1;
    private final int BUTTON_INVISVLBLE = 2;
    private boolean isNeedGetNewInfo = false;
    private Button btnSave;

    @SuppressLint("HandlerLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_info);
        MyUtil.setStatusBarColor(CarInfoActivity.this);
        if (getIntent().getStringExtra("number") != null) {
            number = getIntent().getStringExtra("number");
        }
        vehicleNumberList = new ArrayList<>();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Read on every resume, so a change made while this screen was paused takes effect
            // here.
            isNeedGetNewInfo = CommonSettingProvider.CarInfo.getCarInfoUpdate(CarInfoActivity.this);
            if (isNeedGetNewInfo || vehicleNumberList.size() == 0) {
                // Without a plate only a toast is shown; nothing is fetched and the update flag
                // stays set.
                if (TextUtils.isEmpty(number)) {
                    Toast.makeText(CarInfoActivity.this, "未绑定车牌号，请先绑定车牌号", Toast.LENGTH_SHORT).show();
                } else {
                    getCarInfo();
                    // Cleared once the request is issued, not when it succeeds, so a failed fetch
                    // is retried next resume only if the plate list is still empty.
                    CommonSettingProvider.CarInfo.setCarInfoUpdate(CarInfoActivity.this, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case REFRESH_CARPAD:
                    // Rebuilt over the shared list on every plate query success rather than
                    // updated in place.
                    arr_adapter = new ArrayAdapter<String>(CarInfoActivity.this, android.R.layout.simple_spinner_item, vehicleNumberList);
                    arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    break;
                case REFRESH_TEXT:
                    setText();
                    break;
                case BUTTON_INVISVLBLE:
                    btnSave.setVisibility(View.INVISIBLE);
                    break;
                default:
                    break;
            }
        }

        ;
    };

    /**
     * The save button starts hidden and appears only after a dialog confirms a non-empty value.
     */
    private void initView() {
        findViewById(R.id.tv_car_info_insatll_store).setOnClickListener(this);
        findViewById(R.id.rl_car_license).setOnClickListener(this);
        findViewById(R.id.rl_car_model).setOnClickListener(this);
        findViewById(R.id.rl_dot).setOnClickListener(this);
        findViewById(R.id.rl_type).setOnClickListener(this);
        findViewById(R.id.flow_detail).setOnClickListener(this);
        findViewById(R.id.iv_setting_back).setOnClickListener(this);
        btnSave = ((Button) findViewById(R.id.btn_save));
        btnSave.setOnClickListener(this);
        btnSave.setVisibility(View.INVISIBLE);
    }

    /**
     * 运行填充信息
     */
    private void setText() {
        // A null bean, such as when parsing yielded nothing, leaves all five labels unchanged.
        if (vehicleInfoBean == null) return;
        ((TextView) findViewById(R.id.tv_car_info_model)).setText(vehicleInfoBean.getVehicleModel());
        ((TextView) findViewById(R.id.tv_car_info_produce)).setText(vehicleInfoBean.getManufacturer());
        ((TextView) findViewById(R.id.tv_car_info_type)).setText(vehicleInfoBean.getVehicleType());
        ((TextView) findViewById(R.id.tv_car_info_year)).setText(vehicleInfoBean.getVehicleYear());
        ((TextView) findViewById(R.id.tv_car_info_insatll_store)).setText(vehicleInfoBean.getDot());
    }

    /**
     * Builds the bean from the shown text, the plate from the intent and the id from the last
     * fetched bean. The id is left unset when no bean has been fetched.
     */
    private VehicleInfoBean getText() {
        VehicleInfoBean bean = new VehicleInfoBean();
        bean.setVehicleNumber(number);
        if (vehicleInfoBean != null) {
            bean.setVehicleId(vehicleInfoBean.getVehicleId());
        }
        bean.setDot(((TextView) findViewById(R.id.tv_car_info_insatll_store)).getText().toString());
        bean.setVehicleModel(((TextView) findViewById(R.id.tv_car_info_model)).getText().toString());
        bean.setVehicleYear(((TextView) findViewById(R.id.tv_car_info_year)).getText().toString());
        bean.setManufacturer(((TextView) findViewById(R.id.tv_car_info_produce)).getText().toString());
        bean.setVehicleType(((TextView) findViewById(R.id.tv_car_info_type)).getText().toString());
        return bean;
    }

    @Override
    public void onClick(View v) {
        // Each row edits exactly one label; every call passes inputType 0, so free text is allowed
        // and the four-digit numeric limit is not used from here.
        switch (v.getId()) {
            case R.id.rl_dot:
                showInputDialog("请输入安装网点", (TextView) findViewById(R.id.tv_car_info_insatll_store), 0);
                break;
            case R.id.btn_save:
                submit();
                break;
            case R.id.flow_detail:
                showInputDialog("请输入生产年代", (TextView) findViewById(R.id.tv_car_info_year), 0);
                break;
            case R.id.iv_setting_back:
                finish();
                break;
            case R.id.rl_car_license:
                showInputDialog("请输入生产商", (TextView) findViewById(R.id.tv_car_info_produce), 0);
                break;
            case R.id.rl_car_model:
                showInputDialog("请输入车型", (TextView) findViewById(R.id.tv_car_info_type), 0);
                break;
            case R.id.rl_type:
                showInputDialog("车机型号", (TextView) findViewById(R.id.tv_car_info_model), 0);
                break;

            default:
                break;
        }
    }

    private void submit() {
        // A null and an empty plate are both treated as unbound.
        if ("".equals(number) || number == null) {
            showToast("未绑定车牌号，请先绑定车牌号");
        } else {
            // getText takes a snapshot of the labels at tap time; either outcome only shows a
            // toast and leaves the labels and save button as they are.
            MobileUserMgr.updateVehicleInfo(getText(), new NetCallback() {

                @Override
                public void onSucceed(String json) {
                    showToast("修改成功");
                }

                @Override
                public void onFailure(int code, String errMsg) {
                    showToast(errMsg);
                }
            });
        }
    }

    /**
     * 请求车牌号
     */
    private void getCarInfo() {
        // Emptied before the request so plates from an earlier query do not remain.
        vehicleNumberList.clear();
        MobileUserMgr.queryVehicleNumbers(new NetCallback() {

            @Override
            public void onSucceed(String json) {
                // The detail request is started only after the plate query succeeds, so a failed
                // plate query shows its error and leaves the labels untouched.
                mHandler.sendEmptyMessage(REFRESH_CARPAD);
                getVehicleInfo();
            }

            @Override
            public void onFailure(int code, String errMsg) {
                showToast(errMsg);
            }
        });
    }

    private void getVehicleInfo() {
        // A failure is ignored silently and the labels keep whatever they showed before.
        MobileUserMgr.getByVehicleInfo(number, new NetCallback() {

            @Override
            public void onSucceed(String json) {
                // The bean is replaced first and REFRESH_TEXT is posted afterwards, so setText
                // reads the new value.
                vehicleInfoBean = ResultDataParser.getByVehicleInfo(json);
                mHandler.sendEmptyMessage(REFRESH_TEXT);
            }

            @Override
            public void onFailure(int code, String errMsg) {
            }
        });

    }

    /**
     * 输入框弹出框
     *
     * @param hint
     * @param textView
     * @param inputType 为1时只允许输入最多4位数字
     */
    private void showInputDialog(String hint, final TextView textView, int inputType) {
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.car_input_dialog, null);
        TextView no = (TextView) dialogView.findViewById(R.id.logout_no);
        TextView yes = (TextView) dialogView.findViewById(R.id.logout_yes);
        final EditText et = (EditText) dialogView.findViewById(R.id.et);
        et.setHint(hint);
        // With inputType 1 the keyboard is numeric and LengthFilter(4) stops input at four
        // characters, e.g. typing "20150" leaves "2015".
        if (inputType == 1) {
            et.setInputType(InputType.TYPE_CLASS_NUMBER);
            et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        // Created before the listeners are attached so both buttons can dismiss this same dialog
        // instance.
        final Dialog dialog = builder.create();
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = et.getText().toString();
                // Empty input keeps the dialog open with a toast; isEmpty checks length only, so a
                // single space " " is accepted and written to the label.
                if (TextUtils.isEmpty(s)) {
                    showToast("请输入正确的内容");
                } else {
                    textView.setText(s);
                    // Any confirmed edit makes saving possible; the button is not hidden again
                    // after submit.
                    btnSave.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }
}
