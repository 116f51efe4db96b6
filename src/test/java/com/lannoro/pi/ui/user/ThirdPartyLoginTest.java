package com.lannoro.pi.ui.user;

import android.view.View;
import android.widget.TextView;

import com.lannoro.auto.mobile.user.UserSPAdapter;
import com.lannoro.pi.R;
import com.lannoro.pi.ui.user.login.code.LoginCodeActivity;
import com.lannoro.pi.utils.MyUtil;
import com.lannoro.pi.utils.UserSpUtil;
import com.lannoro.pi.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.xuexiang.xui.widget.layout.XUIRelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static com.lannoro.pi.ui.user.AccountTestSupport.assertToast;
import static com.lannoro.pi.ui.user.AccountTestSupport.views;
import static com.lannoro.pi.ui.user.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The WeChat and Alipay buttons; a sign-in that gives no user leaves the user on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    private LoginCodeActivity login;

    @Before
    public void setUp() throws Exception {
        testsupport.TestServers.backend();
        AccountTestSupport.agree();
        UserSPAdapter.clearUserInfo();
        login = Robolectric.buildActivity(LoginCodeActivity.class).setup().get();
        login.findViewById(R.id.cBox).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void wechatAnswerWithoutUserStaysOnLogin() {
        // WeChat itself is not on the device: the request the app sends is taken here.
        List<BaseReq> sent = new ArrayList<>();
        MyUtil.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) sent.add((BaseReq) args[0]);
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
        views(login.getWindow().getDecorView(), XUIRelativeLayout.class).get(0).performClick();
        SendAuth.Req req = (SendAuth.Req) sent.get(0);
        assertEquals("snsapi_userinfo", req.scope);

        // WeChat answers with a code the back-end cannot exchange for a user.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "code-from-wechat";
        resp.state = req.state;
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        entry.onResp(resp);
        // The state matches the request, so the code goes to the back-end instead of being refused at once
        // (a refusal toasts at once; the back-end's answer comes on a worker thread, whose toast waits for the looper).
        assertNull(ShadowToast.getLatestToast());
        waitFor(entry::isFinishing);
        assertToast(login.getString(R.string.wechat_login_failed));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(UserSPAdapter.checkIsLogin());
    }

    @Test
    public void wechatSendFailureClosesEntry() {
        // WeChat answers that the request could not be sent: the entry screen closes with the failure message.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_SENT_FAILED;
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        assertToast(login.getString(R.string.wechat_login_failed));
    }

    @Test
    public void alipayWithoutSignLeavesUserOnLogin() {
        views(login.getWindow().getDecorView(), XUIRelativeLayout.class).get(1).performClick();
        assertToast(login.getString(R.string.alipay_information_failed));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(UserSPAdapter.checkIsLogin());
    }
}
