package com.lannoro.pi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the app as Android would (the manifest's Application, then its launcher activity)
 * under Robolectric, prints what each screen shows, lets the splash's 3 s run out and prints the next screen. It first
 * starts the stand-ins the app talks to: the back-end (stubs/server/backend) and the car head unit (stubs/server/headunit).
 * Run with: mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        testsupport.TestServers.backend();
        headunit.HeadUnit unit = headunit.HeadUnit.start();
        try {
            run();
        } finally {
            unit.stop();
        }
    }

    static void run() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        Intent intent = new Intent(main).setClassName(RuntimeEnvironment.getApplication(), launchers.get(0).activityInfo.name);
        Activity screen = show(intent);
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null) show(next);
    }

    static Activity show(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("=== Screen: " + type.getName());
        print(activity.getWindow().getDecorView(), "");
        return activity;
    }

    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView t = (TextView) view;
            String kind = view instanceof EditText ? "field" : view.isClickable() ? "button" : "text";
            String text = t.getText().toString();
            String hint = t.getHint() == null ? "" : " (hint: " + t.getHint() + ")";
            if (!text.isEmpty() || !hint.isEmpty()) System.out.println(indent + kind + ": " + text + hint);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
