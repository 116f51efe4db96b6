package com.lannoro.deviceconnect.ui.acitivity;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import c.e.a.a.a.h_2;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.d_2;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.e_2;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.maps2d.model.c_2;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.g_2;
import com.amap.api.services.help.Tip;
import com.lannoro.deviceconnect.R;
import com.lannoro.deviceconnect.ui.adapter.MapAdapter;
import com.lannoro.tools.Json.JsonOwnUtil;
import com.lannoro.tools.base.PiBaseActivity;
import com.lannoro.tools.map.PoiOverlay;
import com.lannoro.vis.common.EagvisConstants;
import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.common.IRequestProgress;
import com.lannoro.vis.entity.MessageHeaderEntity;
import com.lannoro.vis.phone.ClientUtils;
import com.lannoro.vis.utils.EagLog;

import java.util.ArrayList;
import java.util.List;

public class GDMapActivity extends PiBaseActivity  implements e_2, d_2,
        com.amap.api.maps2d.a_2.e_2, com.amap.api.services.poisearch.e_2.a_2, h_2.c_2,
        com.amap.api.maps2d.a_2.j, com.amap.api.services.help.a_2.a_3 {
    private MapView mapView = null;
    private com.amap.api.maps2d.a_2 aMap;
    private com.amap.api.services.poisearch.d_2 poiResult; // poi返回的结果
    private e_2.a_2 mListener;
    private com.amap.api.location.b_2 mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private TextView lacation;
    private ImageView finsh, serach;
    private LinearLayout loctionll;
    private AutoCompleteTextView searcheLocation;
    private MapAdapter mapAdapter;
    private RecyclerView recyclerView;
    private List<com.amap.api.services.core.PoiItem> poiItemlist;
    private com.amap.api.services.poisearch.e_2.b_2 query;
    private LatLng latLng;
    private com.amap.api.services.geocoder.e_2 geocoderSearch;
    private String name;
    private com.amap.api.services.poisearch.e_2 poiSearch;
    private PoiOverlay poiOverlay;
    private AMapLocation location;
    private TextView searchButton;
    private Button push;

    private void initView() {
        aMap = mapView.getMap();
        lacation = (TextView) findViewById(R.id.now_location);
        searcheLocation = (AutoCompleteTextView) findViewById(R.id.input_edittext);
        finsh = (ImageView) findViewById(R.id.finish_map);
        serach = (ImageView) findViewById(R.id.search_map);
        push = (Button) findViewById(R.id.push);
        searchButton = (TextView) findViewById(R.id.searchButton);
        searchButton.setOnClickListener(this);



        recyclerView = (RecyclerView) findViewById(R.id.list_map);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.k(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        poiItemlist = new ArrayList<>();
        mapAdapter = new MapAdapter(poiItemlist);
        mapAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mapAdapter);



        finsh.setOnClickListener(this);
        serach.setOnClickListener(this);
        push.setOnClickListener(this);

        loctionll = (LinearLayout) findViewById(R.id.loction_ll);
        searcheLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke that leaves non-blank text starts a new input-tips request.
                // Blank text starts none.
                String newText = s.toString().trim();
                if (!TextUtils.isEmpty(newText)) {
                    com.amap.api.services.help.b_2 inputquery = new com.amap.api.services.help.b_2(newText, "");
                    com.amap.api.services.help.a_2 inputTips = new com.amap.api.services.help.a_2(GDMapActivity.this, inputquery);
                    inputTips.a(GDMapActivity.this);
                    inputTips.a();
                }
                // The result list is hidden while typing so that results for older text are not
                // left on screen.
                if(recyclerView.getVisibility() !=View.GONE){
                recyclerView.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**推送地址**/
    private void push(){
        // The geocode result arrives later through the callback set in setUpMap. sharedMap below
        // therefore sends whatever name holds at this moment, either the previous geocode result
        // or the last location address.
        g_2 query = new g_2(new LatLonPoint(latLng.b, latLng.c ), 100, "autonavi");// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是gps原生坐标系
        geocoderSearch.a(query);
        sharedMap();
        Toast.makeText(this,"已推送",Toast.LENGTH_LONG).show();
    }
    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        aMap.a((e_2) this);// 设置定位监听
        aMap.c().b(true);
        aMap.a(true);
        aMap.a((com.amap.api.maps2d.a_2.j) this);

        // 自定义定位蓝点图标
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.a(com.amap.api.maps2d.model.a_2.a(R.mipmap.ic_gps));
        aMap.a(myLocationStyle);
        //初始化定位
        mlocationClient = new com.amap.api.location.b_2(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.a(this);
        //设置定位模式为高精度模式
        mLocationOption.a(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.b(true);
        //设置定位参数
        mlocationClient.a(mLocationOption);
        //启动定位
        mlocationClient.b();
        geocoderSearch = new com.amap.api.services.geocoder.e_2(this);
        geocoderSearch.a(new com.amap.api.services.geocoder.e_2.a_2() {
            @Override
            public void onRegeocodeSearched(com.amap.api.services.geocoder.h_2 regeocodeResult, int rCode) {

                if (regeocodeResult != null && regeocodeResult.a()
                        != null && regeocodeResult.a().c() != null) {

                    name = regeocodeResult.a().c();


                }

            }

            @Override
            public void onGeocodeSearched(com.amap.api.services.geocoder.d_2 geocodeResult, int rCode) {

            }
        });

    }

    private void setupLocationStyle() {
    }

    /**
     * 激活系统定位
     */
    @Override
    public void activate(e_2.a_2 listener) {
        mListener = listener;

    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // The client is stopped and dropped. Only setUpMap creates a new one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.c();
            mlocationClient.a();
        }
        mlocationClient = null;
    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery() {
        query = new com.amap.api.services.poisearch.e_2.b_2(searcheLocation.getText().toString(), "", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.a(0);// 设置查第一页
        query.b(true);
        query.b(10);
        poiSearch = new com.amap.api.services.poisearch.e_2(this, query);
        poiSearch.a(this);
        poiSearch.a();
        EagLog.e("位置剃秃秃2",searcheLocation.getText().toString());

    }

    /**
     * marker跳动动画
     */
    public void jumpPoint(final c_2 marker) {
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        com.amap.api.maps2d.g_2 proj = aMap.b();
        final LatLng markerLatlng = marker.c();
        Point markerPoint = proj.a(markerLatlng);
        markerPoint.offset(0, -100);
        final LatLng startLatLng = proj.a(markerPoint);
        final long duration = 1500;
        final Interpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // For example, at 750 ms the interpolator receives 0.5. The position is a mix of
                // the raised start point and the marker position, weighted by t.
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = interpolator.getInterpolation((float) elapsed / duration);
                double lng = t * markerLatlng.c + (1 - t) * startLatLng.c;
                double lat = t * markerLatlng.b + (1 - t) * startLatLng.b;
                marker.a(new LatLng(lat, lng));
                // The step is re-posted every 16 ms for as long as the interpolated value stays
                // below 1.0.
                if (t < 1.0) {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }
    private void showSerach(){
        // The overlay is redrawn only when an earlier search produced one and left items in the
        // list.
        if (poiOverlay != null&&poiItemlist!=null&&poiItemlist.size()>0) {
                poiOverlay.removeFromMap();
            poiOverlay.addToMap();
            poiOverlay.zoomToSpan();
        }
    }
    /**分享坐标*/
    private void sharedMap(){
        // Name and coordinates are quoted as JSON strings. They come from the last location fix,
        // marker tap or list tap, whichever set latLng last.
        String body = "{" +
                "\"url\":\"www.amap.com\"," +
                "\"name\":\"" + name+"\"," +
                "\"latitude\":\"" + latLng.b+"\"," +
                "\"longitude\":\"" + latLng.c+"\"" +
                "}";

        MessageHeaderEntity mMessageHeaderEntity = new MessageHeaderEntity();
        mMessageHeaderEntity.setMessageBodyType(EagvisEnum.MessageBodyType.JSON);
        mMessageHeaderEntity.setExecutorType(EagvisEnum.ExecutorType.NONE);
        mMessageHeaderEntity.setCommandText("open_map_intent");
        mMessageHeaderEntity.setMessageBody(body);
        IRequestProgress iRequestProgress = new IRequestProgress() {
            @Override
            public void requestProgress(EagvisEnum.RequestProgress requestProgress, String s) {
                EagLog.i(EagvisConstants.TAG_(this), "发送结果：" + s);
            }
        };
        ClientUtils.getInstance().requestEagvis(mMessageHeaderEntity, iRequestProgress);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.finish_map) {
            finish();
        } else if (id == R.id.search_map) {
            if (TextUtils.isEmpty(searcheLocation.getText().toString())) {
                return;
            }
            showSerach();
        } else if (id == R.id.push) {
            push();
        } else if (id == R.id.searchButton) {
            // With no search text, the location panel is shown again and no query is sent.
            if(TextUtils.isEmpty(searcheLocation.getText().toString())){
                recyclerView.setVisibility(View.GONE);
                loctionll.setVisibility(View.VISIBLE);
                return;
            }
            loctionll.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            doSearchQuery();
        }
    }

    @Override
    public void onPoiItemSearched(com.amap.api.services.core.PoiItem poiItem, int i) {
        EagLog.i("地图的信息2","int "+i+"PoiResult:"+ JsonOwnUtil.toJsonString(poiItem));

    }

    @Override
    public void onPoiSearched(com.amap.api.services.poisearch.d_2 result, int rcode) {
        EagLog.i("地图的信息1","int "+rcode+"PoiResult:"+ JsonOwnUtil.toJsonString(result));
        // Results are used only when rcode equals 1000. Any other code leaves the list and the map
        // untouched.
        if (rcode == 1000) {
            // Each search replaces query, so a response for an earlier query fails this check and
            // is dropped.
            if (result != null && result.b() != null
                    && result.b().equals(query)) {  // 是否是同一条
                poiResult = result;
                // The list is refilled in place because it is the instance handed to MapAdapter in
                // initView.
                poiItemlist.clear();
                poiItemlist.addAll(poiResult.a());  // 取得第一页的poiitem数据，页数从数字0开始
                List<com.amap.api.services.core.e_2> suggestionCities = poiResult
                        .c(); // 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息
                    mapAdapter.notifyDataSetChanged();
                if (poiItemlist != null && poiItemlist.size() > 0) {
                    aMap.a();// 清理之前的图标
                    PoiOverlay poiOverlay = new PoiOverlay(aMap,poiItemlist);
                    // The field is kept for showSerach and onItemClick. A new overlay is made only
                    // when the page has items.
                    this.poiOverlay = poiOverlay;
                        poiOverlay.removeFromMap();
                    poiOverlay.addToMap();
                    poiOverlay.zoomToSpan();
                } else if (suggestionCities != null
                        && suggestionCities.size() > 0) {
                    showSuggestCity(suggestionCities);
                }
            }
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    /**
     * 拼接建议城市信息
     */
    private void showSuggestCity(List<com.amap.api.services.core.e_2> cities) {
        String infomation = "推荐城市\n";
        for (int i = 0; i < cities.size(); i++) {
            infomation += "城市名称:" + cities.get(i).c() + "城市区号:"
                    + cities.get(i).b() + "城市编码:"
                    + cities.get(i).a() + "\n";
        }

    }
    /**
     * 点击marker的响应事件
     */

    @Override
    public boolean onMarkerClick(c_2 marker) {
        jumpPoint(marker);
        // Sets latLng to the tapped marker so that a later push shares that point.
        latLng =marker.c();
        marker.i();
        lacation.setText(marker.d());
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_map);

        // mapView must be assigned before initView, which reads it through getMap. setUpMap comes
        // after initView because it uses aMap.
        mapView = (MapView) findViewById(R.id.map);
        mapView.a(savedInstanceState);
        initView();
        setUpMap();

    }



    @Override
    protected void onResume() {
        super.onResume();
        mapView.c();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.a();
    }

    /**
     * 位置发生改变时被调用
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null
                && amapLocation.l() == 0) {
            EagLog.e("经度: ",String.valueOf(amapLocation.getLatitude()));
            EagLog.e("纬度: ",String.valueOf(amapLocation.getLongitude()));
            EagLog.e("地址：",amapLocation.d());
            lacation.setText(amapLocation.d());
            name = amapLocation.d();
            location = amapLocation;
            latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
            // mListener is set in activate and cleared in deactivate.
            mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
            // The map zooms to level 18 on every accepted fix.
            aMap.b(com.amap.api.maps2d.d_2.a(18.0F));
            EagLog.i("定位dddd", amapLocation.d());
        } else {
            EagLog.e("定位结果", "定位失败");
        }
    }
    @Override
    public void onItemClick(h_2 adapter, View view, int position) {
        loctionll.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        poiOverlay.removeFromMap();
        poiOverlay.addToMap(position);
        poiOverlay.zoomToSpan(position);
        c_2 marker = poiOverlay.getMarker(position);
        // Sets latLng to the chosen item so that a later push shares it instead of the current
        // location.
        latLng = marker.c();
        lacation.setText(marker.e()+"\n"+marker.d());

    }
    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        // A new adapter is built for each response with code 1000. Other codes keep the previous
        // suggestions.
        if(i==1000){
            List<String> listString = new ArrayList<>();
            for(int s = 0;s<list.size();s++){
                listString.add(list.get(s).a());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
                    R.layout.route_inputs, listString);
            searcheLocation.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        }
    }


    /**
     * 保存地图当前的状态
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards the saved state to the map view so it can restore itself through the call in
        // onCreate.
        mapView.b(outState);
    }


    @Override
    protected void onPause() {
        super.onPause();
        mapView.b();
        // Location updates stop whenever the activity leaves the foreground.
        deactivate();
    }

}
