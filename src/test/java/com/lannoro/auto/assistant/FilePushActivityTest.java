package com.lannoro.auto.assistant;

import android.content.Intent;
import android.net.Uri;

import com.lannoro.pi.R;
import com.lannoro.vis.phone.ClientUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import headunit.HeadUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;

/** A file shared into the app (ACTION_SEND) goes to the connected car as open_file_intent. */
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

    @Test
    public void aSharedFileReachesTheCar() throws Exception {
        File file = File.createTempFile("route", ".txt");
        Files.write(file.toPath(), "to the car".getBytes(StandardCharsets.UTF_8));
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        FilePushActivity push = Robolectric.buildActivity(FilePushActivity.class, share).setup().get();
        // The screen's VM policy kills the process on any leaked SQLite object; the tests share one process.
        android.os.StrictMode.setVmPolicy(android.os.StrictMode.VmPolicy.LAX);
        Thread.sleep(500);                       // the shared uri is resolved on a worker thread
        ShadowLooper.idleMainLooper();
        push.findViewById(R.id.btn_push).performClick();

        HeadUnit.Message got = headUnit.awaitMessage("open_file_intent", 20000);
        assertNotNull(got);
        assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(got.file.toPath()));
    }
}
