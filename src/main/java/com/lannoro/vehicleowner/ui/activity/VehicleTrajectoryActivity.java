/*
 * Shows a vehicle's recorded track on an AMap 2D map and summarises it. A period is picked either
 * by radio button (query types 1, 2, 3) or by a chained start/end date picker; the request goes to
 * RequestVehicleOwner, and its result returns to the UI through mHandler as a code. On success the
 * points in beanList are drawn as a polyline with markers, split into routes between stop points,
 * and totalled into a bottom statistics dialog. routeBeanList feeds a list dialog in which tapping
 * a route redraws only that index range. An AMapLocationClient, with this activity as the map's
 * LocationSource, supplies the my-location dot; onCreate must build the map, pickers and dialogs
 * before the first query.
 */
package com.lannoro.vehicleowner.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.lannoro.foundation.util.net.interfaces.WbsCallBack;
import com.lannoro.vis.utils.JsonOwnUtil;
import com.lannoro.tools.toast.EagToast;
import com.lannoro.tools.base.PiBaseActivity;
import com.lannoro.tools.commonview.AlertDialogCustom;
import com.lannoro.tools.log.Logcat;
import com.lannoro.tools.networkinterface.PositionBean;
import com.lannoro.tools.networkinterface.RequestVehicleOwner;
import com.lannoro.vehicleowner.R;
import com.lannoro.pi.model.RouteBean;
import com.lannoro.vehicleowner.ui.adapter.TrajectoryAdapter;
import com.lannoro.vis.utils.EagLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Serves as the map's LocationSource through activate/deactivate and as the listener for the
 * period radio group; clicks arrive in onClick, which calls the base class first.
 */
public class VehicleTrajectoryActivity extends PiBaseActivity implements LocationSource, RadioGroup.OnCheckedChangeListener {
    private ImageView imageView;
    private MapView mapView;
    private AMap aMap;
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private Button button;
    private RadioGroup radioGroup;
    private TextView start;
    private TextView end;
    private TimePickerView pickerView;
    private TimePickerView pickerView2;
    private String startTime;
    private String endTime;
    /**
     * Track points of the current query; drawing and statistics treat index 0 as the end of the
     * trip and the last index as its start. Refilled in place only when a query returns points.
     */
    private List<PositionBean.AnyType> beanList = new ArrayList<>();
    /**
     * First successful location fix, cached by the location listener and fed back to the map after
     * each redraw.
     */
    private AMapLocation aMapLocation;
    /**
     * Marker tapped most recently; a later tap on empty map hides its info window.
     */
    private Marker nowmarker;
    /**
     * Polyline points for the drawing in progress; cleared before each draw and before each query.
     */
    private List<LatLng> list = new ArrayList<>();
    private String uniqueidentifier;
    private AMapLocationListener aMapLocationListener;
    /**
     * True until the first successful fix has recentred the camera.
     */
    private boolean isOne = true;
    private AlertDialogCustom bootDialogCustom;
    private View bootView;
    private TextView bottom_distance;
    private TextView bottom_time;
    private TextView bottom_speed;
    private TextView bottom_speed_up;
    private TextView bottom_wheel;
    private TextView bottom_slow_down;
    private RecyclerView recyclerView;
    private LinearLayout linearLayout;
    private TextView trajectory_custom;
    /**
     * Routes built by the statistics pass; the route list dialog's adapter is created from this
     * list, which is cleared and refilled rather than reassigned.
     */
    private List<RouteBean> routeBeanList = new ArrayList<>();
    private TrajectoryAdapter trajectoryAdapter;
    private AlertDialogCustom logList;
    private ImageView ensure2;
    private View listView;

    /**
     * Set once the route list dialog exists, so onClick builds it only on first use.
     */
    private boolean isInitView;
    private TextView startTimeText;
    private TextView endTimeText;
    private LinearLayout linearLayoutDiss;
    private Polyline polyline;
    private AlertDialogCustom alertDialogCustom;
    private View view1;


    /**
     * Builds the route list dialog. Tapping a child view in a row redraws only that route's index
     * range through addMarkersToMap(int, int) and closes the dialog; the confirm icon just closes
     * it. Back and outside touches cannot cancel it, and its window is widened to the full display
     * width.
     */
    private void DialogList() {
        logList = new AlertDialogCustom(this, true);
        listView = LayoutInflater.from(this).inflate(R.layout.list, null);
        recyclerView = listView.findViewById(R.id.list_data);
        ensure2 = listView.findViewById(R.id.list_ensure);
        trajectoryAdapter = new TrajectoryAdapter(routeBeanList);
        trajectoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                RouteBean route = routeBeanList.get(i);
                // ListIndexStar is the lower beanList index and ListIndexEnd the higher one, which
                // is the order the k loop in addMarkersToMap(int, int) needs.
                addMarkersToMap(route.getListIndexStar(), route.getListIndexEnd());
                logList.dismiss();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        ensure2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logList.dismiss();
            }
        });
        recyclerView.setAdapter(trajectoryAdapter);
        logList.setCancelable(false);
        logList.setView(listView, false);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = logList.getWindow().getAttributes();
        p.width = d.getWidth();
        logList.getWindow().setAttributes(p);
    }

    /**
     * Carries request results back to the thread that created the activity, since a no-argument
     * Handler binds to that thread's Looper. Code 200 means beanList was refilled, 400 means the
     * result was empty, and 404 means the request failed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 404:
                case 400:
                    // Both 400 and 404 close the loading dialog; only 400 also shows a toast
                    // saying the period has no data.
                    alertDialogCustom.dismiss();
                    if (msg.what == 400) {
                        EagToast.showToastCenter(VehicleTrajectoryActivity.this, "无此时间段数据", Toast.LENGTH_LONG);
                    }
                    // This is the only place the class attaches aMapLocationListener to the
                    // client, so the listener receives fixes only after this branch has run.
                    if (mlocationClient != null) {
                        mlocationClient.setLocationListener(aMapLocationListener);
                    }
                    break;

                case 200:
                    alertDialogCustom.dismiss();
                    // The adapter is null until the route list dialog has been opened once.
                    if (trajectoryAdapter != null) {
                        trajectoryAdapter.notifyDataSetChanged();
                    }
                    // The full track is drawn first, and then the statistics pass rebuilds
                    // routeBeanList and may show the summary dialog.
                    addMarkersToMap();
                    setDataAndShowChage();
                    break;

            }

        }


    };

    /**
     * Blue pin (hue 210). When tapped, its info window shows the time as the title and the address
     * as the snippet; it marks intermediate points whose isStop code matches.
     */
    private Marker addMarker(LatLng latlng, String address, String timeDotal) {
        Marker marker = aMap.addMarker((new MarkerOptions())
                .position(latlng)
                .title(timeDotal)
                .snippet(address)
                .icon(BitmapDescriptorFactory.defaultMarker(210.0F))
                .draggable(true));


        return marker;
    }

    /**
     * Small round icon centred on the point (anchor 0.5, 0.5), with no info window text.
     */
    private void addMarker(LatLng latlng) {
        aMap.addMarker((new MarkerOptions())
                .anchor(0.5F, 0.5F)
                .position(latlng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.round))
                .draggable(true));
    }


    /**
     * Builds two chained pickers that share one range, from one month back to now, and both open
     * on today. Confirming the start picker stores startTime and opens the end picker; confirming
     * the end picker stores endTime and starts getQueryPositionTimes, so a query needs both steps.
     * The close icon on either picker dismisses it without calling returnData, so nothing is
     * stored or queried.
     */
    private void initStartTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar startDate2 = Calendar.getInstance();
        // Calendar.add clamps the day when the previous month is shorter, so day 31 becomes that
        // month's last day.
        startDate2.add(Calendar.MONTH, -1);
        startDate.setTime(startDate2.getTime());
        Calendar endDate = Calendar.getInstance();
        TimePickerBuilder timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                pickerView2.setTitleText("结束日期");
                pickerView2.show();
                // Stored as yyyy-MM-dd; it is read only later, when the end picker is confirmed.
                startTime = getTime(date);

            }
        });
        timePicker.setLayoutRes(R.layout.pickerview_my, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final ImageView diss = v.findViewById(R.id.pick_diss);
                final TextView title = v.findViewById(R.id.text);
                title.setText("开始日期");
                final Button sure = v.findViewById(R.id.next);
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData passes the wheel's current date to this picker's
                        // OnTimeSelectListener before the picker closes.
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });
                diss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pickerView.dismiss();
                    }
                });

            }

        }).setLabel("", "", "", "", "", "").setContentTextSize(22).setTextColorCenter(getResources().getColor(R.color.text_back)).setLineSpacingMultiplier(1.8f)
                .setBgColor(getResources().getColor(R.color.white)).setRangDate(startDate, endDate).setDate(selectedDate).isCyclic(false);
        pickerView = timePicker.build();
        TimePickerBuilder timePicker1 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endTime = getTime(date);
                // Both dates go to the query, which appends the times of day that cover whole
                // days.
                getQueryPositionTimes(startTime, endTime);
            }
        });
        timePicker1.setLayoutRes(R.layout.pickerview_my, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final ImageView diss = v.findViewById(R.id.pick_diss);
                final TextView title = v.findViewById(R.id.text);
                title.setText("结束日期");
                final Button sure = v.findViewById(R.id.next);
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pickerView2.returnData();
                        pickerView2.dismiss();
                    }
                });
                diss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pickerView2.dismiss();
                    }
                });

            }

        }).setLabel("", "", "", "", "", "").setContentTextSize(22).setTextColorCenter(getResources().getColor(R.color.text_back)).setLineSpacingMultiplier(1.8f)
                .setBgColor(getResources().getColor(R.color.white)).setRangDate(startDate, endDate).setDate(selectedDate).isCyclic(false);
        pickerView2 = timePicker1.build();
    }

    private void initView() {
        // The identifier from the launching Intent's "uniqueidentifier" extra is sent with every
        // position query.
        uniqueidentifier = getIntent().getStringExtra("uniqueidentifier");
        imageView = findViewById(R.id.trajectory_img_finish);
        start = (TextView) findViewById(R.id.car_start_date);
        end = (TextView) findViewById(R.id.car_end_date);
        //查询概览
        trajectory_custom = findViewById(R.id.trajectory_custom);
        // The back icon, both date fields, the check button, the overview link and the log row all
        // send their clicks to onClick.
        trajectory_custom.setOnClickListener(this);
        button = (Button) findViewById(R.id.check);
        imageView.setOnClickListener(this);
        start.setOnClickListener(this);
        end.setOnClickListener(this);
        button.setOnClickListener(this);
        beanList = new ArrayList<>();
        radioGroup = findViewById(R.id.trajectory_bar);
        radioGroup.setOnCheckedChangeListener(this);
        linearLayout = findViewById(R.id.show_log_ll);
        linearLayout.setOnClickListener(this);
        startTimeText = findViewById(R.id.start_time);
        endTimeText = findViewById(R.id.end_time);
    }

    /**
     * Creates the non-cancellable loading dialog shown during queries and the cancellable bottom
     * summary dialog that holds the six statistics views. It must run before any query starts,
     * because the query shows alertDialogCustom and the handler writes to these views.
     */
    private void mapDialog() {
        alertDialogCustom = new AlertDialogCustom(this);
        view1 = LayoutInflater.from(this).inflate(R.layout.map_loading, null);
        alertDialogCustom.setCancelable(false);
        alertDialogCustom.setView(view1, R.id.map_imageView, false);
        bootDialogCustom = new AlertDialogCustom(this, R.style.ActionSheetDialogStyle);
        bootView = LayoutInflater.from(this).inflate(R.layout.boot_dialog, null);
        linearLayoutDiss = bootView.findViewById(R.id.show_ll);
        linearLayoutDiss.setOnClickListener(this);
        bottom_time = bootView.findViewById(R.id.bottom_time);
        bottom_distance = bootView.findViewById(R.id.bottom_distance);
        bottom_speed = bootView.findViewById(R.id.bottom_speed);
        bottom_speed_up = bootView.findViewById(R.id.bottom_speed_up);
        bottom_wheel = bootView.findViewById(R.id.bottom_wheel);
        bottom_slow_down = bootView.findViewById(R.id.bottom_slow_down);
        bootDialogCustom.setCancelable(true);
        bootDialogCustom.setView(bootView, R.id.img_show, false, false);
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // Only stores the map's callback; the client was already started in setUpMap, and
        // aMapLocationListener forwards fixes only while this is non-null.
        mListener = onLocationChangedListener;

    }

    /**
     * Stops and destroys the client and drops the map's callback. onPause calls it as well as the
     * map, and setUpMap is the only place a client is created, so later calls depend on the null
     * checks here and in the handler.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;

    }

    /**
     * Draws all of beanList. Each point goes through drawMarkers, which adds it to list and to the
     * bounds builder; then one polyline joins the points and the camera fits them all with 5 px
     * padding. An empty list returns before anything is cleared, so b.build() always has at least
     * one point.
     */
    private void addMarkersToMap() {
        EagLog.i("获取数据承认4", "json" + beanList.size());
        if (beanList.size() <= 0) {
            return;
        } else {
            list.clear();
            // Removes every marker and the polyline left from the previous drawing.
            aMap.clear();
            LatLngBounds.Builder b = LatLngBounds.builder();
            for (int i = 0; i < beanList.size(); i++) {
                drawMarkers(i, b);
            }
            polyline = aMap.addPolyline(new PolylineOptions().
                    addAll(list).width(10.0F).color(Color.parseColor("#537edc")));
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 5));
            // Hands the cached fix back to the location layer after the map has been cleared.
            if (mListener != null && aMapLocation != null) {
                mListener.onLocationChanged(aMapLocation);

            }
            // Index 0 fills the end-time label and the last index fills the start-time label,
            // matching the end and start icons that drawMarkers places.
            endTimeText.setText(getTime(beanList.get(0).getUpdatetime()));
            startTimeText.setText(getTime(beanList.get(beanList.size() - 1).getUpdatetime()));

        }
    }

    /**
     * Redraws only indices i..j of beanList, inclusive, for one route picked in the list dialog;
     * both must be valid indices with i no greater than j. The time labels are left unchanged. For
     * example, ListIndexStar 5 and ListIndexEnd 9 draw five points, with icons at 5 and 9.
     */
    private void addMarkersToMap(int i, int j) {
        if (beanList.size() <= 0) {
            return;
        } else {
            list.clear();
            aMap.clear();
            LatLngBounds.Builder b = LatLngBounds.builder();

            for (int k = i; k <= j; k++) {
                drawMarkers(k, b, i, j);
            }
            polyline = aMap.addPolyline(new PolylineOptions().
                    addAll(list).width(10.0F).color(Color.parseColor("#537edc")));
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 5));
            if (mListener != null && aMapLocation != null) {
                mListener.onLocationChanged(aMapLocation);

            }

        }
    }

    /**
     * Makes this activity the map's location source, enables the my-location button and layer,
     * zooms to level 12, and starts a high-accuracy AMapLocationClient. The listener built here
     * forwards only fixes with error code 0, and only while the map has activated the source.
     * Marker taps are recorded so that a later tap on empty map can hide that marker's info
     * window.
     */
    private void setUpMap() {
        aMap = mapView.getMap();
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        // 地图缩放比例
        aMap.animateCamera(CameraUpdateFactory.zoomTo(12.0F));
        aMap.setMyLocationStyle(new MyLocationStyle().myLocationType(0));

        mlocationClient = new AMapLocationClient(this);

        mLocationOption = new AMapLocationClientOption();

        aMapLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (mListener != null && amapLocation != null) {
                    if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                        mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                        // Only the first good fix recentres the camera and is cached; later fixes
                        // only move the location dot.
                        if (isOne) {
                            aMapLocation = amapLocation;
                            aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(amapLocation
                                    .getLatitude(), amapLocation.getLongitude())));
                            EagLog.i("获取数据承认地图初始话", "1111");
                            isOne = false;
                        }
                    }
                }
            }
        };

        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mlocationClient.setLocationOption(mLocationOption);

        mlocationClient.startLocation();
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (nowmarker != null) {
                    nowmarker.hideInfoWindow();
                }
            }
        });
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                nowmarker = marker;
                // Returning false leaves the event to the map's default marker-click handling,
                // which opens the info window.
                return false;
            }
        });
    }

    /**
     * Adds beanList[i] to the bounds and to the polyline list, then marks it: index 0 gets the end
     * icon, the last index gets the start icon, and a middle point gets a titled blue pin only
     * when its isStop code is 6. With a single point, index 0 takes the first branch and only the
     * end icon is drawn.
     */
    public void drawMarkers(int i, LatLngBounds.Builder b) {
        LatLng latlng = new LatLng(beanList.get(i).getJson().getLatitude(),
                beanList.get(i).getJson().getLongitude());
        if (i == 0) {
            aMap.addMarker((new MarkerOptions())
                    .position(latlng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_end)));
        } else if (i == beanList.size() - 1) {
            aMap.addMarker((new MarkerOptions())
                    .position(latlng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_star)));
        } else {
            if (beanList.get(i).getJson().getIsStop() == 6) {
                addMarker(latlng, beanList.get(i).getJson().getAddress(),
                        "时间：" + getTime(beanList.get(i).getUpdatetime()));
            }
        }
        b.include(latlng);
        list.add(latlng);
    }

    /**
     * Works like the two-argument form, but the end icon goes on the range start j and the start
     * icon on the range end k, and both carry the time and address in their info window. Middle
     * points get a pin when isStop is 4 rather than 6. When j equals k, only the end icon is
     * drawn.
     */
    public void drawMarkers(int i, LatLngBounds.Builder b, int j, int k) {
        LatLng latlng = new LatLng(beanList.get(i).getJson().getLatitude(),
                beanList.get(i).getJson().getLongitude());
        if (i == j) {
            String snippet = beanList.get(i).getJson().getAddress();
            String title = "时间：" + getTime(beanList.get(i).getUpdatetime());
            aMap.addMarker((new MarkerOptions())
                    .position(latlng).
                            title(title).
                            snippet(snippet)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_end)));
        } else if (i == k) {
            String snippet = beanList.get(i).getJson().getAddress();
            String title = "时间：" + getTime(beanList.get(i).getUpdatetime());
            aMap.addMarker((new MarkerOptions())
                    .position(latlng).
                            title(title).
                            snippet(snippet)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_star)));
        } else {
            if (beanList.get(i).getJson().getIsStop() == 4) {
                addMarker(latlng, beanList.get(i).getJson().getAddress(),
                        "时间：" + getTime(beanList.get(i).getUpdatetime()));
            }
        }
        b.include(latlng);
        list.add(latlng);
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The today, week and month buttons send query types 1, 2 and 3; the more button opens the
        // start picker, which then leads to the end picker.
        if (i == R.id.trajectory_today) {
            setTodayDate();
        } else if (i == R.id.trajectory_week) {
            setWeekate();
        } else if (i == R.id.trajectory_month) {
            setMouthDate();
        } else if (i == R.id.more) {
            pickerView.setTitleText("开始日期");
            pickerView.show();

        }

    }

    private void setMouthDate() {
        getqueryPositionsType(3);
    }

    private void setWeekate() {
        getqueryPositionsType(2);

    }

    private void setTodayDate() {
        getqueryPositionsType(1);

    }


    /***
     * 间隔时间类型  查询 车辆轨迹列表
     */
    private void getqueryPositionsType(int type) {
        // Clears the drawing and shows the loading dialog before the request; the callbacks only
        // post a code to mHandler, which does all the view work. Any exception from the cast or
        // the log line is swallowed, and getAnyType then decides the code: null or empty gives
        // 400, and anything else replaces beanList and gives 200. After 400 or 404 the map stays
        // cleared while beanList keeps its previous points.
        list.clear();
        aMap.clear();
        alertDialogCustom.show();
        RequestVehicleOwner.queryPositionsType(uniqueidentifier, type, new WbsCallBack() {
            @Override
            public void onFailure(int i, String s) {
                mHandler.sendEmptyMessage(404);
            }

            @Override
            public void onSucceed(Object o) {
                PositionBean positionBean = new PositionBean();
                try {
                    positionBean.setAnyType((List<PositionBean.AnyType>) o);
                    Logcat.e("轨迹数据：", JsonOwnUtil.toJsonString(positionBean.getAnyType()));
                } catch (Exception e) {
                }
                if (positionBean.getAnyType() == null || positionBean.getAnyType().size() <= 0) {
                    mHandler.sendEmptyMessage(400);
                } else {
                    beanList.clear();
                    beanList.addAll(positionBean.getAnyType());
                    mHandler.sendEmptyMessage(200);
                }
            }
        });
    }

    /***
     * 按起止日期  查询 车辆轨迹列表
     */
    private void getQueryPositionTimes(String startDate, String endDate) {
        // Dates come as yyyy-MM-dd from the pickers or the date fields; appending 00:00 and 23:59
        // makes the query span both whole days. The callbacks follow the same code scheme as
        // getqueryPositionsType.
        list.clear();
        aMap.clear();
        alertDialogCustom.show();
        RequestVehicleOwner.queryPositionTimes(uniqueidentifier, startDate + " 00:00", endDate + " 23:59", new WbsCallBack() {
            @Override
            public void onFailure(int i, String s) {
                mHandler.sendEmptyMessage(404);
            }

            @Override
            public void onSucceed(Object o) {
                PositionBean positionBean = new PositionBean();
                try {
                    positionBean.setAnyType((List<PositionBean.AnyType>) o);
                    Logcat.e("轨迹数据：", JsonOwnUtil.toJsonString(positionBean.getAnyType()));
                } catch (Exception e) {
                }
                if (positionBean.getAnyType() == null || positionBean.getAnyType().size() <= 0) {
                    mHandler.sendEmptyMessage(400);
                } else {
                    beanList.clear();
                    beanList.addAll(positionBean.getAnyType());
                    mHandler.sendEmptyMessage(200);
                }
            }
        });
    }


    private String getTime(String time) {
        // Long.valueOf throws NumberFormatException on non-numeric text; the epoch milliseconds
        // are formatted in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(Long.valueOf(time));
        return format.format(date);

    }

    private String getTime(Date time) {
        // Date-only form, used for the picker results that become query bounds.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(time);

    }

    private String getTimeHours(String time) {
        // Time of day in the default zone, stored on each route alongside its date.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date(Long.valueOf(time));
        return format.format(date);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int i = view.getId();
        if (i == R.id.trajectory_img_finish) {
            finish();
        } else if (i == R.id.show_log_ll) {
            bootDialogCustom.show();
        } else if (i == R.id.show_ll) {
            bootDialogCustom.dismiss();
        } else if (i == R.id.check) {
            getdate();
        } else if (i == R.id.trajectory_custom) {
            // The overview link shows a toast when no routes exist; otherwise it builds the route
            // dialog on first use and shows it.
            if (routeBeanList == null || routeBeanList.size() == 0) {
                EagToast.showToastCenter(this, "所选时间，无路径图数据", Toast.LENGTH_LONG);
                return;
            }
            if (!isInitView) {
                isInitView = true;
                DialogList();
            }
            logList.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: mapView.onCreate must run before setUpMap calls getMap, and the views,
        // pickers and dialogs must all exist before setTodayDate. That call's query shows the
        // loading dialog, and its handler writes to the statistics views, so the screen opens on
        // today's track.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_trajectory);
        mapView = findViewById(R.id.trajectory_map);
        mapView.onCreate(savedInstanceState);
        initView();
        setUpMap();
        initStartTimePicker();
        mapDialog();
        setTodayDate();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Also shuts down the location client, as deactivate describes.
        deactivate();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    public void getdate() {
        // Queries with whatever text the two date fields hold, after trimming; if either is empty,
        // a toast asks the user to confirm the period and nothing is sent.
        String start_time = start.getText().toString().trim();
        String end_time = end.getText().toString().trim();
        if (TextUtils.isEmpty(start_time) || TextUtils.isEmpty(end_time)) {
            Toast.makeText(this, "请确认好时间段", Toast.LENGTH_LONG).show();
        } else {

            getQueryPositionTimes(start_time, end_time);
        }
    }

    private void setDataAndShow() {
        // Logs the heading for (1,1)->(2,2), which is 45.
        EagLog.e("角度222", getRotateDegrees(1, 1, 2, 2) + "");
        if (routeBeanList != null) {
            routeBeanList.clear();
        }
        // A single point cannot form a pair, so the statistics go straight to zeros.
        if (beanList.size() == 1) {
            setUselessData();
            return;

        }
        //上一次的角度
        double beforeAngle = -9999;
        //急转弯次数
        int rapidTurnNumber = 0;
        //加速
        int AccelerationNumber = 0;
        //减速
        int DecelerationNumber = 0;
        //标志
        boolean mark = false;
        //当前路段起点
        int startIndex = 0;
        for (int i = 0; i < beanList.size(); i++) {
            if (i + 1 >= beanList.size()) {
                continue;
            }

            if (beanList.get(i).getJson().getIsStop() == beanList.get(i + 1).getJson().getIsStop()) {
                if (beanList.get(i).getJson().getIsStop() == 2) {
                    // speed[i] minus speed[i+1], truncated to int before the test. With index 0 as
                    // the newest point, 60 and 45 give 15, which counts as an acceleration.
                    int speedday = (int) (beanList.get(i).getJson().getSpeedD() - beanList.get(i + 1).getJson().getSpeedD());
                    double angle = getRotateDegrees(beanList.get(i).getJson().getLatitude(), beanList.get(i).getJson().getLongitude(),
                            beanList.get(i + 1).getJson().getLatitude(), beanList.get(i + 1).getJson().getLongitude());
                    EagLog.e("角度", angle + "");
                    // The -9999 sentinel means no earlier heading exists, so the first segment
                    // never counts as a turn.
                    if ((beforeAngle != -9999)) {
                        if (Math.abs(beforeAngle - angle) > 45) {
                            rapidTurnNumber++;
                        }
                    }
                    if (speedday > 10) {
                        AccelerationNumber++;

                    } else if (speedday < -10) {
                        DecelerationNumber++;
                    }
                    beforeAngle = angle;
                }

            } else {

                if (beanList.get(i).getJson().getIsStop() == 2) {
                    if (mark) {
                        EagLog.e(" 路径1", beanList.get(i).getJson().getAddress() + getTime(beanList.get(i).getUpdatetime()));
                        EagLog.e(" 路径2", beanList.get(i + 1).getJson().getAddress() + getTime(beanList.get(i + 1).getUpdatetime()));
                        RouteBean route = routeBeanList.get(routeBeanList.size() - 1);
                        route.setAddressStart(beanList.get(i + 1).getJson().getAddress());
                        route.setTimeYear(getTime(beanList.get(i + 1).getUpdatetime()));
                        route.setTimeHours(getTimeHours(beanList.get(i + 1).getUpdatetime()));
                        route.setListIndexEnd(i + 1);
                        double km = 0;
                        double speed = 0;

                        // Sums distance and keeps the highest speed over startIndex..i+1 inclusive
                        // for the route being closed.
                        for (int j = startIndex; j <= i + 1; j++) {
                            km = km + beanList.get(j).getJson().getDistance();
                            if (beanList.get(j).getJson().getSpeedD() > speed) {
                                speed = beanList.get(j).getJson().getSpeedD();
                            }
                        }

                        route.setDistance(km);
                        route.setSpeed(speed);
                        route.setTimeUse(getTimeUse(beanList.get(startIndex).getUpdatetime(), beanList.get(i + 1).getUpdatetime()));
                        mark = false;
                    }
                } else if (beanList.get(i).getJson().getIsStop() == 2) {
                    RouteBean route = new RouteBean();
                    route.setAddressEnd(beanList.get(i).getJson().getAddress());
                    EagLog.e(" 路径", beanList.get(i).getJson().getAddress() + getTime(beanList.get(i).getUpdatetime()));
                    route.setListIndexStar(i);
                    routeBeanList.add(route);
                    startIndex = i;
                    mark = true;

                }
            }

        }

        if (routeBeanList.size() == 0) {

            setUselessData();

        } else {

            // Routes missing either address are dropped before the totals are taken.
            Iterator<RouteBean> it = routeBeanList.iterator();
            while (it.hasNext()) {
                RouteBean s = it.next();
                if (TextUtils.isEmpty(s.getAddressStart()) || TextUtils.isEmpty(s.getAddressEnd())) {
                    it.remove();
                }
            }
            int time = 0;
            double totalKm = 0;
            double totalSpeed = 0;
            for (int i = 0; i < routeBeanList.size(); i++) {
                totalKm = totalKm + routeBeanList.get(i).getDistance();
                if (routeBeanList.get(i).getSpeed() > totalSpeed) {
                    totalSpeed = routeBeanList.get(i).getSpeed();
                }
                time = time + routeBeanList.get(i).getTimeUse();
            }
            // Minutes and distances are summed, the distance is divided by 1000 and shown with one
            // decimal, and the speed shown is the highest route speed.
            bottom_time.setText(time + "");
            bottom_distance.setText(getdoubleString(totalKm / 1000));
            bottom_speed.setText(totalSpeed + "");
            bottom_speed_up.setText(AccelerationNumber + "");
            bottom_wheel.setText(rapidTurnNumber + "");
            bottom_slow_down.setText(DecelerationNumber + "");
            bootDialogCustom.show();
        }
    }

    /**
     * Statistics pass run after each successful query. One sweep records indices with isStop 3 as
     * stop points, counts points with isStop 0, and measures turns and speed changes between
     * neighbouring points that both have isStop 2. Routes are then formed between consecutive stop
     * points, each with summed distance, top speed and minutes taken, and stored in routeBeanList
     * for the list dialog. Finally the summary views are filled and the bottom dialog is shown,
     * unless every point had isStop 0.
     */
    private void setDataAndShowChage() {
        routeBeanList.clear();
        //停车位置
        List<Integer> stope = new ArrayList<>();
        int idelcar = 0;
        //上一次的角度
        double beforeAngle = -9999;
        //急转弯次数
        int rapidTurnNumber = 0;
        //加速
        int AccelerationNumber = 0;
        //减速
        int DecelerationNumber = 0;
        for (int i = 0; i < beanList.size(); i++) {

            // Stop and idle points are recorded before the last-index check below, so the final
            // point is counted too.
            if (beanList.get(i).getJson().getIsStop() == 3) {
                stope.add(i);
            } else if (beanList.get(i).getJson().getIsStop() == 0) {
                idelcar++;
            }

            if (i + 1 >= beanList.size()) {
                continue;
            }

            if (beanList.get(i).getJson().getIsStop() == beanList.get(i + 1).getJson().getIsStop()) {
                if (beanList.get(i).getJson().getIsStop() == 2) {
                    int speedday = (int) (beanList.get(i).getJson().getSpeedD() - beanList.get(i + 1).getJson().getSpeedD());
                    double angle = getRotateDegrees(beanList.get(i).getJson().getLatitude(), beanList.get(i).getJson().getLongitude(),
                            beanList.get(i + 1).getJson().getLatitude(), beanList.get(i + 1).getJson().getLongitude());
                    EagLog.e("角度", angle + "");
                    if ((beforeAngle != -9999)) {
                        double turn = Math.abs(beforeAngle - angle);
                        // Uses the shorter way round the circle: headings 260 and -80 differ by
                        // 340, but min(340, 20) is 20, so no turn is counted; 10 and 100 give 90,
                        // which counts.
                        if (Math.min(turn, 360 - turn) > 45) {
                            rapidTurnNumber++;
                        }
                    }
                    if (speedday > 10) {
                        AccelerationNumber++;

                    } else if (speedday < -10) {
                        DecelerationNumber++;
                    }
                    beforeAngle = angle;
                }

            }

        }
        //停车点个数是否为奇数，奇数时最后一个停车点单独成段
        boolean sign = stope.size() % 2 == 1;

        for (int i = 0; i < stope.size(); i++) {
            if (i + 1 < stope.size()) {
                // Each neighbouring pair forms a route when at least one point lies between them,
                // so one stop can end a route and start the next. Stops [2, 5, 9] give 2..5 and
                // 5..9; for [2, 5, 6] the pair 5..6 is skipped here.
                if ((stope.get(i + 1) - stope.get(i)) > 1) {
                    RouteBean route = new RouteBean();
                    route.setListIndexEnd(stope.get(i + 1));
                    route.setListIndexStar(stope.get(i));
                    // The start address, date and time come from the higher index, and the end
                    // address from the lower one, matching the icon placement in drawMarkers.
                    route.setAddressStart(beanList.get(stope.get(i + 1)).getJson().getAddress());
                    route.setAddressEnd(beanList.get(stope.get(i)).getJson().getAddress());
                    route.setTimeYear(getTime(beanList.get(stope.get(i + 1)).getUpdatetime()));
                    route.setTimeHours(getTimeHours(beanList.get(stope.get(i + 1)).getUpdatetime()));
                    double km = 0;
                    double speed = 0;

                    for (int j = route.getListIndexStar(); j <= route.getListIndexEnd(); j++) {
                        km = km + beanList.get(j).getJson().getDistance();
                        if (beanList.get(j).getJson().getSpeedD() > speed) {
                            speed = beanList.get(j).getJson().getSpeedD();
                        }
                    }
                    route.setDistance(km);
                    route.setSpeed(speed);
                    // getTimeUse gives whole minutes no matter which timestamp is larger.
                    route.setTimeUse(getTimeUse(beanList.get(stope.get(i)).getUpdatetime(), beanList.get(stope.get(i + 1)).getUpdatetime()));
                    routeBeanList.add(route);
                }

            } else {
                // With an odd stop count, the last stop also gets a route that starts at the stop
                // before it, or at index 0 when it is the only stop, unless the pair above already
                // added it. For example, stops [5] give the route 0..5.
                if (!sign || (i - 1 >= 0 && (stope.get(i) - stope.get(i - 1)) > 1)) {
                    continue;

                }
                // For stops [2, 5, 6] this branch adds the route 5..6 because the gap is 1, while
                // for [2, 5, 9] the check above skipped it because 5..9 already exists.
                int index = 0;
                if (i - 1 >= 0) {
                    index = stope.get(i - 1);
                }
                RouteBean route = new RouteBean();
                route.setListIndexEnd(stope.get(i));
                route.setListIndexStar(index);
                route.setAddressStart(beanList.get(stope.get(i)).getJson().getAddress());
                route.setAddressEnd(beanList.get(index).getJson().getAddress());
                route.setTimeYear(getTime(beanList.get(stope.get(i)).getUpdatetime()));
                route.setTimeHours(getTimeHours(beanList.get(stope.get(i)).getUpdatetime()));
                double km = 0;
                double speed = 0;
                EagLog.e("起始位置", route.getListIndexStar() + ":::" + route.getListIndexEnd());
                for (int j = route.getListIndexStar(); j <= route.getListIndexEnd(); j++) {
                    km = km + beanList.get(j).getJson().getDistance();

                    EagLog.e("起始位置", km + "");
                    if (beanList.get(j).getJson().getSpeedD() > speed) {
                        speed = beanList.get(j).getJson().getSpeedD();
                    }
                }
                route.setDistance(km);
                route.setSpeed(speed);
                route.setTimeUse(getTimeUse(beanList.get(route.getListIndexStar()).getUpdatetime(), beanList.get(route.getListIndexEnd()).getUpdatetime()));
                routeBeanList.add(route);


            }

        }

        if (routeBeanList.size() == 0) {
            // No qualifying stop pair leaves routeBeanList empty, and zeros are shown.
            setUselessData();
        } else {

            // Removing routes can empty the list; the totals are then zero, but the dialog still
            // follows the idle check below.
            Iterator<RouteBean> it = routeBeanList.iterator();
            while (it.hasNext()) {
                RouteBean s = it.next();
                if (TextUtils.isEmpty(s.getAddressStart()) || TextUtils.isEmpty(s.getAddressEnd())) {
                    it.remove();
                }
            }
            int time = 0;
            double totalKm = 0;
            double totalSpeed = 0;
            for (int i = 0; i < routeBeanList.size(); i++) {
                totalKm = totalKm + routeBeanList.get(i).getDistance();
                if (routeBeanList.get(i).getSpeed() > totalSpeed) {
                    totalSpeed = routeBeanList.get(i).getSpeed();
                }
                time = time + routeBeanList.get(i).getTimeUse();
            }
            bottom_time.setText(time + "");
            bottom_distance.setText(getdoubleString(totalKm / 1000));
            bottom_speed.setText(totalSpeed + "");
            bottom_speed_up.setText(AccelerationNumber + "");
            bottom_wheel.setText(rapidTurnNumber + "");
            bottom_slow_down.setText(DecelerationNumber + "");

            // When every point has isStop 0, a toast takes the place of the summary dialog.
            if (idelcar == beanList.size()) {
                EagToast.showToastCenter(this, "请在车机上，安装最新版CarSpace 桌面。", Toast.LENGTH_LONG);
            } else {
                bootDialogCustom.show();
            }
        }
    }

    /**
     * 保留一位小数
     */
    private String getdoubleString(double num) {
        // %.1f rounds to one decimal and uses the default locale's separator, so 12.345 becomes
        // "12.3".
        return String.format("%.1f", num);
    }


    //    计算时间使用
    private int getTimeUse(String starttime, String endtime) {
        // Minutes between two epoch-millisecond strings, in either order: 1000000 and 1600000
        // differ by 600000 ms, giving 10. Integer division drops partial minutes, so 119999 ms
        // gives 1.
        return Math.abs((int) (Long.valueOf(starttime) - Long.valueOf(endtime)) / 1000 / 60);
    }

    //    无数据时统计项全部显示为0
    private void setUselessData() {
        bottom_time.setText("0");
        bottom_distance.setText("0");
        bottom_speed.setText("0");
        bottom_speed_up.setText("0");
        bottom_wheel.setText("0");
        bottom_slow_down.setText("0");
        // The dialog still opens, so the user sees the zeros.
        bootDialogCustom.show();
    }

    /**
     * Heading in whole degrees of the vector from (centerX, centerY) to (pointX, pointY). Callers
     * pass latitude as X and longitude as Y. Examples: (0,0)->(0,1) gives 90, (0,0)->(-1,0) gives
     * 180, (0,0)->(-1,-1) gives 225, (0,0)->(1,-1) gives -45. Results run from about -90 to 270
     * rather than 0 to 360, so a turn test must allow for the wrap around 360. The (int) cast
     * truncates toward zero, and identical points give 0.
     */
    private static int getRotateDegrees(double centerX, double centerY,
                                        double pointX, double pointY) {
        double l1 = pointX - centerX;
        double l2 = pointY - centerY;


        double hypotenuse = Math.sqrt(l1
                * l1 + l2 * l2);
        // Checked after the hypotenuse is computed, so identical points return 0 rather than
        // dividing by zero below.
        if (l1 == 0 && l2 == 0) {
            return 0;
        } else if (l2 >= 0) {
            // For l2 >= 0, acos of l1/hypotenuse covers 0..180 directly.
            return (int) Math.toDegrees(Math.acos(l1 / hypotenuse));
        } else if (l1 <= 0 && l2 < 0) {
            // Both components negative: atan of the positive ratio gives 0..90 and the cast
            // happens before adding 180, so (0,0)->(-1,-2) gives atan(2) = 63.4, then 63, then
            // 243.
            return (int) Math.toDegrees(Math.atan(l2 / l1)) + 180;
        }
        // The remaining case is l1 > 0 with l2 < 0, where atan gives -90..0; for example
        // (0,0)->(2,-1) gives -26.
        return (int) Math.toDegrees(Math.atan(l2 / l1));
    }

    /**
     * Initial great-circle bearing from a to b computed with atan2. Math.sin and Math.cos take
     * radians, so the inputs must already be in radians, and the result runs from -180 to 180
     * degrees.
     */
    private double getAngle1(double lat_a, double lng_a, double lat_b, double lng_b) {
        double y = Math.sin(lng_b - lng_a) * Math.cos(lat_b);
        double x = Math.cos(lat_a) * Math.sin(lat_b) - Math.sin(lat_a) * Math.cos(lat_b) * Math.cos(lng_b - lng_a);
        double brng = Math.atan2(y, x);
        return Math.toDegrees(brng);
    }
}
