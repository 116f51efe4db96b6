package com.lannoro.tools.networkinterface;

import com.lannoro.foundation.util.net.EsnService;
import com.lannoro.foundation.util.net.interfaces.WbsCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * App market list of one category (DownloadMarketFragment tabs: TYPE 5, 1, 2, 3, 4): SOAP "getMarketAppInfoList"
 * of the applications service; the callback gets the reply text (AppInfoBean JSON) on a worker thread.
 */
public class RequestAppMarket {

    public static final String URL = System.getProperty("lannoro.server", "http://www.portal.example/") + "services/uam.services?wsdl";

    public static void getMarketAppInfoList(final String type, final WbsCallBack callback) {
        new Thread(() -> {
            Map<String, Object> map = new HashMap<>();
            map.put("type", type);
            EsnService.call(URL, "getMarketAppInfoList", map, callback);
        }).start();
    }
}
