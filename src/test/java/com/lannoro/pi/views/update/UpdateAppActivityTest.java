package com.lannoro.pi.views.update;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.lannoro.common.contact.ConstantCommon;
import com.lannoro.pi.ui.car.CarTestEnv;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The update centre of the "auto assistant" (opened from its main screen): the phone app's own update. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAppActivityTest {

    @Test
    public void leavingWhileTheNewVersionDownloadsStillHandsItToTheInstaller() throws Exception {
        CarTestEnv.INSTANCE.backend().publishApp(null, "com.lannoro.auto.assistant", "Auto", 99999, "99.0", "apk".getBytes());
        ConstantCommon.ADDRESS_APK_DIR = Files.createTempDirectory("apk") + "/";
        ConstantCommon.ADDRESS_APK = ConstantCommon.ADDRESS_APK_DIR + "LannoroPI.apk";
        ActivityController<UpdateAppActivity> screen = Robolectric.buildActivity(UpdateAppActivity.class).setup();
        // The back-end stand-in answers no user-centre getAppInfo, the check this page asks: the page offers the newer
        // version as the check does on that answer, with the APK's address on the server.
        MobileUpdateFragment page = (MobileUpdateFragment) screen.get().getSupportFragmentManager().findFragmentByTag(MobileUpdateFragment.class.getName());
        page.updateDialog(System.getProperty("lannoro.server") + "download/com.lannoro.auto.assistant.apk");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The user leaves the update centre at once; the download goes on.
        screen.pause().stop().destroy();
        CarTestEnv.INSTANCE.waitUntil("installer", 10, () -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started != null && "application/vnd.android.package-archive".equals(started.getType());
        });
    }
}
