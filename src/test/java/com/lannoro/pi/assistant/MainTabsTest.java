package com.lannoro.pi.assistant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import com.lannoro.foundation.manager.UserMgr;
import com.lannoro.pi.R;
import com.lannoro.pi.assistant.ui.activity.MainActivity;
import com.lannoro.pi.user.ui.activity.LoginActivity;

/** The modular "assistant" main screen: four tabs (owner, devices, music, market); signed out, a tab tap asks to sign in. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Test
    public void opensWithFourTabsAndAsksSignedOutUsersToSignIn() {
        UserMgr.getInstance().setLogined(false);
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ShadowLooper.idleMainLooper();
        // The pager beside the tab row (page layouts reuse the id view_pager further down the tree).
        net.lucode.hackware.magicindicator.MagicIndicator indicator = main.findViewById(R.id.magic_indicator);
        android.view.ViewGroup screen = (android.view.ViewGroup) indicator.getParent();
        ViewPager pager = null;
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i).getId() == R.id.view_pager) pager = (ViewPager) screen.getChildAt(i);
        }
        assertEquals(4, pager.getAdapter().getCount());

        android.view.ViewGroup titles = (android.view.ViewGroup) ((android.view.ViewGroup) indicator.getChildAt(0)).getChildAt(0);
        titles.getChildAt(1).performClick();
        String opened = null;
        for (Intent i = shadowOf(main).getNextStartedActivity(); i != null; i = shadowOf(main).getNextStartedActivity()) {
            if (i.getComponent() != null) opened = i.getComponent().getClassName();
        }
        assertEquals(LoginActivity.class.getName(), opened);
        // Signed in, a tap switches pages: the music page adds its song list.
        UserMgr.getInstance().setCurrentUser(new com.lannoro.foundation.entity.UserBean());
        UserMgr.getInstance().setLogined(true);
        titles.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((android.view.ViewGroup) main.findViewById(R.id.fragment_music_context)).getChildCount());
        // Closed as the user leaves it: its device page stops listening for the app's scans.
        controller.destroy();
    }
}
