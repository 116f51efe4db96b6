/*
 * Wraps five remote calls to a vehicle web service, each started on its own new background thread
 * so the caller returns at once. Every method packs its arguments into a name-keyed map and
 * invokes a remote operation of the same name. Four go through EsnService against a WSDL endpoint
 * whose base URL comes from the lannoro.server system property, with a built-in default;
 * getAppInfo delegates to NetworkVisit1. Results reach the supplied NetCallback instead of a
 * return value, and nothing here posts them back to the caller's thread.
 */
package com.lannoro.tools.AppManagementFunction;

import com.lannoro.foundation.util.net.EsnService;
import com.lannoro.foundation.util.net.interfaces.NetCallback;
import com.lannoro.foundation.util.net.interfaces.WbsCallBack;
import com.lannoro.tools.networkinterface.NetworkVisit1;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用管理网络接口
 */
public class NetworkInterface {
    //获取当前用户的APP
    public static void getOwnerApps(final String uniqueIdentifier, final NetCallback callback){
        // A fresh Thread per call, with no pool or cancellation, so concurrent calls run
        // independently and may complete in any order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                map.put("uniqueIdentifier", uniqueIdentifier);
                // The map keys must match the parameter names the service expects, and the
                // operation name string selects the remote method.
                EsnService.call(System.getProperty("lannoro.server", "http://services.vehicle-host.example:9090/") + "vehicle/VehicleRelevant?wsdl",
                        "getOwnerApps", map, new WbsCallBack() {
                            @Override
                            public void onFailure(int i, String s) {
                                // The failure code and message pass through unchanged.
                                callback.onFailure(i,s);
                            }
                            @Override
                            public void onSucceed(Object object) {
                                // The success result is handed on as its toString() text, so
                                // callers receive only a string to parse; a null result would
                                // raise NullPointerException inside this callback.
                                callback.onSucceed(object.toString());
                            }
                        });
            }
        }).start();

    }
    //获取APP的信息
    public static void getAppInfo(final String packageName, final NetCallback callback){
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                map.put("packageName", packageName);
                // Unlike the other methods, endpoint selection and callback handling are left to
                // NetworkVisit1; only packageName is sent.
                NetworkVisit1.call(map,"getAppInfo",callback);
            }
        }).start();
    }

    //发送应用操作
    public static void sendOperationInstructions(final String uniqueIdentifier, final String packageName , final int operation, final NetCallback callback){
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                map.put("uniqueIdentifier", uniqueIdentifier);
                map.put("packageName", packageName);
                // operation is autoboxed to Integer in the map; it is an int code whose meaning
                // the server defines.
                map.put("operation", operation);
                EsnService.call(System.getProperty("lannoro.server", "http://services.vehicle-host.example:9090/") + "vehicle/VehicleRelevant?wsdl",
                        "sendOperationInstructions", map, new WbsCallBack() {
                            @Override
                            public void onFailure(int i, String s) {
                                callback.onFailure(i,s);
                            }
                            @Override
                            public void onSucceed(Object object) {
                                callback.onSucceed(object.toString());
                            }
                        });
            }
        }).start();

    }
    //删除操作指令
    public static void deleteOperationInstructions(final String uniqueIdentifier, final String packageName , final int operation, final NetCallback callback){
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                map.put("uniqueIdentifier", uniqueIdentifier);
                map.put("packageName", packageName);
                map.put("operation", operation);
                // Takes the same parameters as sendOperationInstructions and differs only in the
                // remote operation name.
                EsnService.call(System.getProperty("lannoro.server", "http://services.vehicle-host.example:9090/") + "vehicle/VehicleRelevant?wsdl",
                        "deleteOperationInstructions", map, new WbsCallBack() {
                            @Override
                            public void onFailure(int i, String s) {
                                callback.onFailure(i,s);
                            }
                            @Override
                            public void onSucceed(Object object) {
                                callback.onSucceed(object.toString());
                            }
                        });
            }
        }).start();

    }
    //获取操作指令
    public static void getOperationInstructions(final String uniqueIdentifier, final int operation, final NetCallback callback){
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                map.put("uniqueIdentifier", uniqueIdentifier);
                map.put("operation", operation);
                // Queries by user identifier and operation code only, without a package name.
                EsnService.call(System.getProperty("lannoro.server", "http://services.vehicle-host.example:9090/") + "vehicle/VehicleRelevant?wsdl",
                        "getOperationInstructions", map, new WbsCallBack() {
                            @Override
                            public void onFailure(int i, String s) {
                                callback.onFailure(i,s);
                            }
                            @Override
                            public void onSucceed(Object object) {
                                callback.onSucceed(object.toString());
                            }
                        });
            }
        }).start();

    }



}
