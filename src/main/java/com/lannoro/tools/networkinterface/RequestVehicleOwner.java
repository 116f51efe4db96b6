/*
 * Wraps operations of the SOAP service at vehicle/VehicleRelevant?wsdl as static methods. Each one
 * fills a parameter map, starts a new thread and calls EsnService.call with an operation name. The
 * server base comes from the system property lannoro.server, read again on every call, with a
 * built-in fallback. Ten methods pass the caller the result's toString() through a NetCallback.
 * queryPositionTimes and queryPositionsType instead parse a SoapObject into a list of
 * PositionBean.AnyType and pass it to a WbsCallBack. The class has no fields, and each request
 * gets its own thread.
 */
package com.lannoro.tools.networkinterface;

import com.lannoro.foundation.util.net.EsnService;
import com.lannoro.foundation.util.net.interfaces.NetCallback;
import com.lannoro.foundation.util.net.interfaces.WbsCallBack;
import com.lannoro.vis.utils.JsonOwnUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ksoap2.serialization.SoapObject;

/**
 * 车主相关网络接口请求
 */

public class RequestVehicleOwner {

    /**
     * 解除绑定
     * @param carNumber 车牌
     */
    public static void cancelBind(final String carNumber, final NetCallback callback){
        // A fresh thread per request keeps EsnService.call off the caller's thread, so the method
        // returns at once. The outcome arrives only through callback, on whatever thread
        // EsnService invokes it from; no switch back to the caller's thread is made here.
        new Thread(new Runnable() {
            @Override
            public void run() {

                Map<String,Object> map = new HashMap<>();
                // The plate is sent under the key vehicleNumber, whereas the methods keyed by
                // vehicle ID use uniqueIdentifier.
                map.put("vehicleNumber",carNumber);
                // The base address is looked up on each call, so changing lannoro.server at
                // runtime affects later requests. It must end with a slash, because the service
                // path is appended with no separator.
                EsnService.call(System.getProperty("lannoro.server", "http://services.vehicle.example:9090/") + "vehicle/VehicleRelevant?wsdl", "cancelBind", map, new WbsCallBack() {
                    @Override
                    public void onFailure(int code, String message) {
                        // Errors are forwarded unchanged, with the code and message exactly as
                        // EsnService reported them.
                        callback.onFailure(code,message);
                    }

                    @Override
                    public void onSucceed(Object results) {
                        // The result is flattened with toString(), so callers get text and must
                        // parse it themselves.
                        callback.onSucceed(results.toString());
                    }
                });
            }
        }).start();
    }

    /**
     * 查询用户的车牌号
     * @param callback
     */
    public static void getCarList(final NetCallback callback){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // An empty map is passed because this operation is sent with no arguments; the
                // result text is returned as in cancelBind.
                EsnService.call(System.getProperty("lannoro.server", "http://services.vehicle.example:9090/") + "vehicle/VehicleRelevant?wsdl", "queryVehicleNumbers", new HashMap<String, Object>(), new WbsCallBack() {
                    @Override
                    public void onFailure(int code, String message) {
                        callback.onFailure(code,message);
                    }

                    @Override
                    public void onSucceed(Object results) {
                        callback.onSucceed(results.toString());
                    }
                });
            }
        }).start();
    }


    /**
     * 查询车辆位置
     * @param carNumber 车牌号
     */
    public static void getCarLocation(final String carNumber, final NetCallback callback){
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String,Object> map = new HashMap<>();
                // Same flow as cancelBind, keyed by plate under vehicleNumber, but calling
                // queryVehiclePosition.
                map.put("vehicleNumber",carNumber);
                EsnService.call(System.getProperty("lannoro.server", "http://services.vehicle.example:9090/") + "vehicle/VehicleRelevant?wsdl", "queryVehiclePosition", map, new WbsCallBack() {
                    @Override
                    public void onFailure(int code, String message) {
                        callback.onFailure(code,message);
                    }

                    @Override
                    public void onSucceed(Object results) {
                        callback.onSucceed(results.toString());
                    }
                });
            }
        }).start();
    }



    /**
     * 查询该车剩余里程
     * @param vehicleID
     */
    public static void queryOVehicleMileageWarn(final String vehicleID, final NetCallback callback){
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String,Object> map = new HashMap<>();
                // From here on, vehicles are identified by the uniqueIdentifier key rather than by
                // plate.
                map.put("uniqueIdentifier",vehicleID);
                EsnService.call(System.getProperty("lannoro.server", "http://services.vehicle.example:9090/") + "vehicle/VehicleRelevant?wsdl", "queryOVehicleMileageWarn", map, new WbsCallBack() {
                    @Override
                    public void onFailure(int code, String message) {
                        callback.onFailure(code,message);
                    }

                    @Override
                    public void onSucceed(Object results) {
                        callback.onSucceed(results.toString());
                    }
                });
            }
        }).start();
    }

    /**
     * 查询车辆最近的一条审验信息提醒
     * @param vehicleID
     * @param reviewType 提醒信息类型
     */
    public static void queryOVehicleWarn(final String vehicleID, final int reviewType, final NetCallback callback){
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String,Object> map = new HashMap<>();
                map.put("uniqueIdentifier",vehicleID);
                // reviewType is boxed to an Integer in the map. The same reviewType parameter also
                // appears in saveVehicleWarn and surplusOVehicleWarn.
                map.put("reviewType",reviewType);
                EsnService.call(System.getProperty("lannoro.server", "http://services.vehicle.example:9090/") + "vehicle/VehicleRelevant?wsdl", "queryOVehicleWarn", map, new WbsCallBack() {
                    @Override
                    public void onFailure(int code, String message) {
                        callback.onFailure(code,message);
                    }

                    @Override
                    public void onSucceed(Object results) {
                        callback.onSucceed(results.toString());
                    }
                });
            }
        }).start();
    }

    /**
     * 查询用户车辆的位置信息
     * @param vehicleID
     * @param startTime
     * @param endTime
     */
    public static void queryPositionTimes(final String vehicleID, final String startTime, final String endTime, final WbsCallBack callback){
        // Takes a WbsCallBack instead of a NetCallback because success delivers a List of
        // PositionBean.AnyType rather than a string.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String,Object> map = new HashMap<>();
                map.put("uniqueIdentifier",vehicleID);
                // startTime and endTime are sent exactly as given, with no parsing, format or
                // ordering check here.
                map.put("startTime",startTime);
                map.put("endTime",endTime);

                EsnService.call(System.getProperty("lannoro.server", "http://services.vehicle.example:9090/") + "vehicle/VehicleRelevant?wsdl", "queryPositionTimes", map, new WbsCallBack() {
                    @Override
                    public void onFailure(int code, String message) {
                        callback.onFailure(code,message);
                    }

                    @Override
                    public void onSucceed(Object results) {
                        // results must be a SoapObject. Any other type throws ClassCastException inside
                        // this callback, and neither onSucceed nor onFailure of the caller is then
                        // reached.
                        SoapObject list = (SoapObject)results;
                        int count = list.getPropertyCount();
                        // The list stays null when the response has no properties, so for zero
                        // positions the caller receives null rather than an empty list.
                        List<PositionBean.AnyType> myList = null;
                        if (count>0){
                            myList = new ArrayList<>();
                            for(int i=0;i<count;i++){
                                // Each property is converted to text and parsed as JSON one at a
                                // time. A failing entry is logged and skipped, so with three
                                // properties of which the second fails, the caller gets a list of
                                // two. If all fail, it gets a non-null empty list.
                                try {
                                    PositionBean.AnyType anyType = (PositionBean.AnyType) JsonOwnUtil.toBeanFromJson(PositionBean.AnyType.class, list.getProperty(i).toString());
                                    myList.add(anyType);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Delivered only after every entry has been tried; list order follows the
                        // property order of the response.
                        callback.onSucceed(myList);

                    }
                });
            }
        }).start();
    }

    /**
     * 查车辆位置信息
     * @param vehicleID
     */
    public static void queryPositions(final String vehicleID, final NetCallback callback){
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String,Object> map = new HashMap<>();
                map.put("uniqueIdentifier",vehicleID);

                // Unlike queryPositionTimes, this variant returns the unparsed result text through
                // a NetCallback.
                EsnService.call(System.getProperty("lannoro.server", "http://services.vehicle.example:9090/") + "vehicle/VehicleRelevant?wsdl", "queryPositions", map, new WbsCallBack() {
                    @Override
                    public void onFailure(int code, String message) {
                        callback.onFailure(code,message);
                    }

                    @Override
                    public void onSucceed(Object results) {
                        callback.onSucceed(results.toString());
                    }
                });
            }
        }).start();
    }

    /**
     * 查车辆位置信息
     * @param vehicleID
     */
    public static void queryPositionsType(final String vehicleID, final int type, final WbsCallBack callback){
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String,Object> map = new HashMap<>();
                map.put("uniqueIdentifier",vehicleID);
                // type is sent as given, with no range check on this side.
                map.put("type",type);
                EsnService.call(System.getProperty("lannoro.server", "http://services.vehicle.example:9090/") + "vehicle/VehicleRelevant?wsdl", "queryPositionsType", map, new WbsCallBack() {
                    @Override
                    public void onFailure(int code, String message) {
                        callback.onFailure(code,message);
                    }

                    @Override
                    public void onSucceed(Object results) {

                        // Same parsing rules as queryPositionTimes: a non-SoapObject result throws, and a
                        // bad entry is skipped.
                        SoapObject list = (SoapObject)results;
                        int count = list.getPropertyCount();
                        // As in queryPositionTimes, zero properties give the caller null, not an
                        // empty list.
                        List<PositionBean.AnyType> myList = null;
                        if (count>0){
                            myList = new ArrayList<>();
                            for(int i=0;i<count;i++){
                                try {
                                    PositionBean.AnyType anyType = (PositionBean.AnyType) JsonOwnUtil.toBeanFromJson(PositionBean.AnyType.class, list.getProperty(i).toString());
                                    myList.add(anyType);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Reached only after the whole loop, so the caller sees the complete
                        // parsed list at once.
                        callback.onSucceed(myList);
                    }
                });
            }
        }).start();
    }


    /**
     * 保存当前里程阀值
     * @param vehicleID
     * @param remainedMileage
     * @param endDate
     * @param startMileage
     * @param remainedDate
     * @param value
     */
    public static void saveVehicleMileageWarn(final String vehicleID, final int remainedMileage, final String endDate, final int startMileage, final int remainedDate, final int value, final NetCallback callback){
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String,Object> map = new HashMap<>();
                // Parameter names differ from the keys the server receives. remainedMileage goes
                // out as currentMileage, endDate as lastTime, startMileage as lastMileage,
                // remainedDate as timeInterval and value as mileageInterval. Four of these are
                // ints, so swapping arguments at a call site still compiles and sends the wrong
                // fields.
                map.put("uniqueIdentifier",vehicleID);
                map.put("currentMileage",remainedMileage);
                map.put("lastTime",endDate);
                map.put("lastMileage",startMileage);
                map.put("timeInterval",remainedDate);
                map.put("mileageInterval",value);

                EsnService.call(System.getProperty("lannoro.server", "http://services.vehicle.example:9090/") + "vehicle/VehicleRelevant?wsdl", "saveVehicleMileageWarn", map, new WbsCallBack() {
                    @Override
                    public void onFailure(int code, String message) {
                        callback.onFailure(code,message);
                    }

                    @Override
                    public void onSucceed(Object results) {
                        callback.onSucceed(results.toString());
                    }
                });
            }
        }).start();
    }

    /**
     * 保存当前提醒信息
     * @param vehicleID
     * @param expire_time
     * @param interval
     * @param reviewType
     */
    public static void saveVehicleWarn(final String vehicleID, final String expire_time, final int interval, final int reviewType, final NetCallback callback){
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String,Object> map = new HashMap<>();
                // expire_time goes out as lastTime. interval and reviewType are adjacent int
                // parameters, so their order at call sites matters.
                map.put("uniqueIdentifier",vehicleID);
                map.put("reviewType",reviewType);
                map.put("lastTime",expire_time);
                map.put("interval",interval);

                EsnService.call(System.getProperty("lannoro.server", "http://services.vehicle.example:9090/") + "vehicle/VehicleRelevant?wsdl", "saveVehicleWarn", map, new WbsCallBack() {
                    @Override
                    public void onFailure(int code, String message) {
                        callback.onFailure(code,message);
                    }

                    @Override
                    public void onSucceed(Object results) {
                        callback.onSucceed(results.toString());
                    }
                });
            }
        }).start();
    }


    /**
     * 查询剩余未设置的里程提醒
     */
    public static void surplusOVehicleMileageWarn(final String vehicleID, final NetCallback callback){
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String,Object> map = new HashMap<>();
                map.put("uniqueIdentifier",vehicleID);

                // Same request shape as queryOVehicleMileageWarn; only the operation name differs.
                EsnService.call(System.getProperty("lannoro.server", "http://services.vehicle.example:9090/") + "vehicle/VehicleRelevant?wsdl", "surplusOVehicleMileageWarn", map, new WbsCallBack() {
                    @Override
                    public void onFailure(int code, String message) {
                        callback.onFailure(code,message);
                    }

                    @Override
                    public void onSucceed(Object results) {
                        callback.onSucceed(results.toString());
                    }
                });
            }
        }).start();
    }

    /**
     * 查询车辆剩余未设置的提醒信息
     * @param vehicleID
     */
    public static void surplusOVehicleWarn(final String vehicleID, final int reviewType, final NetCallback callback){
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String,Object> map = new HashMap<>();
                map.put("uniqueIdentifier",vehicleID);
                map.put("reviewType",reviewType);

                // Same request shape as queryOVehicleWarn, with the operation surplusOVehicleWarn.
                EsnService.call(System.getProperty("lannoro.server", "http://services.vehicle.example:9090/") + "vehicle/VehicleRelevant?wsdl", "surplusOVehicleWarn", map, new WbsCallBack() {
                    @Override
                    public void onFailure(int code, String message) {
                        callback.onFailure(code,message);
                    }

                    @Override
                    public void onSucceed(Object results) {
                        callback.onSucceed(results.toString());
                    }
                });
            }
        }).start();
    }
}
