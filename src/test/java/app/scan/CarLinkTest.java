package app.scan;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.lannoro.bean.UserBean;
import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.entity.AutoDeviceEty;
import com.lannoro.vis.entity.ClientEntity;
import com.lannoro.vis.entity.MessageHeaderEntity;
import com.lannoro.vis.phone.ClientUtils;
import com.lannoro.vis.phone.IConnectEagvis;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.util.IndexedMap;
import app.util.IpUtils;
import app.util.UserManager;
import headunit.HeadUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The phone's car link against the stand-in head unit, all on loopback. */
@RunWith(RobolectricTestRunner.class)
public class CarLinkTest {
    private HeadUnit headUnit;
    private Context context;

    @Before
    public void setUp() throws Exception {
        System.setProperty(IpUtils.LAN_ADDRESS_PROPERTY, "127.0.0.1");
        context = RuntimeEnvironment.getApplication();
        headUnit = HeadUnit.start();
    }

    @After
    public void tearDown() {
        ClientUtils.getInstance().disConnect();
        headUnit.stop();
    }

    /** Records what ClientUtils reports while connecting. */
    /** A scan's end: what it found at the head unit's address. */
    static class Scan implements ScanListener {
        final CountDownLatch done = new CountDownLatch(1);
        volatile AutoDeviceEty found;

        @Override
        public void onDeviceFound(AutoDeviceEty eagvis) {
        }

        @Override
        public void onScanStart() {
        }

        @Override
        public void onScanComplete(IndexedMap<String, AutoDeviceEty> map) {
            found = map.get("127.0.0.1");
            done.countDown();
        }

        @Override
        public void cancel() {
        }

        @Override
        public void onProgress(int endsCount, int totalCount) {
        }
    }

    static class Progress implements IConnectEagvis {
        final BlockingQueue<EagvisEnum.RequestProgress> progress = new ArrayBlockingQueue<>(20);
        final BlockingQueue<MessageHeaderEntity> commands = new ArrayBlockingQueue<>(20);

        @Override
        public void onConnected(EagvisEnum.RequestProgress p, String message) {
            progress.add(p);
        }

        @Override
        public void startListen(int listenPort) {
        }

        @Override
        public void failureReceiving(String exception) {
        }

        @Override
        public void completeReceiving(String fromIp, MessageHeaderEntity header) {
            commands.add(header);
        }

        @Override
        public void onReceiveStream(String fromIp, MessageHeaderEntity header, int progress, byte[] bytes) {
        }

        EagvisEnum.RequestProgress awaitEnd() throws InterruptedException {
            while (true) {
                EagvisEnum.RequestProgress p = progress.poll(20, TimeUnit.SECONDS);
                if (p == null || p != EagvisEnum.RequestProgress.LOCAL_ADDRESS) {
                    return p;
                }
            }
        }
    }

    private AutoDeviceEty scan() throws InterruptedException {
        Scan scan = new Scan();
        ScanHenry.getInstance().startScan(context, scan);
        assertTrue("scan ended", scan.done.await(30, TimeUnit.SECONDS));
        return scan.found;
    }

    @Test
    public void scanFindsTheHeadUnitAndTheHandshakeConnects() throws Exception {
        AutoDeviceEty unit = scan();
        assertNotNull(unit);
        assertEquals(headUnit.id(), unit.getId());
        assertEquals(EagvisEnum.ConnectionMode.WIFIHOT, unit.getConnectionMode());

        UserBean user = new UserBean();
        user.setRealName("Driver");
        user.setMacs(Arrays.asList("aa:bb", "cc:dd"));
        UserManager.getInstance(context).setUserBean(user);
        Progress progress = new Progress();
        ConnectManager.getInstance().connectToEagvis(context, unit.getWlanIp(), progress);

        assertEquals(EagvisEnum.RequestProgress.ENDING, progress.awaitEnd());
        assertTrue(ClientUtils.getInstance().isConnected());
        HeadUnit.Message hello = headUnit.awaitMessage("client_shake_hands", 10000);
        assertNotNull(hello);
        assertTrue(hello.bodyText().contains("\"user_mac\":\"aa:bb,cc:dd\""));
    }

    @Test
    public void aHeadUnitAnnouncingItselfIsScannedFor() throws Exception {
        Scan scan = new Scan();
        new ServiceThread(context, scan).start();
        headUnit.announceTo("127.0.0.1", 20181);
        assertTrue("rescan after the announcement", scan.done.await(40, TimeUnit.SECONDS));
        assertEquals(headUnit.id(), scan.found.getId());
        stopHeartbeat();
    }

    @Test
    public void theLinkKeeperConnectsToTheHeadUnitItFinds() throws Exception {
        UserBean user = new UserBean();
        user.setRealName("Driver");
        user.setMacs(Arrays.asList("aa:bb"));
        Progress progress = new Progress();
        ConnectManager.getInstance().connect(context, user, progress);
        ConnectManager.getInstance().start(context);
        EagvisEnum.RequestProgress got = null;
        long end = System.currentTimeMillis() + 40000;
        while (got != EagvisEnum.RequestProgress.ENDING && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            got = progress.progress.poll(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(EagvisEnum.RequestProgress.ENDING, got);
        assertNotNull(headUnit.awaitMessage("client_shake_hands", 10000));
        assertEquals(headUnit.id(), MusicPlayerClient.getInstance().getConnectedDevice().getId());
        stopHeartbeat();
    }

    /** Ends the heartbeat loop a test started, after its last probe. */
    private static void stopHeartbeat() throws InterruptedException {
        HeartbeatChecker.running = false;
        Thread.sleep(3500);
    }

    @Test
    public void jsonAndFileSentFromThePhoneArrive() throws Exception {
        Progress progress = new Progress();
        ClientUtils.getInstance().connectEagvis("127.0.0.1", new ClientEntity(), progress);
        assertEquals(EagvisEnum.RequestProgress.ENDING, progress.awaitEnd());

        MessageHeaderEntity json = new MessageHeaderEntity();
        json.setMessageBodyType(EagvisEnum.MessageBodyType.JSON);
        json.setCommandText("open_map_intent");
        json.setMessageBody("{\"lat\":\"31.2\",\"lon\":\"121.5\",\"name\":\"Home\"}");
        ClientUtils.getInstance().requestEagvis(json, null);
        HeadUnit.Message map = headUnit.awaitMessage("open_map_intent", 10000);
        assertNotNull(map);
        assertEquals("JSON", map.type());
        assertEquals("{\"lat\":\"31.2\",\"lon\":\"121.5\",\"name\":\"Home\"}", map.bodyText());

        File file = File.createTempFile("song", ".bin");
        byte[] content = new byte[300 * 1024];
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) (i * 31);
        }
        Files.write(file.toPath(), content);
        MessageHeaderEntity push = new MessageHeaderEntity();
        push.setMessageBodyType(EagvisEnum.MessageBodyType.FILE);
        push.setFileCategory(EagvisEnum.FileCategory.MUSIC);
        push.setCommandText("open_file_intent");
        push.setFileName(file.getAbsolutePath());
        ClientUtils.getInstance().requestEagvis(push, null);
        HeadUnit.Message received = headUnit.awaitMessage("open_file_intent", 10000);
        assertNotNull(received);
        assertEquals(file.getName(), received.file.getName());
        assertArrayEquals(content, Files.readAllBytes(received.file.toPath()));
    }

    @Test
    public void aCommandFromTheCarReachesThePhone() throws Exception {
        Progress progress = new Progress();
        ClientUtils.getInstance().connectEagvis("127.0.0.1", new ClientEntity(), progress);
        assertEquals(EagvisEnum.RequestProgress.ENDING, progress.awaitEnd());
        assertNotNull(headUnit.awaitMessage("client_shake_hands", 10000));

        headUnit.sendCommand("get_client_phone_one", "{\"phoneNumber\":\"10086\"}");
        MessageHeaderEntity command = progress.commands.poll(10, TimeUnit.SECONDS);
        assertNotNull(command);
        assertEquals("get_client_phone_one", command.getCommandText());
        assertEquals(EagvisEnum.MessageBodyType.JSON, command.getMessageBodyType());
        assertEquals("{\"phoneNumber\":\"10086\"}", command.getMessageBody());

        String phone = headUnit.heartbeat();
        assertTrue(phone, phone.contains("\"alias\"") && phone.contains("\"id\""));
    }

    @Test
    public void connectingWithNoHeadUnitReportsTheFailure() throws Exception {
        headUnit.stop();
        Progress progress = new Progress();
        ClientUtils.getInstance().connectEagvis("127.0.0.1", new ClientEntity(), progress);
        assertEquals(EagvisEnum.RequestProgress.EXCEPTION, progress.awaitEnd());
        assertFalse(ClientUtils.getInstance().isConnected());
    }
}
