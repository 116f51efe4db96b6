/*
 * Serialises a contact list, together with the current user's phone and the device IP, into one
 * JSON text terminated by "####". It also converts an int IPv4 value to dotted form.
 */
package com.lannoro.pi.utils;

import com.lannoro.auto.mobile.user.UserSPAdapter;
import com.lannoro.pi.App;
import com.lannoro.pi.model.SortModel;
import com.google.gson.Gson;

import java.util.List;

public class DealContactData {
    public static DealContactData INSTANCE = new DealContactData();


    public static DealContactData getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new DealContactData();
        }
        return INSTANCE;
    }

    public DealContactData() {
    }

    public String intToIp(int i) {
        return (i & 0xFF ) + "." +
                (( i >> 8 ) & 0xFF) + "." +
                (( i >> 16 ) & 0xFF) + "." +
                ( i >> 24 &0xFF ) ;
    }
    public  String toJsonContact(List<SortModel> list){
        String ipAddress = "";
        String phoneIpString = "";
        try {
            String phone=UserSPAdapter.getUserInfo().getPhone();
            ipAddress = MyUtil.getIPAddress2(App.Companion.getContext());
            phoneIpString="{\"userPhone\":"+new Gson().toJson(phone)+",\"ipadddress\":"+new Gson().toJson(ipAddress)+"}";
        }catch (Exception e){
            ipAddress = MyUtil.getIPAddress2(App.Companion.getContext());
            phoneIpString="{\"ipadddress\":"+new Gson().toJson(ipAddress)+"}";
        }
        String userPhone ="\"phone_ip\":"+phoneIpString;
        String contactLists ="\"contact\":"+new Gson().toJson(list);
        return "{"+ contactLists+","+userPhone+"}"+"####";
    }
}
