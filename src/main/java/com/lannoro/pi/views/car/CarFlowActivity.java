/*
 * Shows the remaining data for the vehicle number passed in as the "number" extra, plus a
 * three-column grid of data packages to buy. Tapping a package stores its id and price, and
 * commit() opens BuyChoiceActivity with them. Network callbacks post message codes to handler,
 * which updates the views. The static ISREFRESHFLOW flag is raised when the purchase screen opens
 * and checked in onResume, so the remaining data is refreshed on return. onResume also reloads the
 * vehicle list when the stored update flag is set or the list is empty, and requests the package
 * list on every resume.
 */
package com.lannoro.pi.views.car;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoro.foundation.entity.FlowBean;
import com.lannoro.common.manager.EaxinDevice;
import com.lannoro.common.manager.MobileUserMgr;
import com.lannoro.common.net.NetCallback;
import com.lannoro.common.net.ResultDataParser;
import com.lannoro.common.preferences.UserPreferences;
import com.lannoro.pi.R;
import com.lannoro.pi.adapter.FlowAdapter;
import com.lannoro.tools.settingprovider.CommonSettingProvider;
import com.lannoro.pi.utils.MyUtil;
import com.lannoro.pi.views.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class CarFlowActivity extends BaseFragmentActivity implements View.OnClickListener {

    protected static final int REFRESH_FLOW_LEFT = 1;
    /**
     * Static, so the value is shared across instances of this activity: raised in commit(),
     * cleared in onResume once a refresh has been started for a non-empty number.
     */
    protected static boolean ISREFRESHFLOW;
    protected static final int REFRESH_CARPAD = 2;
    protected static final int REFRESH_CAR_CHANGE = 3;
    private static final int MSG_SET_TEXT = 4;
    private static final int MSG_REFRESH_FLOW_PACKAGE = 5;


    private ImageView back;
    private List<String> vehicleList;
    private ArrayAdapter<String> arr_adapter;
    private TextView tvFlowWarn,tvFlowLef;
    private EaxinDevice mDevice;
    private FlowAdapter adapter;
    private List<FlowBean> flowList;
    private RecyclerView rvFlow;
    private String NetPackageString;
    /**
     * Remaining amount as text, compared numerically against 10000 to decide on the low-data
     * warning.
     */
    private String TerminalNetPackageInfos;
    private int flowPackageId;
    private String number;
    private boolean isNeedGetNewInfo =false;

    /**
     * Does nothing until a package with a positive price has been tapped. The amount travels as a
     * string: 30.0 becomes "30.0", which the purchase screen later parses as a double.
     */
    public void commit(View v){

        if (chargeNum>0) {
            Intent intent = new Intent();
            intent.setClass(this, BuyChoiceActivity.class);
            intent.putExtra("payment_amount", chargeNum + "");
            intent.putExtra("vehicle_number", number);
            intent.putExtra("flowPackageId",flowPackageId);
            startActivity(intent);
            ISREFRESHFLOW=true;
        }
    }
    private double chargeNum=0;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_FLOW_LEFT:
                    if (!TextUtils.isEmpty(NetPackageString)) {
                        tvFlowLef.setText(NetPackageString);
                        // Both a null value and the literal text "null" are skipped before
                        // Long.valueOf, which would throw on them. Example: 9500 shows the
                        // warning, 10000 hides it.
                        if(TerminalNetPackageInfos!=null&&!TerminalNetPackageInfos.equals("null")) {
                            if(Long.valueOf(TerminalNetPackageInfos)<10000){
                                tvFlowWarn.setText("剩余流量已不足10M，为了不影响您的正常使用请及时充值。");
                                tvFlowWarn.setVisibility(View.VISIBLE);
                            }else{
                                tvFlowWarn.setVisibility(View.GONE);
                            }
                        }
                    }else {
                        tvFlowLef.setText("未获取到相关流量信息");
                    }
                    break;
                case MSG_SET_TEXT: {
                  tvFlowLef.setText("未获取到相关流量信息,请检查是否绑定车牌");
                    tvFlowLef.setVisibility(View.VISIBLE);
                    break;
                }
                case MSG_REFRESH_FLOW_PACKAGE :
                    // The adapter is set again after the list update so the grid rebinds to the
                    // new packages.
                    adapter.setFlowList(flowList);
                    rvFlow.setAdapter(adapter);
                    break;
                default:
                    break;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_flow_detail);
        MyUtil.setStatusBarColor(this);
        Intent intent=getIntent();
        // number stays null when the extra is absent; later checks use TextUtils.isEmpty, so null
        // and "" behave alike.
        if (intent.getStringExtra("number")!=null){
            number=intent.getStringExtra("number");
        }
        mDevice = new EaxinDevice();
        vehicleList = new ArrayList<>();
        initView();
        initSpinner();


}




    private void initView() {
         back = (ImageView) findViewById(R.id.iv_setting_back);
         tvFlowLef=(TextView) findViewById(R.id.flow_left_text);
         tvFlowWarn=(TextView) findViewById(R.id.flow_warning_text);
        back.setOnClickListener(this);

        adapter=new FlowAdapter(this);
        // Three columns per row; the same manager is read in the click listener to find the
        // laid-out item views.
        GridLayoutManager manager=new GridLayoutManager(this, 3);
        rvFlow=(RecyclerView) findViewById(R.id.flow_rv);
        rvFlow.setLayoutManager(manager);
        rvFlow.setAdapter(adapter);
        adapter.setListener(new FlowAdapter.OnClickListener() {
            @Override
            public void onClick(FlowBean bean, int position) {
                flowPackageId=bean.getFlowPackageId();
                chargeNum=bean.getMoney();
                // Restyles only the children currently laid out: the one whose adapter position
                // equals the clicked position gets the checked shape and white text, the rest the
                // unchecked shape and blue text.
                int count=manager.getChildCount();
                for(int i=0;i<count;i++){
                    View view=manager.getChildAt(i);
                    if(manager.getPosition(view)==position){
                        view.setBackgroundResource(R.drawable.shape_car_flow);
                        ((TextView)view.findViewById(R.id.item_flow_money)).setTextColor(Color.parseColor("#FFFFFF"));
                        ((TextView)view.findViewById(R.id.item_flow_package)).setTextColor(Color.parseColor("#FFFFFF"));

                    }else{
                        view.setBackgroundResource(R.drawable.shape_car_flow_uncheck);
                        ((TextView)view.findViewById(R.id.item_flow_money)).setTextColor(Color.parseColor("#23aafb"));
                        ((TextView)view.findViewById(R.id.item_flow_package)).setTextColor(Color.parseColor("#23aafb"));
                    }
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        if(ISREFRESHFLOW) {
            String username = UserPreferences.getInstance(this).getUserBean().getUserName();

            // With no vehicle number the flag stays raised, so this prompt appears again on each
            // resume.
            if(TextUtils.isEmpty(number)){
                tvFlowLef.setText("未获取到相关流量信息,请检查是否绑定车牌");
                tvFlowLef.setVisibility(View.VISIBLE);
            }else{
                getFlowLeft(username);
                ISREFRESHFLOW=false;
            }
        }

        try {
            // Provider errors are printed and skipped, so the package query below still runs.
            isNeedGetNewInfo=CommonSettingProvider.CarInfo.getCarFlowUpdate(this);
            if(!isNeedGetNewInfo&&vehicleList.size()!=0){
                handler.sendEmptyMessage(REFRESH_CARPAD);
            }
            else{
                initSpinner();
                // Clearing the stored flag after a reload lets the next resume skip it while the
                // vehicle list is non-empty.
                CommonSettingProvider.CarInfo.setCarFlowUpdate(this,false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        queryAllFlowPackage();
    }

    private void queryAllFlowPackage() {
        MobileUserMgr.getInstance().queryAllFlowPackage(new NetCallback() {
            @Override
            public void onSucceed(String result) {
                // The parsed list replaces flowList, and the grid is updated through the handler
                // only when it holds packages.
                flowList=ResultDataParser.queryAllFlowPackage(result);
                if(flowList.size()>0){
                    handler.sendEmptyMessage(MSG_REFRESH_FLOW_PACKAGE);
                }else{
                    showToast("未获取到流量包");

                }

            }

            @Override
            public void onFailure(int code, String message) {
                showToast(message);
            }
        });
    }

    private void initSpinner() {
        final String username = UserPreferences.getInstance(this).getUserBean().getRealName();
        // Emptied before the query, so the list stays empty until it is filled again.
        vehicleList.clear();
        MobileUserMgr.queryVehicleNumbers(new NetCallback() {
            @Override
            public void onSucceed(String result) {
                    if (vehicleList != null) {
                        handler.sendEmptyMessage(REFRESH_CARPAD);
                    }
                    // An empty number posts MSG_SET_TEXT, which asks the user to bind a plate
                    // instead of querying remaining data.
                    if (TextUtils.isEmpty(number)) {
                        handler.sendEmptyMessage(MSG_SET_TEXT);
                    } else {
                        getFlowLeft(username);
                    }

            }

            @Override
            public void onFailure(int code, String message) {
                showToast(message);
            }
        });
    }

    private void getFlowLeft( String userName) {
        // Shows a failure toast when vehicleList is null; initSpinner and onResume go through this
        // method before the remaining data is shown.
        if(vehicleList==null) {
            showToast("获取车辆信息失败！");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_setting_back:
                finish();
                break;
        }

    }
}
