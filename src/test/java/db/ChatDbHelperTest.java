/*
 * Exercises ChatDbHelper with a fresh helper per test, closed after each. Records are inserted,
 * paged, updated and deleted per user and friend pair, and contacts are checked per user. jsons
 * drains a cursor into its recordJson strings in cursor order and closes it, so the order checks
 * read the list directly.
 */
package db;

import android.database.Cursor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The chat store: records per conversation, oldest first, and contacts per user. */
@RunWith(RobolectricTestRunner.class)
public class ChatDbHelperTest {
    private ChatDbHelper helper;

    @Before
    public void setUp() {
        helper = new ChatDbHelper(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        helper.close();
    }

    private static List<String> jsons(Cursor cursor) {
        List<String> out = new ArrayList<>();
        while (cursor.moveToNext()) {
            out.add(cursor.getString(cursor.getColumnIndex("recordJson")));
        }
        cursor.close();
        return out;
    }

    @Test
    public void storesPagesAndEditsRecordsOfOneConversation() {
        // -1 means no id yet. It is replaced by the id of the insert at i == 0, and the later
        // update and delete target that id.
        long first = -1;
        for (int i = 0; i < 20; i++) {
            long id = helper.insertRecord("me", "friend", "{\"n\":" + i + "}");
            if (i == 0) first = id;
        }
        helper.insertRecord("me", "other", "{\"n\":99}");
        // A friend id with a quote is a value, not SQL.
        helper.insertRecord("me", "o'brien", "{\"n\":100}");

        // Only the 20 me/friend records come back, so the other and o'brien rows must not leak in.
        // Index 0 holding n 0 shows oldest-first order.
        List<String> rows = jsons(helper.queryRecords("me", "friend"));
        assertEquals(20, rows.size());
        assertEquals("{\"n\":0}", rows.get(0));
        assertEquals("{\"n\":19}", rows.get(19));
        // The chat screen pages the last 15 rows from the end of the cursor.
        assertEquals("{\"n\":5}", rows.get(rows.size() - 15));
        assertEquals(1, jsons(helper.queryRecords("me", "o'brien")).size());

        // Editing and then deleting the first record shows both work by row id. The count drops
        // from 20 to 19.
        helper.updateRecord(first, "friend", "{\"n\":\"done\"}");
        assertEquals("{\"n\":\"done\"}", jsons(helper.queryRecords("me", "friend")).get(0));
        helper.deleteRecord(first);
        assertEquals(19, jsons(helper.queryRecords("me", "friend")).size());
    }

    @Test
    public void keepsEachContactOncePerUser() {
        // All three contact queries use the same me/friend pair. Before the insert none of them
        // should find a row; afterwards the same user finds exactly one, and the user "you" finds
        // none.
        Cursor before = helper.queryContact("me", "friend");
        assertEquals(0, before.getCount());
        before.close();
        helper.insertContact("me", "friend", "Ann", "{\"fid\":\"friend\"}");
        Cursor after = helper.queryFriend("me", "friend");
        assertEquals(1, after.getCount());
        assertTrue(after.moveToFirst());
        assertEquals("Ann", after.getString(after.getColumnIndex("avatar")));
        after.close();
        Cursor otherUser = helper.queryContacts("you", "friend");
        assertEquals(0, otherUser.getCount());
        otherUser.close();
    }
}
