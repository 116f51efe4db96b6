/*
 * Tests the car owner's client calls and screens against the local back-end. setUp starts the
 * back-end and drops the web-service cookie, so no session carries over between tests. Each test
 * registers its own phone number through UserMgrLoginTest.register. One test renews a lapsed
 * session after a sign-in on the screen. One checks that two reloads of a car's apps leave a
 * single row. Two open the app market on a class filled by openMarket.
 */
package com.lannoro.vehicleowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.lannoro.downloadmarket.bean.AppInfo;
import com.lannoro.downloadmarket.ui.activity.AppsDownloadActivity;
import com.lannoro.foundation.manager.UserMgr;
import com.lannoro.foundation.util.net.Webservice;
import com.lannoro.pi.R;
import com.lannoro.pi.ui.user.AccountTestSupport;
import com.lannoro.pi.user.UserMgrLoginTest;
import com.lannoro.pi.user.ui.activity.LoginActivity;
import com.lannoro.tools.networkinterface.RequestVehicleOwner;
import com.lannoro.vehicleowner.ui.activity.CarApplicationManagement;

import testsupport.Answer;
import testsupport.TestServers;

/**
 * The car owner's car list (MainVehicleOwnerFragment: RequestVehicleOwner.getCarList), a car's apps (CarApplicationManagement)
 * and the app market's class list.
 */
@RunWith(RobolectricTestRunner.class)
public class CarListTest {

    private final Answer cb = new Answer();

    @Before
    public void setUp() throws Exception {
        TestServers.backend();
        Webservice.getInstance().clearCookie();
    }

    @Test
    public void aLapsedSessionIsRenewedWithTheAccountSignedInOnTheLoginScreen() throws Exception {
        UserMgrLoginTest.register("13800000201", "secret3");
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ((EditText) login.get().findViewById(R.id.et_login_account)).setText("13800000201");
        ((EditText) login.get().findViewById(R.id.et_login_password)).setText("secret3");
        login.get().findViewById(R.id.btn_login).performClick();
        // Sign-in ends off the test thread. Polling until UserMgr's account carries this phone
        // number makes sure the account is stored before the session is dropped.
        AccountTestSupport.waitFor(() -> UserMgr.getInstance().getAccount() != null
                && "13800000201".equals(UserMgr.getInstance().getAccount().getName()));
        login.destroy();

        // The back-end has forgotten the session: the list is asked for again after the app signs in anew (EsnService).
        Webservice.getInstance().clearCookie();
        RequestVehicleOwner.getCarList(cb);
        // The test fails unless the answer is OK and carries a list; an ERR for the lost session
        // does not pass.
        String answer = cb.take();
        assertTrue(answer, answer.startsWith("OK ") && answer.contains("\"list\""));
    }

    @Test
    public void aCarsAppIsListedOnceWhenTwoReloadsAnswerAfterTheLastClear() throws Exception {
        UserMgrLoginTest.register("13800000202", "secret4");
        UserMgr.getInstance().login("13800000202", "secret4", cb);
        assertTrue(cb.take().startsWith("OK "));
        Map<String, Object> car = new HashMap<>();
        car.put("uniqueIdentifier", "CAR-OWNER-APPS-1");
        car.put("vehicleNumber", "粤B12345");
        // Binds CAR-OWNER-APPS-1 to the signed-in user by calling the vehicle service's SOAP
        // method directly, so the car exists before an app is published for it.
        Webservice.getInstance().doTransaction(System.getProperty("lannoro.server") + "vehicle/VehicleRelevant?wsdl", "newBindDeviceUser", car, cb);
        assertTrue(cb.take().startsWith("OK "));
        TestServers.backend().publishApp("CAR-OWNER-APPS-1", "com.owner.weather", "天气", 1, "1.0");
        ActivityController<CarApplicationManagement> screen = Robolectric.buildActivity(CarApplicationManagement.class,
                new Intent().putExtra("uniqueidentifier", "CAR-OWNER-APPS-1")).setup();
        RecyclerView.Adapter<?> apps = ((RecyclerView) screen.get().findViewById(R.id.app_management_list)).getAdapter();
        // Waits until the reload started during setup has filled the adapter with the one
        // published app.
        AccountTestSupport.waitFor(() -> apps.getItemCount() == 1);
        // A second reload's owner apps arrive after this reload's (a swipe refresh while the first was pending).
        screen.get().getOwnerApps();
        // This is a fixed 1.5 s wait rather than a condition, because the check is that no second
        // row appears. The window gives the second reload time to answer.
        long end = System.currentTimeMillis() + 1500;
        AccountTestSupport.waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(1, apps.getItemCount());
        screen.destroy();
    }

    @Test
    public void theMarketListsTheAppsOfTheAskedClassWithServerLinks() throws Exception {
        ActivityController<AppsDownloadActivity> market = openMarket("com.market.nav", "导航", 3, "1.2", "4");
        ListView list = market.get().findViewById(R.id.app_list_view);
        AccountTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        AppInfo app = (AppInfo) list.getAdapter().getItem(0);
        assertEquals("导航", app.getAppName());
        // The update link must start with the configured server address, so a download from the
        // list reaches the same back-end.
        assertTrue(app.getUpdateURL(), app.getUpdateURL().startsWith(System.getProperty("lannoro.server")));
        market.destroy();
    }

    @Test
    public void aFailedDownloadLeavesTheRowReadyToDownloadAgain() throws Exception {
        // Catalogued without its package: the portal answers the download with "not found".
        ActivityController<AppsDownloadActivity> market = openMarket("com.market.gone", "离线地图", 2, "2.0", "5");
        ListView list = market.get().findViewById(R.id.app_list_view);
        // Waits for the row view itself, since the buttons are read from the first child, not from
        // the adapter.
        AccountTestSupport.waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        row.findViewById(R.id.download_app).performClick();
        ProgressBar bar = row.findViewById(R.id.progress_bar);
        TextView button = row.findViewById(R.id.download);
        // Both conditions are polled together, so a row that hid the bar but kept another label,
        // or the reverse, times out.
        AccountTestSupport.waitFor(() -> bar.getVisibility() != View.VISIBLE && "下载".contentEquals(button.getText()));
        market.destroy();
    }

    /** Publishes one app in the given class and opens the market on that class. */
    private static ActivityController<AppsDownloadActivity> openMarket(String pkg, String name, int versionCode,
            String versionName, String type) throws Exception {
        // Published with no car id, then put in the given class. The market reads that class from
        // the type extra.
        TestServers.backend().publishApp(null, pkg, name, versionCode, versionName);
        TestServers.backend().classifyApp(pkg, type);
        return Robolectric.buildActivity(AppsDownloadActivity.class, new Intent().putExtra("type", type)).setup();
    }
}
