/*
 * Turns JSON reply strings into beans, lists, maps and plain strings, one static method per reply
 * shape, with no state kept between calls. Each method builds a JSONObject from the text, reads a
 * fixed set of keys and catches JSON errors itself, printing the stack trace instead of throwing.
 * What a caller gets back after a bad reply differs by method: null, an empty string, a partly
 * filled object, or the items read before the error. queryVehicleNumbers alone also writes its
 * result to preferences, through SpUtil.
 */
package com.lannoro.common.net;

import com.lannoro.foundation.entity.ConsumptionBean;
import com.lannoro.foundation.entity.FlowBean;
import com.lannoro.common.entity.UserBean;
import com.lannoro.common.entity.VehicleInfoBean;
import com.lannoro.common.preferences.SpUtil;
import com.lannoro.foundation.baseclass.App;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultDataParser {

    /**
     * Returns null when the text is null, is not JSON, or lacks a "user" object. The broad catch
     * swallows every exception, including an error while reading one MAC entry.
     */
    public static UserBean user(String res) {
        UserBean userBean = null;
        try {
            // replaceAll takes a regular expression, but these quoted keys hold no special
            // characters. Because the raw text is rewritten before parsing, a string value that
            // exactly equals one of the quoted keys is renamed as well.
            res = res.replaceAll("\"lannoro\"","\"userName\"");
            res = res.replaceAll("\"nickName\"","\"userRealName\"");
            res = res.replaceAll("\"uniqueidentifiers\"","\"macList\"");

            JSONObject jsonObject = new JSONObject(res);
            JSONObject jobj = jsonObject.getJSONObject("user");
            String email = jobj.optString("email");//邮箱
            // optDouble yields NaN for a missing or non-numeric value, so money is later stored as
            // the string "NaN"; a value of 12.5 becomes "12.5".
            double money = jobj.optDouble("money");//余额
            String phone = jobj.optString("phone");//手机号
            String userImg = jobj.optString("userImg");//头像
            String userName = jobj.optString("userName");//用户名
            String userRealName = jobj.optString("userRealName");//真实姓名
            String macs = "";
            // A missing or non-array macList leaves macArray null, so macs stays "".
            JSONArray macArray = null;
            try {
                macArray = jobj.getJSONArray("macList");
            } catch (JSONException ignored) {}
            if (macArray != null) {
                for (int i = 0; i < macArray.length(); i++) {
                    // Each entry gets a trailing comma and the last one is then cut: ["a","b"]
                    // gives "a,b," and then "a,b". An empty array leaves macs as "", so the
                    // substring is skipped.
                    macs += macArray.getString(i)+",";
                }
                if (!"".equals(macs)) { //去掉最后一个逗号
                    macs = macs.substring(0,macs.length()-1);
                }
            }

            userBean = new UserBean(email,money+"",phone,userImg,
                    userName,userRealName,macs);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return userBean;
    }

    /**
     * Returns "" when the reply is not JSON or has no token.
     */
    public static String login(String res) {
        String token = "";
        try {
            JSONObject jsonObject = new JSONObject(res);
            token = jsonObject.getString("token");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return token;
    }

    /**
     * Any missing or mistyped field in any element drops the whole result and returns null, not a
     * partial list. An empty "list" array gives an empty list.
     */
    public static List<FlowBean> queryAllFlowPackage(String res) {
        List<FlowBean> beanList = null;
        try {
            beanList = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(res);
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jobj = jsonArray.getJSONObject(i);
                FlowBean flowBean = new FlowBean();
                flowBean.setFlowCont(jobj.getString("flowCount"));
                flowBean.setFlowPackageId(jobj.getInt("flowPackageId"));
                flowBean.setIsRecommend(jobj.getInt("isRecommend"));
                flowBean.setIsRecommendStr(jobj.getString("isRecommendStr"));
                flowBean.setMoney(jobj.getDouble("money"));
                beanList.add(flowBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return beanList;
    }

    /**
     * A repeated vehicle number keeps the last cid. The map is saved under "VEHICLEMAP" only when
     * the whole reply parses; after a parse error the saved map is left as it was.
     */
    public static Map<String,String> queryVehicleNumbers(String res) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(res);
            JSONArray array = jsonObject.getJSONArray("list");
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                String vehicleNumber = object.optString("vehiclenumber");
                String cid = object.optString("cid");
                // optString gives "" for a missing key, so every element without a vehiclenumber
                // shares the "" key and only the last one survives.
                map.put(vehicleNumber, cid);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // The entries read before the failure are still returned; they are just not saved.
            return map;
        }
        SpUtil.putMap(App.getContext(), "VEHICLEMAP", map);
        return map;
    }

    /**
     * Always returns a bean. On a parse error, the fields set before the failing key keep their
     * values and the rest are left unset.
     */
    public static VehicleInfoBean getByVehicleInfo(String res) {
        VehicleInfoBean bean = new VehicleInfoBean();
        try {
            JSONObject jsonObject = new JSONObject(res);
            JSONObject jobj = jsonObject.getJSONObject("vehicleInfo");
            // -1 marks a reply without vehicleId. Every other key is required and throws if
            // absent.
            if (jobj.has("vehicleId")) {
                bean.setVehicleId(jobj.getInt("vehicleId"));
            }else {
                bean.setVehicleId(-1);
            }
            bean.setVehicleNumber(jobj.getString("vehicleNumber"));
            bean.setManufacturer(jobj.getString("manufacturer"));
            bean.setVehicleType(jobj.getString("vehicleType"));
            bean.setVehicleYear(jobj.getString("vehicleYear"));
            bean.setVehicleModel(jobj.getString("vehicleModel"));
            bean.setDot(jobj.getString("dot"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Unlike queryAllFlowPackage, an error keeps the items already added and returns them, or an
     * empty list.
     */
    public static List<ConsumptionBean> queryConsumption(String res) {
        List<ConsumptionBean> beanList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(res);
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jobj = jsonArray.getJSONObject(i);
                // The time slot is filled from flowCount and num from purchaseDate. Money gets the
                // 元 suffix and the pay type gets the 充值 suffix, so "30" becomes "30元".
                String time = jobj.getString("flowCount");
                String money = jobj.getString("money")+"元";
                String event = jobj.getString("payTypeStr")+"充值";
                String num = jobj.getString("purchaseDate");
                beanList.add(new ConsumptionBean(time,money,event,num));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return beanList;
    }

    /**
     * Reads userName from the top level of the reply, not from a nested user object, and returns
     * "" on error.
     */
    public static String getUserName(String res) {
        String userName = "";
        try {
            JSONObject obj = new JSONObject(res);
            userName = obj.getString("userName");
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return  userName;
    }

    public static String[] getAppInfo(String res) {
        String[] array = new String[3];
        try {
            JSONObject obj = new JSONObject(res);
            JSONObject appInfo = obj.getJSONObject("appInfo");
            String versionCode = appInfo.getString("versionCode");
            String versionName = appInfo.getString("versionName");
            String downPath = appInfo.getString("downPath");
            // Slot order is versionCode, downPath, versionName, which differs from the read order.
            // On any error all three slots stay null, because they are filled only after every key
            // has been read.
            array[0] = versionCode;
            array[1] = downPath;
            array[2] = versionName;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array;
    }
}
