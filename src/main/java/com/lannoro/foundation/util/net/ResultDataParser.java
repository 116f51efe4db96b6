/*
 * Static parsers that turn server JSON replies into version arrays, beans, lists and maps using
 * org.json. Each catches parse errors and returns a fallback instead of throwing, though the
 * fallbacks differ: empty strings, null, a partly filled object or a partial collection, as noted
 * at each method. queryVehicleNumbers also stores its result in preferences under "VEHICLEMAP",
 * and user1 renames some keys in the raw text before parsing.
 */
package com.lannoro.foundation.util.net;

import com.lannoro.foundation.baseclass.App;
import com.lannoro.foundation.entity.ConsumptionBean;
import com.lannoro.foundation.entity.FlowBean;
import com.lannoro.foundation.entity.UserBean;
import com.lannoro.common.entity.VehicleInfoBean;
import com.lannoro.common.preferences.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultDataParser {
    //返回数据解析类
    public static String[] getAppInfo(String json) {
        // Slots are [0] versionCode, [1] downPath, [2] versionName; they are filled only after all
        // three reads succeed, so a parse error leaves all three null.
        String[] appInfos = new String[3];
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject appInfo = jsonObject.getJSONObject("appInfo");
            String versionCode = appInfo.getString("versionCode");
            String versionName = appInfo.getString("versionName");
            String downPath = appInfo.getString("downPath");
            appInfos[0] = versionCode;
            appInfos[1] = downPath;
            appInfos[2] = versionName;
            return appInfos;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return appInfos;
    }

    /**
     * 获取车辆信息
     */
    public static VehicleInfoBean getByVehicleInfo(String json) {
        VehicleInfoBean vehicleInfo = new VehicleInfoBean();
        try {
            JSONObject jsonObj = new JSONObject(json);
            JSONObject jsonObject = jsonObj.getJSONObject("vehicleInfo");
            //车辆ID
            if (jsonObject.has("vehicleId")) {
                vehicleInfo.setVehicleId(jsonObject.getInt("vehicleId"));
            } else {
                vehicleInfo.setVehicleId(-1);
            }
            //车牌号
            vehicleInfo.setVehicleNumber(jsonObject.getString("vehicleNumber"));
            //制造商
            vehicleInfo.setManufacturer(jsonObject.getString("manufacturer"));
            //车辆类型
            vehicleInfo.setVehicleType(jsonObject.getString("vehicleType"));
            //车辆年份
            vehicleInfo.setVehicleYear(jsonObject.getString("vehicleYear"));
            //车辆型号
            vehicleInfo.setVehicleModel(jsonObject.getString("vehicleModel"));
            vehicleInfo.setDot(jsonObject.getString("dot"));
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return vehicleInfo;
    }

    /**
     * 登录获取用户名
     */
    public static String getUserName(String json) {
        String userName = "";
        try {
            JSONObject jsonObj = new JSONObject(json);
            // Returns "" when the reply has no userName or is not JSON.
            userName = jsonObj.getString("userName");
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return userName;
    }

    /**
     * 登录
     */
    public static String login(String json) {
        String token = "";
        try {
            JSONObject jsonObj = new JSONObject(json);
            // Returns "" when the reply has no token.
            token = jsonObj.getString("token");
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return token;
    }

    /**
     * 请求所有的流量包
     */
    public static List<FlowBean> queryAllFlowPackage(String json) {
        // Any parse error returns null and drops items already parsed, unlike queryConsumption.
        try {
            List<FlowBean> list = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(json);
            JSONArray listArry = jsonObject.getJSONArray("list");
            for (int i = 0; i < listArry.length(); i++) {
                JSONObject arryItem = listArry.getJSONObject(i);
                FlowBean bean = new FlowBean();
                bean.setFlowCont(arryItem.getString("flowCount"));
                bean.setFlowPackageId(arryItem.getInt("flowPackageId"));
                bean.setIsRecommend(arryItem.getInt("isRecommend"));
                bean.setIsRecommendStr(arryItem.getString("isRecommendStr"));
                bean.setMoney(arryItem.getDouble("money"));
                list.add(bean);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询消费记录
     */
    public static List<ConsumptionBean> queryConsumption(String json) {
        // Built before the try, so an error at item 3 still returns items 1 and 2.
        List<ConsumptionBean> list = new ArrayList<>();
        try {
            JSONObject jsonObj = new JSONObject(json);
            JSONArray listArry = jsonObj.getJSONArray("list");
            for (int i = 0; i < listArry.length(); i++) {
                JSONObject arryItem = listArry.getJSONObject(i);
                //流量
                String flowCount = arryItem.getString("flowCount");
                //交易金额
                String money = arryItem.getString("money") + "元";
                //支付方式
                String payType = arryItem.getString("payTypeStr") + "充值";
                //交易时间
                String purchaseTime = arryItem.getString("purchaseDate");
                // Example: money "30" and payTypeStr "支付宝" become "30元" and "支付宝充值".
                list.add(new ConsumptionBean(flowCount, money, payType, purchaseTime));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static Map<String, String> queryVehicleNumbers(String json) {
        Map<String, String> vlMap = new HashMap<>();

        try {
            JSONObject jsonObj = new JSONObject(json);
            JSONArray listArry = jsonObj.getJSONArray("list");
            for (int i = 0; i < listArry.length(); i++) {
                JSONObject arryItem = listArry.getJSONObject(i);
                // optString gives "" for missing keys, and a repeated vehicle number keeps the
                // last cid.
                String vl = arryItem.optString("vehiclenumber");
                String cid = arryItem.optString("cid");
                vlMap.put(vl, cid);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            // On a parse error the partial map is returned and nothing is saved to preferences.
            return vlMap;
        }
        SpUtil.putMap(App.getContext(), "VEHICLEMAP", vlMap);
        return vlMap;
    }

    /**
     * 获取用户的信息1
     */
    public static UserBean user1(String json) {

        UserBean user;
        try {
            // Each quoted key in olds is replaced with the key at the same index in news, for
            // example "nickName" becomes "userRealName", before parsing.
            String olds[] = new String[]{"\"lannoro\"", "\"nickName\"", "\"uniqueidentifiers\""};
            String news[] = new String[]{"\"userName\"", "\"userRealName\"", "\"macList\""};

            String newJSON = json;
            for (int i = 0; i < olds.length; i++) {
                newJSON = newJSON.replaceAll(olds[i], news[i]);

            }
            JSONObject jsonObj = new JSONObject(newJSON);
            JSONObject jsonObject = jsonObj.getJSONObject("user");
            //邮箱
            String email = jsonObject.optString("email");
            //钱
            String money = jsonObject.optDouble("money") + "";
            //国家代码
            String countryCode = jsonObject.optString("countryCode");
            //电话
            String phone = jsonObject.optString("phone");
            //用户头像
            String userImg = jsonObject.optString("userImg");
            //用户名字
            String userName = jsonObject.optString("userName");
            //用户昵称
            String userRealName = jsonObject.optString("userRealName");

            //个人认证
            String certificate = jsonObject.optString("certificate");

            // macList is optional; without it, macStr stays "".
            JSONArray macList = null;
            try {
                macList = jsonObject.getJSONArray("macList");
            } catch (JSONException ex) {
                macList = null;
            }

            String macStr = "";

            if (macList != null) {
                for (int i = 0; i < macList.length(); i++) {
                    macStr += macList.getString(i) + ",";
                }
                if (!"".equals(macStr)) {
                    // Example: ["aa","bb"] builds "aa,bb," and the last comma is cut to give
                    // "aa,bb"; an empty array leaves "".
                    macStr = macStr.substring(0, macStr.length() - 1);
                }
            }
            user = new UserBean(email, money, countryCode, phone, userImg, userName, userRealName, macStr, certificate);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure, such as a missing "user" object, returns null instead of a partial
            // UserBean.
            user = null;
        }
        return user;
    }
}
