package com.lannoro.pi.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lannoro.auto.mobile.SnsFactory;
import com.lannoro.auto.mobile.user.UserBeanV2;
import com.lannoro.pi.R;
import com.lannoro.pi.model.Contacts;
import com.lannoro.pi.model.Record;
import com.lannoro.pi.ui.JuBaoActivity;
import com.lannoro.pi.ui.address.book.add.ABAddActivity;
import com.lannoro.pi.ui.main.message.MessageFragment;
import com.lannoro.pi.ui.message.comment.CommentActivity;
import com.lannoro.pi.ui.message.file.FileActivity;
import com.lannoro.pi.ui.message.file.FileItem;
import com.lannoro.pi.ui.message.file.FileViewModel;
import com.lannoro.pi.ui.message.notice.NoticeActivity;
import com.lannoro.pi.ui.message.talk.MessageTalkActivity;
import com.lannoro.pi.utils.MqSendInfo;
import com.lannoro.vis.utils.JsonOwnUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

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

import agreement.AgreementHolder;
import db.ChatDbHelper;
import org.greenrobot.eventbus.EventBus;

/**
 * The message jobs of issue 9, each through the app's own code and the back-end replacement's MQ
 * relay and user centre on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    private UserBeanV2 me;
    private Relay.Friend friend;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void backend() throws Exception {
        Relay.start();
    }

    @Before
    public void signIn() throws Exception {
        // The user has agreed to the terms: the app sets up its SDKs (DevUtils, XUI ...) as it does then.
        EventBus.getDefault().post(new AgreementHolder(true));
        me = Relay.signIn();
        // MqSendInfo keeps the chat database of the first application it saw; each test has its own.
        Field instance = MqSendInfo.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, new MqSendInfo());
        friend = new Relay.Friend();
        SnsFactory.init(Relay.context());
    }

    /** Destroys the screens a test opened: the buses they listen on outlive the test. */
    @After
    public void close() {
        opened.forEach(ActivityController::close);
        if (friend != null) friend.close();
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private MessageTalkActivity chat() {
        Intent intent = new Intent(Relay.context(), MessageTalkActivity.class)
                .putExtra("Fid", friend.id).putExtra("NickName", "朋友");
        return open(MessageTalkActivity.class, intent);
    }

    private void addFriend() throws Exception {
        Contacts contact = new Contacts("朋友");
        contact.setFid(friend.id);
        SnsFactory.addFriend(Relay.context(), me.getLannoroId(), contact, false, (ok, msg, code) -> kotlin.Unit.INSTANCE);
        Relay.await(() -> SnsFactory.INSTANCE.isFriend(me.getLannoroId(), friend.id));
    }

    private int stored() {
        try (Cursor c = new ChatDbHelper(Relay.context()).queryRecords(me.getLannoroId(), friend.id)) {
            return c.getCount();
        }
    }

    /** Lays the list out on a phone-sized screen. */
    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static void click(RecyclerView rv, int position) {
        laidOut(rv).scrollToPosition(position);
        laidOut(rv).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void type(MessageTalkActivity chat, String text) {
        chat.getBinding().contentEt.setText(text);
        chat.getBinding().contentEt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** Job 1: a text goes out through the relay, a reply comes in, both are kept; older ones load on pull. */
    @Test
    public void chatSendsReceivesStoresAndPages() throws Exception {
        addFriend();
        MessageTalkActivity chat = chat();
        type(chat, "hello");
        JSONObject sent = friend.received.poll(10, TimeUnit.SECONDS);
        assertEquals("TEXT", sent.getString("messageType"));
        assertEquals("hello", new JSONObject(sent.getString("messageBody")).getString("msg"));

        friend.say(me.getLannoroId(), "TEXT", new JSONObject().put("msg", "hi").put("img", "").put("avatar", "朋友"));
        Relay.await(() -> chat.getRecordList().size() == 2);
        assertEquals("hi", chat.getRecordList().get(1).getContent());
        assertEquals(2, stored());

        ChatDbHelper db = new ChatDbHelper(Relay.context());
        for (int i = 0; i < 30; i++) {
            Record r = new Record();
            r.setType(1);
            r.setContent("old " + i);
            db.insertRecord(me.getLannoroId(), friend.id, JsonOwnUtil.toJsonString(r));
        }
        MessageTalkActivity again = chat();
        assertEquals(15, again.getRecordList().size());
        SwipeRefreshLayout refresh = again.getBinding().refreshLayout;
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        assertEquals(30, again.getRecordList().size());
    }

    /** Harmless mistake: Enter on an empty field sends and stores nothing. */
    @Test
    public void emptyMessageIsNotSent() throws Exception {
        MessageTalkActivity chat = chat();
        type(chat, "");
        assertNull(friend.received.poll(1, TimeUnit.SECONDS));
        assertEquals(0, stored());
        assertTrue(chat.getRecordList().isEmpty());
    }

    /** Job 2: files picked in FileActivity reach the open chat, which sends them as files. */
    @Test
    public void pickedFilesReachTheChat() throws Exception {
        addFriend();
        chat();
        File file = Files.createTempFile("picked", ".pdf").toFile();
        Files.writeString(file.toPath(), "a document");
        FileActivity picker = open(FileActivity.class, null);
        FileViewModel files = new ViewModelProvider(picker).get(FileViewModel.class);
        FileItem item = new FileItem(file.getName(), 0);
        item.setPath(file.getAbsolutePath());
        files.getResultList().add(item);
        files.btnClick(picker.getBinding().getRoot());
        JSONObject sent = friend.received.poll(10, TimeUnit.SECONDS);
        assertEquals("IMAGE", sent.getString("messageType"));
        assertEquals(file.getName(), new JSONObject(sent.getString("messageBody")).getString("filename"));
        assertTrue(picker.isFinishing());
    }

    /** Job 3: the messages tab lists the conversation kept in the chat database and opens the message centre. */
    @Test
    public void messageTabListsChatsAndOpensCentre() throws Exception {
        addFriend();
        friend.say(me.getLannoroId(), "TEXT", new JSONObject().put("msg", "are you there").put("img", "").put("avatar", "朋友"));
        MessageTalkActivity chat = chat();
        Relay.await(() -> stored() == 1);
        chat.finish();

        AppCompatActivity host = open(AppCompatActivity.class, null);
        MessageFragment tab = new MessageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        Relay.await(() -> tab.getBinding().rv.getAdapter().getItemCount() == 1);
        click(tab.getBinding().rv, 0);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(MessageTalkActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(friend.id, opened.getStringExtra("Fid"));

        tab.getBinding().getViewModel().noticeClick(tab.getView());
        assertEquals(NoticeActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        tab.getBinding().getViewModel().commentClick(tab.getView());
        assertEquals(CommentActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        NoticeActivity notices = open(NoticeActivity.class, null);
        assertEquals(9, notices.getBinding().rv.getAdapter().getItemCount());
        assertTrue(laidOut(notices.getBinding().rv).getChildCount() > 0);
    }

    /** Job 4: the add screen lists the relay's clients; picking one makes it a friend and opens the chat. */
    @Test
    public void addressBookAddsAFriendFromTheRelay() throws Exception {
        ABAddActivity add = open(ABAddActivity.class, null);
        Relay.await(() -> add.getBinding().rv.getAdapter().getItemCount() > 0);
        int row = -1;
        for (int i = 0; i < add.getBinding().rv.getAdapter().getItemCount() && row < 0; i++) {
            Object item = ((com.lannoro.pi.basic.CustomAdapter) add.getBinding().rv.getAdapter()).getItems().get(i);
            if (friend.id.equals(((Contacts) item).getFid())) row = i;
        }
        assertTrue(row >= 0);
        click(add.getBinding().rv, row);
        Relay.await(() -> SnsFactory.INSTANCE.isFriend(me.getLannoroId(), friend.id));
        Intent opened = shadowOf(add).getNextStartedActivity();
        assertEquals(friend.id, opened.getStringExtra("Fid"));
    }

    /** Job 5: a report with text is confirmed and the screen closes; an empty one is refused. */
    @Test
    public void reportUser() {
        JuBaoActivity report = open(JuBaoActivity.class, null);
        report.getBinding().btnConfirm.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(report.getString(R.string.app_input_content_jubao), ShadowToast.getTextOfLatestToast());
        report.getBinding().contentEt.setText("spam");
        report.getBinding().btnConfirm.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(report.getString(R.string.app_submit_success), ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(report.isFinishing());
    }
}
