/*
 * Hosts the user-info screen, keeping one FragmentUserInfo in R.id.content as the main page and
 * swapping editing fragments in over it. doFragmentChanged adds a child and detaches the main
 * page, and doMainFragment reattaches it and detaches the child. onBackPressed clears the children
 * before going back to the main page. userInfoFragment is the state these share; it is looked up
 * by tag or created on first use.
 */
package com.lannoro.pi.views.user;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lannoro.pi.R;
import com.lannoro.pi.utils.MyUtil;
import com.lannoro.pi.views.BaseFragmentActivity;

public class ActivityUserInfo extends BaseFragmentActivity {
    private Fragment userInfoFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_user_info);
        // 设置状态栏颜色
        MyUtil.setStatusBarColor(this);
        // After a recreation the fragment manager restores the main fragment under its class-name
        // tag, so reusing it here stops a second copy from being added.
        userInfoFragment = getSupportFragmentManager()
                .findFragmentByTag(FragmentUserInfo.class.getSimpleName());
        if (userInfoFragment == null) {
            doMainFragment(null);
        }
    }


    @Override
    public void onBackPressed() {
        // Back leaves the activity only when the main page is showing; otherwise every other
        // fragment in R.id.content is removed in one transaction and the main page is attached
        // again.
        if (userInfoFragment.isResumed()) {
            super.onBackPressed();
        } else {
            int size = getSupportFragmentManager().getFragments().size();
            if (size >= 0) {
                FragmentTransaction t = getSupportFragmentManager().beginTransaction();
                for (Fragment fr : getSupportFragmentManager().getFragments()) {
                    if (fr != userInfoFragment && fr.getId() == R.id.content) {
                        t.remove(fr);
                    }
                }
                t.commit();
                doMainFragment(null);
            }
        }
    }

    public void doFragmentChanged(Fragment fragment) {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction f = fm.beginTransaction();
        if (fragment != null) {
            f.add(R.id.content, fragment, fragment.getClass().getSimpleName());
        }
        // Detaching keeps the main fragment and its state in the manager, so doMainFragment can
        // attach it again.
        f.detach(userInfoFragment);
        f.commit();
    }

    public void doMainFragment(Fragment fragment) {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction f = fm.beginTransaction();

        // The first call adds a new FragmentUserInfo tagged with its simple class name, the tag
        // onCreate looks for; later calls only reattach the detached instance.
        if (userInfoFragment == null) {
            userInfoFragment = new FragmentUserInfo();
            f.add(R.id.content, userInfoFragment, userInfoFragment.getClass()
                    .getSimpleName());
        } else {
            f.attach(userInfoFragment);
        }
        if (fragment != null) {
            f.detach(fragment);
        }
        f.commit();
    }
}
