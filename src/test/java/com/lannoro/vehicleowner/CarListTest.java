package com.lannoro.vehicleowner;

import static org.junit.Assert.assertTrue;


import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.lannoro.foundation.manager.UserMgr;
import com.lannoro.foundation.util.net.API;
import com.lannoro.foundation.util.net.Webservice;
import com.lannoro.tools.networkinterface.RequestVehicleOwner;

import testsupport.Answer;
import testsupport.TestServers;

/** The car owner's car list (MainVehicleOwnerFragment: RequestVehicleOwner.getCarList) against the stand-in back-end. */
@RunWith(RobolectricTestRunner.class)
public class CarListTest {

    private final Answer cb = new Answer();

    @Before
    public void setUp() throws Exception {
        TestServers.backend();
        Webservice.getInstance().clearCookie();
    }

    @Test
    public void signedOutTheListIsRefused() throws Exception {
        // The service answers 8001; EsnService then tries the saved account again, and its failure is reported.
        RequestVehicleOwner.getCarList(cb);
        String answer = cb.take();
        assertTrue(answer, answer.startsWith("ERR "));
    }

    @Test
    public void signedInTheOwnerGetsTheirList() throws Exception {
        UserMgr.getInstance().sendMobileCode(2, 1, "13800000201", cb);
        String code = new JSONObject(cb.take().substring(3)).getString("data");
        UserMgr.getInstance().mobileValidate("13800000201", code, cb);
        cb.take();
        UserMgr.getInstance().registerMobileUser(1, "13800000201", "secret3", cb);
        cb.take();
        UserMgr.getInstance().login("13800000201", "secret3", cb);
        assertTrue(cb.take().startsWith("OK "));

        RequestVehicleOwner.getCarList(cb);
        String answer = cb.take();
        assertTrue(answer, answer.startsWith("OK ") && new JSONObject(answer.substring(3)).getJSONArray("list").length() == 0);
    }

    @Test
    public void theMarketListsTheAppsOfTheAskedClass() throws Exception {
        // AppsDownloadActivity.getMarketAppInfo: API.getApplyByClass(classId) gives that class's apps.
        TestServers.backend().publishApp(null, "com.market.nav", "导航", 3, "1.2");
        TestServers.backend().classifyApp("com.market.nav", "4");
        API.getApplyByClass("4", cb);
        JSONObject list = new JSONObject(cb.take().substring(3));
        assertTrue(list.toString(), list.getInt("count") == 1 && list.getJSONArray("appInfos").getJSONObject(0).getString("apkName").equals("导航"));
        API.getApplyByClass("1", cb);
        assertTrue(new JSONObject(cb.take().substring(3)).getInt("count") == 0);
    }
}
