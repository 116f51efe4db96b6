/*
 * Lets the user pick a payment source for an amount handed over by the launching screen, pays from
 * the account balance, and then records the data-package purchase. The intent extras
 * payment_amount, vehicle_number and flowPackageId fill fields that later calls read. payment_from
 * stays -1 until a payment button is checked, and pay() branches on it. Once a payment completes,
 * getByVehicleInfo resolves the vehicle id, and only a success there calls uploadConsumption, so
 * the record upload always follows the lookup. Worker threads and network callbacks post message
 * codes to mHandler, which does the view updates.
 */
package com.lannoro.pi.views.car;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.IdRes;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lannoro.common.callback.IMessageCallback;
import com.lannoro.common.manager.EaxinDevice;
import com.lannoro.common.manager.MobileUserMgr;
import com.lannoro.common.net.NetCallback;
import com.lannoro.common.net.ResultDataParser;
import com.lannoro.common.preferences.UserPreferences;
import com.lannoro.common.thirdparth.alipay.PayResult;
import com.lannoro.common.utils.StringUtils;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.pi.R;
import com.lannoro.pi.utils.MyUtil;
import com.lannoro.pi.views.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class BuyChoiceActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,
        CompoundButton.OnCheckedChangeListener {

    public static final String PAYTYPEFLOW = "1";//alipay:1,
    public static final String PAYTYPEACCOUNT = "0";//account:0
    /**
     * Order number set inside createOrder's worker thread before the sign request, and read by the
     * SDK_PAY_FLAG success branch when it starts the vehicle lookup.
     */
    private String key;
    /**
     * -1 means nothing chosen yet, 0 the account balance, 1 the other button; set only by the
     * checked-change callbacks.
     */
    int payment_from = -1;
    /**
     * Kept as the raw extra string; uploadConsumption parses it with Double.parseDouble, which
     * throws NumberFormatException on null or non-numeric text.
     */
    String payment_amount;
    String vehicle_number;

    ProgressDialog progressDialog;
    AlertDialog.Builder builder;
    TextView tvAlipay,accounttxt,tvRechange;
    /**
     * Written by the getAccount callback before it sends REFRESH_BALANCE, so the handler reads the
     * new value when it formats the label.
     */
    String balance;
    EaxinDevice mDevice;
    private RadioButton rbAlipay, rbAccount;
    Context mContext;


    /**
     * Message codes for mHandler; each case in handleMessage matches one of these values.
     */
    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_CHECK_FLAG = 2;

    private static final int REFRESH_BALANCE = 3;
    private int flowPackageId;

    /**
     * A Handler built without a Looper binds to the thread that constructs it, which is the main
     * thread for an activity field, so handleMessage may touch views.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj must be the raw result String; any other type fails the cast with
                    // ClassCastException.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        showToast("支付成功");
                        // Starts the vehicle lookup that leads to the purchase-record upload with
                        // type 1, using the order number in key, before the screen closes.
                        getByVehicleInfo(vehicle_number,key,1);

                        finish();

                    } else {
                        // "8000"代表支付结果还在确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            showToast("支付结果确认中");

                        } else {
                            // 其他值就可以判断为支付失败
                            showToast("支付失败");

                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    showToast("检查结果为：" + msg.obj);
                    break;
                }
                case REFRESH_BALANCE:
                    // Shows the balance string exactly as the server returned it, with the
                    // currency unit appended.
                    accounttxt.setText(balance+"元");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_choice);


        MyUtil.setStatusBarColor(this);
        mContext=this;
        mDevice=new EaxinDevice();



        Intent intent=getIntent();
        payment_amount=intent.getStringExtra("payment_amount");
        vehicle_number=intent.getStringExtra("vehicle_number");
        // -1 when the extra is missing; the value is passed unchanged to uploadConsumption.
        flowPackageId = intent.getIntExtra("flowPackageId", -1);


        tvRechange = (TextView) findViewById(R.id.text_account_recharge);
        accounttxt = (TextView) findViewById(R.id.text_account_left);


        tvAlipay = (TextView) findViewById(R.id.btn_pay_toailpay);
        tvAlipay.setOnClickListener(this);
        findView(R.id.iv_setting_back).setOnClickListener(this);
        findViewById(R.id.rb_account).setOnClickListener(this);
        findViewById(R.id.rb_alipay).setOnClickListener(this);
        rbAlipay= (RadioButton) findViewById(R.id.rb_alipay);
        rbAccount= (RadioButton) findViewById(R.id.rb_account);
        // Both buttons report to onCheckedChanged(CompoundButton, boolean), which unchecks the
        // other one, giving single-choice behaviour without a group.
        rbAlipay.setOnCheckedChangeListener(this);
        rbAccount.setOnCheckedChangeListener(this);


    }



    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking the other button fires this callback again with an unchecked view; returning
        // here keeps payment_from on the button just checked. Example: checking rb_account sets 0,
        // then rbAlipay.setChecked(false) re-enters and exits here.
        if(!buttonView.isChecked()){
            return;
        }
        switch (buttonView.getId()){
            case R.id.rb_account:
                payment_from=0;
                rbAlipay.setChecked(false);
                break;
            case R.id.rb_alipay:
                payment_from=1;
                rbAccount.setChecked(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        if(checkedId==R.id.rb_account){
            payment_from=0;
        }else if(checkedId==R.id.rb_alipay){
            payment_from=1;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_setting_back:
                finish();
                break;
            case R.id.text_account_recharge:
                EditText textFiled=new EditText(mContext);
                // The field accepts digits with a decimal point only, so the entry is a plain
                // amount such as 12.5.
                textFiled.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                textFiled.setHint("请输入充值金额");
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setView(textFiled)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("支付", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                builder.show();
                break;
            case R.id.btn_pay_toailpay:
                // All paying goes through pay(), which reads payment_from chosen by the radio
                // buttons.
                pay();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void pay(){
        // With no button checked the user gets a prompt and nothing is sent. Only the -1 and 0
        // cases have branches here.
        if(payment_from==-1){
            showDialog("温馨提示", "请选择支付方式", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            return;
        }
        else if(payment_from==0){
            // The order number is made once, before the confirm dialog, so the same value reaches
            // both PayByAccount and the later vehicle lookup.
            final String orderKey=getOutTradeNo("1",payment_amount);
            showDialog("", "使用账户余额付款", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    String username= UserPreferences.getInstance(BuyChoiceActivity.this).getUserBean().getUserName();
                    mDevice.PayByAccount(username, payment_amount, orderKey, vehicle_number, new IMessageCallback() {
                        @Override
                        public void onTimeOut() {
                            showToast("请求超时，请检查网络！");
                            // Every callback ends the loading indicator, whichever way the request
                            // ends.
                            endLoading();
                        }

                        @Override
                        public void onFinish() {
                            // A finished account payment starts the lookup and upload chain with
                            // type 1 and this order number.
                            getByVehicleInfo(vehicle_number,orderKey,1);
                            endLoading();
                        }

                        @Override
                        public void messageReturned(String message) {
                            showToast(message);
                            endLoading();
                            // The server message is shown and the screen closed.
                            finish();
                        }
                    });

                    dialog.dismiss();
                }
            });
        }
    }
    private void showDialog(String title,String content,DialogInterface.OnClickListener onClickListener) {
        // The single button sits in the negative slot, so the passed listener is what runs when
        // the user confirms.
        new AlertDialog.Builder(this).setTitle(title).setMessage(content).setNegativeButton("确定", onClickListener).show();
    }
    /* 上传流量购买记录 */
    private void uploadConsumption(int vehicleId,String tradeNo,int type) {
        // Sends the vehicle id, the package id from the intent, the parsed amount, today's date,
        // the type and the trade number, authorised by the stored session token. Failures are
        // logged and shown as a toast.
        String sessions=UserPreferences.getInstance(this).getToken();
        MobileUserMgr.getInstance().uploadConsumption(vehicleId, flowPackageId, Double.parseDouble(payment_amount), StringUtils.currentDate(), type, tradeNo, sessions, new NetCallback() {
            @Override
            public void onSucceed(String result) {
                Log.e(TAG, result);
            }

            @Override
            public void onFailure(int code, String message) {
                Log.e(TAG, message);
                showToast(message);
            }
        });

    }
    private void getByVehicleInfo(String vehicleNumber,String tradeNo,int type) {
        // Looks the vehicle up by number with the session token; a parsed id of -1 means no usable
        // vehicle and shows a toast instead of uploading.
        String sessions=UserPreferences.getInstance(this).getToken();
        MobileUserMgr.getInstance().getByVehicleInfo(vehicleNumber, sessions, new NetCallback() {
            @Override
            public void onSucceed(String result) {
                int vehicleId=ResultDataParser.getByVehicleInfo(result).getVehicleId();
                if(vehicleId!=-1){
                    uploadConsumption(vehicleId,tradeNo,type);
                }else{
                    showToast("上传流量购买记录失败！");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                showToast(message);
            }
        });

    }






    private void createOrder(final String subject, final String body, final String total_fee,
                             final String rechargetype) {
        // Builds the order number and requests its signature on a new thread, off the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                 // key is assigned before getOrderSign runs, so a later SDK_PAY_FLAG message sees
                 // this order number.
                 key = getOutTradeNo(rechargetype,total_fee);
                mDevice.getOrderSign(key, subject, total_fee, body, new NetCallback() {
                    @Override
                    public void onSucceed(String result) {
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                            }
                        };

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }

                    @Override
                    public void onFailure(int code, String message) {

                    }
                });
            }
        }).start();
    }

    /*设置订单号：前10位是当前时间-MMddHHmmss，后五位是随机数*/
    private String getOutTradeNo(String payType,String money) {
        // Worked example: 5 March 14:07:09 formats to "0305140709"; nextInt(89999) gives 0 to
        // 89998, so adding 10000 always yields five digits, e.g. 42317, making "030514070942317".
        // At 10 plus 5 characters, substring(0,15) keeps the whole string.
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);

        Random r = new Random();
        key = key + (r.nextInt(89999) + 10000);
        key=key.substring(0,15);
        final String username=UserPreferences.getInstance(App.getContext()).getUserBean().getUserName();
        Thread t=new Thread(new Runnable() {
            @Override
            public void run() {

            }
        });
        t.start();

        return key;
    }

    private void getAccount() {
        // Fetches the balance on a worker thread, keyed by the stored real name; the result
        // reaches the view only through REFRESH_BALANCE.
        Thread t=new Thread(new Runnable() {
            @Override
            public void run() {
                final String username= UserPreferences.getInstance(App.getContext()).getUserBean().getRealName();
                mDevice.getAccount(username, new NetCallback() {
                    @Override
                    public void onSucceed(String result) {
                        try {
                            balance=result;
                            mHandler.sendEmptyMessage(REFRESH_BALANCE);

                        } catch (Exception e) {
                            // A failure while storing the balance or posting the message is
                            // printed, and the label keeps its old text.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {

                    }
                });
            }
        });
        t.start();
    }

}
