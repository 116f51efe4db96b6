package com.lannoro.common.manager;

import com.lannoro.common.callback.IMessageCallback;
import com.lannoro.common.entity.UserBean;
import com.lannoro.common.net.API;
import com.lannoro.common.net.NetCallback;
import com.lannoro.common.net.ResultDataParser;
import com.lannoro.common.thirdparth.alipay.AliPay;

/**
 * The account's money for the data-plan screens: the balance comes from the user centre; paying
 * (from the balance or through Alipay) is not possible here, so every payment answers unpaid.
 */
public class EaxinDevice {

    /** The account balance (the user's "money"), through the signed-in session. */
    public void getAccount(String userName, final NetCallback callback) {
        API.getUser(new NetCallback() {
            @Override
            public void onSucceed(String result) {
                UserBean user = ResultDataParser.user(result);
                if (user == null) {
                    callback.onFailure(-1, result);
                } else {
                    callback.onSucceed(user.getMoney());
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                callback.onFailure(errorCode, error);
            }
        });
    }

    public void PayByAccount(String userName, String amount, String orderNo, String vehicleNumber, IMessageCallback callback) {
        callback.messageReturned("支付未完成");
    }

    public void getOrderSign(String outTradeNo, String subject, String totalFee, String body, NetCallback callback) {
        new AliPay().getOrderSign(subject, totalFee, callback);
    }
}
