/*
 * Shows an AMap 2D map that tracks the device location and lets the user search for places by
 * keyword, with typing suggestions, then pick a point from the result list or by tapping a marker.
 * The pick, or until then the latest location fix, is kept in latLng and name. The push button
 * reverse-geocodes latLng, and the geocode callback sends the address and coordinates as a JSON
 * message with command "open_map_intent" through ClientUtils. Once pointChosen is set, location
 * fixes no longer overwrite the pick or move the camera. Location updates pause and resume with
 * the activity, and the client is released on destroy.
 */
package com.lannoro.deviceconnect.ui.acitivity;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.Projection;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.help.Tip;
import com.lannoro.deviceconnect.R;
import com.lannoro.deviceconnect.ui.adapter.MapAdapter;
import com.lannoro.vis.utils.JsonOwnUtil;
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

/**
 * The activity is its own listener for location, POI search, marker, list-item and input-tip
 * callbacks, so every result lands in the methods below.
 */
public class GDMapActivity extends PiBaseActivity  implements LocationSource, AMapLocationListener,
        AMap.OnMapClickListener, PoiSearch.OnPoiSearchListener, BaseQuickAdapter.OnItemClickListener,
        AMap.OnMarkerClickListener, Inputtips.InputtipsListener {
    private MapView mapView = null;
    private AMap aMap;
    private PoiResult poiResult; // poi返回的结果
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private TextView lacation;
    private ImageView finsh, serach;
    private LinearLayout loctionll;
    private AutoCompleteTextView searcheLocation;
    private MapAdapter mapAdapter;
    private RecyclerView recyclerView;
    /**
     * One list instance is shared by mapAdapter and each PoiOverlay, and onPoiSearched refills it
     * in place so the adapter sees the new items.
     */
    private List<com.amap.api.services.core.PoiItem> poiItemlist;
    private PoiSearch.Query query;
    /**
     * Coordinates that push sends: taken from each location fix until pointChosen is set,
     * afterwards from the tapped marker or the picked list item.
     */
    private LatLng latLng;
    private GeocodeSearch geocoderSearch;
    /**
     * Address text sent with the coordinates. It starts as the fix address and is replaced by the
     * reverse-geocode address when one comes back.
     */
    private String name;
    private PoiSearch poiSearch;
    private PoiOverlay poiOverlay;
    private AMapLocation location;
    private TextView searchButton;
    private Button push;
    /**
     * Set to true by a marker tap or a list pick and never cleared afterward, so later fixes only
     * feed the blue dot.
     */
    private boolean pointChosen;

    private void initView() {
        aMap = mapView.getMap();
        lacation = (TextView) findViewById(R.id.now_location);
        searcheLocation = (AutoCompleteTextView) findViewById(R.id.input_edittext);
        finsh = (ImageView) findViewById(R.id.finish_map);
        serach = (ImageView) findViewById(R.id.search_map);
        push = (Button) findViewById(R.id.push);
        searchButton = (TextView) findViewById(R.id.searchButton);
        // All clickable views share onClick, which dispatches on the view id.
        searchButton.setOnClickListener(this);



        recyclerView = (RecyclerView) findViewById(R.id.list_map);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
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
                // Only trimmed, non-empty text asks for tips; an empty field sends no request.
                String newText = s.toString().trim();
                if (!TextUtils.isEmpty(newText)) {
                    // The empty second argument leaves the tips query without a city.
                    InputtipsQuery inputquery = new InputtipsQuery(newText, "");
                    Inputtips inputTips = new Inputtips(GDMapActivity.this, inputquery);
                    inputTips.setInputtipsListener(GDMapActivity.this);
                    inputTips.requestInputtipsAsyn();
                }
                // Any edit, even one that empties the field, hides the result list; only the
                // search button shows it again.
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
        // The geocode result arrives later through the callback set in setUpMap, which then calls
        // sharedMap with the address of these coordinates (or the last name when none is found).
        if (latLng == null) {
            // Before the first fix and before any pick there is nothing to send, so no query runs
            // and no toast appears.
            return;
        }
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude ), 100, "autonavi");// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是gps原生坐标系
        geocoderSearch.getFromLocationAsyn(query);
        // The toast appears as soon as the query is issued, before the geocode result or the send
        // outcome is known.
        Toast.makeText(this,"已推送",Toast.LENGTH_LONG).show();
    }
    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // Registering as LocationSource makes the map call activate and deactivate, which hold or
        // drop mListener.
        aMap.setLocationSource((LocationSource) this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        aMap.setOnMarkerClickListener((AMap.OnMarkerClickListener) this);

        // 自定义定位蓝点图标
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_gps));
        aMap.setMyLocationStyle(myLocationStyle);
        //初始化定位
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Requesting the address makes getAddress on each fix return the text used for the label
        // and for name.
        mLocationOption.setNeedAddress(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
        // This searcher is used only by push, and its callback below finishes the push.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {

                // A null result or a missing address leaves name at its previous value; rCode is
                // not consulted here.
                if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress()
                        != null && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {

                    name = regeocodeResult.getRegeocodeAddress().getFormatAddress();


                }
                // sharedMap reads latLng when the callback runs, so a pick made while the lookup
                // was pending sends the newer coordinates.
                sharedMap();

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

            }
        });

    }

    private void setupLocationStyle() {
    }

    /**
     * 激活系统定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // Fixes are forwarded to this listener in onLocationChanged to draw the location dot.
        mListener = listener;

    }

    /**
     * 停止定位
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
     * 开始进行poi搜索
     */
    protected void doSearchQuery() {
        // The query is kept in a field so onPoiSearched can ignore responses to older queries. The
        // raw, untrimmed text is used here.
        query = new PoiSearch.Query(searcheLocation.getText().toString(), "", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageNum(0);// 设置查第一页
        query.setCityLimit(true);
        query.setPageSize(10);
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
        EagLog.e("位置剃秃秃2",searcheLocation.getText().toString());

    }

    /**
     * marker跳动动画
     */
    public void jumpPoint(final Marker marker) {
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        // The projection is read once, so the screen offset is converted with the camera as it was
        // when the tap happened.
        Projection proj = aMap.getProjection();
        final LatLng markerLatlng = marker.getPosition();
        Point markerPoint = proj.toScreenLocation(markerLatlng);
        // A negative y offset moves the point 100 pixels up the screen, which becomes the height
        // the marker drops from.
        markerPoint.offset(0, -100);
        final LatLng startLatLng = proj.fromScreenLocation(markerPoint);
        final long duration = 1500;
        final Interpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                // The elapsed fraction runs from 0 at the start to 1 at 1500 ms. For example, 750
                // ms gives 0.5 before the bounce curve reshapes it.
                float t = interpolator.getInterpolation((float) elapsed / duration);
                // With t = 0 the marker sits at the lifted point, and with t = 1 it is back at its
                // own position; values between blend the two linearly.
                double lng = t * markerLatlng.longitude + (1 - t) * startLatLng.longitude;
                double lat = t * markerLatlng.latitude + (1 - t) * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                if (t < 1.0) {
                    // A frame is re-posted every 16 ms until the bounce output reaches 1, at about
                    // the 1500 ms mark.
                    handler.postDelayed(this, 16);
                }
            }
        });
    }
    private void showSerach(){
        // Redraws the overlay from the last search without running a new search, and only when
        // that search returned items.
        if (poiOverlay != null&&poiItemlist!=null&&poiItemlist.size()>0) {
                poiOverlay.removeFromMap();
            poiOverlay.addToMap();
            poiOverlay.zoomToSpan();
        }
    }
    /**分享坐标*/
    private void sharedMap(){
        // Values are spliced in as quoted strings, so latitude and longitude travel as text.
        // latLng is non-null here because push returns early otherwise.
        String body = "{" +
                "\"url\":\"www.amap.com\"," +
                "\"name\":\"" + name+"\"," +
                "\"latitude\":\"" + latLng.latitude+"\"," +
                "\"longitude\":\"" + latLng.longitude+"\"" +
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
        // The outcome is only logged through the progress callback; nothing is shown to the user.
        ClientUtils.getInstance().requestEagvis(mMessageHeaderEntity, iRequestProgress);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.finish_map) {
            finish();
        } else if (id == R.id.search_map) {
            // The search icon does nothing for an empty field.
            if (TextUtils.isEmpty(searcheLocation.getText().toString())) {
                return;
            }
            showSerach();
        } else if (id == R.id.push) {
            push();
        } else if (id == R.id.searchButton) {
            // An empty field brings back the location panel instead of running a search.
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
    public void onPoiSearched(PoiResult result, int rcode) {
        EagLog.i("地图的信息1","int "+rcode+"PoiResult:"+ JsonOwnUtil.toJsonString(result));
        // Only rcode 1000 is handled; any other code leaves the list and the map as they were.
        if (rcode == 1000) {
            if (result != null && result.getQuery() != null
                    && result.getQuery().equals(query)) {  // 是否是同一条
                poiResult = result;
                poiItemlist.clear();
                poiItemlist.addAll(poiResult.getPois());  // 取得第一页的poiitem数据，页数从数字0开始
                List<SuggestionCity> suggestionCities = poiResult
                        .getSearchSuggestionCitys(); // 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息
                    // The adapter refreshes even when the new page is empty, which clears the
                    // visible list.
                    mapAdapter.notifyDataSetChanged();
                if (poiItemlist != null && poiItemlist.size() > 0) {
                    // Clearing removes every overlay on the map, including markers from the
                    // previous search, before the new overlay is drawn.
                    aMap.clear();// 清理之前的图标
                    PoiOverlay poiOverlay = new PoiOverlay(aMap,poiItemlist);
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
    private void showSuggestCity(List<SuggestionCity> cities) {
        String infomation = "推荐城市\n";
        for (int i = 0; i < cities.size(); i++) {
            infomation += "城市名称:" + cities.get(i).getCityName() + "城市区号:"
                    + cities.get(i).getCityCode() + "城市编码:"
                    + cities.get(i).getAdCode() + "\n";
        }

    }
    /**
     * 点击marker的响应事件
     */

    @Override
    public boolean onMarkerClick(Marker marker) {
        // jumpPoint only posts its first frame, so getPosition on the next line still returns the
        // marker's resting position, not the lifted start point.
        jumpPoint(marker);
        latLng =marker.getPosition();
        pointChosen = true;
        marker.hideInfoWindow();
        lacation.setText(marker.getSnippet());
        // Returning true marks the tap as handled by this listener.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_map);

        // mapView must be assigned before initView, which reads the map from it, and initView must
        // run before setUpMap, which uses aMap.
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        initView();
        setUpMap();

    }



    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // The client is null after deactivate, so a resume after destroy starts nothing.
        if (mlocationClient != null) {
            mlocationClient.startLocation();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // deactivate stops and destroys the location client and drops mListener.
        deactivate();
    }

    /**
     * 位置发生改变时被调用
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only a fix with error code 0 is accepted; any other result is logged and changes
        // nothing.
        if (amapLocation != null
                && amapLocation.getErrorCode() == 0) {
            EagLog.e("经度: ",String.valueOf(amapLocation.getLatitude()));
            EagLog.e("纬度: ",String.valueOf(amapLocation.getLongitude()));
            EagLog.e("地址：",amapLocation.getAddress());
            location = amapLocation;
            // After a pick, fixes still feed the blue dot but no longer change the label, name or
            // latLng.
            if (!pointChosen) {
                lacation.setText(amapLocation.getAddress());
                name = amapLocation.getAddress();
                latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
            }
            if (mListener != null) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
            }
            // The map zooms to level 18 on every accepted fix until a point is chosen.
            if (!pointChosen) {
                aMap.animateCamera(CameraUpdateFactory.zoomTo(18.0F));
            }
            EagLog.i("定位dddd", amapLocation.getAddress());
        } else {
            EagLog.e("定位结果", "定位失败");
        }
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Picking a result hides the list and shows the location panel again.
        loctionll.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        // The last search's overlay is redrawn through its position-based calls, and the marker at
        // that position supplies latLng and the label.
        poiOverlay.removeFromMap();
        poiOverlay.addToMap(position);
        poiOverlay.zoomToSpan(position);
        Marker marker = poiOverlay.getMarker(position);
        latLng = marker.getPosition();
        pointChosen = true;
        lacation.setText(marker.getTitle()+"\n"+marker.getSnippet());

    }
    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        // Each successful tips response replaces the suggestion adapter with a new one built from
        // the tip names in order.
        if(i==1000){
            List<String> listString = new ArrayList<>();
            for(int s = 0;s<list.size();s++){
                listString.add(list.get(s).getName());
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
        // Forwarding the bundle lets the map view store its own state along with the activity's.
        mapView.onSaveInstanceState(outState);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The map view needs the pause forwarded alongside the activity's.
        mapView.onPause();
        // Location updates stop whenever the activity leaves the foreground; onResume starts them again.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

}
