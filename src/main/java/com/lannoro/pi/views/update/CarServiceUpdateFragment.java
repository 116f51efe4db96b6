/*
 * Shows the vehicle services listed by a remote JSON endpoint next to the versions recorded for
 * the device, backed by a local xUtils database. Each onResume fetches ConstantCommon.SERVICEURL
 * on a worker thread in getAppInfo, merges device versions from the DeviceAppVersion table by
 * package name into vList, and posts REFRESHDATA to the handler before storing the remote list
 * with saveRemoteData. If that path throws, it posts DEVICEDATAREFRESH, and the handler rebuilds
 * the rows from the stored tables through netWorkErr. The database is opened in onCreate, before
 * onCreateView and onResume use it.
 */
package com.lannoro.pi.views.update;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lannoro.common.contact.ConstantCommon;
import com.lannoro.pi.R;
import com.lannoro.pi.adapter.UpdateAdapter;
import com.lannoro.pi.bean.AppVersion;
import com.lannoro.pi.bean.DeviceAppVersion;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 车载服务界面
 */
@SuppressLint({"ShowToast", "ValidFragment"})
public class CarServiceUpdateFragment extends Fragment {
    protected static final String TAG = "TAG.eaxin.CarServiceUpdateFragment";


    // Message codes for mHandler: REFRESHDATA only redraws, DEVICEDATAREFRESH falls back to stored
    // data.
    private static int REFRESHDATA = 0;
    private static int DEVICEDATAREFRESH = 1;
    // Static, so it is shared by every instance; onResume resets it to false before each fetch.
    private static boolean hasDeviceVersion = false;
    private UpdateAdapter mUpdateAdapter;
    private List<AppVersion> vList;
    private ListView mListView;
    DbUtils db;
    // Bound to the looper of the thread that constructs the fragment, so redraws posted from the
    // fetch thread run there.
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REFRESHDATA) {
                mUpdateAdapter.notifyDataSetChanged();
            }
            if (msg.what == DEVICEDATAREFRESH) {
                try {
                    // Only reached when the fetch failed; a null result means one of the tables is
                    // empty, and then nothing is redrawn.
                    List<AppVersion> appVersionList = netWorkErr();
                    if (appVersionList != null) {
                        // While the flag is false the stored rows are read, but vList keeps its
                        // current rows and only a redraw happens.
                        if (hasDeviceVersion) {
                            vList.clear();
                            vList.addAll(appVersionList);
                        }
                        mUpdateAdapter.notifyDataSetChanged();
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //本地数据库模块
        DbUtils.DaoConfig config = new DbUtils.DaoConfig(getActivity());
        // Database name and version are fixed; both tables are created on first use and left as
        // they are afterwards.
        config.setDbName("yxmobile_service");
        config.setDbVersion(1);
        db = DbUtils.create(config);
        try {
            db.createTableIfNotExist(AppVersion.class);
            db.createTableIfNotExist(DeviceAppVersion.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_carservice_update_layout, container, false);
        mListView = (ListView) view.findViewById(R.id.lv_car_service);
        vList = new ArrayList<>();
        try {
            // Starts from the rows stored by the last successful fetch; on a database error the
            // empty list stays.
            vList = db.findAll(AppVersion.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        mListView.setAdapter(mUpdateAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset before the fetch so the fallback path starts from the same state on every resume.
        hasDeviceVersion = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                getAppInfo();
            }
        }).start();
    }

    private void getAppInfo() {
        try {
            URL url = new URL(ConstantCommon.SERVICEURL);
            URLConnection conn = url.openConnection();
            // Both timeouts are 10 seconds; a timeout throws into the outer catch and triggers the
            // fallback.
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(10000);
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String temp = "";
            StringBuffer temps = new StringBuffer();
            try {
                // Lines are joined without separators, which leaves the meaning of a JSON body
                // unchanged.
                while ((temp = reader.readLine()) != null) {
                    temps.append(temp);
                }
            } finally {
                reader.close();
            }

            List<DeviceAppVersion> deviceVersionList = null;
            try {
                // A read error leaves this null, and the merge below then skips device versions.
                deviceVersionList = db.findAll(DeviceAppVersion.class);
            } catch (DbException e) {
                e.printStackTrace();
            }

            List<AppVersion> newList = new ArrayList<>();
            try {
                JSONObject jsonObj = new JSONObject(temps.toString());
                // Expects an "info" array whose items carry AppName, PackageName, VersionName and
                // http; a missing key throws, is rethrown and turns the whole fetch into the
                // fallback.
                JSONArray jsonArray = (JSONArray) jsonObj.get("info");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObj1 = (JSONObject) jsonArray.get(i);

                    AppVersion appVersion = new AppVersion();
                    appVersion.setAppName(jsonObj1.get("AppName").toString());
                    appVersion.setPackageName(jsonObj1.get("PackageName").toString());
                    appVersion.setVersionName(jsonObj1.get("VersionName").toString());
                    appVersion.setHttp(jsonObj1.get("http").toString());
                    if (deviceVersionList != null && deviceVersionList.size() != 0) {
                        // Every device row is scanned, so when a package appears twice the last
                        // matching row's version wins.
                        for (int j = 0; j < deviceVersionList.size(); j++) {
                            if (jsonObj1.get("PackageName").toString().equals(deviceVersionList.get(j).getPackageName())) {
                                appVersion.setVersionNameDevice(deviceVersionList.get(j).getVersionNameDevice().toString());
                            }
                        }
                    }
                    newList.add(appVersion);
                }
                // vList is only replaced after every item parsed, so a bad item leaves the
                // previous rows in place.
                vList.clear();
                vList.addAll(newList);
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
            // The redraw is posted before saving; a deleteAll error in saveRemoteData still
            // reaches the catch below and also posts DEVICEDATAREFRESH.
            mHandler.sendEmptyMessage(REFRESHDATA);
            saveRemoteData(vList);
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(DEVICEDATAREFRESH);
        }
    }


    //更新数据库
    private void saveRemoteData(List<AppVersion> vList) throws DbException {
        //插入主表
        AppVersion appVersion = new AppVersion();
        // Clears the table first, then saves a copy of each row with only the four remote fields,
        // so device versions are not stored here; a failing row is logged and skipped, leaving a
        // partial table, while a deleteAll error propagates to getAppInfo.
        db.deleteAll(AppVersion.class);
        for (int i = 0; i < vList.size(); i++) {
            appVersion = new AppVersion();
            appVersion.setAppName(vList.get(i).getAppName());
            appVersion.setPackageName(vList.get(i).getPackageName());
            appVersion.setVersionName(vList.get(i).getVersionName());
            appVersion.setHttp(vList.get(i).getHttp());
            try {
                db.save(appVersion);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    // Rebuilds rows from both tables and returns null if either is empty. Device versions are
    // paired by position, not by package, and only when both tables have the same count: three app
    // rows with three device rows give row i the version of device row i, while three with two
    // give no row one.
    private List<AppVersion> netWorkErr() throws DbException {
        List<AppVersion> appVersionList = db.findAll(AppVersion.class);
        List<DeviceAppVersion> deviceVersionList = db.findAll(DeviceAppVersion.class);

        if (appVersionList.size() != 0 && deviceVersionList.size() != 0) {
            for (int i = 0; i < deviceVersionList.size(); i++) {
                if (appVersionList.size() == deviceVersionList.size()) {
                    appVersionList.get(i).setVersionNameDevice(deviceVersionList.get(i).getVersionNameDevice());
                }
            }
            return appVersionList;
        } else {
            return null;
        }
    }

}
