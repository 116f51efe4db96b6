package com.lannoro.deviceconnect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import com.lannoro.deviceconnect.ui.acitivity.FilePushActivity;
import com.lannoro.pi.R;
import com.lannoro.vis.phone.ClientUtils;

import headunit.HeadUnit;

/** Files picked on the devices tab (DeviceFragment hands them over as "shared_multipleFile") reach the car. */
@RunWith(RobolectricTestRunner.class)
public class FilePushToCarTest {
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
    public void pickedFilesArePushedToTheCar() throws Exception {
        File file = File.createTempFile("photo", ".txt");
        Files.write(file.toPath(), "picked on the phone".getBytes(StandardCharsets.UTF_8));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(file.getAbsolutePath());
        Intent intent = new Intent().putStringArrayListExtra("shared_multipleFile", picked);
        FilePushActivity push = Robolectric.buildActivity(FilePushActivity.class, intent).setup().get();
        // The screen's VM policy kills the process on any leaked SQLite object; the tests share one process.
        android.os.StrictMode.setVmPolicy(android.os.StrictMode.VmPolicy.LAX);
        ShadowLooper.idleMainLooper();
        push.findViewById(R.id.btn_push).performClick();

        HeadUnit.Message got = headUnit.awaitMessage("open_file_intent", 20000);
        assertNotNull(got);
        assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(got.file.toPath()));
    }
}
