/*
 * Checks that the call history page lists the phone's calls. A one-row call log cursor is
 * registered with Robolectric's content resolver for the call log URI, the page is added to a bare
 * FragmentActivity, and the first row of its list is read back after a layout pass.
 */
package com.lannoro.pi.views.record;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.provider.CallLog;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.car.CarTestEnv;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;

/** The call history page of the "auto assistant" (nothing opens it today: it is shown here in a plain screen). */
@RunWith(RobolectricTestRunner.class)
public class RecordFragmentTest {

    @Test
    public void thePhonesCallsAreListed() {
        RoboCursor calls = new RoboCursor();
        calls.setColumnNames(Arrays.asList(CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME, CallLog.Calls.DURATION, CallLog.Calls.DATE));
        calls.setResults(new Object[][]{{"13800138000", "Li Lei", 60L, 0L}});
        // Registered before the fragment exists, so any query the page makes on the call log URI
        // gets this cursor.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(CallLog.Calls.CONTENT_URI, calls);
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views exist for the lookup on the next
        // line.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RecordFragment()).commitNow();
        // A RecyclerView only creates row views during layout, which CarTestEnv.layOut is relied
        // on to run; without it getChildAt(0) would be null.
        RecyclerView list = CarTestEnv.layOut(screen.findViewById(R.id.record_list));
        assertEquals("Li Lei", ((TextView) list.getChildAt(0).findViewById(R.id.contact_name)).getText().toString());
    }
}
