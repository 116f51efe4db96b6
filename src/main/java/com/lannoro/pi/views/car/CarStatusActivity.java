/*
 * Shows a vehicle status screen whose controls launch route planning in an installed map app or
 * open CarInfoActivity. Tapping the rl_car_license view logs the result of a location request. It
 * then checks two map packages with checkApkExist and starts a route to fixed destination
 * coordinates in the first one installed. If neither is installed, the address text is set to
 * "...". The moreInfo button passes the current car from UserPreferences as the "number" extra
 * that CarInfoActivity reads.
 */
package com.lannoro.pi.views.car;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lannoro.common.manager.MobileUserMgr;
import com.lannoro.common.net.NetCallback;
import com.lannoro.common.preferences.UserPreferences;
import com.lannoro.pi.R;
import com.lannoro.pi.utils.Coordinate;
import com.lannoro.pi.utils.MyUtil;
import com.lannoro.pi.views.BaseFragmentActivity;

public class CarStatusActivity extends BaseFragmentActivity implements View.OnClickListener {
    private ImageView back;
    private TextView location_address;
    private Button searchViolation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_status);
        MyUtil.setStatusBarColor(this);

        back = (ImageView) findViewById(R.id.iv_setting_back);
        location_address = (TextView) findViewById(R.id.location_address);
        TextView baiDu = (TextView) findViewById(R.id.rl_car_license);
        searchViolation = (Button) findViewById(R.id.moreInfo);
        searchViolation.setOnClickListener(this);

        baiDu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // This request runs alongside the navigation below, which does not wait for
                    // it; its result is only written to the log.
                    MobileUserMgr.getInstance().getContactOrLocationJson("", new NetCallback() {
                        @Override
                        public void onSucceed(String json) {
                            Log.e("Tag", "地理位置信息:" + json);
                        }

                        @Override
                        public void onFailure(int code, String errMsg) {
                            Log.e("Tag", "获取数据失败:" + code + "," + errMsg);
                        }
                    });


                // Both packages are checked, but the first one wins when both are installed.
                boolean hasInstalledAmap = checkApkExist(CarStatusActivity.this, "com.autonavi.minimap");
                boolean hasInstalledBaidu = checkApkExist(CarStatusActivity.this, "com.baidu.BaiduMap");
                Intent intent = new Intent();
                if (hasInstalledAmap) {
                    intent.setAction(Intent.ACTION_VIEW);
                    // The package is set explicitly so that only that app receives this route URI.
                    intent.setData(Uri.parse("amapuri://route/plan/?did=BGVIS2&dlat=39.993253&dlon=116.473195&dev=0&t=0"));
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setPackage("com.autonavi.minimap");
                    startActivity(intent);
                } else if (hasInstalledBaidu) {
                    // For the second app the same coordinates are first passed through
                    // Coordinate.gcj02_To_Bd09; index 0 is used as latitude and index 1 as
                    // longitude, as in the log and the URI.
                    double[] doubles=Coordinate.gcj02_To_Bd09(39.993253, 116.473195);
                    Log.e("Tag", "转换的百度地图坐标 经度坐标:"+doubles[1]+",纬度坐标:"+doubles[0] );
                    intent.setData(Uri.parse("baidumap://map/direction?origin=&destination="
                            + doubles[0] + ","
                            + doubles[1] + "&mode=driving"));
                    // Unlike the first branch, no action, category or package is set, so the
                    // system resolves the intent by its data URI alone.
                    startActivity(intent);
                } else {
                    location_address.setText("...");
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param packageName：应用包名
     */
    public static boolean checkApkExist(Context context, String packageName) {
        // Null or empty names return false without querying the package manager.
        if (TextUtils.isEmpty(packageName))
            return false;
        try {
            // Only installed apps match; apps uninstalled with their data kept do not. An unknown
            // name throws, which maps to false.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            return info != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 启动本机应用
     */
    public void startAPP(String appPackageName) {
        // Any exception from the lookup or the launch, such as an unknown package, ends in the
        // toast instead of reaching the caller.
        try {
            Intent intent = getPackageManager().getLaunchIntentForPackage(appPackageName);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "没有安装地图应用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.moreInfo:
                String currentCar = UserPreferences.getInstance().getCurrentCar();
                Intent intent11 = new Intent(CarStatusActivity.this, CarInfoActivity.class);
                // The current car may be null or empty, in which case CarInfoActivity treats the
                // vehicle as unbound and shows its toast instead of fetching.
                intent11.putExtra("number", currentCar);
                this.startActivity(intent11);
        }
    }

}
