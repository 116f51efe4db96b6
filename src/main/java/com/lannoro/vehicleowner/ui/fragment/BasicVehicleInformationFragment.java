/*
 * Shows details of the vehicle held by the hosting VehicleDetailActivity and reacts to taps on
 * them. Tapping the number or device id copies that value. Tapping the address opens Amap or Baidu
 * Map at the vehicle position, and the unbundle button sends a cancel-bind request. A successful
 * request posts message 200 to the handler, which marks the button as unbound and stops it taking
 * clicks.
 */
package com.lannoro.vehicleowner.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lannoro.foundation.baseclass.App;
import com.lannoro.foundation.util.net.interfaces.NetCallback;
import com.lannoro.tools.base.BaseFragment;
import com.lannoro.tools.copy.Copy;
import com.lannoro.tools.map.Coordinate;
import com.lannoro.tools.networkInterface.RequestVehicleOwner;
import com.lannoro.vehicleowner.R;
import com.lannoro.vehicleowner.bean.CarLoationInfo;
import com.lannoro.vehicleowner.ui.activity.VehicleDetailActivity;

public class BasicVehicleInformationFragment extends BaseFragment implements View.OnClickListener {

    private View rootView;
    private TextView number;
    private TextView deviceId;
    private TextView time;
    private TextView longitude;
    private TextView latitude;
    private TextView adress;
    private Button unbundle;

    /**
     * Taken from the host activity in initView; every click action reads it.
     */
    private CarLoationInfo carLoationInfo;

    private void RequestCancelBind() {
        // Keyed by car number. onFailure is empty, so on failure the button stays unchanged.
        RequestVehicleOwner.cancelBind(carLoationInfo.getCarNumber(), new NetCallback() {
            @Override
            public void onSucceed(String body) {

                handler.sendEmptyMessage(200);
            }

            @Override
            public void onFailure(int errorCode, String message) {
            }
        });
    }
    /**
     * A no-argument Handler uses the looper of the thread that builds the fragment, so the network
     * callback's message is handled there rather than on the callback's thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            try {
                if (msg.what == 200) {
                    unbundle.setText("已解绑");
                    unbundle.setClickable(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void initView() {

        // The cast requires the host activity to be a VehicleDetailActivity.
        carLoationInfo = ((VehicleDetailActivity) getActivity()).getCarLoationInfo();

        number = (TextView) rootView.findViewById(R.id.base_number);
        deviceId = (TextView) rootView.findViewById(R.id.car_device_id);
        time = (TextView) rootView.findViewById(R.id.stop_time);
        longitude = (TextView) rootView.findViewById(R.id.longitude);
        latitude = (TextView) rootView.findViewById(R.id.latitude);
        adress = (TextView) rootView.findViewById(R.id.adress);

        unbundle = (Button) rootView.findViewById(R.id.unbundle);

        number.setOnClickListener(this);
        deviceId.setOnClickListener(this);
        adress.setOnClickListener(this);
        unbundle.setOnClickListener(this);
    }

    private void openMap() {


        String carNumber = carLoationInfo.getCarNumber();

        if (carLoationInfo == null) {
            return;
        }
        // Returns without any feedback when no address is known.
        if (TextUtils.isEmpty(carLoationInfo.getAddress())) {
            return;
        }
        double latitude = carLoationInfo.getLatitude();
        double lng = carLoationInfo.getLongitude();
        String updateTime = carLoationInfo.getUpdateTime();

        // Amap is preferred when both map apps are installed; a toast is shown when neither is.
        boolean baiduMap = Copy.checkApkExist(getContext(), "com.baidu.BaiduMap");
        boolean aMap = Copy.checkApkExist(getContext(), "com.autonavi.minimap");
        Intent i = new Intent();
        if (aMap) {
            i.setAction(Intent.ACTION_VIEW);
            i.setData(
                    Uri.parse("androidamap://viewMap?sourceApplication=appname"
                            + "&poiname=" + carNumber + " " + updateTime
                            + "&lat=" + latitude
                            + "&lon=" + lng
                            + "&dev=" + "0"));
            i.addCategory(Intent.CATEGORY_DEFAULT);
            i.setPackage("com.autonavi.minimap");
        } else {
            if (baiduMap) {
                String address = carLoationInfo.getAddress();

                // Baidu gets the position converted from GCJ-02 to BD-09, while Amap gets the
                // stored values unchanged, so the stored coordinates are treated as GCJ-02.
                double[] bdAddr = Coordinate.gcj02_To_Bd09(latitude, lng);

                i.setData(Uri.parse("baidumap://map/marker?" +
                        "location=" + bdAddr[0] + "," + bdAddr[1] +
                        "&title=" + carNumber + " " + updateTime +
                        "&content=" + address +
                        "&traffic=" + "on"));
            } else {
                showToast(App.getContext().getString(R.string.nofind_mapapp));
                return;
            }
        }
        // The activity is started from the application context rather than an activity, which
        // needs FLAG_ACTIVITY_NEW_TASK.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getContext().startActivity(i);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root layout parameters are not applied from a
        // container.
        rootView = inflater.inflate(R.layout.fragment_basic_vehicle_information, null);
        initView();
        return rootView;
    }

    @Override
    public void onClick(View v) {

        // Every tap is ignored until the host has supplied location info.
        if (carLoationInfo == null) {
            return;
        }

        int id = v.getId();
        if (id == R.id.base_number) {
            Copy.copy(getContext(), carLoationInfo.getCarNumber());
        } else if (id == R.id.car_device_id) {
            Copy.copy(getContext(), carLoationInfo.getCid());
        } else if (id == R.id.adress) {
            openMap();
        } else if (id == R.id.unbundle) {
            RequestCancelBind();
        }


    }

}
