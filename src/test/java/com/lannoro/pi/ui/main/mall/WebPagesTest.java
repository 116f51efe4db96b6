/*
 * Checks the app's web screens against the loopback back-end, whose base address comes from the
 * lannoro.server system property. Before each test a new user signs in, and every activity a test
 * builds is recorded in opened so close can tear them down afterwards. The helpers chain screens.
 * open builds and records an activity, and follow opens whatever the previous screen started. host
 * puts a fragment into a bare AppCompatActivity. shows asserts the loaded address, that JavaScript
 * is on, and that the back-end answers HTTP 200 for that address. The tests then drive each page's
 * JavaScript bridge, URL overrides and file chooser through Robolectric's WebView shadow.
 */
package com.lannoro.pi.ui.main.mall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lannoro.auto.mobile.user.UserSPAdapter;
import com.lannoro.pi.ui.ai.AICustomerServiceActivity;
import com.lannoro.pi.ui.ai.AIKakaMachineChatActivity;
import com.lannoro.pi.ui.car.CarTestEnv;
import com.lannoro.pi.ui.main.MainActivity;
import com.lannoro.pi.ui.main.action.ActionFragment;
import com.lannoro.pi.ui.main.message.MessageFragment;
import com.lannoro.pi.ui.main.mine.InviteFriendsActivity;
import com.lannoro.pi.ui.main.mine.MineSetFragment;
import com.lannoro.pi.ui.main.mine.ShopActivity;
import com.lannoro.pi.utils.JsJavaBridge;
import com.lannoro.pi.utils.MyUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import app.config.ServerUrls;

/** The web pages: mall, invite, AI and action pages on the back-end replacement's pages (loopback). */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * The base that every expected page address in these tests is built from.
     */
    private static final String SERVER = System.getProperty("lannoro.server");
    /**
     * Holds controllers for every screen built through open, including the bare hosts made by
     * host, so each can be closed after the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * The uid of the user signed in before each test; mall addresses embed it as eagCode.
     */
    private int uid;

    @Before
    public void signIn() {
        // login gives each test a fresh account with no car and returns its uid.
        uid = CarTestEnv.INSTANCE.login();
    }

    @After
    public void close() {
        opened.forEach(ActivityController::close);
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the screen through create, start and resume, so its views exist when it is
        // returned.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Opens the screen the given one started. */
    @SuppressWarnings("unchecked")
    private Activity follow(Activity from) throws Exception {
        // Consumes the intent the screen started and builds its target class by name with that
        // same intent, so the intent's extras reach the new screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        return open((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
    }

    private <T extends Fragment> T host(T fragment) {
        // An AppCompatActivity with no intent serves as the host. commitNow attaches the fragment
        // synchronously, so its view exists on return.
        open(AppCompatActivity.class, null).getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The view loaded this address with JavaScript on, and the back-end answers it. */
    private static ShadowWebView shows(WebView web, String url) throws Exception {
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // Makes a separate HTTP request to the same address to prove the back-end serves it,
        // because the WebView under Robolectric fetches nothing itself.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        return shadowOf(web);
    }

    /** Job: the mall tab and the mine settings' shop show the mall for the user; the shop page's back closes it. */
    @Test
    public void mallTabAndShopShowTheUsersMall() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        // MainActivity builds the mall tab on its own schedule, so the wait needs both the
        // fragment and its view.
        CarTestEnv.INSTANCE.waitUntil("mall tab", 10, () -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ShopMallFragment && f.getView() != null));
        ShopMallFragment tab = (ShopMallFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ShopMallFragment).findFirst().get();
        // Expected mall address: the base, the Goods product route with tab 1, the uid as eagCode,
        // and userType 1. For example, uid 42 gives SERVER +
        // "Goods/#/product?tab=1&eagCode=42&userType=1".
        String page = SERVER + "Goods/#/product?tab=1&eagCode=" + uid + "&userType=1";
        WebView view = tab.getBinding().webView;
        ShadowWebView web = shows(view, page);
        // The mall page's bridge is registered under the name "lannoro".
        assertTrue(web.getJavascriptInterface("lannoro") instanceof JsJavaBridge);
        view.getWebViewClient().shouldOverrideUrlLoading(view, SERVER + "Goods/#/cart");
        // The client reloads a link inside the site itself and sends a referer header set to the
        // channel service address; the shadow keeps that header among the last additional headers.
        assertEquals(ServerUrls.channelServiceUrl, web.getLastAdditionalHttpHeaders().get("referer"));

        MineSetFragment settings = host(new MineSetFragment());
        // Calls the view model's shop handler directly with the fragment's view; that started
        // screen is what follow opens.
        settings.getBinding().getViewModel().shopClick(settings.requireView());
        ShopActivity shop = (ShopActivity) follow(settings.requireActivity());
        ((JsJavaBridge) shows(shop.getBinding().webView, page).getJavascriptInterface("lannoro")).backH5();
        // Calling backH5 on the shop page's bridge finishes the page.
        assertTrue(shop.isFinishing());
    }

    /** Job: the invite page gets the user's invitation records and shares its picture through WeChat's SDK. */
    @Test
    public void invitePageLoadsRecordsAndSharesToWeChat() throws Exception {
        MineSetFragment settings = host(new MineSetFragment());
        settings.getBinding().layInviteFriend.performClick();
        InviteFriendsActivity invite = (InviteFriendsActivity) follow(settings.requireActivity());
        // The invite address carries the stored user's invitation code.
        String code = UserSPAdapter.getUserInfo().getInvitationCode();
        ShadowWebView web = shows(invite.getBinding().webView, SERVER + "Goods/#/invite?invitationCode=" + code);
        JsJavaBridge bridge = (JsJavaBridge) web.getJavascriptInterface("lannoro");
        bridge.getInvitationRecord();
        // The records come back later, as JavaScript the bridge evaluates in the page, so the
        // check waits until the shadow has some evaluated script.
        CarTestEnv.INSTANCE.waitUntil("records", 10, () -> web.getLastEvaluatedJavascript() != null);
        assertTrue(web.getLastEvaluatedJavascript().startsWith("javascript:nativeSetUserList("));
        // The evaluated call to nativeSetUserList contains the user's own invitation code.
        assertTrue(web.getLastEvaluatedJavascript().contains(code));

        // The SDK the screen registered, watched: the share is handed to it (WeChat itself is not installed).
        IWXAPI sdk = MyUtil.api;
        List<SendMessageToWX.Req> sent = new ArrayList<>();
        // A dynamic proxy replaces the shared MyUtil.api. It records each sendReq request and
        // forwards every call to the SDK instance saved just above, so the screen's calls still
        // reach the real SDK.
        MyUtil.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, a) -> {
            if (m.getName().equals("sendReq")) sent.add((SendMessageToWX.Req) a[0]);
            return m.invoke(sdk, a);
        });
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // A blank 200x300 bitmap, encoded as PNG and wrapped in a base64 data URL, the form the
        // bridge's share methods are given here.
        String picture = "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        bridge.wxFriends(picture);
        bridge.wechatMoments(picture);
        // A text that is not a data URL; the count below expects it to send nothing.
        bridge.wxFriends("no picture");
        // Gives any share work posted to the main looper a short time to run.
        CarTestEnv.INSTANCE.settle(200);
        // Two requests in call order: the friends share goes to the session scene and the moments
        // share to the timeline scene, and the first carries a non-empty thumbnail.
        assertEquals(2, sent.size());
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.get(0).scene);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.get(1).scene);
        assertTrue(sent.get(0).message.thumbData.length > 0);
        bridge.backH5();
        assertTrue(invite.isFinishing());
    }

    /** Job: the messages tab's two AI rows open their chat pages on the back-end. */
    @Test
    public void aiRowsOpenTheirPages() throws Exception {
        MessageFragment tab = host(new MessageFragment());
        tab.getBinding().getViewModel().aiConstomer(tab.requireView());
        AICustomerServiceActivity service = (AICustomerServiceActivity) follow(tab.requireActivity());
        // The short link must be on the same base, so shows can reach it over loopback.
        assertTrue(ServerUrls.shortLinkUrl.startsWith(SERVER));
        shows(service.getBinding().webView, ServerUrls.shortLinkUrl);
        tab.getBinding().getViewModel().aiGoGo(tab.requireView());
        AIKakaMachineChatActivity kaka = (AIKakaMachineChatActivity) follow(tab.requireActivity());
        // aiGoGo opens the second chat page, which loads the alternate short link.
        shows(kaka.getBinding().webView, ServerUrls.shortLinkUrlAlt);
    }

    /** Job: ActionFragment, hosted by a plain activity, shows its page on the back-end with its bridge. */
    @Test
    public void actionPageOnTheBackend() throws Exception {
        ActionFragment action = host(new ActionFragment());
        ShadowWebView web = shows(action.getBinding().webView, SERVER + "?app=YOUR_APP_ID");
        // The action page registers its bridge under the name "android", not "lannoro".
        assertTrue(web.getJavascriptInterface("android") instanceof JsJavaBridge);
    }

    /** A link to another site opens in the system browser, not in the action page's view that carries the bridge. */
    @Test
    @SuppressWarnings("deprecation")
    public void linksToOtherSitesOpenInTheBrowser() throws Exception {
        ActionFragment action = host(new ActionFragment());
        Activity screen = action.requireActivity();
        WebView web = action.getBinding().webView;
        // The address the fragment loaded on creation, kept to prove the override below does not
        // change it.
        String page = shadowOf(web).getLastLoadedUrl();
        String other = "https://www.example.org/news";
        // A result of true means the client handled the address itself: it stays out of the view
        // with the bridge and goes out in an ACTION_VIEW intent.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, other));
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse(other), browser.getData());
        // An address on the server base is loaded in the view instead.
        web.getWebViewClient().shouldOverrideUrlLoading(web, SERVER + "Goods/#/cart");
        assertEquals(SERVER + "Goods/#/cart", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * A page's file input gets the picked picture once (a late second result reaches no stale callback), and
     * null when the choice is cancelled: shop, invite and action pages.
     */
    @Test
    public void fileChooserAnswersOnceAndCancels() throws Exception {
        // Grants both the storage permission and the media-images permission that newer Android
        // versions use for pictures before any chooser opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        ShopActivity shop = open(ShopActivity.class, null);
        // Activities receive their results through the screen. The action page is a fragment, so
        // it is also passed to choose so its result can be delivered to it directly.
        choose(shop, shop.getBinding().webView, null);
        InviteFriendsActivity invite = open(InviteFriendsActivity.class, null);
        choose(invite, invite.getBinding().webView, null);
        ActionFragment action = host(new ActionFragment());
        choose(action.requireActivity(), action.getBinding().webView, action);
    }

    /** A fragment's late result is given to it directly: its activity drops results no fragment waits for. */
    @SuppressWarnings("deprecation")
    private static void choose(Activity screen, WebView web, Fragment fragment) {
        // Collects each value handed to the page's file callback; a cancelled choice adds null.
        List<Uri[]> got = new ArrayList<>();
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, got::add, null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Tapping the dialog's second item started a pick for result; its intent is taken so the
        // answers below can be matched to it.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // A second result arrives after the first has answered the callback. A fragment gets it
        // directly with request code 0x1111, and an activity gets it a second time.
        if (fragment != null) fragment.onActivityResult(0x1111, Activity.RESULT_OK, new Intent().setData(photo));
        else shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // Only the first result reached the callback, so got holds one entry, the picked photo.
        assertEquals(1, got.size());
        assertArrayEquals(new Uri[]{photo}, got.get(0));

        shadowOf(web).getWebChromeClient().onShowFileChooser(web, got::add, null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The cancel is answered through the main looper, so the looper runs before the null entry
        // is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(2, got.size());
        assertNull(got.get(1));
    }
}
