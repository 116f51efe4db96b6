package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.webservice.WebServiceClient;
import device.cache.MobileUserMgr;
import testsupport.Answer;
import testsupport.TestServers;

@RunWith(RobolectricTestRunner.class)
public class DeviceApiTest {
    private final Answer a = new Answer();

    @Before
    public void setUp() throws Exception {
        TestServers.backend();
    }

    private void loginBySms(String phone) throws Exception {
        WebServiceClient.instance.clearSession();
        MobileUserMgr.getInstance().sendSmsCode(1, 86, phone, a);
        String code = new JSONObject(a.take().substring(3)).getString("data");
        MobileUserMgr.getInstance().loginByMobile(86, phone, code, a);
        assertTrue(a.take().startsWith("OK "));
    }

    @Test
    public void bindThenListAndOthersSeeItBound() throws Exception {
        loginBySms("13700000101");
        DeviceApi.getInstance().newBindDeviceUser("A12345", "CAR-0000000001", "Blue car", a);
        assertTrue(a.take().startsWith("OK "));
        DeviceApi.getInstance().selectDevice(0, a);
        JSONObject car = new JSONObject(a.take().substring(3)).getJSONArray("list").getJSONObject(0);
        assertEquals("CAR-0000000001", car.getString("uniqueidentifier"));
        assertEquals("Blue car", car.getString("settingname"));

        loginBySms("13700000102");
        DeviceApi.getInstance().isBind("CAR-0000000001", a);
        assertEquals("ERR 8025 设备已被绑定", a.take());
        DeviceApi.getInstance().queryOVehicleMileageWarn("CAR-0000000001", a);
        assertEquals("ERR 8028 无权操作该设备", a.take());
    }

    @Test
    public void mileageLeftIsComputedFromTheSavedReminder() throws Exception {
        loginBySms("13700000103");
        DeviceApi.getInstance().newBindDeviceUser("B777", "CAR-0000000002", "Van", a);
        a.take();
        DeviceApi.getInstance().saveVehicleMileageWarn("CAR-0000000002", 12500, "2026-01-01", 10000, 6, 5000, a);
        a.take();
        DeviceApi.getInstance().sendSurplusMileageWarn("CAR-0000000002", a);
        assertEquals(2500, new JSONObject(a.take().substring(3)).getInt("mode"));
    }
}
