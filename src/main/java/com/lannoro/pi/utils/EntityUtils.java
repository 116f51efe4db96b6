/*
 * Converts server JSON into device entities and into rows for a contact list, and marks which row
 * opens each alphabetic group. The array methods walk a JSONArray and pass each element's string
 * to the single-object parsers. Every string field is read through getJsonValue, so a missing key
 * gives "" rather than an error. The contact parsers take an initial from the pinyin of the
 * display name and record the first id seen per initial in a static map. The list-level method
 * therefore clears that map before a new pass, and which row is flagged depends on element order.
 */
package com.lannoro.pi.utils;

import com.lannoro.auto.mobile.user.UserSPAdapter;
import com.lannoro.bean.UserBean;
import com.lannoro.pi.model.AddressBookEntity;
import com.lannoro.pi.model.Contacts;
import com.lannoro.vis.entity.AutoDeviceEty;
import com.lannoro.vis.entity.GpsInfEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.util2.StringUtils;
import device.cache.CarDeviceCache;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
* 解析json数据转实体类
*/
public class EntityUtils {

    /**
     * Maps each initial ("A" to "Z" or "#") to the uid of the first device contact seen with it.
     * It is static, so entries persist across calls; it is cleared when a new list is parsed.
     */
    private static Map<String,String> letterMap = new HashMap();
    /**
     * This map does the same job for address-book friends, keyed to fid, and is kept separate from
     * letterMap; clearLetterMap2 empties it for a new list.
     */
    private static Map<String,String> letterMap2 = new HashMap();

    /** Called before a new friends list is parsed, as fromJsonContacts clears letterMap. */
    public static void clearLetterMap2() {
        letterMap2.clear();
    }
    /**
     * Builds one device from a JSON object string. Only malformed top-level JSON returns null:
     * missing keys become "", and failures in the nested GPS or date parsing are caught, leaving
     * those fields unset.
     */
    public static AutoDeviceEty fromJson(String json){
        AutoDeviceEty autoDevice;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            autoDevice = new AutoDeviceEty();
            String gpsInformation = getJsonValue(jsonObject,"gpsInformation");
            try {
                // gpsInformation is read as a string and parsed again with Gson; any error there
                // is ignored so the rest of the device still loads.
                autoDevice.setGpsInformation(new Gson().fromJson(gpsInformation,GpsInfEntity.class));
            }catch (Exception e){
            }
            autoDevice.setId(getJsonValue(jsonObject,"uniqueidentifier"));
            autoDevice.setManufacturer(getJsonValue(jsonObject,"manufacturer"));
            try {
                // A ClassCastException, raised when the stored value is not a Date, is caught and
                // leaves the production date unset.
                autoDevice.setProductionDate((Date) jsonObject.get("vehicleyear"));
            }catch (Exception e){
            }
            autoDevice.setImageUrl(getJsonValue(jsonObject,"photoUrl"));
            autoDevice.setNumber(getJsonValue(jsonObject,"vehiclenumber"));
            String ownerUid = getJsonValue(jsonObject,"ownerUid");
            // The owner uid is set only for an all-digit string, e.g. "1024" gives 1024, while ""
            // or "12a" leave it at its default.
            if (StringUtils.isDigits(ownerUid)) autoDevice.setOwnerUid(Integer.parseInt(ownerUid));
            autoDevice.setOwnerNick(getJsonValue(jsonObject,"ownerNick"));
            autoDevice.setModel(getJsonValue(jsonObject,"vehiclemodel"));
            autoDevice.setMarksName(getJsonValue(jsonObject,"bpname"));
            autoDevice.setSettingName(getJsonValue(jsonObject,"settingname"));
            autoDevice.setAlias(getJsonValue(jsonObject,"aliasname"));
            return autoDevice;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds a contact row for one device. The device fields are filled so that the cache can
     * resolve a display name, and that name becomes the avatar text. Malformed JSON returns null.
     */
    public static Contacts fromJsonContacts(String json){
        AutoDeviceEty autoDevice;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            autoDevice = new AutoDeviceEty();
            autoDevice.setManufacturer(getJsonValue(jsonObject,"manufacturer"));
            autoDevice.setImageUrl(getJsonValue(jsonObject,"photoUrl"));
            autoDevice.setNumber(getJsonValue(jsonObject,"vehiclenumber"));
            String ownerUid = getJsonValue(jsonObject,"ownerUid");
            if (StringUtils.isDigits(ownerUid)) autoDevice.setOwnerUid(Integer.parseInt(ownerUid));
            autoDevice.setOwnerNick(getJsonValue(jsonObject,"ownerNick"));
            autoDevice.setModel(getJsonValue(jsonObject,"vehiclemodel"));
            autoDevice.setMarksName(getJsonValue(jsonObject,"bpname"));
            autoDevice.setSettingName(getJsonValue(jsonObject,"settingname"));
            autoDevice.setAlias(getJsonValue(jsonObject,"aliasname"));
            String uid = getJsonValue(jsonObject,"uniqueidentifier");
            String name = CarDeviceCache.getInstance().resolveDeviceName(autoDevice);
            String firstName="";
            try {
                String converted = ToPinYin.getPinYin(name);
                // Example: a name whose pinyin starts with "zhang" gives "Z"; an empty conversion,
                // a digit or a symbol fails the pattern below and becomes "#".
                firstName = converted.isEmpty() ? "" : converted.substring(0, 1).toUpperCase();
                if (!firstName.matches("[A-Z]")) {
                    firstName = "#";
                }
                // Only the first uid per initial is stored, so later contacts with the same
                // initial never replace it; the null check also covers a key mapped to null.
                if (letterMap.get(firstName)==null || !letterMap.containsKey(firstName)){
                    letterMap.put(firstName,uid);
                }
            } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                badHanyuPinyinOutputFormatCombination.printStackTrace();
            }
            // aid is the signed-in user's id and stays unset when no user is stored.
            UserBean userBean = UserSPAdapter.getUserInfo();
            Contacts contacts = new Contacts();
            contacts.setImg(autoDevice.getImageUrl());
            if (userBean!=null){
                contacts.setAid(userBean.getLannoroId());
            }
            contacts.setFid(uid);
            contacts.setAvatar(name);
            // True only for the contact stored first for this initial, e.g. for the list [Zhang
            // uid 7, Zhao uid 9] only uid 7 is flagged. If the pinyin conversion threw, firstName
            // stays "" and nothing was stored for it.
            boolean isShowInitials = Objects.equals(letterMap.get(firstName), uid);
            contacts.setShowInitials(isShowInitials);
            return contacts;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the same initial grouping as fromJsonContacts, but keyed by fid, with the initial taken
     * from the alias, and held in its own map.
     */
    public static Contacts fromJsonContacts2(AddressBookEntity.AbFriends autoDevice){
        String firstName="";
        try {
            String converted = ToPinYin.getPinYin(autoDevice.getAlias());
            firstName = converted.isEmpty() ? "" : converted.substring(0, 1).toUpperCase();
            if (!firstName.matches("[A-Z]")) {
                firstName = "#";
            }
            if (letterMap2.get(firstName)==null || !letterMap2.containsKey(firstName)){
                letterMap2.put(firstName,autoDevice.getFid());
            }
        } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
            badHanyuPinyinOutputFormatCombination.printStackTrace();
        }
        Contacts contacts = new Contacts();
        contacts.setAid(autoDevice.getAid());
        contacts.setFid(autoDevice.getFid());
        contacts.setAvatar(autoDevice.getAlias());
        contacts.setImg(autoDevice.getPhotoUrl());
        // If two friends in one list share both fid and initial, both rows are flagged.
        boolean isShowInitials = Objects.equals(letterMap2.get(firstName), autoDevice.getFid());
        contacts.setShowInitials(isShowInitials);
        return contacts;
    }

    /**
     * Logs the trace and returns "" when the key is absent or cannot be read as a string, so
     * callers get no exception from a missing key.
     */
    private static String getJsonValue( JSONObject jsonObject,String key)  {
        String result = "";
        try {
            result = jsonObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Adds one entry per element in array order; an element that is not valid JSON adds null, so
     * the list can contain nulls.
     */
    public static List<AutoDeviceEty> fromJson(JSONArray jsonArray) throws JSONException {
        List<AutoDeviceEty> autoDeviceEties = new ArrayList<>();
        for (int i=0; i<jsonArray.length(); i++){
            autoDeviceEties.add(fromJson(jsonArray.getString(i)));
        }
        return autoDeviceEties;
    }

    public static List<Contacts> fromJsonContacts(JSONArray jsonArray) throws JSONException {
        List<Contacts> contacts = new ArrayList<>();
        // Without this reset, initials from a previous list would stay claimed by old uids, and no
        // row in the new list would show those headers.
        letterMap.clear();
        for (int i=0; i<jsonArray.length(); i++){
            contacts.add(fromJsonContacts(jsonArray.getString(i)));
        }
        return contacts;
    }

}
