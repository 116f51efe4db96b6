/*
 * Static entry points for service calls. Each method builds a HashMap of its arguments on a new
 * thread and passes it to a transport. getAppInfo uses NetworkVisit1.call; the other four use
 * EsnService.call at the VehicleRelevant endpoint, and their WbsCallBack results are forwarded to
 * the caller's NetCallback, with the message turned into a string by toString(). Callbacks run on
 * whatever thread each transport calls them from, not on the caller's thread.
 */
package com.lannoro.tools.networkinterface;

import com.lannoro.foundation.util.net.EsnService;
import com.lannoro.foundation.util.net.interfaces.NetCallback;
import com.lannoro.foundation.util.net.interfaces.WbsCallBack;

import java.util.HashMap;
import java.util.Map;

public class NetworkInterface {

	/**
	 *获取应用程序信息	  
	 * @param packageName  必选参数，String类型，包名
	 * @param callback
	 */
	public static void getAppInfo(final String packageName, final NetCallback callback){
		// NetworkVisit1.call schedules its own work on the io scheduler, so this thread only
		// builds the map and subscribes. The callback then arrives on the main thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Map<String, Object> params = new HashMap<>();
				params.put("packageName", packageName);
				NetworkVisit1.call(params, "getAppInfo", callback);
			}
		}).start();
	}
	/**
	 * 	获取车辆下购买的应用
	 * @param uniqueIdentifier  必选参数，String类型，唯一标示
	 * @param callback
	 */
	public static void getOwnerApps(final String uniqueIdentifier, final NetCallback callback){
		new Thread(new Runnable() {
			@Override
			public void run() {
				Map<String, Object> params = new HashMap<>();
				params.put("uniqueIdentifier", uniqueIdentifier);
				// This reads the same lannoro.server property as Network and NetworkVisit1, but
				// with a different default. Setting the property points all of them at one base
				// with their own paths.
				EsnService.call(System.getProperty("lannoro.server", "http://services.vehicle.example:9090/") + "vehicle/VehicleRelevant?wsdl", "getOwnerApps", params, new WbsCallBack() {
					@Override
					public void onSucceed(Object message) {
						// A null message would make toString() throw before the caller's callback
						// runs.
						callback.onSucceed(message.toString());
					}

					@Override
					public void onFailure(int errorCode, String errormsg) {
						// Error code and message are forwarded unchanged.
						callback.onFailure(errorCode, errormsg);
					}
				});
			}
		}).start();
	}

	/**
	 * 获取常用命令
	 * @param uniqueIdentifier  车辆唯一标示
	 * @param operation int类型
	 * @param callback
	 */
	public static void getOperationInstructions(final String uniqueIdentifier, final int operation , final NetCallback callback){
		new Thread(new Runnable() {
			@Override
			public void run() {
				Map<String, Object> params = new HashMap<>();
				params.put("uniqueIdentifier", uniqueIdentifier);
				// operation is stored as an Integer by autoboxing.
				params.put("operation", operation);
				EsnService.call(System.getProperty("lannoro.server", "http://services.vehicle.example:9090/") + "vehicle/VehicleRelevant?wsdl",
						"getOperationInstructions", params, new WbsCallBack() {
							@Override
							public void onSucceed(Object message) {
								callback.onSucceed(message.toString());
							}

							@Override
							public void onFailure(int errorCode, String errormsg) {
								callback.onFailure(errorCode, errormsg);
							}
						});
			}
		}).start();
	}

	/**
	 * 启动、关闭应用时添加、删除常用命令
	 * @param uniqueIdentifier  车辆唯一标示
	 * @param operation int类型
	 * @param callback
	 */
	public static void sendOperationInstructions(final String uniqueIdentifier , final String packageName , final int operation , final NetCallback callback){
		// Sends the same three keys as deleteOperationInstructions; only the operation name
		// differs.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Map<String, Object> params = new HashMap<>();
				params.put("uniqueIdentifier", uniqueIdentifier);
				params.put("packageName", packageName);
				params.put("operation", operation);
				EsnService.call(System.getProperty("lannoro.server", "http://services.vehicle.example:9090/") + "vehicle/VehicleRelevant?wsdl",
						"sendOperationInstructions", params, new WbsCallBack() {
							@Override
							public void onSucceed(Object message) {
								callback.onSucceed(message.toString());
							}

							@Override
							public void onFailure(int errorCode, String errormsg) {
								callback.onFailure(errorCode, errormsg);
							}
						});
			}
		}).start();
	}
	/**
	 * 	删除当前车辆下常用应用
	 * @param uniqueIdentifier
	 * @param packageName
	 * @param operation
	 * @param callback
	 */
	public static void deleteOperationInstructions(final String uniqueIdentifier , final String packageName , final int operation , final NetCallback callback){
		// Same parameters and endpoint as sendOperationInstructions, calling the
		// deleteOperationInstructions operation.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Map<String, Object> params = new HashMap<>();
				params.put("uniqueIdentifier", uniqueIdentifier);
				params.put("packageName", packageName);
				params.put("operation", operation);
				EsnService.call(System.getProperty("lannoro.server", "http://services.vehicle.example:9090/") + "vehicle/VehicleRelevant?wsdl",
						"deleteOperationInstructions", params, new WbsCallBack() {
							@Override
							public void onSucceed(Object message) {
								callback.onSucceed(message.toString());
							}

							@Override
							public void onFailure(int errorCode, String errormsg) {
								callback.onFailure(errorCode, errormsg);
							}
						});
			}
		}).start();
	}

}
