/*
 * Hosts three collapsible sections for the phone app, the vehicle apps and the vehicle services,
 * each a container holding one fragment. Tapping a section header hides its container if shown, or
 * otherwise opens it through showApp, showVehicleApp or showVehicleService. Each of those creates
 * its fragment on first use, adds it once, hides the other two fragments and makes its own
 * container visible. The other containers keep their visibility. The phone app section opens on
 * start.
 */
package com.lannoro.pi.views.update;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import com.lannoro.pi.R;
import com.lannoro.pi.views.BaseFragmentActivity;

public class UpdateAppActivity extends BaseFragmentActivity implements View.OnClickListener {
    protected static final String TAG = "TabMainActivity";

    /**
     * Containers whose visibility the headers toggle; they stay in the layout even when collapsed.
     */
    private FrameLayout appContent,vehicleApp,vehicleService;
    private MobileUpdateFragment mMobileApp;
    /**
     * Both are AppUpdateFragment, differing only in the show type passed to create.
     */
    private AppUpdateFragment mVehicleApp,mVehicleService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_main);
        init();
        // The phone app section is open by default.
        showApp();
    }
    private void init() {
        appContent = (FrameLayout) findViewById(R.id.content_app);
        vehicleApp = (FrameLayout) findViewById(R.id.content_vehicle_app);
        vehicleService = (FrameLayout) findViewById(R.id.content_vehicle_service);
        findViewById(R.id.layout_app).setOnClickListener(this);
        findViewById(R.id.layout_vehicle_app).setOnClickListener(this);
        findViewById(R.id.layout_vehicle_service).setOnClickListener(this);
        findViewById(R.id.iv_setting_back).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_setting_back:
                finish();
                break;
            case R.id.layout_app:
                // isShown also checks ancestors, so a container inside a hidden parent counts as
                // closed and is reopened.
                if(appContent.isShown()){
                    // Collapsing only hides the container; the fragment stays added and keeps its
                    // state.
                    appContent.setVisibility(View.GONE);
                }else{
                    showApp();
                }
                break;
            case R.id.layout_vehicle_app:
                if(vehicleApp.isShown()){
                    vehicleApp.setVisibility(View.GONE);
                }else{
                    showVehicleApp();
                }
                break;
            case R.id.layout_vehicle_service:
                if(vehicleService.isShown()){
                    vehicleService.setVisibility(View.GONE);
                }else{
                    showVehicleService();
                }
                break;
        }
    }
    /**
     * 移动应用
     */
    private void showApp() {
        if (mMobileApp == null) {
            mMobileApp = new MobileUpdateFragment();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Added only once; on later opens the same fragment is just shown, so its view is not
        // rebuilt and no new data load runs.
        if (!mMobileApp.isAdded()) {
            transaction.add(R.id.content_app, mMobileApp, mMobileApp.getClass().getName());
        }
        if (mVehicleService != null) {
            transaction.hide(mVehicleService);
        }
        if (mVehicleApp != null) {
            transaction.hide(mVehicleApp);
        }
        transaction.show(mMobileApp);
        transaction.commit();
        // The container is made visible here because collapsing hides it outside the transaction.
        appContent.setVisibility(View.VISIBLE);
    }
    /**
     * 车载应用
     */
    private void showVehicleApp() {
        if (mVehicleApp == null) {
            // Same class as the service section, told apart by SHOW_TYPE_APP.
            mVehicleApp = AppUpdateFragment.create(AppUpdateFragment.SHOW_TYPE_APP);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!mVehicleApp.isAdded()) {
            transaction.add(R.id.content_vehicle_app, mVehicleApp, mVehicleApp.getClass().getName());
        }
        if (mVehicleService != null) {
            transaction.hide(mVehicleService);
        }
        if (mMobileApp != null) {
            transaction.hide(mMobileApp);
        }
        transaction.show(mVehicleApp);
        transaction.commit();
        vehicleApp.setVisibility(View.VISIBLE);
    }
    /**
     * 车载服务
     */
    private void showVehicleService() {
        if (mVehicleService == null) {
            // SHOW_TYPE_SERVICE makes this instance keep only service entries.
            mVehicleService = AppUpdateFragment.create(AppUpdateFragment.SHOW_TYPE_SERVICE);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!mVehicleService.isAdded()) {
            transaction.add(R.id.content_vehicle_service, mVehicleService, mVehicleService.getClass().getName());
        }
        if (mMobileApp != null) {
            transaction.hide(mMobileApp);
        }
        if (mVehicleApp != null) {
            transaction.hide(mVehicleApp);
        }
        transaction.show(mVehicleService);
        transaction.commit();
        vehicleService.setVisibility(View.VISIBLE);
    }
}
