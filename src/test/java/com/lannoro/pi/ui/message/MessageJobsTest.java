/*
 * Drives the app's chat, file picker, message tab, address book and report screens under
 * Robolectric against a loopback back end that is started once for the whole class. Before each
 * test a user signs in and a new Relay.Friend is made. The friend records in `received` what the
 * app sends it, and it pushes messages to the user with `say`. Screens opened through `open` are
 * collected in `opened` and closed after the test, together with the friend. Assertions check what
 * reached the friend, the chat's in-memory record list and the rows ChatDbHelper returns. Waits go
 * through Relay.await with a condition, except a few steps that sleep or idle the main looper.
 */
package com.lannoro.pi.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.lannoro.auto.mobile.SnsFactory;
import com.lannoro.auto.mobile.user.UserBeanV2;
import com.lannoro.pi.R;
import com.lannoro.pi.model.Contacts;
import com.lannoro.pi.model.Record;
import com.lannoro.pi.ui.JuBaoActivity;
import com.lannoro.pi.basic.CustomAdapter;
import com.lannoro.pi.ui.address.book.add.ABAddActivity;
import com.lannoro.pi.ui.address.book.list.AddressBookActivity;
import com.lannoro.pi.ui.address.book.list.AddressBookList2Fragment;
import com.lannoro.pi.ui.address.book.list.DeviceBookListFragment;
import com.lannoro.pi.ui.address.book.search.ABSearchActivity;
import com.lannoro.pi.ui.main.MainActivity;
import com.lannoro.pi.ui.main.message.MessageFragment;
import com.lannoro.pi.ui.car.CarTestEnv;
import app.device.DeviceApi;
import com.lannoro.pi.ui.message.comment.CommentActivity;
import com.lannoro.pi.ui.message.file.FileActivity;
import com.lannoro.pi.ui.message.file.FileItem;
import com.lannoro.pi.ui.message.file.FileSearchActivity;
import com.lannoro.pi.ui.message.file.FileViewModel;
import com.lannoro.pi.ui.message.file.fragment.FileFragment;
import com.lannoro.pi.ui.message.map.MapActivity;
import com.lannoro.pi.ui.message.like.LikeActivity;
import com.lannoro.pi.ui.message.notice.NoticeActivity;
import com.lannoro.pi.ui.message.search.MessageSearchActivity;
import com.lannoro.pi.ui.message.talk.MessageTalkActivity;
import com.lannoro.pi.ui.message.talk.adapter.TalkFileLeftViewHolder;
import com.lannoro.pi.ui.user.AccountTestSupport;
import com.lannoro.mq.audio.AudioMgr;
import com.lannoro.vis.entity.AutoDeviceEty;
import com.lannoro.vis.utils.JsonOwnUtil;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import com.sun.net.httpserver.HttpServer;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.config.ServerUrls;
import app.util.TypeEnums;
import app.webservice.ResultCallback;
import device.cache.CarDeviceCache;
import device.cache.FriendsManager;
import db.ChatDbHelper;

/**
 * The message jobs, each through the app's own code and the back-end replacement's MQ
 * relay, user centre and object store on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    /**
     * The signed-in user for the current test; its Lannoro id is the owner side of every
     * stored-record query here.
     */
    private UserBeanV2 me;
    /**
     * The peer for the current test, replaced in each signIn, so state in one test's Friend does
     * not carry into the next.
     */
    private Relay.Friend friend;
    /**
     * Only controllers built through open() are listed; messageAfterChatClosedCountsAsUnread
     * builds and destroys its chat itself, so that chat never appears here.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Static, so the back end and whatever it holds are shared by every test in the class.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Relay.start();
    }

    /**
     * Runs before each test, so every test starts with a signed-in user and a new Friend object.
     */
    @Before
    public void signIn() throws Exception {
        me = Relay.signIn();
        friend = new Relay.Friend();
    }

    /** Destroys the screens a test opened: the buses they listen on outlive the test. */
    @After
    public void close() {
        // Screens close before the friend. The null check covers a signIn that threw before friend
        // was assigned, because JUnit still runs @After in that case.
        opened.forEach(ActivityController::close);
        if (friend != null) friend.close();
    }

    /**
     * setup() drives the activity through create, start and resume before it is returned;
     * registering the controller here is what lets close() destroy it later.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Each call builds a new chat instance, so a test that calls it twice, as
     * chatSendsReceivesStoresAndPages does, has two chats open until close().
     */
    private MessageTalkActivity chat() {
        Intent intent = new Intent(Relay.context(), MessageTalkActivity.class)
                .putExtra("Fid", friend.id).putExtra("NickName", "朋友");
        return open(MessageTalkActivity.class, intent);
    }

    /**
     * Some tests skip this step, such as textKeptWhenFriendStatusQueryFails and
     * emptyMessageIsNotSent, so their chats run with no friendship on the back end.
     */
    private void addFriend() throws Exception {
        Relay.addFriend(me, friend);
    }

    /**
     * A new helper is made on each call and the cursor is closed by try-with-resources, so this
     * can be polled inside Relay.await repeatedly.
     */
    private int stored() {
        try (Cursor c = new ChatDbHelper(Relay.context()).queryRecords(me.getLannoroId(), friend.id)) {
            return c.getCount();
        }
    }

    /**
     * Scrolling first gives the position a bound view holder; findViewHolderForAdapterPosition
     * returns null for a position with no holder, which would throw on itemView.
     */
    private static void click(RecyclerView rv, int position) {
        CarTestEnv.layOut(rv).scrollToPosition(position);
        CarTestEnv.layOut(rv).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps the row of the tab that shows this word. */
    private static void tapRow(MessageFragment tab, int word) {
        // Clicks the parent of every TextView whose text equals the string, so a word shown in two
        // places clicks both parents.
        for (View v : AccountTestSupport.views(tab.getView(), TextView.class)) {
            if (tab.getString(word).contentEquals(((TextView) v).getText())) ((View) v.getParent()).performClick();
        }
    }

    /** The rows a list shows. */
    private static List<Object> rows(RecyclerView rv) {
        // Gives an empty list while the RecyclerView has no adapter yet, so callers can poll it
        // from the moment the screen opens; any adapter that is not a CustomAdapter throws
        // ClassCastException.
        return rv.getAdapter() == null ? List.of() : ((CustomAdapter) rv.getAdapter()).getItems();
    }

    /**
     * Only the key-up of Enter is dispatched, with no key-down, so the chat is expected to act on
     * the up event alone.
     */
    private static void type(MessageTalkActivity chat, String text) {
        chat.getBinding().contentEt.setText(text);
        chat.getBinding().contentEt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** A text goes out through the relay, a reply comes in, both are kept; older ones load on pull. */
    @Test
    public void chatSendsReceivesStoresAndPages() throws Exception {
        addFriend();
        MessageTalkActivity chat = chat();
        type(chat, "hello");
        // poll gives null after 10 s with nothing received, and the getString below then throws,
        // which fails the test.
        JSONObject sent = friend.received.poll(10, TimeUnit.SECONDS);
        assertEquals("TEXT", sent.getString("messageType"));
        // messageBody is itself a JSON string, so it is parsed a second time to reach msg.
        assertEquals("hello", new JSONObject(sent.getString("messageBody")).getString("msg"));
        Relay.await(() -> chat.getRecordList().size() == 1);   // shown once the send's answer is in

        // say takes the recipient id, the message type and the body; the body carries the same
        // msg, img and avatar keys the app sends.
        friend.say(me.getLannoroId(), "TEXT", new JSONObject().put("msg", "hi").put("img", "").put("avatar", "朋友"));
        Relay.await(() -> chat.getRecordList().size() == 2);
        assertEquals("hi", chat.getRecordList().get(1).getContent());
        // Two rows are stored: the sent hello and the received hi.
        assertEquals(2, stored());

        // The 40 extra rows are inserted straight into the database, bypassing the relay, so 42
        // rows are stored before the second chat opens.
        ChatDbHelper db = new ChatDbHelper(Relay.context());
        for (int i = 0; i < 40; i++) {
            Record r = new Record();
            r.setType(1);
            r.setContent("old " + i);
            db.insertRecord(me.getLannoroId(), friend.id, JsonOwnUtil.toJsonString(r));
        }
        MessageTalkActivity again = chat();
        // With 42 stored rows the new chat shows 15, one page.
        assertEquals(15, again.getRecordList().size());
        SwipeRefreshLayout refresh = again.getBinding().refreshLayout;
        // SwipeRefreshLayout has no public getter for its listener, so the private mListener field
        // is read to call onRefresh without a swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // A pull loads one more page: 15 + 15 = 30, still short of the 42 stored.
        assertEquals(30, again.getRecordList().size());
    }

    /** A text from a contact whose friend status is 1 is kept like any other, not taken for a login command. */
    @Test
    public void textFromStatusOneContactIsKept() throws Exception {
        addFriend();
        CompletableFuture<Object> updated = new CompletableFuture<>();
        // Sets the friend status for this pair to 1 on the back end; the callback turns the result
        // into the future, with a failure kept as an AssertionError.
        FriendsManager.getInstance().sendRequest(me.getLannoroId(), friend.id, 1, new ResultCallback() {
            public void onSucceed(Object output) { updated.complete(output); }
            public void onFailure(int errorCode, String message) { updated.completeExceptionally(new AssertionError(message)); }
        });
        // Waits for either outcome, then get() rethrows a failure wrapped in ExecutionException,
        // so a refused update fails here rather than later.
        Relay.await(updated::isDone);
        updated.get();
        MessageTalkActivity chat = chat();
        friend.say(me.getLannoroId(), "TEXT", new JSONObject().put("msg", "hi").put("img", "").put("avatar", "朋友"));
        Relay.await(() -> chat.getRecordList().size() == 1);
        assertEquals("hi", chat.getRecordList().get(0).getContent());
    }

    /** A text that comes while the friend status query fails (the user centre is unreachable) is still kept and shown. */
    @Test
    public void textKeptWhenFriendStatusQueryFails() throws Exception {
        // No addFriend here, so a status query for this pair would find no friendship even with
        // the user centre reachable.
        MessageTalkActivity chat = chat();
        String userCentre = ServerUrls.userCenterUrl;
        // userCenterUrl is a static field, so it is restored in finally; otherwise every later
        // test in the class would use the dead address.
        ServerUrls.userCenterUrl = "http://127.0.0.1:1/uc/UserCenter?wsdl";   // nothing listens there
        try {
            friend.say(me.getLannoroId(), "TEXT", new JSONObject().put("msg", "hi").put("img", "").put("avatar", "朋友"));
            Relay.await(() -> chat.getRecordList().size() == 1);
        } finally {
            ServerUrls.userCenterUrl = userCentre;
        }
        // Checked after the URL is restored, so a failed assertion cannot leave the address
        // changed.
        assertEquals("hi", chat.getRecordList().get(0).getContent());
        assertEquals(1, stored());
    }

    /**
     * Builds a received-file body; the filesize is always the fixed text 9B, whatever the bytes at
     * url are.
     */
    private static JSONObject file(String name, String type, String url) throws Exception {
        return new JSONObject().put("msg", name).put("img", "").put("avatar", "朋友").put("filename", name)
                .put("filetype", type).put("filesize", "9B").put("url", url).put("transferType", "remote");
    }

    /**
     * The other message types: a picture and a voice note go to the object store, then out as IMAGE and
     * VOICE; a place picked on the map goes to the car chat as LOCATION. Each type received is kept as
     * its own record type, and a received file opens after downloading into LANNORO/.
     */
    @Test
    public void chatSendsAndReceivesFilesVoiceAndLocation() throws Exception {
        addFriend();
        // A place goes to the default car: the friend stands for a car the user bound, which the car tab takes as default.
        Relay.call(cb -> DeviceApi.getInstance().newBindDeviceUser("", friend.id, "Car", cb));
        // MainActivity is opened so the car tab can load the bound device and make it the default.
        open(MainActivity.class, null);
        // Waits until the cached default device is the friend, because the location sent below
        // goes to that default car.
        Relay.await(() -> CarDeviceCache.getInstance().getDefaultDevice(Relay.context()) != null && friend.id.equals(CarDeviceCache.getInstance().getDefaultDevice(Relay.context()).getId()));
        MessageTalkActivity chat = chat();
        File picture = new File(Files.createTempDirectory("pick").toFile(), "photo.png");
        Files.writeString(picture.toPath(), "a picture");
        // The record for this send is the IMAGE row at index 0 checked further down.
        chat.upload(picture.getPath(), TypeEnums.MessageType.IMAGE, 0);
        JSONObject sent = friend.received.poll(10, TimeUnit.SECONDS);
        assertEquals("IMAGE", sent.getString("messageType"));
        JSONObject image = new JSONObject(sent.getString("messageBody"));
        assertEquals("image/png", image.getString("filetype"));
        // Fetching this URL back and matching its content shows that the object store holds the
        // uploaded bytes.
        String url = image.getString("url");
        assertEquals("a picture", new String(new URL(url).openStream().readAllBytes()));
        // A hold of about 2 s on the talk button, counted in whole seconds (the emulated microphone writes nothing: the
        // voice is put in the recorder's file). From Android 13 the system never grants write storage: the microphone alone.
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Switches the chat to voice input, which shows the hold-to-talk button.
        chat.getBinding().xuiRlVoice.performClick();
        // The down and up events carry times 0 and 2000 ms, and 1700 ms of real time passes
        // between them; the body must report 2 seconds.
        chat.getBinding().btnSendVoice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // AudioMgr keeps the recording path in the private field tmpFile, read through reflection
        // after the press.
        Field recording = AudioMgr.class.getDeclaredField("tmpFile");
        recording.setAccessible(true);
        Files.writeString(new File((String) recording.get(AudioMgr.getInstance())).toPath(), "a voice");
        Thread.sleep(1700);
        chat.getBinding().btnSendVoice.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 5, 5, 0));
        sent = friend.received.poll(10, TimeUnit.SECONDS);
        assertEquals("VOICE", sent.getString("messageType"));
        assertEquals(2, new JSONObject(sent.getString("messageBody")).getInt("second"));

        // The map is given exactly one place; sendPlace searches harbour and picks the entry named
        // Harbour.
        CarTestEnv.INSTANCE.mapPlaces("[{\"name\":\"Harbour\",\"address\":\"Pier 3\",\"city\":\"Shanghai\",\"latitude\":31.2,\"longitude\":121.5}]");
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        chat.getBinding().layLocationRootView.performClick();
        // Robolectric does not launch started activities, so the intent chat started for
        // MapActivity is taken and opened here.
        MapActivity map = open(MapActivity.class, AccountTestSupport.expectStarted(chat, MapActivity.class));
        CarTestEnv.INSTANCE.sendPlace(map, "harbour", "Harbour");
        sent = friend.received.poll(10, TimeUnit.SECONDS);
        assertEquals("LOCATION", sent.getString("messageType"));
        assertEquals(31.2, new JSONObject(sent.getString("messageBody")).getDouble("latitude"), 0);
        // Three sent records by now: image, voice and location. The map must also have finished
        // after sending.
        Relay.await(() -> map.isFinishing() && chat.getRecordList().size() == 3);

        friend.say(me.getLannoroId(), "LOCATION", new JSONObject().put("msg", "Gate").put("img", "").put("avatar", "朋友")
                .put("title", "Gate").put("address", "Road 1").put("latitude", 31.0).put("longitude", 121.0));
        // Every received file points at the uploaded picture's URL, so any download gets the bytes
        // a picture.
        friend.say(me.getLannoroId(), "IMAGE", file("a.png", "image/png", url));
        friend.say(me.getLannoroId(), "IMAGE", file("b.mp4", "video/mp4", url));
        friend.say(me.getLannoroId(), "VOICE", file("c.amr", "audio/amr", url).put("second", 2));
        friend.say(me.getLannoroId(), "IMAGE", file("report.pdf", "application/pdf", url));
        // 3 sent + 5 received = 8.
        Relay.await(() -> chat.getRecordList().size() == 8);
        List<Integer> types = new ArrayList<>();
        chat.getRecordList().forEach(r -> types.add(r.getType()));
        // Sent rows keep their send order: 14 for the image, 6 for the voice, 4 for the location.
        assertEquals(List.of(14, 6, 4), types.subList(0, 3));
        // The five received types are compared after sorting, so the order in which they arrive
        // does not matter.
        assertEquals(List.of(3, 5, 7, 13, 15), types.subList(3, 8).stream().sorted().toList());
        assertEquals(8, stored());

        // Type 7 marks the received pdf; the row below is the one its file view holder shows.
        int row = types.indexOf(7);
        Record report = chat.getRecordList().get(row);
        // The row is scrolled into view so a holder exists; the cast to TalkFileLeftViewHolder
        // matches a received file row, and clicking llcFile starts the download.
        CarTestEnv.layOut(chat.getBinding().rv).scrollToPosition(row);
        ((TalkFileLeftViewHolder) CarTestEnv.layOut(chat.getBinding().rv).findViewHolderForAdapterPosition(row)).getBinding().llcFile.performClick();
        // The download target is LANNORO/ plus the file name, under external storage.
        File local = new File(Environment.getExternalStorageDirectory(), "LANNORO/report.pdf");
        // The download thread points the record at the local file, then stores it.
        Relay.await(() -> {
            // Each pass scans for the row whose _id equals the record's dbIndex and succeeds once
            // its recordJson holds the local path.
            try (Cursor c = new ChatDbHelper(Relay.context()).queryRecords(me.getLannoroId(), friend.id)) {
                while (c.moveToNext()) if (c.getLong(c.getColumnIndex("_id")) == report.getDbIndex()) return c.getString(c.getColumnIndex("recordJson")).contains(local.getPath());
                return false;
            }
        });
        // The Record object in the list is updated too, not only the stored JSON.
        assertEquals(local.getPath(), report.getRecordFile().getDownloadUrl());
        // The local file holds the uploaded picture's text because every received file used that
        // URL.
        assertEquals("a picture", Files.readString(local.toPath()));
    }

    /** A received file tapped again while it is still downloading keeps its name, on the row and in the store. */
    @Test
    public void fileTappedAgainWhileDownloadingKeepsItsName() throws Exception {
        addFriend();
        // A slow link: the first request sends half of the file and waits; the second gets it whole.
        CountDownLatch rest = new CountDownLatch(1);
        // Counts requests so that only the first is cut short.
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system pick a free port; the URL below reads it back from getAddress.
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        slow.createContext("/", exchange -> {
            byte[] body = "0123456789".getBytes();
            boolean first = requests.incrementAndGet() == 1;
            // The header announces 10 bytes, so after 5 arrive the client can show 5 of 10, that
            // is 50%.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body, 0, first ? 5 : 10);
                out.flush();
                // The first response resumes only when rest is released in finally or the 10 s
                // wait runs out; after a timeout the stream closes with 5 bytes.
                if (first && rest.await(10, TimeUnit.SECONDS)) out.write(body, 5, 5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        // A pool lets the second request be served while the first handler is blocked on the
        // latch.
        slow.setExecutor(Executors.newCachedThreadPool());
        slow.start();
        try {
            MessageTalkActivity chat = chat();
            // The file's URL points at the slow server, not the object store.
            friend.say(me.getLannoroId(), "IMAGE", file("notes.pdf", "application/pdf", "http://127.0.0.1:" + slow.getAddress().getPort() + "/notes.pdf"));
            Relay.await(() -> chat.getRecordList().size() == 1);
            Record notes = chat.getRecordList().get(0);
            RecyclerView rv = chat.getBinding().rv;
            ((TalkFileLeftViewHolder) CarTestEnv.layOut(rv).findViewHolderForAdapterPosition(0)).getBinding().llcFile.performClick();
            // Waits until the row text ends in 50%, the first half of the file, before tapping it
            // a second time.
            Relay.await(() -> ((TalkFileLeftViewHolder) CarTestEnv.layOut(rv).findViewHolderForAdapterPosition(0)).getBinding().tvContent.getText().toString().endsWith("50%"));
            ((TalkFileLeftViewHolder) CarTestEnv.layOut(rv).findViewHolderForAdapterPosition(0)).getBinding().llcFile.performClick();
            File local = new File(Environment.getExternalStorageDirectory(), "LANNORO/notes.pdf");
            // A one-element array, so the lambda passed to await can keep the last JSON it found.
            String[] stored = new String[1];
            Relay.await(() -> {
                try (Cursor c = new ChatDbHelper(Relay.context()).queryRecords(me.getLannoroId(), friend.id)) {
                    while (c.moveToNext()) if (c.getLong(c.getColumnIndex("_id")) == notes.getDbIndex()) stored[0] = c.getString(c.getColumnIndex("recordJson"));
                }
                // Done once the stored JSON holds the local path, which is written after the
                // whole-file download completes.
                return stored[0] != null && stored[0].contains(local.getPath());
            });
            // The stored content must still be the file name, not a progress text such as one
            // ending in 50%.
            assertEquals("notes.pdf", new JSONObject(stored[0]).getString("content"));
            assertEquals("notes.pdf", ((TalkFileLeftViewHolder) CarTestEnv.layOut(rv).findViewHolderForAdapterPosition(0)).getBinding().tvContent.getText().toString());
        } finally {
            // Releases the first, half-sent response before stopping the server, with up to 1 s
            // for open exchanges.
            rest.countDown();
            slow.stop(1);
        }
    }

    /** The file picker's date sort orders by the files' dates, not their names or sizes. */
    @Test
    public void filePickerSortsByDate() throws Exception {
        FileActivity picker = open(FileActivity.class, null);
        FileViewModel files = new ViewModelProvider(picker).get(FileViewModel.class);
        List<FileItem> items = new ArrayList<>();
        File dir = Files.createTempDirectory("sort").toFile();
        String[] names = {"b.txt", "a.txt", "c.txt"};
        // The three orders differ. By name: a, b, c. By size (4,000,000 minus the date, so
        // b=1,000,000, c=2,000,000, a=3,000,000): b, c, a. By date: a, c, b, which is the expected
        // result.
        long[] dates = {3_000_000L, 1_000_000L, 2_000_000L};
        for (int i = 0; i < 3; i++) {
            FileItem item = new FileItem(names[i], 0);
            File f = new File(dir, names[i]);
            Files.writeString(f.toPath(), names[i]);
            // setLastModified takes milliseconds since the epoch.
            f.setLastModified(dates[i]);
            item.setPath(f.getPath());
            item.setRealSize(4_000_000L - dates[i]);
            items.add(item);
        }
        // Waits until the pager has added a fragment before the lists are set.
        Relay.await(() -> picker.getSupportFragmentManager().getFragments().size() > 0);
        files.getRecentList().setValue(items);
        // Idling the main looper lets LiveData observers run before the sort type changes.
        ShadowLooper.idleMainLooper();
        files.getSortType().setValue(FileViewModel.SORT_DATE);
        ShadowLooper.idleMainLooper();
        List<String> sorted = new ArrayList<>();
        files.getRecentList().getValue().forEach(i -> sorted.add(i.getName()));
        assertEquals(List.of("a.txt", "c.txt", "b.txt"), sorted);
    }

    /** The file picker's name sort: each tab sorts its own files, so the recent tab keeps its document and the image tab shows only the image. */
    @Test
    public void filePickerSortKeepsEachTabsFiles() throws Exception {
        // Uses the same picker set-up as above but fills two lists, the recent list and the image
        // list.
        FileActivity picker = open(FileActivity.class, null);
        FileViewModel files = new ViewModelProvider(picker).get(FileViewModel.class);
        File dir = Files.createTempDirectory("tabs").toFile();
        FileItem doc = new FileItem("c.txt", 0);
        FileItem image = new FileItem("b.png", 0);
        for (FileItem item : List.of(doc, image)) {
            File f = new File(dir, item.getName());
            Files.writeString(f.toPath(), item.getName());
            item.setPath(f.getPath());
        }
        Relay.await(() -> picker.getSupportFragmentManager().getFragments().size() > 0);
        files.getRecentList().setValue(List.of(doc, image));
        files.getImgList().setValue(List.of(image));
        // Switches to the image tab without animation, so a second fragment is created; the next
        // line waits for it.
        picker.getBinding().vp.setCurrentItem(FileFragment.TYPE_IMG, false);
        Relay.await(() -> picker.getSupportFragmentManager().getFragments().size() > 1);
        files.getSortType().setValue(FileViewModel.SORT_NAME);
        ShadowLooper.idleMainLooper();
        // The name sort orders b.png before c.txt in the recent list, and the image list keeps
        // only the image.
        assertEquals(List.of(image, doc), files.getRecentList().getValue());
        assertEquals(List.of(image), files.getImgList().getValue());
    }

    /** A closed chat lets go of the relay: a message that comes after it closed counts as unread on the main screen. */
    @Test
    public void messageAfterChatClosedCountsAsUnread() throws Exception {
        // Built and torn down in one chain, so the chat is destroyed before the message is sent.
        addFriend();
        Robolectric.buildActivity(MessageTalkActivity.class, new Intent(Relay.context(), MessageTalkActivity.class)
                .putExtra("Fid", friend.id).putExtra("NickName", "朋友")).setup().pause().stop().destroy();
        friend.say(me.getLannoroId(), "TEXT", new JSONObject().put("msg", "still there?").put("img", "").put("avatar", "朋友"));
        Thread.sleep(1000); // the relay has passed the message on by then
        MainActivity main = open(MainActivity.class, null);
        // Tab 1's custom view holds the unread badge, a TextView named iv_tab_red.
        TextView badge = main.<TabLayout>findViewById(R.id.tabLayout).getTabAt(1).getCustomView().findViewById(R.id.iv_tab_red);
        Relay.await(() -> badge.getVisibility() == View.VISIBLE);
        // One message sent after the chat closed, so the badge reads 1.
        assertEquals("1", badge.getText().toString());
    }

    /** A file checked among the hits of the picker's search is picked: the picker sends it. */
    @Test
    public void fileCheckedInSearchIsPicked() throws Exception {
        // Written to the root of external storage, where the picker is expected to find it.
        Files.writeString(new File(Environment.getExternalStorageDirectory(), "trip-notes.pdf").toPath(), "notes");
        FileActivity picker = open(FileActivity.class, null);
        FileViewModel files = new ViewModelProvider(picker).get(FileViewModel.class);
        // The search opens only after the picker's file list is filled.
        Relay.await(() -> !files.getFileList().getValue().isEmpty());
        ((ViewGroup) picker.getBinding().getRoot()).getChildAt(3).performClick(); // the search button
        // The intent the picker started is opened by hand, because Robolectric does not launch it.
        FileSearchActivity search = open(FileSearchActivity.class, AccountTestSupport.expectStarted(picker, FileSearchActivity.class));
        search.getBinding().searchEt.setText("trip");
        // The search runs on the IME search action, not on each change of text.
        search.getBinding().searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Only trip-notes.pdf matches trip, so one row is expected.
        Relay.await(() -> rows(search.getBinding().rv).size() == 1);
        ((ViewGroup) CarTestEnv.layOut(search.getBinding().rv).findViewHolderForAdapterPosition(0).itemView).getChildAt(2).performClick();
        // The file is checked through child 2 of the hit's row before sending.
        search.getBinding().sendFileTv.performClick();
        // The picker's result list, shared through its FileViewModel, must hold exactly the
        // checked file.
        assertEquals(List.of("trip-notes.pdf"), files.getResultList().stream().map(FileItem::getName).toList());
    }

    /** Harmless mistake: Enter on an empty field sends and stores nothing. */
    @Test
    public void emptyMessageIsNotSent() throws Exception {
        // No addFriend, so this only checks that nothing leaves the chat.
        MessageTalkActivity chat = chat();
        type(chat, "");
        // poll waits 1 s; null means nothing reached the friend within that time.
        assertNull(friend.received.poll(1, TimeUnit.SECONDS));
        assertEquals(0, stored());
        assertTrue(chat.getRecordList().isEmpty());
    }

    /** Keys other than Enter reach the input field: Delete removes the last character typed. */
    @Test
    public void deleteKeyEditsTheMessage() throws Exception {
        MessageTalkActivity chat = chat();
        EditText input = chat.getBinding().contentEt;
        input.setText("hello");
        // The cursor sits after the fifth character, at the end of hello.
        input.setSelection(5);
        // Both down and up are sent, so the field's own delete handling removes the o before the
        // cursor.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        assertEquals("hell", input.getText().toString());
    }

    /** The chat's attachment opens FileActivity; files picked there reach the chat, which sends them as files. */
    @Test
    public void pickedFilesReachTheChat() throws Exception {
        addFriend();
        MessageTalkActivity chat = chat();
        File file = Files.createTempFile("picked", ".pdf").toFile();
        Files.writeString(file.toPath(), "a document");
        // Write storage is granted here so the attachment can open the picker.
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AccountTestSupport.withText(chat, R.string.file).performClick();
        FileActivity picker = open(FileActivity.class, AccountTestSupport.expectStarted(chat, FileActivity.class));
        FileViewModel files = new ViewModelProvider(picker).get(FileViewModel.class);
        FileItem item = new FileItem(file.getName(), 0);
        item.setPath(file.getAbsolutePath());
        // The file is put straight into the result list, skipping the picker's list view.
        files.getResultList().add(item);
        // btnClick with the root view hands the result list to the chat and finishes the picker.
        files.btnClick(picker.getBinding().getRoot());
        JSONObject sent = friend.received.poll(10, TimeUnit.SECONDS);
        // A picked document goes out with messageType IMAGE, like a picture; filename tells it
        // apart.
        assertEquals("IMAGE", sent.getString("messageType"));
        assertEquals(file.getName(), new JSONObject(sent.getString("messageBody")).getString("filename"));
        assertTrue(picker.isFinishing());
    }

    /** The messages tab lists the conversation kept in the chat database and opens the message centre. */
    @Test
    public void messageTabListsChatsAndOpensCentre() throws Exception {
        addFriend();
        // The message is sent before any chat is open, and the chat opened next must still store
        // it.
        friend.say(me.getLannoroId(), "TEXT", new JSONObject().put("msg", "are you there").put("img", "").put("avatar", "朋友"));
        MessageTalkActivity chat = chat();
        Relay.await(() -> stored() == 1);
        chat.finish();

        // A plain AppCompatActivity hosts the fragment; commitNow adds it before the next line
        // runs.
        AppCompatActivity host = open(AppCompatActivity.class, null);
        MessageFragment tab = new MessageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        Relay.await(() -> tab.getBinding().rv.getAdapter().getItemCount() == 1);
        click(tab.getBinding().rv, 0);
        // getNextStartedActivity removes the intent it returns, so each later expectStarted sees
        // only the next start.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(MessageTalkActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(friend.id, opened.getStringExtra("Fid"));

        // Each row tap must start its own screen, checked in tap order.
        tapRow(tab, R.string.placeholder_notices);
        AccountTestSupport.expectStarted(host, NoticeActivity.class);
        tapRow(tab, R.string.placeholder_comments);
        AccountTestSupport.expectStarted(host, CommentActivity.class);
        tapRow(tab, R.string.praise_and_collection);
        AccountTestSupport.expectStarted(host, LikeActivity.class);
        tapRow(tab, R.string.placeholder_search);
        AccountTestSupport.expectStarted(host, MessageSearchActivity.class);
        ((ViewGroup) tab.getBinding().getRoot()).getChildAt(1).performClick(); // the address book's button
        // Child 1 of the tab's root is the address-book button.
        AccountTestSupport.expectStarted(host, AddressBookActivity.class);
        NoticeActivity notices = open(NoticeActivity.class, null);
        // The notice screen must show 9 items and lay out at least one row.
        assertEquals(9, notices.getBinding().rv.getAdapter().getItemCount());
        assertTrue(CarTestEnv.layOut(notices.getBinding().rv).getChildCount() > 0);
        LikeActivity likes = open(LikeActivity.class, null);
        assertEquals(9, CarTestEnv.layOut(likes.getBinding().rv).getAdapter().getItemCount());
        assertTrue(likes.getBinding().rv.getChildCount() > 0);
        MessageSearchActivity search = open(MessageSearchActivity.class, null);
        // No stored conversation matches Nell, so after idling the main looper the result list
        // stays empty.
        search.getBinding().searchEt.setText("Nell");
        ShadowLooper.idleMainLooper();
        assertTrue(rows(search.getBinding().rv).isEmpty());
    }

    /**
     * The address book lists the followed car; its add screen lists the relay's clients, and
     * picking one makes it a friend, opens the chat and lists it in the book; its search filters.
     */
    @Test
    public void addressBookAddsAFriendFromTheRelay() throws Exception {
        AutoDeviceEty car = new AutoDeviceEty();
        // The car id is built from the friend's id.
        car.setId("CAR-AB-" + friend.id);
        car.setMarksName("Followed");
        // Follows the car through the cache and waits for the back end's answer before the book
        // opens.
        Relay.call(cb -> CarDeviceCache.getInstance().followDevice(car, cb));
        AddressBookActivity book = open(AddressBookActivity.class, null);
        // Fragment 0 of the address book lists devices; fragment 1 lists friends, used further
        // down.
        RecyclerView cars = ((DeviceBookListFragment) book.getSupportFragmentManager().getFragments().get(0)).getBinding().rv;
        Relay.await(() -> rows(cars).size() == 1);
        assertEquals(car.getId(), ((Contacts) rows(cars).get(0)).getFid());
        // The car's marks name is shown as the contact's avatar text.
        assertEquals("Followed", ((Contacts) rows(cars).get(0)).getAvatar());
        assertEquals(1, CarTestEnv.layOut(cars).getChildCount());
        ((ViewGroup) book.getBinding().getRoot()).getChildAt(1).performClick();
        ABAddActivity add = open(ABAddActivity.class, shadowOf(book).getNextStartedActivity());
        // Gives the row of the friend in the add list, or -1 while it has not arrived.
        java.util.function.IntSupplier friendRow = () -> {
            List<Object> items = rows(add.getBinding().rv);
            for (int i = 0; i < items.size(); i++) if (friend.id.equals(((Contacts) items.get(i)).getFid())) return i;
            return -1;
        };
        // The list comes from the relay on another thread, so it is waited for until the friend is in it.
        Relay.await(() -> friendRow.getAsInt() >= 0);
        int row = friendRow.getAsInt();
        assertTrue(row >= 0);
        // Picking the row makes the friend on the back end and opens the chat.
        click(add.getBinding().rv, row);
        // The friendship is checked through SnsFactory, not through the screen.
        Relay.await(() -> SnsFactory.INSTANCE.isFriend(me.getLannoroId(), friend.id));
        Intent opened = shadowOf(add).getNextStartedActivity();
        assertEquals(friend.id, opened.getStringExtra("Fid"));

        AddressBookActivity again = open(AddressBookActivity.class, null);
        // A new book is opened so the friend list is loaded again and includes the new friend.
        RecyclerView friends = ((AddressBookList2Fragment) again.getSupportFragmentManager().getFragments().get(1)).getBinding().rv;
        Relay.await(() -> rows(friends).size() == 1);
        assertEquals(friend.id, ((Contacts) rows(friends).get(0)).getFid());
        assertEquals(1, CarTestEnv.layOut(friends).getChildCount());
        ((ViewGroup) again.getBinding().getRoot()).getChildAt(0).performClick();
        ABSearchActivity search = open(ABSearchActivity.class, shadowOf(again).getNextStartedActivity());
        // The search field is child 1 of the search screen's root.
        EditText field = (EditText) ((ViewGroup) search.getBinding().getRoot()).getChildAt(1);
        // Every hit for 1 must have 1 in its avatar text, and at least one hit is laid out.
        field.setText("1");
        Relay.await(() -> !rows(search.getBinding().rv).isEmpty());
        rows(search.getBinding().rv).forEach(c -> assertTrue(((Contacts) c).getAvatar().contains("1")));
        assertTrue(CarTestEnv.layOut(search.getBinding().rv).getChildCount() > 0);
        // An empty query must clear the hits.
        field.setText("");
        Relay.await(() -> rows(search.getBinding().rv).isEmpty());
    }

    /** A report with text is confirmed and the screen closes; an empty one is refused. */
    @Test
    public void reportUser() {
        JuBaoActivity report = open(JuBaoActivity.class, null);
        // With the field still empty, the click must be refused with a prompt toast.
        report.getBinding().btnConfirm.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(report.getString(R.string.app_input_content_jubao), ShadowToast.getTextOfLatestToast());
        report.getBinding().contentEt.setText("spam");
        report.getBinding().btnConfirm.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(report.getString(R.string.app_submit_success), ShadowToast.getTextOfLatestToast());
        // The screen does not close at once after success.
        assertFalse(report.isFinishing());
        // Runs tasks posted up to 2 s ahead on the main looper, by which time the delayed close
        // must have run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(report.isFinishing());
    }
}
