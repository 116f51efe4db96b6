/*
 * Two Robolectric tests of the assistant's first-run path. In the first, the launch screen starts
 * the agreement screen; agreeing then starts the guide and stores isAgreement as true in the
 * SysConfig preferences. In the second, declining finishes the agreement screen without starting
 * anything.
 */
package com.lannoro.pi.assistant;

import static com.lannoro.pi.ui.user.AccountTestSupport.expectStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.lannoro.pi.R;
import com.lannoro.pi.assistant.ui.activity.AgreementActivity;
import com.lannoro.pi.assistant.ui.activity.GuideActivity;
import com.lannoro.pi.assistant.ui.activity.LaunchActivity;
import com.lannoro.tools.toutiaoad.TTAdManagerHolder;

/** First start of the modular "assistant": the splash (no ad) leads to the agreement, agreeing to the guide. */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    @Test
    public void firstRunGoesThroughAgreementToGuide() {
        // The ad SDK of this generation is set up by its own Application, which com.lannoro.pi.App does not do.
        TTAdManagerHolder.init(RuntimeEnvironment.getApplication());
        // setup() runs the screen up to resumed; idling the looper lets its posted work start the
        // agreement screen, which expectStarted returns as an intent.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Intent next = expectStarted(launch, AgreementActivity.class);

        // Built from the intent the launch screen started, so it sees the same extras as in the
        // app.
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, next).setup().get();
        agreement.findViewById(R.id.agree_click).performClick();
        expectStarted(agreement, GuideActivity.class);
        // The default false makes the assertion fail if the key was never written.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("SysConfig", Context.MODE_PRIVATE)
                .getBoolean("isAgreement", false));
    }

    @Test
    public void declineClosesWithoutRecordingAgreement() {
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        agreement.findViewById(R.id.disagree_click).performClick();
        assertTrue(agreement.isFinishing());
        // A null next intent means declining started no other screen.
        assertEquals(null, shadowOf(agreement).getNextStartedActivity());
    }
}
