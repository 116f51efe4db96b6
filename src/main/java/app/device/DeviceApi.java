/*
 * Wraps each remote vehicle-service operation in a one-off WebServiceRequest and sends it off the
 * calling thread. Each operation method builds an anonymous request and passes it to
 * executeRequest or executeRawRequest. In that request, getMethodName returns the current
 * ServerUrls.vehicleServiceUrl, getWsdlUrl returns the operation name as a fixed string, and
 * getParams builds a fresh HashMap from the captured arguments. Both executors start a new Thread
 * per call and relay HttpClient's outcome. executeRequest turns a success into a String for
 * ApiCallback users, while executeRawRequest passes the object through to a ResultCallback. The
 * instance has no fields, so each call's data lives only in its own request object.
 */
package app.device;

import java.util.HashMap;
import java.util.Map;

import api.ApiCallback;
import app.config.ServerUrls;
import http.HttpClient;
import app.webservice.ResultCallback;
import app.webservice.WebServiceRequest;

/**
 * The implicit public constructor stays open, so callers may create instances beside the shared
 * one; with no fields, every instance behaves the same.
 */
public class DeviceApi {


    /**
     * Read once when the class loads. getServiceName reads ServerUrls.vehicleServiceUrl anew, as
     * the other methods do, so addDevice, cancelBind and queryVehiclePositionById follow a later
     * switchEnvironment too.
     */
    public static final String serviceName = ServerUrls.vehicleServiceUrl;

    public static String getServiceName() {
        return ServerUrls.vehicleServiceUrl;
    }


    /**
     * Not final, so other code can replace it; getInstance returns whatever it holds when called,
     * and requests already started keep using the object that built them.
     */
    public static DeviceApi instance = new DeviceApi();

    public static DeviceApi getInstance() {
        return instance;
    }


    /*surplusOVehicleMileageWarn 剩余里程预警*/
    public void sendSurplusMileageWarn(String s, final ApiCallback callback) {
        // getMethodName supplies the service URL and getWsdlUrl the operation name. Both are
        // evaluated each time the request is asked, so the URL reflects ServerUrls at that moment,
        // not when the request was built.
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getMethodName() {
                return ServerUrls.vehicleServiceUrl;
            }

            @Override
            public Map<String, Object> getParams() {
                // A new map is built on every getParams call, so no two readers share one. s is
                // captured from the enclosing method and, though not declared final, must stay
                // effectively final or the anonymous class will not compile.
                final HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("uniqueIdentifier", s);
                return map;
            }

            @Override
            public String getWsdlUrl() {
                return "surplusOVehicleMileageWarn";
            }
        };
        // Returns at once; the outcome reaches callback later as a String, or as a failure code
        // and message.
        executeRequest(request, callback);
    }

    /*surplusOVehicleWarn 剩余天数预警*/
    public void sendSurplusVehicleWarn(String s, final int i, final ApiCallback callback) {
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getMethodName() {
                return ServerUrls.vehicleServiceUrl;
            }

            @Override
            public Map<String, Object> getParams() {
                final HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("uniqueIdentifier", s);
                // The int is autoboxed to an Integer in the Object-valued map and travels under
                // reviewType, the same key that queryOVehicleWarn and saveVehicleWarn use.
                map.put("reviewType", i);
                return map;
            }

            @Override
            public String getWsdlUrl() {
                return "surplusOVehicleWarn";
            }
        };
        executeRequest(request, callback);
    }



    public void updateDevice(String idNumber, int agreementType, String bpName, final ApiCallback callback) {
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getMethodName() {
                return ServerUrls.vehicleServiceUrl;
            }

            @Override
            public Map<String, Object> getParams() {
                final HashMap<String, Object> map = new HashMap<String, Object>();
                // idNumber goes out under uniqueIdentifier here, while bindDeviceUserCid,
                // cancelBind and newBindDeviceUser send their idNumber under vehicleNumber. The
                // map key, not the Java parameter name, decides what the server receives.
                map.put("uniqueIdentifier", idNumber);
                map.put("type", agreementType);
                map.put("bpName", bpName);
                return map;
            }

            @Override
            public String getWsdlUrl() {
                return "updateDevice";
            }
        };
        executeRequest(request, callback);
    }

    public void updateDeviceImgAlias(String fqDevNu, final String dezImgPath, final ApiCallback callback) {
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getMethodName() {
                return ServerUrls.vehicleServiceUrl;
            }

            @Override
            public Map<String, Object> getParams() {
                final HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("uniqueIdentifier", fqDevNu);
                // The alias entry is a fixed empty string, not taken from any argument, so only
                // the device image value varies between calls.
                map.put("alias", "");
                map.put("deviceImg", dezImgPath);
                return map;
            }

            @Override
            public String getWsdlUrl() {
                return "updateDeviceImgAlias";
            }
        };
        executeRequest(request, callback);
    }

    public void addDevice(String devNu, final String packageNoNum, final ApiCallback callback) {
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getMethodName() {
                // Yields the same string as reading ServerUrls.vehicleServiceUrl directly, since
                // getServiceName returns that field at call time.
                return getServiceName();
            }

            @Override
            public Map<String, Object> getParams() {
                final HashMap<String, Object> map = new HashMap<String, Object>();
                // The device is keyed by deviceId here, unlike most operations, which use
                // uniqueIdentifier. selectDeviceByDeviceId is the only other operation that uses
                // deviceId.
                map.put("deviceId",devNu);//设备号
                map.put("bpName",packageNoNum);//套餐
                // type is fixed at 2 instead of being passed in, while updateDevice and
                // deleteDevice take their type value from the caller.
                map.put("type", 2);
                return map;
            }

            @Override
            public String getWsdlUrl() {
                return "addDevice";
            }
        };
        executeRequest(request, callback);
    }

    public void bindDeviceUserCid(String idNumber,String fqDevNu,String phoneNumber, final ApiCallback callback) {
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getMethodName() {
                return ServerUrls.vehicleServiceUrl;
            }

            @Override
            public Map<String, Object> getParams() {
                final HashMap<String, Object> map = new HashMap<String, Object>();
                // Three separate identifiers go out: idNumber as vehicleNumber, fqDevNu as
                // uniqueIdentifier and phoneNumber as cid. Swapping the two String arguments at a
                // call site compiles and sends them under the wrong keys.
                map.put("vehicleNumber",idNumber);
                map.put("uniqueIdentifier",fqDevNu);
                map.put("cid",phoneNumber);
                return map;
            }

            @Override
            public String getWsdlUrl() {
                return "bindDeviceUserCid";
            }
        };
        executeRequest(request, callback);

    }

    public void cancelBind(String idNumber, final ApiCallback callback) {
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getMethodName() {
                return getServiceName();
            }

            @Override
            public Map<String, Object> getParams() {
                final HashMap<String, Object> map = new HashMap<String, Object>();
                // Only the vehicle number is sent; no device identifier accompanies it.
                map.put("vehicleNumber",idNumber);
                return map;
            }

            @Override
            public String getWsdlUrl() {
                return "cancelBind";
            }
        };
        executeRequest(request, callback);
    }

    public void deleteDevice(String idNumber,int agreementType, final ApiCallback callback) {
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getMethodName() {
                return ServerUrls.vehicleServiceUrl;
            }

            @Override
            public Map<String, Object> getParams() {
                final HashMap<String, Object> map = new HashMap<String, Object>();
                // Uses the same keys as updateDevice without bpName; agreementType is boxed into
                // type.
                map.put("uniqueIdentifier",idNumber);
                map.put("type",agreementType);
                return map;
            }

            @Override
            public String getWsdlUrl() {
                return "deleteDevice";
            }
        };
        executeRequest(request, callback);
    }

    public void deleteOperationInstructions(String mFqDevNu,String packageName,final int i, final ApiCallback callback) {
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getMethodName() {
                return ServerUrls.vehicleServiceUrl;
            }
            @Override
            public Map<String, Object> getParams() {
                final HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("uniqueIdentifier",mFqDevNu);
                map.put("packageName",packageName);
                // operation carries the caller's int under the same key that
                // getOperationInstructions and sendOperationInstructions use.
                // sendOperationInstructions sends the same three keys as this method and differs
                // only in its operation name.
                map.put("operation", i);
                return map;
            }

            @Override
            public String getWsdlUrl() {
                return "deleteOperationInstructions";
            }
        };
        executeRequest(request, callback);

    }

    public void getAppInfo(String packageName, final ApiCallback callback) {
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getMethodName() {
                return ServerUrls.vehicleServiceUrl;
            }


            @Override
            public Map<String, Object> getParams() {
                final HashMap<String, Object> map = new HashMap<String, Object>();
                // The request is keyed by package name alone, with no device or vehicle
                // identifier.
                map.put("packageName",packageName);
                return map;
            }

            @Override
            public String getWsdlUrl() {
                return "getAppInfo";
            }
        };
        executeRequest(request, callback);
    }

    public void queryVehicleNumbers(final ApiCallback callback) {
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getMethodName() {
                return ServerUrls.vehicleServiceUrl;
            }

            @Override
            public Map<String, Object> getParams() {
                final HashMap<String, Object> map = new HashMap<String, Object>();
                // Returns an empty map rather than null, so the request carries no parameters but
                // getParams still yields a usable map.
                return map;
            }

            @Override
            public String getWsdlUrl() {
                return "queryVehicleNumbers";
            }
        };
        executeRequest(request, callback);
    }
    public void queryVehiclePositionById(String mFqDevNu, final ApiCallback callback) {
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getMethodName() {
                // Reads the URL through getServiceName, which gives the same live value as the
                // direct field reads elsewhere.
                return getServiceName();
            }


            @Override
            public Map<String, Object> getParams() {
                final HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("uniqueIdentifier",mFqDevNu);
                return map;
            }

            @Override
            public String getWsdlUrl() {
                return "queryVehiclePositionById";
            }
        };
        executeRequest(request, callback);
    }

    public void isBind(final String idNumber, final ApiCallback callback) {
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getMethodName() {
                return ServerUrls.vehicleServiceUrl;
            }

            @Override
            public Map<String, Object> getParams() {
                final HashMap<String, Object> map = new HashMap<String, Object>();
                // The final parameter idNumber is sent as uniqueIdentifier, the single key this
                // query needs.
                map.put("uniqueIdentifier",idNumber);
                return map;
            }

            @Override
            public String getWsdlUrl() {
                return "isBind";
            }
        };
        executeRequest(request, callback);
    }

    public void getOperationInstructions(String mFqDevNu,final int type, final ApiCallback callback) {
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getMethodName() {
                return ServerUrls.vehicleServiceUrl;
            }
            @Override
            public Map<String, Object> getParams() {
                final HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("uniqueIdentifier", mFqDevNu);
                // The int is named type in the signature but travels under operation, so it lines
                // up with deleteOperationInstructions rather than with selectDevice's type key.
                map.put("operation", type);
                return map;
            }

            @Override
            public String getWsdlUrl() {
                return "getOperationInstructions";
            }
        };
        executeRequest(request, callback);

    }

    public void getOwnerApps(String idNumber, final ApiCallback callback) {
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getMethodName() {
                return ServerUrls.vehicleServiceUrl;
            }

            @Override
            public Map<String, Object> getParams() {
                final HashMap<String, Object> map = new HashMap<String, Object>();
                // Despite its name, idNumber is sent as uniqueIdentifier, the key that
                // updateDevice and isBind also use for it.
                map.put("uniqueIdentifier",idNumber);
                return map;
            }

            @Override
            public String getWsdlUrl() {
                return "getOwnerApps";
            }
        };
        executeRequest(request, callback);
    }

    public void newBindDeviceUser(String idNumber,String fqDevNu,String deviceNick, final ApiCallback callback) {
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getMethodName() {
                return ServerUrls.vehicleServiceUrl;
            }

            @Override
            public Map<String, Object> getParams() {
                final HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("vehicleNumber",idNumber);
                map.put("uniqueIdentifier",fqDevNu);
                // deviceNick is the one value that differs from bindDeviceUserCid's map, which
                // sends cid in that place; the other two keys match.
                map.put("deviceNick",deviceNick);
                return map;
            }

            @Override
            public String getWsdlUrl() {
                return "newBindDeviceUser";
            }
        };
        executeRequest(request, callback);

    }

    public void queryOVehicleMileageWarn(String mFqDevNu,final ApiCallback callback) {
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getMethodName() {
                return ServerUrls.vehicleServiceUrl;
            }
            @Override
            public Map<String, Object> getParams() {
                final HashMap<String, Object> map = new HashMap<String, Object>();
                // Sends a single uniqueIdentifier entry; sendSurplusMileageWarn builds the same
                // map for a different operation name.
                map.put("uniqueIdentifier",mFqDevNu);
                return map;
            }

            @Override
            public String getWsdlUrl() {
                return "queryOVehicleMileageWarn";
            }
        };
        executeRequest(request, callback);
    }


    public void queryOVehicleWarn(String mFqDevNu,final int i, final ApiCallback callback) {
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getMethodName() {
                return ServerUrls.vehicleServiceUrl;
            }
            @Override
            public Map<String, Object> getParams() {
                final HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("uniqueIdentifier",mFqDevNu);
                // Builds the same two entries as sendSurplusVehicleWarn; only the operation name
                // from getWsdlUrl differs.
                map.put("reviewType",i);
                return map;
            }

            @Override
            public String getWsdlUrl() {
                return "queryOVehicleWarn";
            }
        };
        executeRequest(request, callback);
    }


    /**
     * Takes a ResultCallback and uses executeRawRequest, so the caller gets HttpClient's success
     * object as it is, not a String.
     */
    public void queryPositionTimesNew(String mFqDevNu,String time,String timeEnd, final ResultCallback callback) {
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getMethodName() {
                return ServerUrls.vehicleServiceUrl;
            }
            @Override
            public Map<String, Object> getParams() {
                final HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("uniqueIdentifier",mFqDevNu);
                // Both time strings are passed through unchanged; neither their format nor their
                // order is checked here.
                map.put("startTime",time);
                map.put("endTime",timeEnd);
                return map;
            }

            @Override
            public String getWsdlUrl() {
                return "queryPositionTimesNew";
            }
        };
        // Raw dispatch keeps the result's original type; the callback must cast it to whatever
        // HttpClient produced.
        executeRawRequest(request, callback);
    }

    public void queryPositionsTypeNew(String mFqDevNu, final int i, final ResultCallback callback) {
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getMethodName() {
                return ServerUrls.vehicleServiceUrl;
            }
            @Override
            public Map<String, Object> getParams() {
                final HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("uniqueIdentifier",mFqDevNu);
                // The int goes under type, the same key selectDevice uses, not under operation.
                map.put("type",i);
                return map;
            }

            @Override
            public String getWsdlUrl() {
                return "queryPositionsTypeNew";
            }
        };
        executeRawRequest(request, callback);
    }

    // Runs the request on a background thread and hands the result on as a string
    public void executeRequest(final WebServiceRequest request, final ApiCallback callback) {
        // A new thread is started for every request, with no pool or limit, so the method returns
        // without waiting; callers must not assume which thread the callback runs on.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpClient.execute(request, new ResultCallback() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // Failures pass through with the code and message unchanged.
                        callback.onFailure(code,msg);
                    }

                    @Override
                    public void onSucceed(Object result) {
                        // toString is called on the result, so HttpClient must report a non-null
                        // value here. For example, an Integer 5 reaches the callback as "5".
                        callback.onSucceed(result.toString());
                    }
                });
            }
        }).start();
    }

    // Runs the request on a background thread and hands the result on unchanged
    public void executeRawRequest(final WebServiceRequest request, final ResultCallback callback) {
        // Threading matches executeRequest; only the success path differs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpClient.execute(request, new ResultCallback() {
                    @Override
                    public void onFailure(int code, String msg) {
                        callback.onFailure(code,msg);
                    }

                    @Override
                    public void onSucceed(Object result) {
                        // The object is forwarded without conversion, so a null result reaches the
                        // callback as null rather than failing here.
                        callback.onSucceed(result);
                    }
                });
            }
        }).start();
    }

    /*saveVehicleMileageWarn 保存里程预警*/
    public void saveVehicleMileageWarn(String s, final int i, final String date, final int num1, final int num2, final int num3, final ApiCallback callback) {
        // Arguments map to keys as follows: s to uniqueIdentifier, i to currentMileage, date to
        // lastTime, num1 to lastMileage, num2 to timeInterval and num3 to mileageInterval.
        // Swapping any two int arguments at a call site compiles silently and sends the values
        // under the wrong keys.
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getMethodName() {
                return ServerUrls.vehicleServiceUrl;
            }

            @Override
            public Map<String, Object> getParams() {
                final HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("uniqueIdentifier", s);
                map.put("currentMileage", i);
                map.put("lastTime",date);
                map.put("lastMileage", num1);
                map.put("timeInterval",num2);
                map.put("mileageInterval",num3);
                return map;
            }

            @Override
            public String getWsdlUrl() {
                return "saveVehicleMileageWarn";
            }
        };
        executeRequest(request, callback);
    }

    /*saveVehicleWarn 保存天数预警*/
    public void saveVehicleWarn(String s, final String date, final int num1, final int i, final ApiCallback callback) {
        // The argument order differs from sendSurplusVehicleWarn and queryOVehicleWarn. Here the
        // int that becomes reviewType comes last, after num1, which is sent as interval.
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getMethodName() {
                return ServerUrls.vehicleServiceUrl;
            }

            @Override
            public Map<String, Object> getParams() {
                final HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("uniqueIdentifier", s);
                map.put("reviewType", i);
                map.put("lastTime",date);
                map.put("interval", num1);
                return map;
            }

            @Override
            public String getWsdlUrl() {
                return "saveVehicleWarn";
            }
        };
        executeRequest(request, callback);
    }

    /*searchOwnerApps 应用搜索*/
    public void searchOwnerApps(String s, final String name, final ResultCallback callback) {
        // Uses raw dispatch like the two position queries, so search results reach the
        // ResultCallback unconverted.
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getMethodName() {
                return ServerUrls.vehicleServiceUrl;
            }
            @Override
            public Map<String, Object> getParams() {
                final HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("uniqueIdentifier",s);
                // name is sent as appNameKey next to the device identifier; an empty or null name
                // is passed on as given.
                map.put("appNameKey", name);
                return map;
            }

            @Override
            public String getWsdlUrl() {
                return "searchOwnerApps";
            }
        };
        executeRawRequest(request, callback);

    }

    public void selectDevice(final int type, final ApiCallback callback) {
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getMethodName() {
                return ServerUrls.vehicleServiceUrl;
            }

            @Override
            public Map<String, Object> getParams() {
                final HashMap<String, Object> map = new HashMap<String, Object>();
                // Only type is sent, with no device or vehicle identifier.
                map.put("type",type);
                return map;
            }

            @Override
            public String getWsdlUrl() {
                return "selectDevice";
            }};
        executeRequest(request, callback);
    }

    public void selectDeviceByDeviceId(final String devNu, final ApiCallback callback) {
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getMethodName() {
                return ServerUrls.vehicleServiceUrl;
            }

            @Override
            public Map<String, Object> getParams() {
                final HashMap<String, Object> map = new HashMap<String, Object>();
                // devNu travels under deviceId, the key that addDevice uses for its device number.
                map.put("deviceId",devNu);
                return map;
            }

            @Override
            public String getWsdlUrl() {
                return "selectDeviceByDeviceId";
            }};
        executeRequest(request, callback);

    }

    /**
     * i is not declared final but is captured by getParams below, so it must stay effectively
     * final.
     */
    public void sendOperationInstructions(final String devNu, final String packageName, int i, final ApiCallback callback) {
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getMethodName() {
                return ServerUrls.vehicleServiceUrl;
            }


            @Override
            public Map<String, Object> getParams() {
                final HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("uniqueIdentifier",devNu);
                map.put("packageName",packageName);
                map.put("operation",i);
                return map;
            }

            @Override
            public String getWsdlUrl() {
                return "sendOperationInstructions";
            }
        };
        executeRequest(request, callback);

    }
}
