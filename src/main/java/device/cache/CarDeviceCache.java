/*
 * Keeps an in-memory and stored index of vehicles, keyed by device id and split into the signed-in
 * user's own cars and the cars they follow, and routes device requests through DeviceApi. The
 * singleton's constructor seeds both maps from storage. fetchCarList replaces them from the server
 * list by comparing each owner uid with the current user's, then writes them back. followDevice
 * and the list setters change memory only. The default device is stored under its own key, and
 * ImageUrlCallback rewrites it once an image upload started by uploadDeviceImage has been recorded
 * on the server.
 */
package device.cache;

import android.content.Context;

import com.lannoro.auto.mobile.user.UserSPAdapter;
import com.lannoro.bean.UserBean;
import com.lannoro.pi.App;
import com.lannoro.pi.utils.ELogUtils;
import com.lannoro.pi.utils.EntityUtils;
import com.lannoro.pi.utils.UserSpUtil;
import com.lannoro.vis.entity.AutoDeviceEty;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiCallback;
import app.device.DeviceApi;
import download.DownloadListener;
import download.FileDownloader;
import app.util2.StringUtils;

import org.json.JSONObject;

/**
 * 车辆设备的缓存和管理处理
 */
public class CarDeviceCache {

    /**
     * Created when the class loads, so the constructor's storage reads happen then; followDevice
     * and bindDeviceUser reach the cache through this field rather than through this.
     */
    public static CarDeviceCache instance = new CarDeviceCache();

    /**
     * Both maps are keyed by AutoDeviceEty id and are replaced wholesale by the setters and by
     * fetchCarList, so a map reference taken earlier from a getter can go stale.
     */
    public volatile Map<String, AutoDeviceEty> myCars = new HashMap<String, AutoDeviceEty>();
    public volatile Map<String, AutoDeviceEty> followCars = new HashMap<String, AutoDeviceEty>();

    /**
     * Each key is read twice, once to test it and once to assign it; a null from storage keeps the
     * empty map from the field initializer, so construction never leaves either field null.
     */
    public CarDeviceCache(){
        if(loadMap("MY_CARS") != null){
            this.myCars = loadMap("MY_CARS");
        }

        if(loadMap("FOLLOWS_CARS") != null){
            this.followCars = loadMap("FOLLOWS_CARS");
        }
    }

    public static CarDeviceCache getInstance(){
        return instance;
    }

    /**
     * 通过车辆编号查找是否已经存在，并返回存在的车辆信息
     * @param ety 车辆信息，其中跟进设备编号来查找指定的车辆
     * @return 查出的车辆信息
     */
    public AutoDeviceEty findDevice(AutoDeviceEty ety){
        // An id in both maps resolves to the own-car entry; ety must be non-null, and a null
        // result means the id is cached in neither map.
        if(getMyCarsMap()!=null && getMyCarsMap().get(ety.getId()) != null){
            return getMyCarsMap().get(ety.getId());
        }else
        if(getFollowCarsMap()!= null && getFollowCarsMap().get(ety.getId()) != null){
            return getFollowCarsMap().get(ety.getId());
        }

        return null;
    }

    /**
     * Overwrites both stored maps with empty ones but leaves the in-memory fields untouched, so
     * this instance keeps serving the old entries until fetchCarList or a setter replaces them.
     */
    public void initCaches(){
        saveMapToStorage(App.Companion.getContext2(), "MY_CARS", new HashMap<String, AutoDeviceEty>());
        saveMapToStorage(App.Companion.getContext2(), "FOLLOWS_CARS", new HashMap<String, AutoDeviceEty>());
    }

    /**
     * 关注需要关注的车辆
     * @param ety 车辆
     */
    public void followDevice(final AutoDeviceEty ety, final ApiCallback callback){

        // A device already in either map short-circuits to success with an empty string and no
        // server call.
        AutoDeviceEty device = getInstance().findDevice(ety);
        if(device != null){
            callback.onSucceed("");
            return;
        }

        String name = getInstance().resolveDeviceName(ety);
        DeviceApi.getInstance().addDevice(ety.getId(), name, new ApiCallback(){
            @Override
            public void onFailure(int code, String msg) {
                callback.onFailure(code, msg);
            }
            @Override
            public void onSucceed(String params) {
                // The caller hears of success before the map changes; the device goes into
                // followCars only when its id is in neither map, and nothing is written to storage
                // here.
                callback.onSucceed(params);
                if(getInstance().getMyCarsMap() != null){
                    AutoDeviceEty ety1 = getInstance().getMyCarsMap().get(ety.getId());
                    if(ety1 == null){
                        ety1 = getInstance().getFollowCarsMap().get(ety.getId());
                        if(ety1 == null){
                            getInstance().getFollowCarsMap().put(ety.getId(), ety);
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取车辆的名称
     * 如果是自己的车用户自定义的名称
     * 其他账号的车依次取备注名、设置名、别名
     * @param ety 车辆信息
     * @return 名称
     */
    public String resolveDeviceName(AutoDeviceEty ety){
        UserBean userBean = currentUser();
        ELogUtils.i(ELogUtils.TAG(this), "当前登录的用户信息： "+userBean);
        // A device owned by the signed-in user always uses its setting name, even when that is
        // empty; a null ety or user skips this branch, but the fallback below still needs ety
        // non-null.
        if(ety != null && userBean != null && ety.getOwnerUid() == userBean.getUid()){ //自己的设备
            return ety.getSettingName();
        }

        // For other accounts the order is marks name, then setting name, then alias: marks "",
        // setting "", alias "Van" gives "Van", while marks "Mine" gives "Mine" without looking
        // further.
        String name;
        if(StringUtils.isEmpty(ety.getMarksName())){
            name = ety.getSettingName();
        }else{
            name = ety.getMarksName();
        }

        if(StringUtils.isEmpty(name)){
            name = ety.getAlias();
        }

        return name;
    }





    /*-------------------------------------------------------------------
        本地存储 
     */

    public AutoDeviceEty getDefaultDevice(Context context){
        // Reads back whatever saveDefaultDevice stored, cast to AutoDeviceEty; the result may be
        // null and is logged as JSON before it is returned.
        AutoDeviceEty device = (AutoDeviceEty) UserSpUtil.getObject("DEFAULT_DEVICE");

        ELogUtils.i(ELogUtils.TAG(this),
                "从本地存储获取车辆信息 : "+new Gson().toJson(device));
        return device;
    }

    public Map<String, AutoDeviceEty> getFollowCarsMap(){
        return this.followCars;
    }

    public Map<String, AutoDeviceEty> getMyCarsMap(){
        return this.myCars;
    }

    public void setFollowCarsFromList(List<AutoDeviceEty> list){
        // Builds a new map rather than clearing the old one, and setMyCarsFromList does the same;
        // a repeated id keeps the last entry in list order, and storage is not updated.
        this.followCars = new HashMap<String, AutoDeviceEty>();
        for(AutoDeviceEty car : list){
            this.followCars.put(car.getId(), car);
        }
    }

    public void setMyCarsFromList(List<AutoDeviceEty> list){
        this.myCars = new HashMap<String, AutoDeviceEty>();
        for(AutoDeviceEty car : list){
            this.myCars.put(car.getId(), car);
        }
    }


    /*-------------------------------------------------------------------
       从服务端调用
     */

    public void refreshCars(){
        // Passes a null callback, which fetchCarList checks before each notification.
        fetchCarList(null);
    }

    /**
     * 从服务端获取车辆列表，按当前用户区分自己的车辆和关注的车辆，
     *   并存储到本地
     */
    public void fetchCarList(final ApiCallback callback){

        // Read once before the request, so the own/follow split uses the user who was signed in
        // when the call started.
        final UserBean user = currentUser();

        DeviceApi.getInstance().selectDevice(0, new ApiCallback(){
            @Override
            public void onSucceed(String params) {
                try {
                    JSONObject json = new JSONObject(params);
                    List<AutoDeviceEty> list = EntityUtils.fromJson(json.getJSONArray("list"));
                    // Both maps are replaced before the loop and filled by comparing each entry's
                    // owner uid with the user's; storage is written only after the whole list has
                    // been split.
                    CarDeviceCache.this.myCars = new HashMap<String, AutoDeviceEty>();
                    CarDeviceCache.this.followCars = new HashMap<String, AutoDeviceEty>();

                    for(AutoDeviceEty ety : list){
                        if(user.getUid() == ety.getOwnerUid()){
                            CarDeviceCache.this.myCars.put(ety.getId(), ety);
                        }else{
                            CarDeviceCache.this.followCars.put(ety.getId(), ety);
                        }
                    }
                    CarDeviceCache cache = CarDeviceCache.this;
                    cache.saveMapToStorage(App.Companion.getContext2(),
                            "MY_CARS", cache.getMyCarsMap());
                    cache.saveMapToStorage(App.Companion.getContext2(),
                            "FOLLOWS_CARS", cache.getFollowCarsMap());

                }catch (Exception e){
                    // Any parse or split error is only printed; the callback below still gets
                    // onSucceed with the raw params, and the maps keep whatever was added before
                    // the failure.
                    e.printStackTrace();
                }

                if(callback != null)
                    callback.onSucceed(params);
            }

            @Override
            public void onFailure(int code, String msg) {
                if(callback != null)
                    callback.onFailure(code, msg);
            }
        });

    }

    private void doUploadImage(Context context, String deviceId, File file, DownloadListener listener) {
        FileDownloader downloader = new FileDownloader(context, "sample-img");
        // This bucket name and object key must match those in ImageUploadListener.onSuccess, which
        // rebuilds the public URL from them instead of using the upload result.
        String ossObject = "deviceimg/" + deviceId +".jpg";
        String filePath = file.getAbsolutePath();
        downloader.upload(ossObject, filePath, new ImageUploadListener(this, listener, deviceId));
    }

    /**
     * 上传车辆图片到阿里云OSS存储服务
     */
    public void uploadDeviceImage(final Context context, final String deviceId,
                                  final File file, final DownloadListener listener){
       // Starts a new thread for each upload so the caller returns at once; progress, error and
       // success arrive through ImageUploadListener.
       new Thread(() -> doUploadImage(context, deviceId, file, listener)).start();
    }

    public void bindDeviceUser(final AutoDeviceEty ety, final ApiCallback callback){
        String name = getInstance().resolveDeviceName(ety);
        ELogUtils.i(ELogUtils.TAG(this), " ------- newBindDeviceUser   -----");

        // The empty first argument is passed as is; the caller is notified before the result is
        // logged, and TAG(this) here takes the anonymous callback, not the cache.
        DeviceApi.getInstance().newBindDeviceUser("", ety.getId(), name,
                new ApiCallback() {
                    @Override
                    public void onFailure(int code, String msg) {
                        callback.onFailure(code, msg);
                        ELogUtils.e(ELogUtils.TAG(this),
                                "newBindDeviceUser onFailure ----> code : "+code+"; msg : "+ msg);
                    }

                    @Override
                    public void onSucceed(String params) {
                        callback.onSucceed(params);
                        ELogUtils.i(ELogUtils.TAG(this),
                                "newBindDeviceUser params ----> "+ params);
                    }
                });

    }

    /**
     * 获取设备的基础信息
     * @param deviceId 车辆编号
     * @param callback 服务端的回调
     */
    public void fetchDeviceInfo(final String deviceId, final ApiCallback callback){
        DeviceApi.getInstance().selectDeviceByDeviceId(deviceId, callback);
    }

    /**
     * 本地存储默认设备
     */
    public void saveDefaultDevice(Context context, AutoDeviceEty ety){
        // Replaces any stored default device; ImageUrlCallback reads it back with getDefaultDevice
        // and saves it again after an image change.
        UserSpUtil.putObject("DEFAULT_DEVICE", ety);
        ELogUtils.i(ELogUtils.TAG(this),
                "存储车辆信息至本地 : "+new Gson().toJson(ety));
    }


    /*-------------------------------------------------------------------
        内部函数处理
     */

    public final Map<String, AutoDeviceEty> loadMap(String key){
        // The constructor treats a null result as nothing stored and keeps its empty map.
        return UserSpUtil.getMap(key);
    }

    public final void saveMapToStorage(Context context, String key,
                                  Map<String, AutoDeviceEty> cars) {
        UserSpUtil.putMap(key, cars);
    }

    public final UserBean currentUser(){
        // resolveDeviceName checks this result for null; fetchCarList calls getUid on it inside
        // its try block, where an exception is caught and printed.
        return  UserSPAdapter.getUserInfo();
    }


}
