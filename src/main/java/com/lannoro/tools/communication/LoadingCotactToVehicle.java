/*
 * Loads the phone's contacts through ContactData and turns them into the same JSON shape as
 * DealContactData, with the current user's phone and CommunicationMessage.ipAddress under
 * phone_ip. Here the text ends with "@@#@" instead of "####". The singleton keeps the last loaded
 * list in a field.
 */
package com.lannoro.tools.communication;

import com.lannoro.foundation.baseclass.App;
import com.lannoro.foundation.manager.UserMgr;
import com.lannoro.tools.commonBean.ContactData;
import com.lannoro.tools.commonBean.SortModel;
import com.lannoro.vis.utils.EagLog;
import com.google.gson.Gson;

import java.util.List;

public class LoadingCotactToVehicle {
    public static LoadingCotactToVehicle INSTANCE = new LoadingCotactToVehicle();

    public static LoadingCotactToVehicle getInstance() {
        if (null == INSTANCE) {
            INSTANCE = new LoadingCotactToVehicle();
        }
        return INSTANCE;
    }

    public String intToIp(int paramInt) {
        return (paramInt & 0xFF) + "." + ((paramInt >> 8) & 0xFF) + "." + ((paramInt >> 16) & 0xFF) + "."
                + (0xFF & paramInt >> 24);

    }

    /**
     * Replaced on each loadingContact call, so it holds only the most recent load.
     */
    private List<SortModel> sortModels;

    /**
     * 加载联系人信息，生成json数据
     */
    public String loadingContact() {
        String userPhone = UserMgr.getInstance().getCurrentUser().getPhone();

        // The list is loaded again on every call. Nothing is cached between calls.
        sortModels = ContactData.getINSTANCE().loadPhoneContactRecord(App.getContext());

        CommunicationMessage grade = CommunicationMessage.getInstance();
        String ipadddress = grade.ipAddress;

        // 获取客户端的IP地址
        grade = CommunicationMessage.getInstance();
        EagLog.e("newClient", "客户端IP：" + grade.ipAddress);


        String ipPhoneJson = "{\"userPhone\":" + new Gson().toJson(userPhone)
                + ",\"ipadddress\":" + new Gson().toJson(ipadddress) + "}";
        // The list is encoded as a JSON array, and the suffix follows the closing brace of the
        // outer object.
        String AllJson = "{\"contact\":" + new Gson().toJson(sortModels)
                + ",\"phone_ip\":" + ipPhoneJson + "}@@#@";

        return AllJson;
    }
}
