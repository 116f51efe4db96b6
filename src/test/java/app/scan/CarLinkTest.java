package app.scan;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.car.CarTestEnv;
import com.lannoro.pi.ui.main.MainActivity;
import com.lannoro.pi.ui.main.device.DeviceFragment;
import com.lannoro.vis.phone.ClientUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.util.IpUtils;
import headunit.HeadUnit;
import kotlin.Pair;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The phone's car link against the stand-in head unit, all on loopback. */
@RunWith(RobolectricTestRunner.class)
public class CarLinkTest {
    private HeadUnit headUnit;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Set first so that anything reading this property while the head unit starts and the link
        // forms sees the loopback address.
        System.setProperty(IpUtils.LAN_ADDRESS_PROPERTY, "127.0.0.1");
        context = RuntimeEnvironment.getApplication();
        headUnit = HeadUnit.start();
    }

    @After
    public void tearDown() {
        ClientUtils.getInstance().disConnect();
        headUnit.stop();
    }

    @Test
    public void theCarTabShowsTheLinkedCarConnectedUntilItGoesAway() throws Exception {
        Pair<MainActivity, DeviceFragment> tab = CarTestEnv.INSTANCE.linkCar(headUnit);
        TextView status = tab.getSecond().requireView().findViewById(R.id.tv_status);
        // getText returns a CharSequence that may be styled, so the string is compared with
        // contentEquals rather than equals.
        CarTestEnv.INSTANCE.waitUntil("connected", 10, () -> context.getString(R.string.connected).contentEquals(status.getText()));
        // Stopping the head unit mid-test should bring the status back to the bound label, not
        // clear it; this wait is given a longer limit than the connect.
        headUnit.stop();
        CarTestEnv.INSTANCE.waitUntil("bound again", 20, () -> context.getString(R.string.bound).contentEquals(status.getText()));
        tab.getFirst().finish();
    }

    @Test
    public void twoFilesPickedOnTheCarTabReachTheCarEachAsItself() throws Exception {
        Pair<MainActivity, DeviceFragment> tab = CarTestEnv.INSTANCE.linkCar(headUnit);
        File[] files = new File[2];
        ClipData picked = null;
        // Each file gets 204800 bytes (200 × 1024) all set to its own index, 0 or 1, so swapped or
        // mixed contents fail the byte comparison.
        for (int n = 0; n < 2; n++) {
            files[n] = File.createTempFile("pick" + n, ".png");
            byte[] content = new byte[200 * 1024];
            Arrays.fill(content, (byte) n);
            Files.write(files[n].toPath(), content);
            // The first uri creates the ClipData and later ones are added as items, which is how a
            // multi-pick result carries several files.
            if (picked == null) picked = ClipData.newRawUri("", Uri.fromFile(files[n]));
            else picked.addItem(new ClipData.Item(Uri.fromFile(files[n])));
        }
        Intent result = new Intent();
        result.setClipData(picked);
        // Hands the pick to the fragment's result handler directly, as the picker's result would
        // arrive.
        tab.getSecond().onActivityResult(100, Activity.RESULT_OK, result);
        CarTestEnv.INSTANCE.waitUntil("both files", 30, () -> sentFiles().size() == 2);
        for (HeadUnit.Message m : sentFiles()) {
            // A received file is matched to a picked one by name, and any other name is compared
            // against the second file.
            File picked1 = m.file.getName().equals(files[0].getName()) ? files[0] : files[1];
            assertArrayEquals(Files.readAllBytes(picked1.toPath()), Files.readAllBytes(m.file.toPath()));
        }
        // Distinct names show that two files arrived, not one file sent twice.
        assertNotEquals(sentFiles().get(0).file.getName(), sentFiles().get(1).file.getName());
        CarTestEnv.INSTANCE.endLink(headUnit, tab.getFirst());
    }

    private List<HeadUnit.Message> sentFiles() {
        // Only messages with the open_file_intent command count as sent files; the head unit's
        // other traffic is ignored.
        return headUnit.received().stream().filter(m -> "open_file_intent".equals(m.command())).collect(Collectors.toList());
    }

    @Test
    public void aHeadUnitAnnouncingItselfIsLinkedAfresh() throws Exception {
        Pair<MainActivity, DeviceFragment> tab = CarTestEnv.INSTANCE.linkCar(headUnit);
        headUnit.announceTo("127.0.0.1", 20181);
        // The link must first drop and then re-form, and the second wait is given more time than
        // the first.
        CarTestEnv.INSTANCE.waitUntil("link dropped", 10, () -> MusicPlayerClient.getInstance().getConnectedDevice() == null);
        CarTestEnv.INSTANCE.waitUntil("linked again", 40, () -> MusicPlayerClient.getInstance().getConnectedDevice() != null);
        // The relinked device is the same head unit, not some other one.
        assertEquals(headUnit.id(), MusicPlayerClient.getInstance().getConnectedDevice().getId());
        CarTestEnv.INSTANCE.endLink(headUnit, tab.getFirst());
    }
}
