/*
 * Lists location-sharing entries, one per phone number, and drives a periodic location loop while
 * any entry is in the SHARE state. Entries arrive two ways: message() parses incoming commands
 * through JsonHandler, and locationRequest() on resume picks up a target that ScanActivity saved
 * in LocationPreferences. Tapping a row opens an action sheet chosen from the entry's shared flag
 * and state. Agreeing to share, or receiving a SHARE update, starts a 20-second Timer that
 * restarts AMap location and stops itself once no SHARE entries remain. locationSharedList is
 * reached from the timer thread and callbacks as well as the UI, so compound edits synchronize on
 * the list object.
 */
package com.lannoro.auto.assistant;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lannoro.tools.toast.IStartingEngding;
import com.lannoro.common.contact.Contact;
import com.lannoro.common.preferences.LocationPreferences;
import com.lannoro.common.preferences.UserPreferences;
import com.lannoro.common.thirdparth.rong.JsonHandler;
import com.lannoro.common.thirdparth.rong.LocationListener;
import com.lannoro.common.thirdparth.rong.LocationSharedBean;
import com.lannoro.common.thirdparth.rong.LocationSharedCallback;
import com.lannoro.pi.R;
import com.lannoro.pi.adapter.LocationAdapter;
import com.lannoro.tools.toast.ActionSheetDialog;
import com.lannoro.pi.utils.DistanceUtil;
import com.lannoro.pi.utils.ShowPointUtils;
import com.lannoro.pi.views.BaseFragmentActivity;
import com.lannoro.pi.views.location.ActivityDistanceAlert;
import com.lannoro.pi.widget.AlertDialog;
import com.lannoro.pi.widget.MyListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LocationActivity extends BaseFragmentActivity implements AdapterView.OnItemClickListener, LocationListener, AMapLocationListener {
    private static final String TAG = "LocationFragment";
    private LocationAdapter adapter;
    /**
     * message() replaces an entry with the same phone number instead of adding a second one, and
     * locationRequest() refuses a number already present. The adapter is refreshed by handing it
     * this same list again.
     */
    public volatile List<LocationSharedBean> locationSharedList;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    /**
     * Own coordinates from the most recent onLocationChanged fix. A SHARE message measures its
     * distance from these values, so before the first fix it is measured from 0, 0.
     */
    private double longitude, latitude;
    /**
     * True while the sharing timer is scheduled; agreeLocationShared() checks it so repeated
     * agreements never schedule a second timer.
     */
    private volatile boolean isShared;
    private volatile Timer locationSharedTimer;
    /**
     * Both callbacks are empty; the same instance is passed to every ActionSheetDialog built here.
     */
    private IStartingEngding iStartingEngding = new IStartingEngding() {
        @Override
        public void start() {

        }

        @Override
        public void finish() {

        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_location);
        // The list must exist before initView(), because the adapter is built around this
        // instance.
        locationSharedList = new ArrayList<LocationSharedBean>();
        initView();
    }

    private void initView() {
        TextView t = new TextView(this);
        t.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Empty-state label, added to the list view's parent and registered with setEmptyView, so
        // the list widget decides when it shows.
        t.setText("暂时没有请求位置信息");
        t.setGravity(Gravity.CENTER);
        t.setVisibility(View.GONE);
        t.setTextColor(Color.parseColor("#23aafb"));
        t.setTextSize(24);
        adapter = new LocationAdapter(locationSharedList);
        MyListView listView = (MyListView) findViewById(R.id.auto_group_list_car);
        ((ViewGroup) (listView.getParent())).addView(t);
        listView.setEmptyView(t);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // The back arrow is sent to onClick(), which finishes the screen.
        findViewById(R.id.iv_setting_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_setting_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null if sharing never started; cancelling it stops further runs before
        // closeGD() releases the location client.
        if (locationSharedTimer != null) {
            locationSharedTimer.cancel();
        }
        closeGD();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Shifts the clicked row index down by one before indexing the list, so row 1 selects
        // entry 0.
        i = i - 1;
        LocationSharedBean bean = locationSharedList.get(i);
        String state = bean.getState();
        final String targetId = bean.getPhoneNumber();
        final int position = i;
        // The shared flag takes priority over the state: locationRequest() builds its beans with
        // shared=true, so an outgoing request in state REQUEST still gets the cancel sheet rather
        // than the accept sheet.
        if (bean.isShared()) {
            dialogCancel(position, targetId);
        } else if ("REQUEST".equals(state) || "AGREE".equals(state)) {
            dialogIsRequest(position, targetId);
        } else if ("SHARE".equals(state)) {
            dialogIsShare(position, targetId);
        } else if ("FAIL".equals(state)) {
            // FAIL only triggers a redraw; no sheet is shown.
            adapter.notifyDataSetChanged();
        } else {
            // Any other state, such as CANCEL or REFUSE, offers the same cancel-or-call choices.
            dialogCancel(position, targetId);
        }
    }

    /**
     * 取消位置请求item的dialog
     */
    public void dialogCancel(final int position, final String targetId) {
        new ActionSheetDialog(this, iStartingEngding).builder().setTitle("请选择操作")
                .setCancelable(false).setCanceledOnTouchOutside(false).
                addSheetItem("取消位置请求", new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Removal is by phone number, not position, so the matching entry is found
                        // even if the list has changed since the sheet opened.
                        removeItem(targetId);
                    }
                }).addSheetItem("呼叫", new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                call(targetId);
            }
        }).show();
    }


    /**
     * 对方请求位置item的dialog
     */
    public void dialogIsRequest(final int position, final String targetId) {
        new ActionSheetDialog(this, iStartingEngding).builder().setTitle("请选择操作")
                .setCancelable(false).setCanceledOnTouchOutside(false).
                addSheetItem("同意位置分享", new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // The state changes to SHARE before the timer starts, so locationShared()
                        // counts this entry on the first run, which happens immediately.
                        locationSharedList.get(position).setState("SHARE");
                        agreeLocationShared();
                    }
                }).addSheetItem("拒绝位置分享", new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                removeItem(targetId);
            }
        }).addSheetItem("呼叫", new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                call(targetId);
            }
        }).show();
    }


    /**
     * 对方分享位置item的dialog
     */
    public void dialogIsShare(final int position, final String targetId) {
        new ActionSheetDialog(this, iStartingEngding).builder().setTitle("请选择操作")
                .setCancelable(false).setCanceledOnTouchOutside(false).
                addSheetItem("查看对方位置", new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        LocationSharedBean bean = locationSharedList.get(position);
                        String lon = bean.getLongitude() + "";
                        String lat = bean.getLatitude() + "";
                        // Coordinates become strings, and values of three characters or fewer are
                        // rejected; a coordinate of 0.0 becomes "0.0", three characters, and shows
                        // the failure toast.
                        if (lon.length() > 3 && lat.length() > 3) {
                            // Latitude is passed before longitude.
                            ShowPointUtils.openThePoint(LocationActivity.this, "鹰信派", lat, lon);
                        } else {
                            showToast("获取定位信息失败！");
                        }
                    }
                }).addSheetItem("关闭位置分享", new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                closeSharedDialog(targetId, position);
            }
        }).addSheetItem("呼叫", new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                call(targetId);
            }
        }).addSheetItem("设置距离提醒", new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                Intent intent = new Intent(LocationActivity.this, ActivityDistanceAlert.class);
                // The distance-alert screen identifies the peer by phone number under the
                // TARGET_ID extra.
                intent.putExtra("TARGET_ID", targetId);
                startActivity(intent);
            }
        }).show();
    }

    /**
     * 关闭分享
     */
    private void closeSharedDialog(final String targetId, final int position) {
        // Only a positive button is set; dismissing the dialog any other way leaves the entry in
        // place.
        new AlertDialog(this).builder()
                .setTitle("提示")
                .setMsg("是否关闭位置分享?")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeItem(targetId);
                    }
                }).show();
    }

    /**
     * position must point at the entry to remove at the time of the call, because removing an
     * entry shifts every later index down by one.
     */
    private void removeItem(int position) {
        // Removes the entry, then hands the whole list back to the adapter so it redraws.
        synchronized (locationSharedList) {
            locationSharedList.remove(position);
        }
        adapter.addData(locationSharedList);
    }

    /**
     * Linear scan that removes only the first entry with this phone number; an unknown number
     * changes nothing. Calling removeItem(int) inside re-enters the same lock, which Java monitors
     * allow.
     */
    private void removeItem(String targetId) {
        synchronized (locationSharedList) {
            for (int i = 0; i < locationSharedList.size(); i++) {
                if (targetId.equals(locationSharedList.get(i).getPhoneNumber())) {
                    removeItem(i);
                    return;
                }
            }
        }
    }

    private void call(String string) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + string));
        // CALL_PHONE is needed for ACTION_CALL; without it the user sees a toast and no call is
        // started.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "没有电话权限，请前往设置开启。", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen returns to the foreground, it checks whether ScanActivity has left
        // a new target to request.
        locationRequest();
    }

    /**
     * 向当前选中的用户发起位置请求
     */
    public void locationRequest() {
        String targetId = LocationPreferences.getInstance().getCurrentShared();
        if (TextUtils.isEmpty(targetId)) {
            return;
        }
        // The saved target is cleared before any checks, so the same target is consumed once even
        // when the request is then refused as a duplicate or because the user is not logged in.
        LocationPreferences.getInstance().saveCurrentShared("");
        for (int j = 0; j < locationSharedList.size(); j++) {
            if (targetId.equals(locationSharedList.get(j).getPhoneNumber())) {
                Toast.makeText(this, "您当前正在请求此用户的位置, 不能重复请求！", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Only a logged-in, non-VISITOR account can request; the display name falls back to the
        // raw number when the contacts have no match.
        String loginType = UserPreferences.getInstance(this).getLoginType();
        if (!TextUtils.isEmpty(loginType) && !"VISITOR".equals(loginType)) {
            String queryNameByNum = Contact.queryNameByNum(targetId, this);
            if (TextUtils.isEmpty(queryNameByNum)) {
                queryNameByNum = targetId;
            }
            LocationSharedBean bean = new LocationSharedBean();
            bean.setUserName(queryNameByNum);
            bean.setPhoneNumber(targetId);
            bean.setState("REQUEST");
            bean.setCommand("LOCATION_SHARE");
            bean.setTime(System.currentTimeMillis());
            // Marks the entry as one this device started, which routes taps on it to
            // dialogCancel().
            bean.setShared(true);
            locationSharedList.add(bean);
            adapter.addData(locationSharedList);
        } else {
            Toast.makeText(this, "您当前还没有登录", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 刷新item
     */
    public void renovateItem() {
        // Posts the adapter refresh to the UI thread, so message() can call this from whatever
        // thread delivers it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.addData(locationSharedList);
            }
        });
    }

    /**
     * 位置请求的回调
     *
     * @param result 收到的位置分享消息
     */
    @Override
    public void message(String result) {
        // By use, index 0 holds the state, 1 the phone number and 2 the user name; a message with
        // an empty state or number is dropped.
        String[] strings = JsonHandler.command(result);
        if (TextUtils.isEmpty(strings[0]) || TextUtils.isEmpty(strings[1])) {
            return;
        }
        if (strings[0].equals("REQUEST")) {
            // REQUEST has no case below, so after the notification it goes straight to the replace
            // step.
            showLocationSharedNotification(strings[1]);
        }
        LocationSharedBean bean = new LocationSharedBean();
        bean.setState(strings[0]);
        bean.setPhoneNumber(strings[1]);
        bean.setUserName(strings[2]);
        switch (strings[0]) {
            case "AGREE":
                agreeLocationShared();
                break;
            case "SHARE":
                // SHARE from a number not already listed is ignored. Otherwise index 0 is
                // longitude and 1 latitude, and the distance is computed against this device's
                // last fix.
                if (!isSharedExist(bean)) {
                    return;
                }
                double[] latLon = JsonHandler.latLon(result);
                bean.setLongitude(latLon[0]);
                bean.setLatitude(latLon[1]);
                bean.setDistance(DistanceUtil.transform(DistanceUtil.getDistance(latLon[0], latLon[1], longitude, latitude)));
                // Makes sure the periodic loop is running for as long as SHARE entries exist.
                agreeLocationShared();
                break;
            case "CANCEL":
                // CANCEL and REFUSE are ignored while the list is empty; REQUEST, AGREE and FAIL
                // are always stored.
                if (locationSharedList.size() <= 0) {
                    return;
                }
                bean.setState("CANCEL");
                break;
            case "FAIL":

                break;
            case "REFUSE":
                if (locationSharedList.size() <= 0) {
                    return;
                }
                break;
        }
        // Replace step: the first entry with the same number is removed and the new bean is
        // appended, so the updated entry moves to the end. The old entry's shared flag and
        // coordinates are not carried over; only the fields set above survive.
        synchronized (locationSharedList) {
            for (int i = 0; i < locationSharedList.size(); i++) {
                if (locationSharedList.get(i).getPhoneNumber().equals(bean.getPhoneNumber())) {
                    locationSharedList.remove(i);
                    break;
                }
            }
            locationSharedList.add(bean);
        }
        renovateItem();
    }

    private void showLocationSharedNotification(String phoneNumber) {
        long when = System.currentTimeMillis();
        Intent intent = new Intent(this, LocationActivity.class);
        // The tap reopens this activity with FLAG_ACTIVITY_SINGLE_TOP. Request code 0 and
        // notification id 1 are fixed, so each new request replaces the previous notification.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("source", "LocationShared");
        PendingIntent pi = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE); // API 31+ wants a mutability flag
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification notification = new Notification.Builder(this)
                .setContentTitle("您有位置请求信息")
                .setContentText(phoneNumber + "正在请求位置分享")
                .setContentIntent(pi)
                .setSmallIcon(R.drawable.login_logo)
                .setWhen(when)
                .setSound(Uri.parse("android.resource://com.sun.alex/raw/dida")).build();
        // Auto-cancel removes the notification once it is tapped.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults = Notification.DEFAULT_SOUND;
        manager.notify(1, notification);
    }

    /**
     * 判断集合是否已经存在目标账号
     * 存在true
     * 不存在false
     */
    private boolean isSharedExist(LocationSharedBean bean) {
        // Linear match on phone number. The loop does not lock the list.
        for (int i = 0; i < locationSharedList.size(); i++) {
            if (bean.getPhoneNumber().equals(locationSharedList.get(i).getPhoneNumber())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 同意和发送者进行位置分享
     */
    public void agreeLocationShared() {
        // Timer tasks run on the Timer's own background thread: first at once (delay 0), then
        // every 20 000 ms.
        if (isShared) {
            return;
        }
        isShared = true;
        locationSharedTimer = new Timer();
        locationSharedTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                startGD();
                locationShared();
            }
        }, 0, 20 * 1000);
    }

    /**
     * 开启高德的定位
     */
    public void startGD() {
        // A client is created only when none exists, for example on the first run or after
        // closeGD() nulled it. Later runs reapply the options and call startLocation() again on
        // the existing client.
        if (locationClient == null || locationOption == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
        }
        //设置定位回调监听
        locationClient.setLocationListener(this);
        //设置为高精度定位模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        locationOption.setNeedAddress(true);
        //设置是否优先返回GPS定位结果
        locationOption.setGpsFirst(false);

        // The location interval matches the 20-second timer period.
        locationOption.setInterval(20 * 1000);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    /**
     * 关闭高德定位
     */
    private void closeGD() {
        if (locationClient != null) {
            // Stops and destroys the client, then nulls it so the next startGD() builds a new one.
            locationClient.stopAssistantLocation();
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only the coordinates are kept; the rest of the fix is discarded.
        longitude = aMapLocation.getLongitude();
        latitude = aMapLocation.getLatitude();
    }

    private void locationShared() {
        List<LocationSharedBean> list = new ArrayList<>();
        // Copies SHARE entries under the lock, so the check below works on a snapshot rather than
        // the live list.
        synchronized (locationSharedList) {
            for (int i = 0; i < locationSharedList.size(); i++) {
                LocationSharedBean bean = locationSharedList.get(i);
                if (bean.getState().equals("SHARE")) {
                    list.add(bean);
                }
            }
        }
        // With no SHARE entries left, location and the timer stop, and isShared is cleared so a
        // later agreement schedules a new timer. Cancelling from inside the running task stops
        // future runs.
        if (list.size() <= 0) {
            closeGD();
            locationSharedTimer.cancel();
            isShared = false;
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            list.get(i).getPhoneNumber();
        }
    }

    /**
     * On failure, the reported state is copied onto every entry in the list, without taking the
     * list lock.
     */
    public class SharedCallback implements LocationSharedCallback {
        @Override
        public void onSuccess(String data) {
        }

        @Override
        public void onFail(String errorMsg, String state) {
            for (int i = 0; i < locationSharedList.size(); i++) {
                locationSharedList.get(i).setState(state);
            }
        }
    }
}
