/*
 * Serializes a contact list for the vehicle. Gson encodes the list, the current user's phone and
 * CommunicationMessage.ipAddress, those pieces are joined into one JSON object by string
 * concatenation, and "####" is appended after the closing brace.
 */
package com.lannoro.tools.communication;

import android.util.Log;

import com.lannoro.foundation.manager.UserMgr;
import com.lannoro.tools.commonBean.SortModel;
import com.google.gson.Gson;

import java.util.List;

public class DealContactData {

    public static DealContactData INSTANCE = new DealContactData();

    public static DealContactData getInstance() {
        if (null == INSTANCE) {
            INSTANCE = new DealContactData();
        }
        return INSTANCE;
    }

    public String intToIp(int paramInt) {
        return (paramInt & 0xFF) + "." + ((paramInt >> 8) & 0xFF) + "." + ((paramInt >> 16) & 0xFF) + "."
                + (0xFF & paramInt >> 24);

    }


    /**
     * The caller supplies the list. The phone number comes from UserMgr's current user at call
     * time.
     */
    public String toJsonContact(List<SortModel> sortModels) {
        String userPhone = UserMgr.getInstance().getCurrentUser().getPhone();
        CommunicationMessage grade = CommunicationMessage.getInstance();
        String ipadddress = grade.ipAddress;

        Log.e("Tag", "手机的IP地址:" + ipadddress);
        Log.e("Tag", "手机的IP地址:" + ipadddress);
        String ipPhoneJson = "{\"userPhone\":" + new Gson().toJson(userPhone)
                + ",\"ipadddress\":" + new Gson().toJson(ipadddress) + "}";
        String AllJson = "{\"contact\":" + new Gson().toJson(sortModels)
                + ",\"phone_ip\":" + ipPhoneJson + "}####";


        return AllJson;
    }
}
