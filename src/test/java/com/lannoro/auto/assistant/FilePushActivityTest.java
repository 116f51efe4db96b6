package com.lannoro.auto.assistant;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.TextView;

import com.lannoro.pi.R;
import com.lannoro.vis.phone.ClientUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import headunit.HeadUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The two push screens with a car connected: the share entry (this package's FilePushActivity, which other apps
 * reach with ACTION_SEND) and the older devices tab's (deviceconnect's FilePushActivity, handed the picked files).
 */
@RunWith(RobolectricTestRunner.class)
public class FilePushActivityTest {
    private HeadUnit headUnit;

    @Before
    public void setUp() throws Exception {
        headUnit = testsupport.TestServers.connectedHeadUnit();
    }

    @After
    public void tearDown() {
        ClientUtils.getInstance().disConnect();
        headUnit.stop();
    }

    /** Opens the screen as its caller does and taps Send, while enabled, until it has sent; returns the screen. */
    private static Activity push(Class<? extends Activity> screen, Intent intent) {
        Activity push = open(screen, intent);
        // What is shared is resolved (on a worker thread for a shared uri or place) before Send has anything to send.
        Button send = push.findViewById(R.id.btn_push);
        String complete = push.getString(R.string.complete);
        com.lannoro.pi.ui.user.AccountTestSupport.waitFor(() -> {
            if (complete.contentEquals(send.getText())) return true;
            if (send.isEnabled()) send.performClick();
            return false;
        });
        return push;
    }

    private static Activity open(Class<? extends Activity> screen, Intent intent) {
        // The screen's VM policy kills the process on any leaked SQLite object; the tests share one process, so the
        // earlier tests' databases are finalized first and the default policy is back as soon as the screen is created.
        System.gc();
        System.runFinalization();
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).create();
        android.os.StrictMode.setVmPolicy(android.os.StrictMode.VmPolicy.LAX);
        return controller.start().postCreate(null).resume().visible().get();
    }

    private static File file(String prefix, String text) throws Exception {
        File file = File.createTempFile(prefix, ".txt");
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void aSharedFileReachesTheCar() throws Exception {
        File file = file("route", "to the car");
        Activity push = push(FilePushActivity.class, new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file)));

        HeadUnit.Message got = headUnit.awaitMessage("open_file_intent", 20000);
        assertNotNull(got);
        assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(got.file.toPath()));
        assertEquals("0.00 M", ((TextView) push.findViewById(R.id.tv_push_size)).getText().toString());
    }

    @Test
    public void aSharedLinkReachesTheCar() throws Exception {
        push(FilePushActivity.class, new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://example.org/news/2"));

        HeadUnit.Message got = headUnit.awaitMessage("open_url_intent", 20000);
        assertNotNull(got);
        assertEquals("https://example.org/news/2", got.bodyText().trim());
    }

    @Test
    public void aSharedBaiduMapPlaceReachesTheCarWithTheBackEndsCoordinates() throws Exception {
        // Another place that does not match, and one whose name (a district) matches less of the asked text, come first.
        testsupport.TestServers.backend().setPlaces("[{\"name\":\"北京站\",\"address\":\"北京市东城区毛家湾胡同甲13号\","
                + "\"city\":\"北京\",\"latitude\":39.9029,\"longitude\":116.4272},"
                + "{\"name\":\"黄浦区\",\"address\":\"\",\"city\":\"上海\",\"latitude\":31.2317,\"longitude\":121.4846},"
                + "{\"name\":\"人民广场\",\"address\":\"上海市黄浦区人民大道120号\",\"city\":\"上海\",\"latitude\":31.2323,\"longitude\":121.4692}]");
        push(FilePushActivity.class, new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "这里是人民广场：上海市黄浦区人民大道120号查看详情 https://j.map.baidu.com/7f/abc #百度地图#"));

        HeadUnit.Message got = headUnit.awaitMessage("open_map_intent", 20000);
        assertNotNull(got);
        JSONObject place = new JSONObject(got.bodyText().trim());
        assertEquals("31.2323", place.getString("latitude"));
        assertEquals("121.4692", place.getString("longitude"));
    }

    @Test
    public void filesPickedOnTheDevicesTabReachTheCar() throws Exception {
        File file = file("photo", "picked on the phone");
        ArrayList<String> picked = new ArrayList<>();
        picked.add(file.getAbsolutePath());
        // With the car linked, the screen sends on its own as it opens.
        open(com.lannoro.deviceconnect.ui.acitivity.FilePushActivity.class, new Intent().putStringArrayListExtra("shared_multipleFile", picked));

        HeadUnit.Message got = headUnit.awaitMessage("open_file_intent", 20000);
        assertNotNull(got);
        assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(got.file.toPath()));
    }
}
