package com.lannoro.pi;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.lannoro.pi.ui.functions.SplashActivity;
import com.lannoro.pi.ui.main.MainActivity;
import com.lannoro.pi.ui.main.device.DeviceFragment;
import com.lannoro.pi.ui.main.mall.ShopMallFragment;
import com.lannoro.pi.ui.main.message.MessageFragment;
import com.lannoro.pi.ui.main.mine.MineFragment;
import com.lannoro.pi.ui.user.auth.AuthCodeActivity;
import com.lannoro.pi.ui.user.login.code.LoginCodeActivity;
import com.lannoro.pi.ui.user.protocol.ProtocolActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.lannoro.pi.ui.user.AccountTestSupport.codeFor;
import static com.lannoro.pi.ui.user.AccountTestSupport.field;
import static com.lannoro.pi.ui.user.AccountTestSupport.openStarted;
import static com.lannoro.pi.ui.user.AccountTestSupport.views;
import static com.lannoro.pi.ui.user.AccountTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * On a phone of 360 by 740 dp, with native graphics, a user goes from the first screen by touch through the
 * agreement, the SMS sign-in (with the dialog that asks for the agreement) and the four tabs of the main screen. Every
 * control a screen shows has a size, lies on the screen (or in something that scrolls) and is the one a touch at its
 * centre reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    @Test
    public void fromTheFirstScreenThroughSignInToEachTab() throws Exception {
        testsupport.TestServers.backend();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        ProtocolActivity2 protocol = openStarted(splash, ProtocolActivity2.class).get();
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        tap(protocol, protocol.findViewById(R.id.agree_click));

        LoginCodeActivity login = openStarted(protocol, LoginCodeActivity.class).get();
        tap(login, shown(login, R.string.input_phone_number));
        field(login, 0).setText("13800000035");
        TextView getCode = shown(login, R.string.get_auth_code);
        waitFor(getCode::isEnabled);
        // The agreement box is left unticked: the dialog asks first, and its confirm button goes on.
        tap(login, getCode);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(dialog, shown(dialog, login.getString(R.string.agreement_no_checkt_btn_go)));

        AuthCodeActivity auth = openStarted(login, AuthCodeActivity.class).get();
        checkControls(auth);
        // The code is typed once the screen counts down, as a user types it after the code has been sent.
        View codeScreen = auth.getWindow().getDecorView();
        waitFor(() -> views(codeScreen, TextView.class).stream().anyMatch(v -> "59".contentEquals(((TextView) v).getText())));
        field(auth, 0).setText(codeFor("13800000035"));

        MainActivity main = openStarted(auth, MainActivity.class).get();
        ViewGroup tabs = (ViewGroup) ((TabLayout) main.findViewById(R.id.tabLayout)).getChildAt(0);
        Class<?>[] pages = {DeviceFragment.class, MessageFragment.class, ShopMallFragment.class, MineFragment.class};
        for (int i = 3; i >= 0; i--) {
            Class<?> page = pages[i];
            tap(main, tabs.getChildAt(i));
            waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> page.isInstance(f) && f.isResumed() && f.getView() != null && f.getView().isShown()));
        }
        // Each tap checked the tab shown before it; this checks the last one.
        checkControls(main);
    }

    /** Checks the screen's controls, then taps this one by a touch at its centre, as a finger would. */
    static void tap(Activity screen, View control) {
        tap(screen.getWindow().getDecorView(), control);
    }

    static void tap(View root, View control) {
        checkControls(root);
        assertTrue(name(control) + " is not shown", control.isShown());
        Rect r = new Rect();
        assertTrue(name(control) + " is not on the screen", control.getGlobalVisibleRect(r));
        press(root, r.exactCenterX(), r.exactCenterY(), MotionEvent.ACTION_UP);
        ShadowLooper.idleMainLooper();
    }

    /** A press at this window point, sent through the window: down, then up (a tap) or cancel. */
    static void press(View root, float x, float y, int end) {
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, end}) {
            MotionEvent e = MotionEvent.obtain(t, t + 50, action, x, y, 0);
            root.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** Each control the screen shows: not 0 px, on the screen unless it can be scrolled to, and reached by a touch. */
    static void checkControls(Activity screen) {
        checkControls(screen.getWindow().getDecorView());
    }

    static void checkControls(View root) {
        ShadowLooper.idleMainLooper();
        for (View v : views(root, View.class)) {
            boolean control = v.hasOnClickListeners() || v instanceof EditText || v instanceof CompoundButton
                    || v instanceof TabLayout.TabView;
            if (!control || !v.isShown()) continue;
            if (v.getWidth() == 0 || v.getHeight() == 0) fail(name(v) + " is 0 px");
            // Cut by the window or by its parents: fine only where something around it scrolls it into view.
            Rect r = new Rect();
            if (!v.getGlobalVisibleRect(r) || r.width() < v.getWidth() || r.height() < v.getHeight()) {
                if (!scrolls(v)) fail(name(v) + " is off the screen");
                continue;
            }
            if (!reached(root, v, r.exactCenterX(), r.exactCenterY())) fail(name(v) + " is not reached by a touch");
        }
    }

    /**
     * Whether a touch at this window point goes to the view, as Android dispatches it: a press is sent through the
     * window, the view notes it (and holds it, so nothing is clicked) and the press is cancelled.
     */
    static boolean reached(View root, View v, float x, float y) {
        View.OnTouchListener own = org.robolectric.Shadows.shadowOf(v).getOnTouchListener();
        boolean[] got = new boolean[1];
        v.setOnTouchListener((view, e) -> got[0] = true);
        press(root, x, y, MotionEvent.ACTION_CANCEL);
        v.setOnTouchListener(own);
        return got[0];
    }

    static boolean scrolls(View v) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            View g = (View) p;
            if (g.canScrollVertically(1) || g.canScrollVertically(-1)
                    || g.canScrollHorizontally(1) || g.canScrollHorizontally(-1)) return true;
        }
        return false;
    }

    static TextView shown(Activity screen, int text) {
        return shown(screen.getWindow().getDecorView(), screen.getString(text));
    }

    static TextView shown(View root, String words) {
        for (View v : views(root, TextView.class)) {
            if (v.isShown() && words.contentEquals(((TextView) v).getText())) return (TextView) v;
        }
        throw new AssertionError("no \"" + words + "\" shown");
    }

    static String name(View v) {
        String id = v.getId() == View.NO_ID ? "" : "#" + v.getResources().getResourceEntryName(v.getId());
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String tag = v.getTag() instanceof String ? " " + v.getTag() : "";
        return v.getClass().getSimpleName() + id + tag + text;
    }
}
