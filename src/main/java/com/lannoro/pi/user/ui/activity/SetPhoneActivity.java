/*
 * Hosts the phone number settings screen, placing FragmentSetPhoneOld into the set_phone_content
 * container when the activity is first created.
 */
package com.lannoro.pi.user.ui.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lannoro.pi.user.R;
import com.lannoro.pi.user.ui.fragment.FragmentSetPhoneOld;
import com.lannoro.tools.base.PiBaseActivity;

/**
 * Description:
 * 设置手机号界面
 */


public class SetPhoneActivity extends PiBaseActivity{

    /**
     * Fragment切换方法
     *
     * @param fragment 要添加显示的Fragment,传入null则不添加
     */
    public void doFragmentChanged(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (null != fragment) {
            // Adds rather than replaces, tagging the fragment with its simple class name; a null
            // fragment leaves the container unchanged.
            ft.add(R.id.set_phone_content, fragment, fragment.getClass().getSimpleName());
        }
        ft.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_phone);
        //设置输入手机号界面
        if (savedInstanceState == null) {
            doFragmentChanged(new FragmentSetPhoneOld());
        }
    }
}
