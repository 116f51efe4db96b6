/*
 * Screen shown after a device QR code is scanned. It reads the device as JSON from the launching
 * intent and adds it as a friend of the current user. On success it sends the device a command
 * with status 1 and the user's image. The login button then sends status 2 with the serialized
 * user info. The close and cancel controls just open MainActivity. The parsed device is kept in a
 * field that both the setup and the click handler use.
 */
package com.lannoro.pi.ui.functions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lannoro.auto.mobile.SnsFactory;
import com.lannoro.auto.mobile.user.UserBeanV2;
import com.lannoro.auto.mobile.user.UserSPAdapter;
import com.lannoro.bean.UserBean;
import com.lannoro.mq.MqClient;
import com.lannoro.pi.R;
import com.lannoro.pi.basic.BasicActivity;
import com.lannoro.pi.model.Contacts;
import com.lannoro.pi.ui.main.MainActivity;
import com.lannoro.vis.entity.AutoDeviceEty;
import com.lannoro.vis.utils.JsonOwnUtil;
import com.google.gson.Gson;

import db.ChatDbHelper;

import device.cache.CarDeviceCache;

import app.util.TypeEnums;

import app.util2.StringUtils;

import org.json.JSONObject;

/**
 *
 *帳號掃碼登錄
 *
 */

public class QrcodeLoginActivity extends BasicActivity implements View.OnClickListener {
    Button qrcodeLoginBTN;
    ImageView loginCloseIV;
    TextView cancelLoginTV;
    private ChatDbHelper helper = new ChatDbHelper(this);
    /**
     * Stays null when the "device" extra is missing or empty; initViews then shows a scan failure
     * and finishes.
     */
    private AutoDeviceEty autoDeviceEty=null;

    public void initViews() {

        String deviceData = this.getIntent().getStringExtra("device");

        loginCloseIV=findViewById(R.id.iv_login_close);
        qrcodeLoginBTN = findViewById(R.id.btn_qrcode_login);
        cancelLoginTV=findViewById(R.id.tv_cancel_login);

        UserBean userInfo = UserSPAdapter.getUserInfo();
        // Parsing runs only for a non-empty string; otherwise autoDeviceEty keeps its null value.
        if (StringUtils.isNotEmpty(deviceData)) {
            Gson gson = new Gson();
            autoDeviceEty = gson.fromJson(deviceData, AutoDeviceEty.class);
        }

        if (autoDeviceEty != null) {
            Contacts contacts = new Contacts();
            contacts.setImg(autoDeviceEty.getImageUrl());
            // The resolved display name goes into the contact's avatar field, and the device image
            // URL goes into img.
            String name = CarDeviceCache.getInstance().resolveDeviceName(autoDeviceEty);
            contacts.setAvatar(name);
            contacts.setFid(autoDeviceEty.getId());
            // The callback runs when the friend request completes. On failure it shows the scan
            // failure toast and closes the screen.
            SnsFactory.addFriend(this, userInfo.getLannoroId(), contacts, false, (aBoolean, msg, code) -> {
                if (aBoolean) {//成功
                    JSONObject jsonObj = new JSONObject();
                    try {
                        jsonObj.put("status", 1);
                        jsonObj.put("img", userInfo.getUserImg());
                        // Addressed by the device id. Exceptions from building or sending the JSON
                        // are only printed, and the screen stays open.
                        MqClient.getInstance().send(autoDeviceEty.getId(), null, TypeEnums.MessageType.COMMAND, jsonObj);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    showToastBottom(getString(R.string.scan_failed));
                    finish();
                }
                return null;
            });

        }else{
            showToastBottom(getString(R.string.scan_failed));
            finish();
        }

    }

    @Override
    public void onClick(View v) {
        // The close icon and the cancel text both open MainActivity without finishing this
        // activity.
        if(v.getId()==R.id.iv_login_close){
            Intent intent=new Intent(this, MainActivity.class);
            startActivity(intent);
        }else if(v.getId()==R.id.btn_qrcode_login){
            UserBeanV2 userInfo = UserSPAdapter.getUserInfo();
            JSONObject jsonObj = new JSONObject();
            try {
                // Status 2 sets this message apart from the status 1 sent after the friend add.
                // The user info travels as a JSON string inside the object.
                jsonObj.put("status", 2);
                jsonObj.put("userBean",JsonOwnUtil.toJsonString(userInfo));
                MqClient.getInstance().send(autoDeviceEty.getId(), null, TypeEnums.MessageType.COMMAND, jsonObj);
                // MainActivity opens only when building and sending the message threw no
                // exception.
                Intent intent=new Intent(this, MainActivity.class);
                startActivity(intent);

            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(v.getId()==R.id.tv_cancel_login){
            Intent intent=new Intent(this, MainActivity.class);
            startActivity(intent);
        }

    }

    //onCreate函数
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_login);
        // initViews must run before setListener, because setListener uses the views that initViews
        // looks up.
        initViews();
        setListener();
    }

    public void setListener(){
        loginCloseIV.setOnClickListener(this);
        qrcodeLoginBTN.setOnClickListener(this);
        cancelLoginTV.setOnClickListener(this);
    }
}
