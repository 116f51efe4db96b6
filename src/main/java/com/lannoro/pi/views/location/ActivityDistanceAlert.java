/*
 * Sets a distance-alert value for one target id passed in the "TARGET_ID" extra. Stored values
 * live as one JSON string under "USER_SAVE_DISTANCE" in the private "DISTANCE" preferences,
 * holding a UserBeanSP with a list of UserBean entries (user id and distance). onCreate reads that
 * string once and fills the field with the target's saved distance. The OK handler validates the
 * number, parses the same string again, replaces or appends the target's entry, writes the JSON
 * back with commit and closes the screen.
 */
package com.lannoro.pi.views.location;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoro.pi.R;
import com.lannoro.pi.bean.UserBean;
import com.lannoro.pi.bean.UserBeanSP;
import com.lannoro.pi.utils.MyUtil;
import com.lannoro.pi.utils.T;
import com.lannoro.pi.views.BaseActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ActivityDistanceAlert extends BaseActivity {
    private Button btn_ok;
    private EditText et_inputDistance;
    private ImageView iv;
    private TextView tv_username;
    /**
     * Becomes null if the intent has no "TARGET_ID" extra.
     */
    private String targetId ="";

    private UserBean userBean;
    private UserBeanSP userBeanSP;
    /**
     * Raw stored JSON captured once in onCreate; the OK handler rebuilds from this string, not
     * from a fresh read.
     */
    private String json ="";
    /**
     * Needs tv_username, so onCreate calls it only after the views are looked up.
     */
    public void initData() {
        if (getIntent() != null) {
            targetId = getIntent().getStringExtra("TARGET_ID");
            tv_username.setText("正在为："+targetId+"设置距离提醒：");
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_distance_alert);
        MyUtil.setStatusBarColor(this);
        iv = (ImageView) findViewById(R.id.iv_setting_back);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityDistanceAlert.this.finish();
            }
        });
        et_inputDistance = (EditText) findViewById(R.id.et_inputDistance);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        tv_username = (TextView) findViewById(R.id.tv_username);
        initData();
        SharedPreferences share =  getSharedPreferences("DISTANCE",MODE_PRIVATE);
         json =share.getString("USER_SAVE_DISTANCE","");



            // An empty string means nothing was stored; a parse error is swallowed, leaving
            // userBeanSP null and the field blank.
            if (!"".equals(json)&&json!=null) {
                try{
                    userBeanSP = new Gson().fromJson(json, UserBeanSP.class);
                }catch (Exception e){

                }
                /**
                 *有json的情况下取Targetid对应的值
                 * */
                if (userBeanSP!=null){
                    List<UserBean> list = userBeanSP.getUsersList();
                    for (UserBean user: list) {
                        // The first entry whose id matches wins.
                        if (user!=null&&user.getUserId().equals(targetId)){
                            et_inputDistance.setText(user.getDistance()+"");

                            break;
                        }
                    }

                }

            }


        //确定开关
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor e =  getSharedPreferences("DISTANCE",MODE_PRIVATE).edit();
                // Empty input falls through to the "cannot be empty" toast at the end.
                if (!et_inputDistance.getText().toString().equals("")
                        &&et_inputDistance.getText()!=null
                        &&!et_inputDistance.equals(null)
                        &&!"".equals(et_inputDistance.getText() +"")) {
                    try{
                        // Parsed only to validate: "1.5" passes, while "abc" or "1,5" shows a
                        // toast and keeps the screen open.
                        Double.parseDouble(et_inputDistance.getText() +"");
                    }catch (NumberFormatException e2){
                        T.getInstance(ActivityDistanceAlert.this).showToast("距离格式不正确");
                        return;
                    }
                    try{
                        // With an empty json, Gson returns null, which leads to the branch that
                        // creates a new container.
                        userBeanSP = new Gson().fromJson(json, UserBeanSP.class);
                    }catch (Exception e1){

                    }
                    if (userBeanSP!=null){
                        List<UserBean> list = userBeanSP.getUsersList();

                        // An existing entry is removed and a new one appended, so with entries [A,
                        // B] and target A the saved list becomes [B, A].
                        for (UserBean user: list) {
                            if (user.getUserId().equals(targetId)){
                                list.remove(user);
                                UserBean save =new UserBean();
                                // The text was checked above, so parseDouble does not throw
                                // NumberFormatException here.
                                Double distance = Double.parseDouble(et_inputDistance.getText() +"");
                                save.setDistance(distance);
                                save.setUserId(targetId);
                                userBeanSP.getUsersList().add( save);
                                e.putString("USER_SAVE_DISTANCE",new Gson().toJson(userBeanSP) +"");
                                e.commit();
                                ActivityDistanceAlert.this.finish();
                                return;
                            }
                        }
                        // No entry for this target yet, so a new one is added to the existing
                        // list.
                        UserBean save =new UserBean();
                        Double distance = Double.parseDouble(et_inputDistance.getText() +"");
                        save.setDistance(distance);
                        save.setUserId(targetId);
                        userBeanSP.getUsersList().add( save);
                        e.putString("USER_SAVE_DISTANCE",new Gson().toJson(userBeanSP) +"");
                        e.commit();
                        ActivityDistanceAlert.this.finish();
                        return;

                    }else{
                        // Nothing was stored, so a new container is created holding only this
                        // entry.
                        UserBean save =new UserBean();
                        Double distance = Double.parseDouble(et_inputDistance.getText() +"");
                        save.setDistance(distance);
                        save.setUserId(targetId);
                        userBeanSP =new UserBeanSP();
                        List<UserBean> users = new ArrayList<UserBean>();
                        users.add(save);
                        userBeanSP.setUsersList(users);
                        e.putString("USER_SAVE_DISTANCE",new Gson().toJson(userBeanSP) +"");
                        e.commit();
                        ActivityDistanceAlert.this.finish();
                        return;
                    }


                }else {
                    // Reached only when the input text is empty.
                    T.getInstance(ActivityDistanceAlert.this).showToast("距离不能为空");
                    return;
                }
            }
        });

    }

}
