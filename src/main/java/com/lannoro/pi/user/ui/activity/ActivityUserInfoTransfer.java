package com.lannoro.pi.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lannoro.pi.user.R;
import com.lannoro.pi.user.ui.fragment.FragmentUserInfo;
import com.lannoro.tools.base.PiBaseActivity;

/**
 * Host of the profile fragments: shows the fragment of com.lannoro.pi.user.ui.fragment named by the extra
 * "Fragment" (its simple class name), or the profile (FragmentUserInfo) without one. Results of the pickers
 * its fragments start from here are handed to them.
 */
public class ActivityUserInfoTransfer extends PiBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_transfer);
        if (savedInstanceState != null) {
            return;
        }
        String name = getIntent().getStringExtra("Fragment");
        Fragment fragment;
        try {
            fragment = name == null ? new FragmentUserInfo()
                    : (Fragment) Class.forName(FragmentUserInfo.class.getPackage().getName() + "." + name).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.content, fragment, fragment.getClass().getSimpleName()).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
