package com.lannoro.pi.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertTrue;

/**
 * Shared by the account tests: the agreement, the verification codes the back-end (testsupport.TestServers)
 * prints, waiting for answers and small view look-ups.
 */
public final class AccountTestSupport {

    private AccountTestSupport() {
    }

    /** What the agreement page does on "agree": the app starts its SDKs and stores the agreement. */
    public static void agree() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new agreement.AgreementHolder(true));
        com.lannoro.pi.utils.UserSpUtil.agreementProtocols();
    }

    /** The last code the back-end sent to this phone number or e-mail address. */
    public static String codeFor(String account) {
        String[] code = new String[1];
        waitFor(() -> (code[0] = testsupport.TestServers.lastCode(account)) != null);
        return code[0];
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Moves the looper clock on too, so posted work such as data-binding frames runs.
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        assertTrue("timed out waiting", condition.getAsBoolean());
    }

    /** The latest toast's text, whether the toast was made with a text or with a custom view. */
    public static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (text != null) return text;
        if (toast.getView() == null) return null;
        StringBuilder all = new StringBuilder();
        for (View v : views(toast.getView(), TextView.class)) all.append(((TextView) v).getText());
        return all.toString();
    }

    /** Waits for a toast that says this (toasts may carry an icon before the text). */
    public static void assertToast(String text) {
        waitFor(() -> lastToast() != null && lastToast().contains(text));
    }

    public static List<View> views(View root, Class<?> type) {
        List<View> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static void collect(View v, Class<?> type, List<View> found) {
        if (type.isInstance(v)) found.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), type, found);
        }
    }

    /** The n-th EditText of the screen (in layout order). */
    public static EditText field(Activity a, int n) {
        return (EditText) views(a.getWindow().getDecorView(), EditText.class).get(n);
    }

    /** Whether some view of the screen shows this text. */
    public static boolean shows(Activity a, int stringRes) {
        String text = a.getString(stringRes);
        for (View v : views(a.getWindow().getDecorView(), TextView.class)) {
            if (text.contentEquals(((TextView) v).getText())) return true;
        }
        return false;
    }

    /** The button (a view that reacts to clicks) showing this text, once the screen shows it. */
    public static TextView withText(Activity a, int stringRes) {
        String text = a.getString(stringRes);
        TextView[] found = new TextView[1];
        waitFor(() -> {
            for (View v : views(a.getWindow().getDecorView(), TextView.class)) {
                if (v.hasOnClickListeners() && text.contentEquals(((TextView) v).getText())) {
                    found[0] = (TextView) v;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Waits for the next screen the app starts (Robolectric keeps one queue of started screens),
     * checks it is this one and takes it off the queue.
     */
    public static Intent expectStarted(Activity from, Class<?> screen) {
        waitFor(() -> org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity() != null);
        Intent next = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(screen.getName(), nameOf(next));
        return next;
    }

    /** The next screen the app starts, checked as by expectStarted, then created and shown as Android would. */
    public static <T extends Activity> org.robolectric.android.controller.ActivityController<T> openStarted(Activity from, Class<T> screen) {
        return org.robolectric.Robolectric.buildActivity(screen, expectStarted(from, screen)).setup();
    }

    public static String nameOf(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
