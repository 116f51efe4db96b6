/*
 * Checks, under Robolectric and against the loopback back-end, that a chat message arriving while
 * the app is in the background raises a notification whose tap opens the sender's chat screen. It
 * also checks that once the main screen is back, incoming messages are stored and counted on the
 * tab badge without a new notification. The test signs a user in through Relay and adds one friend
 * on the relay. It then leaves the main screen so the message service starts, and has the friend
 * and a stranger send text messages over their own WebSocket connections. Relay.await runs the
 * main looper between checks because relay answers arrive on other threads.
 */
package com.lannoro.pi.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.lannoro.pi.R;

import com.lannoro.auto.mobile.user.UserBeanV2;
import com.lannoro.pi.services.MqCommunicationService;
import com.lannoro.pi.ui.main.MainActivity;
import com.lannoro.pi.ui.message.talk.MessageTalkActivity;
import com.lannoro.service.ForegroundService;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import db.ChatDbHelper;

/** While the app is in the background a received message raises a notification that opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class MessageNotificationTest {

    /**
     * Keeps only notifications whose content intent names MessageTalkActivity, so other
     * notifications the app posts do not change the counts. The null checks skip notifications
     * with no content intent or with an implicit intent.
     */
    private static List<Notification> chatNotifications() {
        NotificationManager nm = (NotificationManager) Relay.context().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications().stream().filter(n -> n.contentIntent != null
                && shadowOf(n.contentIntent).getSavedIntent().getComponent() != null
                && MessageTalkActivity.class.getName().equals(shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName()))
                .collect(Collectors.toList());
    }

    @Test
    public void backgroundMessageNotifiesAndOpensChat() throws Exception {
        Relay.start();
        UserBeanV2 me = Relay.signIn();
        Relay.Friend friend = new Relay.Friend();
        Relay.addFriend(me, friend);

        // The user leaves the app from the main screen: it starts the message service.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Without this, the next started service read after leaving would be one left over from
        // setup rather than the one pause and stop trigger.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices(); // the main screen's own (music) services
        main.userLeaving().pause().stop();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MqCommunicationService.class.getName(), started.getComponent().getClassName());
        // Robolectric only records startService calls, so the message service is created and given
        // its start command by hand (flags 0, start id 1).
        Robolectric.buildService(MqCommunicationService.class, started).create().startCommand(0, 1);
        // The foreground-service base starts InnerService, which shows itself briefly and stops.
        Intent inner = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ForegroundService.InnerService innerService = Robolectric.buildService(ForegroundService.InnerService.class, inner).create().get();
        // Moves the looper clock on by 100 ms so the inner service's posted self-stop runs before
        // the assertion.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(shadowOf(innerService).isStoppedBySelf());

        friend.say(me.getLannoroId(), "TEXT", new JSONObject().put("msg", "hi").put("img", "").put("avatar", "朋友"));
        Relay.await(() -> chatNotifications().size() == 1);
        // Someone who is not a friend yet writes too: each notification opens its own sender's chat.
        Relay.Friend stranger = new Relay.Friend();
        stranger.say(me.getLannoroId(), "TEXT", new JSONObject().put("msg", "hello").put("img", "").put("avatar", "路人"));
        Relay.await(() -> chatNotifications().size() == 2);
        // Maps each notification's Fid extra to its NickName extra. toMap throws on a duplicate
        // key, so two notifications for one sender fail here.
        Map<String, String> opens = chatNotifications().stream().map(n -> shadowOf(n.contentIntent).getSavedIntent())
                .collect(Collectors.toMap(i -> i.getStringExtra("Fid"), i -> i.getStringExtra("NickName")));
        assertEquals(Map.of(friend.id, "朋友", stranger.id, "路人"), opens);
        stranger.close();
        // The friend's single message has been written to the chat database for this user and
        // friend pair.
        ChatDbHelper db = new ChatDbHelper(Relay.context());
        try (Cursor c = db.queryRecords(me.getLannoroId(), friend.id)) {
            assertEquals(1, c.getCount());
        }

        // Back on the main screen, the screen takes the messages again: no new notification.
        main.restart().resume();
        friend.say(me.getLannoroId(), "TEXT", new JSONObject().put("msg", "back?").put("img", "").put("avatar", "朋友"));
        Relay.await(() -> {
            try (Cursor c = db.queryRecords(me.getLannoroId(), friend.id)) {
                return c.getCount() == 2;
            }
        });
        // Still two: the message that arrived with the main screen in front raised no
        // notification.
        assertEquals(2, chatNotifications().size());
        // The unread messages: the messages tab's badge counts them.
        TextView badge = main.get().<TabLayout>findViewById(R.id.tabLayout).getTabAt(1).getCustomView().findViewById(R.id.iv_tab_red);
        Relay.await(() -> badge.getVisibility() == View.VISIBLE);
        // Three unread messages: the friend's two plus the stranger's one, none of them opened.
        assertEquals("3", badge.getText().toString());
        friend.close();
        main.pause().stop().destroy();
    }
}
