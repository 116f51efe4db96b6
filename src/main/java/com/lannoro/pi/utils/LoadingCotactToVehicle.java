/*
 * Builds a JSON text from the phone's contact records and the device IP, adding the stored user's
 * phone when one exists, and ends it with the marker "@@#@". A shared instance keeps the last
 * loaded contact list in sortModels.
 */
package com.lannoro.pi.utils;

import com.lannoro.auto.mobile.user.UserSPAdapter;
import com.lannoro.bean.UserBean;
import com.lannoro.pi.App;
import com.lannoro.pi.model.SortModel;
import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

public class LoadingCotactToVehicle {

    /**
     * The field is public and non-final, so getInstance creates a new instance only if it has been
     * set to null.
     */
    public static  LoadingCotactToVehicle INSTANCE = new LoadingCotactToVehicle();
    private List<SortModel> sortModels;

    public static LoadingCotactToVehicle getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LoadingCotactToVehicle();
        }
        return INSTANCE;
    }


    public String intToIp(int i) {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
    }

    public String loadingContact() {
        try {
            UserBean userBean = UserSPAdapter.getUserInfo();
            // With no stored user this throws, and the catch branch builds the same text without
            // userPhone.
            Objects.requireNonNull(userBean);
            String mobile = userBean.getPhone();
            sortModels = ContactData.getINSTANCE().loadPhoneContactRecord(App.Companion.getContext2());

            String ip = MyUtil.getIPAddress2(App.Companion.getContext2());
            // Gson quotes and escapes the phone and IP, so a null value becomes the literal null.
            return "{\"contact\":" + new Gson().toJson(sortModels) + ",\"phone_ip\":" + "{\"userPhone\":" + new Gson().toJson(mobile) + ",\"ipadddress\":" + new Gson().toJson(ip) + "}}@@#@";
        } catch (Exception e) {
            // 没有用户信息时不带手机号
            sortModels = ContactData.getINSTANCE().loadPhoneContactRecord(App.Companion.getContext2());

            // Any exception in the first branch, not only a missing user, reaches this branch,
            // which loads the contacts again.
            String ip = MyUtil.getIPAddress2(App.Companion.getContext2());
            return "{\"contact\":" + new Gson().toJson(sortModels) + ",\"phone_ip\":" + "{\"ipadddress\":" + new Gson().toJson(ip) + "}}@@#@";
        }
    }
}
