/*
 * Shows the email settings screen: on first creation it picks one fragment by whether the current
 * user already has an email. It loads FragmentSetEmailNew for none and FragmentSetEmailOld
 * otherwise, adding it to the set_email_content container.
 */
package com.lannoro.pi.user.ui.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;

import com.lannoro.foundation.entity.UserBean;
import com.lannoro.foundation.manager.UserMgr;
import com.lannoro.pi.user.R;
import com.lannoro.pi.user.ui.fragment.FragmentSetEmailNew;
import com.lannoro.pi.user.ui.fragment.FragmentSetEmailOld;
import com.lannoro.tools.base.PiBaseActivity;

/**
 * Description:
 * 设置邮箱页面
 */
public class SetEmailActivity extends PiBaseActivity {


    private UserBean userBean;
    /**
     * Fragment切换方法
     *
     * @param fragment 要添加显示的Fragment,传入null则不添加
     */
    public void doFragmentChanged(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
            if (null != fragment) {
                // The fragment is tagged with its simple class name so it can be found later by
                // tag; a null argument still commits an empty transaction.
                ft.add(R.id.set_email_content, fragment, fragment.getClass().getSimpleName());
            }
        ft.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_email);
        //设置输入邮箱界面
        userBean = UserMgr.getInstance().getCurrentUser();
        // On recreation the FragmentManager restores the fragment itself, so adding it again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            if (TextUtils.isEmpty(userBean.getEmail())){
                doFragmentChanged(new FragmentSetEmailNew());//邮箱无绑定
            }else{
                doFragmentChanged(new FragmentSetEmailOld());//邮箱已绑定
            }
        }
    }
}
